/*
 * Attaches click handling to several views at once, either through a shared OnClickListener or a
 * lambda, and finds them by view or by child id. Every debounced variant goes through
 * clickNoRepeat with a 500 ms default. setOnClickNoInterval attaches the listener directly.
 */
package com.renvivo.base.ext.util

import android.view.View
import com.renvivo.base.ext.view.clickNoRepeat

/**
 * 给多个 View 设置同一个点击监听，两次点击的间隔小于 interval 时忽略后一次
 */
@JvmName("setOnClickWithListener")
fun setOnClick(listener: View.OnClickListener, vararg views: View, interval: Long = 500) {
    listener.setOnClick(*views, interval = interval)
}

fun View.OnClickListener.setOnClick(vararg views: View, interval: Long = 500) {
    views.forEach { it.clickNoRepeat(interval) { view -> onClick(view) } }
}

/**
 * Without JvmName, this array overload would clash on the JVM with the vararg extension of the
 * same name.
 */
@JvmName("setOnClickArray")
fun View.OnClickListener.setOnClick(views: Array<out View>, interval: Long = 500) {
    setOnClick(*views, interval = interval)
}

fun setOnClick(vararg views: View, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it.clickNoRepeat(interval, onClick) }
}

/**
 * 按 id 找到子 View 并设置点击
 */
fun View.setOnClick(vararg ids: Int, interval: Long = 500, onClick: (View?) -> Unit) {
    // Ids with no matching child view are skipped silently.
    ids.forEach { findViewById<View>(it)?.clickNoRepeat(interval, onClick) }
}

/**
 * 不做点击间隔限制
 */
fun View.OnClickListener.setOnClickNoInterval(vararg views: View) {
    views.forEach { it.setOnClickListener(this) }
}
