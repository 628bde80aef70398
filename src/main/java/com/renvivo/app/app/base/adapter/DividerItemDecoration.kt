/*
 * Draws a thin line after every item. getItemOffsets reserves dividerSize pixels below each child
 * (vertical) or to its right (horizontal), and onDraw paints the line into that strip before the
 * children are drawn. The setters return the decoration so calls can be chained.
 */
package com.renvivo.app.app.base.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：isVertical 为 true 时画在每个 item 下方（纵向列表），否则画在右侧；marginLeft 为左侧缩进
 */
class DividerItemDecoration(context: Context, private val isVertical: Boolean = true) : RecyclerView.ItemDecoration() {

    /**
     * Half a dp, truncated and never under one pixel: density 3 gives 1.5, so 1; density 4 gives
     * 2; density 1 gives 0.5, raised to 1.
     */
    private val dividerSize = (context.resources.displayMetrics.density * 0.5f).toInt().coerceAtLeast(1)
    private var marginLeft = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    fun setMarginLeft(marginLeft: Int): DividerItemDecoration {
        this.marginLeft = marginLeft
        return this
    }

    fun setColor(color: Int): DividerItemDecoration {
        paint.color = color
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isVertical) outRect.set(0, 0, 0, dividerSize) else outRect.set(0, 0, dividerSize, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isVertical) {
                val top = child.bottom.toFloat()
                c.drawRect((parent.paddingLeft + marginLeft).toFloat(), top,
                    (parent.width - parent.paddingRight).toFloat(), top + dividerSize, paint)
            } else {
                // marginLeft is applied only in vertical mode.
                val left = child.right.toFloat()
                c.drawRect(left, child.top.toFloat(), left + dividerSize, child.bottom.toFloat(), paint)
            }
        }
    }
}
