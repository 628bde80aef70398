package com.renvivo.app

import android.app.Application
import android.view.ViewTreeObserver
import android.view.WindowManagerGlobal
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication

/**
 * Robolectric's application shadow, which also drops the layout listeners of the test's windows when
 * Robolectric ends the app after each test (registered in robolectric.properties). Robolectric keeps the
 * windows, and work that finishes after the test (an upload, an image load) can lay them out while the next
 * test is set up, before its application exists: a popup's keyboard listener then asks for the display and
 * fails there.
 */
@Implements(Application::class)
class AppWindows : ShadowApplication() {

    @Implementation
    protected fun onTerminate() {
        val listeners = ViewTreeObserver::class.java.getDeclaredField("mOnGlobalLayoutListeners").apply { isAccessible = true }
        WindowManagerGlobal.getInstance().windowViews.forEach { listeners.set(it.viewTreeObserver, null) }
    }
}
