/*
 * Keeps one started-activity counter for the whole process. Foreground is reported on the step
 * from 0 to 1, and background on the step from 1 to 0.
 */
package com.renvivo.app.app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 检测应用进入前台/后台：按已 start 的 Activity 计数，0↔1 变化时回调
 */
object AppStateTracker {

    interface AppStateChangeListener {
        fun appTurnIntoForeground()
        fun appTurnIntoBackground()
    }

    private var startedCount = 0
    private var isChangingConfig = false

    fun track(application: Application, listener: AppStateChangeListener) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Compares the count before incrementing. After a rotation the new activity starts
                // while isChangingConfig is still true, so that 0 to 1 step is not reported; the
                // flag is then cleared.
                if (startedCount++ == 0 && !isChangingConfig) listener.appTurnIntoForeground()
                isChangingConfig = false
            }

            override fun onActivityStopped(activity: Activity) {
                // Read on stop, so a rotating activity can briefly drop the count to 0 without
                // reporting background.
                isChangingConfig = activity.isChangingConfigurations
                if (--startedCount == 0 && !isChangingConfig) listener.appTurnIntoBackground()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
