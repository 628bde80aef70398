package com.renvivo.app.app.utils

/**
 * The clock used for date checks. Nothing synchronises it with the server, so it is the device
 * clock.
 */
object TimeAsyncManager {

    fun getCurrentTimeStamp(): Long = System.currentTimeMillis()
}
