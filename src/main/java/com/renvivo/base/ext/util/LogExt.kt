/*
 * Logs errors under one default tag, and a global switch can turn this off.
 */
package com.renvivo.base.ext.util

import android.util.Log

const val TAG = "JetpackMvvm"

/**
 * 是否打印本库的日志
 */
var jetpackMvvmLog = true
    private set

fun setJetpackMvvmLog(isLog: Boolean) {
    jetpackMvvmLog = isLog
}

fun loge(message: String, tag: String = TAG) {
    // Nothing is logged once setJetpackMvvmLog(false) has run.
    if (jetpackMvvmLog) Log.e(tag, message)
}
