package com.renvivo.app

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.therouter.router.initedRouteMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Does what Android does when it starts the app's process and Robolectric leaves out: it creates the
 * content providers the manifest declares (the libraries start themselves there), then starts the
 * activity of the manifest's launcher intent. The app talks to the backend stand-in.
 */
object AppHost {

    fun launch(): Activity {
        boot()
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The process start without an activity. */
    fun boot() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // The router reads its route table on a background thread.
        waitUntil { initedRouteMap }
    }

    /** Starts the next activity the app asked for, as Android would. */
    fun next(): Activity = start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!)

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(clazz, intent).setup().visible().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Texts of the toasts shown so far (the app's toasts carry their text in a custom view). */
    fun toasts(): List<String?> =
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { (it.view as? TextView)?.text?.toString() }

    /** Runs the main looper until [done] holds, while background work (requests) goes on. */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
