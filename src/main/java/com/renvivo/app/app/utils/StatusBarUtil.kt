package com.renvivo.app.app.utils

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

object StatusBarUtil {

    /**
     * Draws the content under a transparent status bar.
     */
    fun setTransparent(activity: Activity) {
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * Dark status bar icons and text, for light backgrounds.
     */
    fun setDarkMode(activity: Activity) {
        BarUtils.setStatusBarLightMode(activity, true)
    }
}
