/*
 * Passes title-bar clicks to the given callbacks; when no left callback is given, the left button
 * runs the hosting Activity's back action.
 */
package com.renvivo.app.app.weight.title

import android.app.Activity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * 标题栏点击：未传入左侧点击时，左侧按钮执行所在页面的返回
 */
class DefaultTitleBarListener(
    private val left: (() -> Unit)? = null,
    private val right: (() -> Unit)? = null
) : OnTitleBarListener {

    override fun onLeftClick(titleBar: TitleBar) {
        // A given left callback returns Unit, so the elvis branch runs only when left is null. A
        // context that is not an Activity leaves the click with no effect.
        left?.invoke() ?: (titleBar.context as? Activity)?.onBackPressed()
    }

    override fun onRightClick(titleBar: TitleBar) {
        right?.invoke()
    }
}
