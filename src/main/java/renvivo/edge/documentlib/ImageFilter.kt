/*
 * Wraps a native filter handle made from the source bitmap and applies one filter per call. Each
 * public method packs its tuning values into a DoubleArray and goes through process with its
 * filter code. process allocates a new bitmap of the source size for the native side to fill. The
 * handle is made once in init and is freed by release.
 */
package renvivo.edge.documentlib

import android.graphics.Bitmap
import android.util.Log

/**
 * 图像滤镜
 */
class ImageFilter(private val srcBitmap: Bitmap) {
    companion object {
        private const val TAG = "ImageFilter"
        const val FILTER_TYPE_ENHANCE = 1
        const val FILTER_TYPE_BRIGHTNESS = 2
        const val FILTER_TYPE_GRAY = 3
        const val FILTER_TYPE_BLACK_WHITE = 4
        const val FILTER_TYPE_SHARPEN = 5
    }

    /**
     * Stays -1 when native creation throws; release then skips freeing.
     */
    private var ptr: Long = -1

    init {
        try {
            ptr = EdgeDocument.createImageFilter(srcBitmap)
        } catch (e: Throwable) {
            Log.e(TAG, "createImageFilter error!", e)
        }
    }

    /**
     * 锐化
     */
    fun sharpen(scale: Double = 0.5, alpha: Double = 30.0): Bitmap? {
        return process(FILTER_TYPE_SHARPEN, doubleArrayOf(scale, alpha))
    }

    /**
     * 提亮
     */
    fun enhanceLight(gaussianSize: Double = 40.0, alpha: Double = 10.0, gamma: Double = 0.3): Bitmap? {
        return process(FILTER_TYPE_ENHANCE, doubleArrayOf(gaussianSize, alpha, gamma))
    }

    /**
     * 黑白
     */
    fun blackWhite(gaussianSize: Double = 40.0, alpha: Double = 10.0, gamma: Double = 0.3): Bitmap? {
        return process(FILTER_TYPE_BLACK_WHITE, doubleArrayOf(gaussianSize, alpha, gamma))
    }

    /**
     * 灰度
     */
    fun gray(): Bitmap? {
        // Gray takes no tuning values, so an empty array is passed.
        return process(FILTER_TYPE_GRAY, doubleArrayOf())
    }

    /**
     * 亮度
     */
    fun brightness(brightness: Double = 35.0): Bitmap? {
        return process(FILTER_TYPE_BRIGHTNESS, doubleArrayOf(brightness))
    }


    private fun process(filterType: Int, args: DoubleArray): Bitmap? {
        // A null source config falls back to ARGB_8888, and a new output bitmap is allocated on
        // every call.
        val bitmap = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, srcBitmap.config ?: Bitmap.Config.ARGB_8888)
        return try {
            EdgeDocument.processImageFilter(ptr, filterType, bitmap, args)
            bitmap
        } catch (e: Throwable) {
            Log.e(TAG, "process error!", e)
            // Any Throwable from the native call yields null, and the allocated bitmap is dropped.
            return null
        }
    }

    fun release() {
        if (ptr != -1L)
            EdgeDocument.releaseImageFilter(ptr)
    }
}
