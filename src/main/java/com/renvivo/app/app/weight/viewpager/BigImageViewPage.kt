/*
 * Wraps ViewPager's touch handling so that an IllegalArgumentException thrown while handling a
 * touch event is swallowed instead of crashing; other exceptions still propagate.
 */
package com.renvivo.app.app.weight.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 大图浏览用 ViewPager：多指缩放图片时 ViewPager 可能抛出 "pointerIndex out of range"，此处吞掉该异常
 */
class BigImageViewPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Returning false leaves the gesture uncaptured, so the child keeps receiving it.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Reports the event as not consumed when the pager fails on it.
            false
        }
    }
}
