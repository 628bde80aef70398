package com.renvivo.app

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import com.therouter.router.initedRouteMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Does what Android does when it starts the app's process and Robolectric leaves out: it creates the
 * content providers the manifest declares (the libraries start themselves there), then starts the
 * activity of the manifest's launcher intent.
 */
object AppHost {

    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // The router reads its route table on a background thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (!initedRouteMap && System.currentTimeMillis() < deadline) Thread.sleep(10)
        idle()

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(clazz, intent).setup().visible().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
