/*
 * Sets launcher badge counts in two ways: through reflection on a Notification's extraNotification
 * object, and through a content-provider call to the Huawei launcher. Both catch every Exception
 * and only log it, so callers never see a failure.
 */
package com.renvivo.parents.utils

import android.app.Notification
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.Utils

/**
 * Launcher icon badge counts on Xiaomi and Huawei/Honor launchers. Failures (other launchers) are
 * only logged.
 */
object PhoneBadgeUtils {
    private const val TAG = "PhoneBadgeUtils"

    /**
     * MIUI reads the count from the notification's extraNotification when it is posted.
     */
    fun setBadgeXiaoMi(notification: Notification, count: Int) {
        try {
            // On notifications without this field, getDeclaredField throws, and the catch below
            // turns that into a warning.
            val extra = notification.javaClass.getDeclaredField("extraNotification").get(notification)
            extra?.javaClass?.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
                ?.invoke(extra, count)
        } catch (e: Exception) {
            Log.w(TAG, "setBadgeXiaoMi: $e")
        }
    }

    fun setHuaweiBadge(count: Int) {
        try {
            val app = Utils.getApp()
            // Returns without calling the launcher when the app has no launch activity, because
            // the badge is keyed by that class name.
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className ?: return
            val extras = Bundle().apply {
                putString("package", app.packageName)
                putString("class", launcher)
                putInt("badgenumber", count)
            }
            // Sends the change_badge method with the package, the launch class and the count in
            // the extras Bundle.
            app.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extras
            )
        } catch (e: Exception) {
            Log.w(TAG, "setHuaweiBadge: $e")
        }
    }
}
