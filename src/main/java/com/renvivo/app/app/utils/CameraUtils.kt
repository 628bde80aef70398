/*
 * Converts camera frames in YUV form into ARGB_8888 bitmaps with RenderScript's YUV-to-RGB
 * intrinsic. nv21ToBitmap reuses a lazily created RenderScript context, intrinsic and pair of
 * allocations held in object fields, so calls share that state and the allocations follow the
 * latest frame size. YUV420888ToBitmap instead repacks an Image's three planes into one
 * NV21-ordered buffer through imageToByteBuffer. It then converts that buffer with a context
 * created and destroyed within the call, and closes the image.
 */
package com.renvivo.app.app.utils

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface

import com.blankj.utilcode.util.Utils

import java.nio.ByteBuffer

/**
功能描述：camera2工具类
 */
object CameraUtils {
    private val rs: RenderScript by lazy { RenderScript.create(Utils.getApp()) }
    private val yuvToRgbIntrinsic: ScriptIntrinsicYuvToRGB by lazy {
        ScriptIntrinsicYuvToRGB.create(
            rs,
            Element.U8_4(rs)
        )
    }
    /**
     * These allocations are built on the first nv21ToBitmap call and reused while frames keep that
     * width and height; a frame of another size builds them again.
     */
    private var yuvType: Type.Builder? = null
    private var inAllocation: Allocation? = null

    private var rgbaType: Type.Builder? = null
    private var outAllocation: Allocation? = null
    private val ORIENTATIONS = SparseIntArray()

    init {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    fun nv21ToBitmap(nv21: ByteArray, width: Int, height: Int): Bitmap {
        // Builds the allocations on first use, or again when the requested width or height differs
        // from the current output allocation, e.g. 640x480 arriving after 1280x720.
        if (yuvType == null || outAllocation?.type?.x != width || outAllocation?.type?.y != height) {
            // The input is a flat one-dimensional byte allocation with one element per NV21 byte.
            yuvType = Type.Builder(rs, Element.U8(rs))
                .setX(nv21.size)
            inAllocation = Allocation.createTyped(rs, yuvType!!.create(), Allocation.USAGE_SCRIPT)

            rgbaType = Type.Builder(rs, Element.RGBA_8888(rs))
                .setX(width)
                .setY(height)
            outAllocation = Allocation.createTyped(rs, rgbaType!!.create(), Allocation.USAGE_SCRIPT)
        }

        inAllocation!!.copyFrom(nv21)
        yuvToRgbIntrinsic.setInput(inAllocation)
        // Runs the intrinsic over every output cell, writing one RGBA pixel per cell.
        yuvToRgbIntrinsic.forEach(outAllocation)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        outAllocation!!.copyTo(bitmap)
        return bitmap
    }


    /**
     * image转bitmap
     */
    fun YUV420888ToBitmap(image: Image?): Bitmap? {
        if (image == null) return null
        var bitmap: Bitmap? = null
        try {
            val buffer = imageToByteBuffer(image)
            // This context is separate from the shared rs field and is destroyed again below.
            val rs = RenderScript.create(Utils.getApp())
            bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            val output = Allocation.createFromBitmap(rs, bitmap)
            val yuvType = Allocation.createSized(rs, Element.U8(rs), buffer.array().size)
            yuvType.copyFrom(buffer.array())
            val yuv = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs))
            yuv.setInput(yuvType)
            yuv.forEach(output)
            output.copyTo(bitmap)
            Log.i("CameraUtils", "bitmap width: ${bitmap.width}, height: ${bitmap.height}")
            yuvType.destroy()
            output.destroy()
            rs.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whether or not the conversion threw, so the image is released either way; bitmap
        // stays null if the failure came before it was created.
        image?.close()
        return bitmap
    }


    /**
     * image转nv21格式
     */
    private fun imageToByteBuffer(image: Image): ByteBuffer {
        val crop = image.cropRect
        val width = crop.width()
        val height = crop.height()
        val planes = image.planes
        val rowData = ByteArray(planes[0].rowStride)
        // Holds a full luma plane plus two quarter-size chroma planes, e.g. a 4x2 crop gives 8 + 2
        // + 2 = 12 bytes.
        val buffer = ByteBuffer.allocateDirect(ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) * (width * height) / 8)
        val channelOffset = intArrayOf(0, 0, 0)
        val outputStride = intArrayOf(0, 0, 0)
        for (i in 0..2) {
            when (i) {
                0 -> {
                    channelOffset[0] = 0
                    outputStride[0] = 1
                }
                1 -> {
                    // U bytes go to the odd slots after the luma and V bytes to the even ones,
                    // giving NV21's V,U order; for a 4x2 crop V lands at 8 and 10, U at 9 and 11.
                    channelOffset[1] = width * height + 1
                    outputStride[1] = 2
                }
                2 -> {
                    channelOffset[2] = width * height
                    outputStride[2] = 2
                }
            }
            val byteBuffer = planes[i].buffer
            val rowStride = planes[i].rowStride
            val pixelStride = planes[i].pixelStride
            // Chroma planes are half size each way, so a 640x480 crop reads 320x240 samples from
            // planes 1 and 2.
            val shift = if (i == 0) 0 else 1
            val w = width shr shift
            val h = height shr shift
            // Starts at the crop's top-left sample, with the crop coordinates halved for the
            // chroma planes.
            byteBuffer.position(rowStride * (crop.top shr shift) + pixelStride * (crop.left shr shift))
            for (row in 0 until h) {
                var length: Int
                if (pixelStride == 1 && outputStride[i] == 1) { //两者都是 紧凑型 的排列,可以直接复制
                    length = w
                    byteBuffer.get(buffer.array(), channelOffset[i], length)
                    channelOffset[i] += length
                } else {
                    // Spans from the row's first sample to its last without reading past it; w=2
                    // with pixelStride 2 reads 3 bytes.
                    length = (w - 1) * pixelStride + 1
                    byteBuffer.get(rowData, 0, length)
                    for (col in 0 until w) {
                        // Takes every pixelStride-th byte of the row and writes each one
                        // outputStride apart in the result.
                        buffer.array()[channelOffset[i]] = rowData[col * pixelStride]
                        channelOffset[i] += outputStride[i]
                    }
                }
                //最后一行的跨距 改为 数据realWidth 的长度即可
                if (row < h - 1) {
                    // Skips the rest of the row, including any padding, so the next read starts at
                    // the beginning of the following row.
                    byteBuffer.position(byteBuffer.position() + rowStride - length)
                }
            }
        }
        return buffer
    }
}
