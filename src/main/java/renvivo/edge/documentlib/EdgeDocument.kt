// Stand-in for the native document-edge detection library (HED model, native crop and image
// filters), which is not available here. Plain Java-graphics versions: edges come from a Sobel
// filter on a downscaled copy, the document corners are the extreme edge pixels towards the four
// image corners, the crop is a Matrix perspective warp and the filters are per-pixel loops.
package renvivo.edge.documentlib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

object EdgeDocument {
    private const val MAX_SCAN_SIDE = 320
    private const val EDGE_THRESHOLD = 128

    private var context: Context? = null
    private var executor: ThreadPoolExecutor? = null

    fun interface Listener {
        /** Receives the edge map (white edges on black) of the scanned image. */
        fun onHed(hed: Bitmap)
    }

    fun init(context: Context, executor: ThreadPoolExecutor) {
        this.context = context.applicationContext
        this.executor = executor
    }

    /** Nothing is held between scans here; filters are freed by their own ImageFilter.release(). */
    fun release() {}

    /**
     * Returns the corners A top-left, B top-right, C bottom-right, D bottom-left in [bitmap]
     * pixels. Only [roi] is scanned when given. Without any edge the whole scanned area is returned.
     */
    fun scan(bitmap: Bitmap, roi: Rect?, listener: Listener?): Array<Point> {
        val src = if (roi == null) bitmap else Bitmap.createBitmap(bitmap, roi.left, roi.top, roi.width(), roi.height())
        val mask = edgeMask(src)
        if (listener != null) {
            val size = scanSize(src)
            val hed = Bitmap.createBitmap(IntArray(mask.size) { if (mask[it] != 0) Color.WHITE else Color.BLACK },
                size.x, size.y, Bitmap.Config.ARGB_8888)
            executor?.execute { listener.onHed(hed) } ?: listener.onHed(hed)
        }
        val points = corners(src, mask)
        roi?.let { points.forEach { p -> p.offset(roi.left, roi.top) } }
        return points
    }

    /** Sobel edge mask (1 = edge) of [bitmap] scaled down to at most [MAX_SCAN_SIDE] per side. */
    fun edgeMask(bitmap: Bitmap): IntArray {
        val size = scanSize(bitmap)
        val w = size.x
        val h = size.y
        val small = if (w == bitmap.width && h == bitmap.height) bitmap else Bitmap.createScaledBitmap(bitmap, w, h, true)
        val px = IntArray(w * h)
        small.getPixels(px, 0, w, 0, 0, w, h)
        val gray = IntArray(px.size) { gray(px[it]) }
        val mask = IntArray(px.size)
        for (y in 1 until h - 1) {
            for (x in 1 until w - 1) {
                val i = y * w + x
                val gx = gray[i - w + 1] + 2 * gray[i + 1] + gray[i + w + 1] - gray[i - w - 1] - 2 * gray[i - 1] - gray[i + w - 1]
                val gy = gray[i + w - 1] + 2 * gray[i + w] + gray[i + w + 1] - gray[i - w - 1] - 2 * gray[i - w] - gray[i - w + 1]
                if (abs(gx) + abs(gy) > EDGE_THRESHOLD) mask[i] = 1
            }
        }
        return mask
    }

    /** Corners of the edges in [mask] (made by [edgeMask] from [bitmap]), in [bitmap] pixels. */
    fun corners(bitmap: Bitmap, mask: IntArray): Array<Point> {
        val size = scanSize(bitmap)
        val w = size.x
        val corners = Array(4) { Point(-1, -1) }
        var minSum = Int.MAX_VALUE
        var maxSum = Int.MIN_VALUE
        var minDiff = Int.MAX_VALUE
        var maxDiff = Int.MIN_VALUE
        for (i in mask.indices) {
            if (mask[i] == 0) continue
            val x = i % w
            val y = i / w
            if (x + y < minSum) { minSum = x + y; corners[0].set(x, y) }
            if (x - y > maxDiff) { maxDiff = x - y; corners[1].set(x, y) }
            if (x + y > maxSum) { maxSum = x + y; corners[2].set(x, y) }
            if (x - y < minDiff) { minDiff = x - y; corners[3].set(x, y) }
        }
        if (minSum == Int.MAX_VALUE) {
            return arrayOf(Point(0, 0), Point(bitmap.width, 0), Point(bitmap.width, bitmap.height), Point(0, bitmap.height))
        }
        val sx = bitmap.width.toFloat() / w
        val sy = bitmap.height.toFloat() / size.y
        corners.forEach { it.set((it.x * sx).roundToInt(), (it.y * sy).roundToInt()) }
        return corners
    }

    /** Warps the quadrilateral [points] (A, B, C, D as returned by [scan]) onto an upright rectangle. */
    fun crop(bitmap: Bitmap, points: Array<Point>): Bitmap {
        val (a, b, c, d) = points
        val width = max(hypot((b.x - a.x).toDouble(), (b.y - a.y).toDouble()), hypot((c.x - d.x).toDouble(), (c.y - d.y).toDouble()))
            .roundToInt().coerceAtLeast(1)
        val height = max(hypot((d.x - a.x).toDouble(), (d.y - a.y).toDouble()), hypot((c.x - b.x).toDouble(), (c.y - b.y).toDouble()))
            .roundToInt().coerceAtLeast(1)
        val src = floatArrayOf(a.x.toFloat(), a.y.toFloat(), b.x.toFloat(), b.y.toFloat(), c.x.toFloat(), c.y.toFloat(), d.x.toFloat(), d.y.toFloat())
        val dst = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
        val matrix = Matrix()
        matrix.setPolyToPoly(src, 0, dst, 0, 4)
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
        return out
    }

    private fun scanSize(bitmap: Bitmap): Point {
        val scale = min(1f, MAX_SCAN_SIDE.toFloat() / max(bitmap.width, bitmap.height))
        return Point(max(1, (bitmap.width * scale).toInt()), max(1, (bitmap.height * scale).toInt()))
    }

    private fun gray(c: Int) = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000

    // ---- image filters used by ImageFilter; a handle maps to the source bitmap ----

    private val filters = HashMap<Long, Bitmap>()
    private var nextHandle = 0L

    @Synchronized
    fun createImageFilter(src: Bitmap): Long {
        filters[++nextHandle] = src
        return nextHandle
    }

    @Synchronized
    fun releaseImageFilter(ptr: Long) {
        filters.remove(ptr)
    }

    /**
     * Writes the filtered source into [out]. Args as ImageFilter passes them: sharpen (scale, _),
     * enhance (_, alpha, gamma), black-white (_, alpha, _), brightness (brightness). The Gaussian
     * sizes and the sharpen alpha of the native version are not used.
     */
    fun processImageFilter(ptr: Long, filterType: Int, out: Bitmap, args: DoubleArray) {
        val src = synchronized(this) { filters[ptr] } ?: throw IllegalStateException("no image filter $ptr")
        val w = src.width
        val h = src.height
        val px = IntArray(w * h)
        src.getPixels(px, 0, w, 0, 0, w, h)
        val res = when (filterType) {
            ImageFilter.FILTER_TYPE_GRAY -> IntArray(px.size) { gray(px[it]).let { g -> Color.rgb(g, g, g) } }
            ImageFilter.FILTER_TYPE_BRIGHTNESS -> perChannel(px) { it + args[0] }
            ImageFilter.FILTER_TYPE_ENHANCE -> perChannel(px) { 255 * (it / 255.0).pow(1 - args[2]) + args[1] }
            ImageFilter.FILTER_TYPE_BLACK_WHITE -> {
                val gray = IntArray(px.size) { gray(px[it]) }
                val threshold = gray.average() - args[1]
                IntArray(px.size) { if (gray[it] >= threshold) Color.WHITE else Color.BLACK }
            }
            ImageFilter.FILTER_TYPE_SHARPEN -> IntArray(px.size) { i ->
                val x = i % w
                val y = i / w
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) px[i] else {
                    val n = intArrayOf(px[i - w], px[i - 1], px[i + 1], px[i + w])
                    fun ch(c: Int, get: (Int) -> Int) = clamp(get(c) + args[0] * (4 * get(c) - n.sumOf(get)))
                    Color.argb(Color.alpha(px[i]), ch(px[i], Color::red), ch(px[i], Color::green), ch(px[i], Color::blue))
                }
            }
            else -> px
        }
        out.setPixels(res, 0, w, 0, 0, w, h)
    }

    private fun perChannel(px: IntArray, f: (Int) -> Double) = IntArray(px.size) {
        val c = px[it]
        Color.argb(Color.alpha(c), clamp(f(Color.red(c))), clamp(f(Color.green(c))), clamp(f(Color.blue(c))))
    }

    private fun clamp(v: Double) = v.roundToInt().coerceIn(0, 255)
}
