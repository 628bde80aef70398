/*
 * Image pixels and view pixels are linked through imageRect and scale: frameOnView maps the frame
 * onto the screen for drawing and hit tests, and touch deltas are divided by scale on the way
 * back. setImageBitmap and onSizeChanged recompute the mapping; setCropRect before any bitmap is
 * parked and applied by the next bitmap. A drag notifies the listeners once, on finger up, and
 * cropImage cuts the bitmap using the rounded frame.
 */
package com.renvivo.app.app.weight.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 矩形裁剪框：图片居中缩放显示，可拖动四角调整大小、拖动框内移动。
 * 裁剪框以图片像素坐标保存，cropRect() 返回的也是图片像素坐标
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Size in pixels of the bitmap shown, 0 without one. */
    var mImgWidth = 0f
        private set
    var mImgHeight = 0f
        private set

    private var bitmap: Bitmap? = null
    /**
     * Frame asked for by setCropRect while no bitmap was set; the next non-null bitmap applies it
     * once and clears it.
     */
    private var pendingRect: Rect? = null
    /**
     * The crop frame in image pixels, kept within 0..mImgWidth and 0..mImgHeight.
     */
    private val frame = RectF()
    /**
     * Where the scaled bitmap sits in view coordinates; empty until both the view and the bitmap
     * have a size.
     */
    private val imageRect = RectF()
    /**
     * View pixels per image pixel.
     */
    private var scale = 1f
    private val dragListeners = ArrayList<() -> Unit>()

    private val density = resources.displayMetrics.density
    /**
     * Margin kept free around the image on every side.
     */
    private val inset = 16 * density
    /**
     * Half-size of the square around each corner that grabs it; at density 2 a touch within 48 px
     * on both axes picks the corner.
     */
    private val touchSlop = 24 * density
    /**
     * Smallest frame side on screen; moveFrame converts it to image pixels.
     */
    private val minFrameSize = 40 * density
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
    }

    // Touch state: -1 none, 0..3 corner (left-top, right-top, right-bottom, left-bottom), 4 move.
    private var touchTarget = -1
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Set only by a move, so a tap without moving notifies no listener.
     */
    private var dragged = false

    fun setImageBitmap(bitmap: Bitmap?) {
        // The old bitmap size is needed to rescale the current frame.
        val old = this.bitmap
        this.bitmap = bitmap
        mImgWidth = bitmap?.width?.toFloat() ?: 0f
        mImgHeight = bitmap?.height?.toFloat() ?: 0f
        if (bitmap != null) {
            val pending = pendingRect
            when {
                // A pending rect takes priority over the old frame.
                pending != null -> frame.set(pending)
                // Another image of the same page keeps the frame at the same relative place.
                old != null && !frame.isEmpty -> frame.set(
                    frame.left * bitmap.width / old.width, frame.top * bitmap.height / old.height,
                    frame.right * bitmap.width / old.width, frame.bottom * bitmap.height / old.height
                )
                else -> frame.set(0f, 0f, mImgWidth, mImgHeight)
            }
            // Cleared so the parked rect applies only once.
            pendingRect = null
            // If the frame overlaps the image it is cut down to the overlap, e.g. a rect running
            // past the right edge.
            frame.intersect(0f, 0f, mImgWidth, mImgHeight)
        }
        // Also runs with a null bitmap, where the zero image width empties imageRect, so nothing
        // is drawn or touched.
        updateImageRect()
        invalidate()
    }

    /** Sets the frame in image pixels; null selects the whole image. */
    fun setCropRect(rect: Rect?) {
        if (bitmap == null) {
            // A copy is stored, so later changes to the caller's Rect do not move the pending
            // frame.
            pendingRect = rect?.let { Rect(it) }
            return
        }
        if (rect == null) frame.set(0f, 0f, mImgWidth, mImgHeight) else frame.set(rect)
        frame.intersect(0f, 0f, mImgWidth, mImgHeight)
        invalidate()
    }

    fun addOnDragListener(listener: () -> Unit) {
        dragListeners.add(listener)
    }

    /**
     * Each edge is rounded on its own, e.g. left 10.4 gives 10 and right 99.5 gives 100.
     */
    fun cropRect(): Rect = Rect(frame.left.roundToInt(), frame.top.roundToInt(), frame.right.roundToInt(), frame.bottom.roundToInt())

    /** Hands the framed part of the image to [callback], or null when there is nothing to crop. */
    fun cropImage(callback: (Bitmap?) -> Unit) {
        val bitmap = bitmap
        val rect = cropRect()
        // A frame of zero width or height gives null; the callback runs right away on the calling
        // thread.
        callback(if (bitmap == null || rect.isEmpty) null else Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The space left for the image depends on the view size, so the mapping is rebuilt.
        updateImageRect()
    }

    private fun updateImageRect() {
        val availW = width - 2 * inset
        val availH = height - 2 * inset
        if (mImgWidth <= 0f || availW <= 0f || availH <= 0f) {
            imageRect.setEmpty()
            return
        }
        // Fit inside the inset area keeping aspect: a 1080×1920 view at density 2 leaves
        // 1016×1856, and a 2000×1000 image gets scale min(0.508, 1.856) = 0.508.
        scale = min(availW / mImgWidth, availH / mImgHeight)
        // Centred: that example gives a 1016×508 image at left (1080 - 1016) / 2 = 32 and top
        // (1920 - 508) / 2 = 706.
        val left = (width - mImgWidth * scale) / 2
        val top = (height - mImgHeight * scale) / 2
        imageRect.set(left, top, left + mImgWidth * scale, top + mImgHeight * scale)
    }

    private fun frameOnView() = RectF(
        imageRect.left + frame.left * scale, imageRect.top + frame.top * scale,
        imageRect.left + frame.right * scale, imageRect.top + frame.bottom * scale
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = bitmap ?: return
        if (imageRect.isEmpty) return
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint)
        val f = frameOnView()
        // Four dimming bands above, below, left and right of the frame cover only the image,
        // leaving the frame interior undimmed.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, f.top, maskPaint)
        canvas.drawRect(imageRect.left, f.bottom, imageRect.right, imageRect.bottom, maskPaint)
        canvas.drawRect(imageRect.left, f.top, f.left, f.bottom, maskPaint)
        canvas.drawRect(f.right, f.top, imageRect.right, f.bottom, maskPaint)
        canvas.drawRect(f, framePaint)
        // Corner arms are 16dp but at most half the shorter frame side, so arms from opposite
        // corners do not cross.
        val len = min(16 * density, min(f.width(), f.height()) / 2)
        for ((x, y) in listOf(f.left to f.top, f.right to f.top, f.right to f.bottom, f.left to f.bottom)) {
            // Arms point inward along the two edges that meet at each corner.
            val dx = if (x == f.left) len else -len
            val dy = if (y == f.top) len else -len
            canvas.drawLine(x, y, x + dx, y, cornerPaint)
            canvas.drawLine(x, y, x, y + dy, cornerPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch go to other views while there is nothing to crop.
        if (bitmap == null || imageRect.isEmpty) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val f = frameOnView()
                val corners = listOf(f.left to f.top, f.right to f.top, f.right to f.bottom, f.left to f.bottom)
                // The first corner in the list within reach wins, so on a very small frame the
                // left-top corner is picked before the others.
                touchTarget = corners.indexOfFirst { (x, y) -> abs(event.x - x) < touchSlop && abs(event.y - y) < touchSlop }
                if (touchTarget == -1 && f.contains(event.x, event.y)) touchTarget = 4
                // A down outside the frame and its corners is declined, so this view gets no more
                // events for that gesture.
                if (touchTarget == -1) return false
                lastX = event.x
                lastY = event.y
                dragged = false
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchTarget == -1) return false
                // Screen delta to image pixels: at scale 0.5 a 20 px finger move is 40 image
                // pixels.
                val dx = (event.x - lastX) / scale
                val dy = (event.y - lastY) / scale
                // Updated every move, so each delta covers only the last step.
                lastX = event.x
                lastY = event.y
                moveFrame(dx, dy)
                dragged = true
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Listeners run once per gesture, and only if the frame was dragged.
                if (dragged) dragListeners.forEach { it() }
                touchTarget = -1
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    private fun moveFrame(dx: Float, dy: Float) {
        // minFrameSize in image pixels, capped at the shorter image side: at density 2 and scale
        // 0.5 it is 80 / 0.5 = 160, and for a 100×300 image it drops to 100.
        val minSize = min(minFrameSize / scale, min(mImgWidth, mImgHeight))
        when (touchTarget) {
            4 -> {
                // The offset is clamped so the whole frame stays inside the image at the same
                // size: left 10 with dx -30 moves by -10.
                val ox = dx.coerceIn(-frame.left, mImgWidth - frame.right)
                val oy = dy.coerceIn(-frame.top, mImgHeight - frame.bottom)
                frame.offset(ox, oy)
            }
            else -> {
                // Corners 0 and 3 move the left edge, the others the right edge; each edge stays
                // at least minSize from the opposite one, and the max/min around the bounds keep
                // every coerceIn range non-empty, since coerceIn throws when its lower bound
                // exceeds the upper.
                if (touchTarget == 0 || touchTarget == 3) frame.left = (frame.left + dx).coerceIn(0f, max(0f, frame.right - minSize))
                else frame.right = (frame.right + dx).coerceIn(min(frame.left + minSize, mImgWidth), mImgWidth)
                // Corners 0 and 1 move the top edge, the others the bottom edge, with the same
                // limits as the sides.
                if (touchTarget == 0 || touchTarget == 1) frame.top = (frame.top + dy).coerceIn(0f, max(0f, frame.bottom - minSize))
                else frame.bottom = (frame.bottom + dy).coerceIn(min(frame.top + minSize, mImgHeight), mImgHeight)
            }
        }
    }
}
