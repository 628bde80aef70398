/*
 * All settings are applied once in init, so every instance, inflated or built in code, gets the
 * same look, with JavaScript enabled for the loaded pages.
 */
package com.renvivo.app.app.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 展示题目 html 片段的 WebView：透明背景、不显示滚动条，内容由 setWebView 载入
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.javaScriptEnabled = true
    }
}
