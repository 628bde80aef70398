/*
 * Helpers for copying files, formatting the current time and decoding an image Uri into a Bitmap
 * no larger than 4096 pixels per side. doLoad first shrinks the image during decoding by the
 * coarse integer factor from calculateSampleSize, then scales any result still above the limit
 * down proportionally.
 */
package com.renvivo.app.app.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文件与图片相关的工具集。
 */
object ScanUtils {

    /**
     * 图片的最大尺寸
     */
    private const val destSize = 4096

    /**
     * 复制文件
     */
    @Throws(IOException::class)
    fun copyFile(src: File?, dest: File?): Boolean {
        // Null arguments or a missing source give false instead of an exception; read or write
        // failures still throw IOException.
        if (src == null || dest == null) {
            return false
        }
        if (!src.exists()) {
            return false
        }
        if (dest.exists()) {
            dest.delete()
        }
        // Both streams are closed by use even when a read or write throws; data moves in 1 KB
        // chunks until read returns -1.
        FileInputStream(src).use { fi ->
            FileOutputStream(dest).use { fo ->
                val buffer = ByteArray(1024)
                var read: Int
                while (fi.read(buffer).also { read = it } != -1) {
                    fo.write(buffer, 0, read)
                }
                fo.flush()
            }
        }
        return true
    }

    /**
     * 按给定格式返回当前时间
     */
    fun getSimpleDateString(pattern : String): String {
        // The pattern is parsed on each call; an invalid one makes SimpleDateFormat throw
        // IllegalArgumentException.
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date())
    }

    /**
     * 解码文件
     */
    private fun doLoad(uri: Uri, cr: ContentResolver): Bitmap? {
        val fileMaxWidth = destSize
        val fileMaxHeight = destSize

        var bitmap: Bitmap?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 解码文件
            bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(cr, uri)
            ) { decoder: ImageDecoder, info: ImageDecoder.ImageInfo, _: ImageDecoder.Source ->
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                // The software allocator is needed here because ImageDecoder cannot produce a
                // mutable bitmap in hardware memory.
                decoder.isMutableRequired = true
                decoder.setTargetSampleSize(
                    calculateSampleSize(info.size.width, info.size.height)
                )
            }
        } else {
            val option = BitmapFactory.Options()
            // The first pass reads only the dimensions into outWidth and outHeight; that stream is
            // then used up, so a second stream is opened for the real decode.
            option.inJustDecodeBounds = true

            bitmap = cr.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, Rect(), option)
                option.inJustDecodeBounds = false
                option.inSampleSize = calculateSampleSize(option.outWidth, option.outHeight)

                cr.openInputStream(uri)?.use { sampledStream ->
                    BitmapFactory.decodeStream(sampledStream, Rect(), option)
                }

            }
        }

        // 超出最大尺寸时按比例缩小
        if (bitmap == null || (bitmap.height <= fileMaxHeight && bitmap.width <= fileMaxWidth)) {
            return bitmap
        }
        // Uses the larger of the two ratios so both sides end within the limit: 5000x3000 gives
        // 1.22 for width and 0.73 for height, so 1.22 is used and the result is about 4096x2457.
        var scale: Float = 1.0F * bitmap.height / fileMaxHeight
        val scaleWidth: Float = 1.0F * bitmap.width / fileMaxWidth
        if (scale < scaleWidth) {
            scale = scaleWidth
        }
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width / scale).toInt(), (bitmap.height / scale).toInt(), false
        )
    }

    /**
     * 计算采样率
     *
     * @param imageWidth  图片宽度
     * @param imageHeight 高度
     */
    private fun calculateSampleSize(imageWidth: Int, imageHeight: Int): Int {
        val fileMaxWidth = destSize
        val fileMaxHeight = destSize

        // 校验是否需要采样
        if (imageHeight <= fileMaxHeight && imageWidth <= fileMaxWidth) {
            return 1
        }

        // Integer division of the longer side by 4096 gives a coarse factor: 9000 wide gives 2,
        // while 5000 gives 1, leaving the final resize in doLoad to finish the reduction.
        var scale: Int
        if (imageHeight > imageWidth) {
            scale = imageHeight / fileMaxHeight
        } else {
            scale = imageWidth / fileMaxWidth
        }
        return scale
    }
}
