/*
 * Shows a bitmap fitted and centred inside a 20 dp margin, shades the area outside a four-corner
 * quadrilateral, and lets the user drag each corner. Corners are stored in bitmap pixels.
 * imageRect and scale map them to view pixels, and both are recomputed when the bitmap or the view
 * size changes. Corners given before a bitmap exists wait in pendingPoints and are clamped once
 * setImageBitmap supplies one.
 */
package renvivo.edge.documentlib.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 四角点裁剪区域调整控件：图片居中缩放显示，可分别拖动四个角点。
 * 角点以图片像素坐标保存，顺序为左上、右上、右下、左下
 */
open class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var points: Array<Point>? = null
    /**
     * Holds corners passed to setCropPoints while no bitmap is set. setImageBitmap consumes them
     * and clears this field.
     */
    private var pendingPoints: Array<Point>? = null
    private val imageRect = RectF()
    /**
     * View pixels per bitmap pixel. It is only meaningful while imageRect is not empty.
     */
    private var scale = 1f

    private val density = resources.displayMetrics.density
    private val inset = 20 * density
    /**
     * A touch-down must land closer than this many view pixels to a corner to grab it.
     */
    private val touchSlop = 28 * density
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint().apply { color = 0x80000000.toInt() }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFF9D543.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    /**
     * Index of the corner being dragged, or -1 when no drag is active.
     */
    private var touchIndex = -1

    /** Copies of the four corners in image pixels, or null without an image. */
    val cropPoints: Array<Point>?
        get() = points?.map { Point(it) }?.toTypedArray()

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        if (bitmap == null) points = null else {
            // Pending corners take priority. Without them, a new bitmap keeps the previous
            // corners, clamped to its own size.
            points = fit(pendingPoints ?: points, bitmap)
            pendingPoints = null
        }
        updateImageRect()
        invalidate()
    }

    /** Sets the corners in image pixels; null or anything but four points selects the whole image. */
    fun setCropPoints(cropPoints: Array<Point>?) {
        // Copies the points so later drags never change the caller's array.
        val copy = cropPoints?.map { Point(it) }?.toTypedArray()
        val bitmap = bitmap
        if (bitmap == null) pendingPoints = copy else {
            points = fit(copy, bitmap)
            invalidate()
        }
    }

    private fun fit(src: Array<Point>?, bitmap: Bitmap): Array<Point> {
        if (src == null || src.size != 4) {
            return arrayOf(Point(0, 0), Point(bitmap.width, 0), Point(bitmap.width, bitmap.height), Point(0, bitmap.height))
        }
        // Mutates src in place. The range is 0..width inclusive, so a corner may sit on the far
        // edge. For example, (250, -5) on a 200×100 bitmap becomes (200, 0).
        src.forEach { it.set(it.x.coerceIn(0, bitmap.width), it.y.coerceIn(0, bitmap.height)) }
        return src
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageRect()
    }

    private fun updateImageRect() {
        val bitmap = bitmap
        val availW = width - 2 * inset
        val availH = height - 2 * inset
        if (bitmap == null || availW <= 0f || availH <= 0f) {
            imageRect.setEmpty()
            return
        }
        // Example: a 400×300 view at density 1 leaves 360×260 of space. A 200×100 bitmap gets
        // scale min(1.8, 2.6) = 1.8, so it spans 360×180, placed at left 20 and top 60.
        scale = min(availW / bitmap.width, availH / bitmap.height)
        val left = (width - bitmap.width * scale) / 2
        val top = (height - bitmap.height * scale) / 2
        imageRect.set(left, top, left + bitmap.width * scale, top + bitmap.height * scale)
    }

    private fun viewX(p: Point) = imageRect.left + p.x * scale
    private fun viewY(p: Point) = imageRect.top + p.y * scale

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = bitmap ?: return
        val points = points ?: return
        if (imageRect.isEmpty) return
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint)
        val quad = Path().apply {
            moveTo(viewX(points[0]), viewY(points[0]))
            for (i in 1..3) lineTo(viewX(points[i]), viewY(points[i]))
            close()
        }
        // The even-odd fill of the image rectangle plus the quad leaves the quad clear and shades
        // only the area around it.
        val mask = Path().apply {
            addRect(imageRect, Path.Direction.CW)
            addPath(quad)
            fillType = Path.FillType.EVEN_ODD
        }
        canvas.drawPath(mask, maskPaint)
        canvas.drawPath(quad, linePaint)
        points.forEach {
            // Each corner is a white disc with a yellow ring of the same radius drawn over it.
            canvas.drawCircle(viewX(it), viewY(it), 8 * density, pointPaint)
            canvas.drawCircle(viewX(it), viewY(it), 8 * density, linePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = bitmap ?: return false
        val points = points ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Picks the corner nearest to the touch in view distance, then keeps it only if
                // that distance is under touchSlop; otherwise the index is -1.
                touchIndex = points.indices.minByOrNull { hypot(event.x - viewX(points[it]), event.y - viewY(points[it])) }
                    ?.takeIf { hypot(event.x - viewX(points[it]), event.y - viewY(points[it])) < touchSlop } ?: -1
                // Returning false on ACTION_DOWN means this view gets no further events from the
                // gesture, so the parent handles it.
                if (touchIndex == -1) return false
                // Stops scrolling parents from taking over the gesture while a corner is being
                // dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchIndex == -1) return false
                // Inverts viewX and viewY, and clamps so a dragged corner can never leave the
                // bitmap.
                points[touchIndex].set(
                    ((event.x - imageRect.left) / scale).roundToInt().coerceIn(0, bitmap.width),
                    ((event.y - imageRect.top) / scale).roundToInt().coerceIn(0, bitmap.height)
                )
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchIndex = -1
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }
}
