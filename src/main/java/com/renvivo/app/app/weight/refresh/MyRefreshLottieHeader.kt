/*
 * Builds a spinner and a label in code instead of from a layout file. The refresh layout calls
 * onStateChanged as the pull moves through its states, which only swaps the label, and calls
 * onFinish when loading ends, which shows the result text and returns how long to keep it before
 * closing.
 */
package com.renvivo.app.app.weight.refresh

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 全局下拉刷新头：进度圈 + 状态文字
 */
class MyRefreshLottieHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val density = resources.displayMetrics.density
    private val progressBar = ProgressBar(context)
    private val textView = TextView(context).apply {
        textSize = 13f
        // Grey label text.
        setTextColor(Color.parseColor("#FF999999"))
    }

    init {
        // The spinner is 20dp square and the row has 16dp padding above and below.
        val size = (20 * density).toInt()
        val padding = (16 * density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setPadding(0, padding, 0, padding)
            // 8dp gap between spinner and label.
            addView(progressBar, LinearLayout.LayoutParams(size, size).apply { marginEnd = (8 * density).toInt() })
            addView(textView)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Start with the pull hint before any state change arrives.
        textView.text = TEXT_PULL
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // None shares the pull text, so the header is ready again after it resets.
            RefreshState.None, RefreshState.PullDownToRefresh -> textView.text = TEXT_PULL
            RefreshState.ReleaseToRefresh -> textView.text = TEXT_RELEASE
            // Both refreshing states show the same text.
            RefreshState.Refreshing, RefreshState.RefreshReleased -> textView.text = TEXT_REFRESHING
            else -> {}
        }
    }

    /**
     * The returned value is in milliseconds.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        textView.text = if (success) TEXT_FINISH else TEXT_FAILED
        // Keeps the finished text on screen briefly before the header closes.
        return 500
    }

    private companion object {
        const val TEXT_PULL = "下拉刷新"
        const val TEXT_RELEASE = "释放立即刷新"
        const val TEXT_REFRESHING = "正在刷新..."
        const val TEXT_FINISH = "刷新完成"
        const val TEXT_FAILED = "刷新失败"
    }
}
