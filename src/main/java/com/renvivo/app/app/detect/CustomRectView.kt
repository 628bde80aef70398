/*
 * Draws a detected quadrilateral over a camera preview. setPoints stores a copy of the four frame
 * points and the frame size, then requests a redraw from any thread. onDraw maps the points with
 * the same centre-crop scale the preview uses and strokes them as a closed path.
 */
package com.renvivo.app.app.detect

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import kotlin.math.max

/**
 * 在相机预览上绘制检测到的四边形。点为帧图片坐标，按预览铺满（居中裁切）的方式换算到控件坐标
 */
class CustomRectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFF9D543.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        strokeJoin = Paint.Join.ROUND
    }
    private val path = Path()

    @Volatile
    private var points: Array<Point>? = null
    private var bitmapWidth = 0
    private var bitmapHeight = 0

    /** May be called from any thread; null (or anything but four points) clears the outline. */
    fun setPoints(points: Array<Point>?, bitmapWidth: Int, bitmapHeight: Int) {
        this.bitmapWidth = bitmapWidth
        this.bitmapHeight = bitmapHeight
        // Copies each Point so later changes by the caller do not move the outline; any count
        // other than four stores null.
        this.points = points?.takeIf { it.size == 4 }?.map { Point(it) }?.toTypedArray()
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val points = points ?: return
        if (bitmapWidth <= 0 || bitmapHeight <= 0) return
        // The larger ratio fills the view, and the overflow is split evenly on both sides. A
        // 480×640 frame in a 1080×1920 view gives scale 3, dx 180 and dy 0, so (240, 320) maps to
        // (540, 960).
        val scale = max(width.toFloat() / bitmapWidth, height.toFloat() / bitmapHeight)
        val dx = (bitmapWidth * scale - width) / 2
        val dy = (bitmapHeight * scale - height) / 2
        path.reset()
        points.forEachIndexed { i, p ->
            val x = p.x * scale - dx
            val y = p.y * scale - dy
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
