/*
 * Counts started activities and changes the foreground LiveData only on the 0→1 and 1→0 changes.
 * For example, two starts and then one stop leave it true.
 */
package com.renvivo.base.ext.lifecycle

import com.renvivo.base.callback.livedata.BooleanLiveData

/**
 * 应用前后台状态：有可见的 Activity 时为前台
 */
object KtxAppLifeObserver {

    private val mIsForeground = BooleanLiveData()

    private var startedCount = 0

    fun isForeground(): BooleanLiveData = mIsForeground

    internal fun onActivityStarted() {
        if (startedCount++ == 0) mIsForeground.value = true
    }

    internal fun onActivityStopped() {
        if (--startedCount == 0) mIsForeground.value = false
    }
}
