/*
 * View helpers for visibility, debounced clicks and text stroke width.
 */
package com.renvivo.base.ext.view

import android.graphics.Paint
import android.os.SystemClock
import android.view.View
import android.widget.TextView

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 防止重复点击：距上次生效的点击不足 interval 毫秒时忽略
 */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    // Each call keeps its own lastClickTime, so each view tracks its own last accepted click. 0
    // means none yet, so the first click runs. For example, with a 500 ms interval, clicks at 1000
    // and 1300 ms run only the first.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            action(it)
        }
    }
}

/**
 * 设置文字描边宽度（0 为不描边）
 */
fun TextView.setStrokeWidth(strokeWidth: Float) {
    // A positive width draws fill plus outline, and 0 or less draws plain fill.
    paint.style = if (strokeWidth > 0) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
    paint.strokeWidth = strokeWidth
    invalidate()
}

fun TextView.setStrokeWidth(strokeWidth: Int) {
    setStrokeWidth(strokeWidth.toFloat())
}
