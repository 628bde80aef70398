/*
 * Keeps a list of live activities in creation order and forwards start and stop events to
 * KtxAppLifeObserver. Both happen through one set of lifecycle callbacks that BaseApp registers.
 * finishActivity closes each listed activity of one exact class.
 */
package com.renvivo.base.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * 管理存活的 Activity 栈，由 BaseApp 注册的 ActivityLifecycleCallbacks 维护
 */
object KtxActivityManger {

    private val mActivityList = LinkedList<Activity>()

    internal val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // An activity is added on create and removed on destroy, so the list holds only
            // activities between those two events.
            mActivityList.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            KtxAppLifeObserver.onActivityStarted()
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            KtxAppLifeObserver.onActivityStopped()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            mActivityList.remove(activity)
        }
    }

    /**
     * 关闭所有该类型的 Activity
     */
    fun finishActivity(clazz: Class<*>) {
        // filter copies the matches first, so calling finish cannot disturb iteration over
        // mActivityList. The test is exact class equality, so subclasses stay open, and activities
        // already finishing are skipped.
        mActivityList.filter { it.javaClass == clazz }.forEach {
            if (!it.isFinishing) it.finish()
        }
    }
}
