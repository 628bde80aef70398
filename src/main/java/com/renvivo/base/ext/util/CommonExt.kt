/*
 * Converts between dp and px and reads the screen size and the clipboard service.
 */
package com.renvivo.base.ext.util

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import com.renvivo.base.appContext

/**
 * dp 转 px
 */
fun Context.dp2px(dpValue: Int): Int {
    // Adding 0.5 before truncating rounds to the nearest value. For example, 10 dp at density 2.75
    // gives 27.5 + 0.5 = 28 px.
    return (dpValue * resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * px 转 dp
 */
val Int.px2dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * 屏幕宽度(px)
 */
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

/**
 * This reads appContext, so BaseApp must have set it first.
 */
fun getScreenWidth(): Int = appContext.resources.displayMetrics.widthPixels

fun getScreenHeight(): Int = appContext.resources.displayMetrics.heightPixels

fun getClipboardManager(context: Context): ClipboardManager? {
    return context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
}
