/*
 * Each call writes to logcat at once, then queues the file append on one background thread, so
 * callers never wait on disk and file lines keep call order.
 */
package com.renvivo.app.app.utils.log

import android.util.Log
import com.renvivo.app.app.ext.getLogFileDir
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Logs to logcat and appends the same line to files/Log/yyyy-MM-dd.log. Nothing is written to a
 * file before init().
 */
object ALog {
    private const val TAG = "ALog"
    /**
     * Null until init(), which makes toFile return without writing.
     */
    private var logDir: String? = null
    private val writer = Executors.newSingleThreadExecutor()

    fun init() {
        logDir = getLogFileDir()
    }

    fun dToFile(tag: String, msg: String) {
        Log.d(tag, msg)
        toFile("D", tag, msg)
    }

    fun iToFile(tag: String, msg: String) {
        Log.i(tag, msg)
        toFile("I", tag, msg)
    }

    fun eToFile(msg: String) = eToFile(TAG, msg)

    fun eToFile(tag: String, msg: String) {
        Log.e(tag, msg)
        toFile("E", tag, msg)
    }

    private fun toFile(level: String, tag: String, msg: String) {
        val dir = logDir ?: return
        // Captured at call time, so the stamp and the day file show when the call was made, not
        // when the queued task runs.
        val now = Date()
        writer.execute {
            try {
                // The day picks the file: a line stamped 23:59:59.999 goes to that day's file, the
                // next one to the next day's.
                val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now)
                val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now)
                File(dir, "$day.log").appendText("$time $level/$tag: $msg\n")
            } catch (e: Exception) {
                // A failed append goes to logcat only and that line is lost.
                Log.e(TAG, "write log file failed", e)
            }
        }
    }
}
