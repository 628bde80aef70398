/*
 * Caps the height by replacing the height spec given to ScrollView with an AT_MOST limit, so short
 * content can still wrap below the cap.
 */
package com.renvivo.app.app.weight.scroll

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import kotlin.math.min

/**
 * 限制最大高度的 ScrollView：高度取 android:maxHeight，未设置时为屏幕高度的一半
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * A new value takes effect at the next measure pass.
     */
    var maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        // On a screen 2400 px high the fallback is 1200 px.
        maxHeight = a.getDimensionPixelSize(0, resources.displayMetrics.heightPixels / 2)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no parent limit (UNSPECIFIED) the cap alone applies; otherwise the smaller one
        // wins, e.g. cap 1200 and parent 800 gives AT_MOST 800, so even an EXACTLY spec becomes an
        // upper limit.
        val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight
        else min(maxHeight, MeasureSpec.getSize(heightMeasureSpec))
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST))
    }
}
