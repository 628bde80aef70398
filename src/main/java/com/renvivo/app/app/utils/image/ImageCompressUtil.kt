/*
 * Shrinks images in two ways. One compress decodes a file downsampled by a power of two, scales
 * its short side down to the requested limit, rotates it by its EXIF orientation and writes a JPEG
 * at the given quality. The other compress takes a Bitmap and lowers JPEG quality in steps until
 * the bytes fit a kilobyte limit, then writes them with byteArrayToFile. The file path runs
 * through decodeSampledBitmapFromFile, which uses calculateInSampleSize and readPictureDegree.
 * Nothing is kept between calls except the log tag.
 */
package com.renvivo.app.app.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.blankj.utilcode.util.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 图片压缩
 */
object ImageCompressUtil {

    private const val TAG = "ImageCompressUtil"

    /**
     * @param srcPath        图片的原始路径
     * @param reqWidth       短边最大限制宽度
     * @param reqHeight      短边最大限制高度
     * @param quality        压缩质量
     * @param destPath       压缩后图片的路径
     * @return 压缩后的文件，失败时为 null
     */
    fun compress(
        srcPath: String,
        reqWidth: Int,
        reqHeight: Int,
        quality: Int,
        destPath: String
    ): File? {
        val imageFile = File(srcPath)
        val startTime = System.currentTimeMillis()
        Log.d(TAG, "图片压缩参数-原始路径：" + imageFile.absolutePath)
        Log.d(TAG, "图片压缩参数-压缩后路径：$destPath")
        var length = FileUtils.getSize(imageFile)
        Log.d(TAG, "图片压缩参数-图片大小：$length")
        Log.d(TAG, "图片压缩参数-压缩比：quality = $quality") // TODO quality确保在0 ~ 100之间
        Log.d(TAG, "图片压缩参数-短边限制宽高：reqWidth = $reqWidth, reqHeight = $reqHeight")
        // The stream is opened before the try, so if destPath cannot be opened the exception
        // leaves this method instead of producing null.
        val fos = FileOutputStream(destPath)
        try {
            // Decoding, scaling, rotation and encoding all happen inside the try, so any exception
            // among them makes the method return null.
            val bitmap = decodeSampledBitmapFromFile(imageFile, reqWidth, reqHeight)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            length = FileUtils.getSize(destPath)
            Log.d(TAG, "图片压缩后-图片大小：$length")
            // The finally block still runs after this return, closing the stream and logging the
            // elapsed time.
            return File(destPath)
        } catch (e: Exception) {
            e.printStackTrace()
            System.gc()
        } finally {
            try {
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val compressTime = System.currentTimeMillis() - startTime
            Log.d(TAG, "图片压缩耗时：" + compressTime + "毫秒")
        }
        // Reached only when the try block threw.
        return null
    }


    private fun decodeSampledBitmapFromFile(
        imageFile: File,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap {
        val options = BitmapFactory.Options()
        // This first pass loads no pixels and only fills outWidth and outHeight, which
        // calculateInSampleSize needs.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        Log.d(TAG, "图片压缩参数-原始宽高: width = " + options.outWidth + ", height = " + options.outHeight)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        Log.d(TAG, "图片压缩参数-inSampleSize = " + options.inSampleSize)
        options.inJustDecodeBounds = false
        // After this real decode, outWidth and outHeight hold the sampled bitmap's size, so the
        // scale factors below are relative to this bitmap.
        var bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)

        var bitmapRatio = 1f  // 非短边按比例缩放后的长度
        val horizontal = options.outWidth > options.outHeight
        val matrix = Matrix()
        val ratio = options.outWidth.toFloat() / options.outHeight.toFloat()
        var xScale = 1f
        var yScale = 1f
        // 竖图的短边是宽，横图的短边是高
        if (!horizontal && options.outWidth > reqWidth) {
            // Portrait or square: width goes to reqWidth and height follows the ratio. For
            // example, 1500×3000 with reqWidth 1080 gives xScale 0.72, target height 1080/0.5 =
            // 2160 and yScale 0.72.
            xScale = reqWidth.toFloat() / options.outWidth.toFloat()
            bitmapRatio = reqWidth.toFloat() / ratio
            yScale = bitmapRatio / options.outHeight.toFloat()
        } else if (horizontal && options.outHeight > reqHeight) {
            // Landscape: height goes to reqHeight and width follows. For example, 2000×1500 with
            // reqHeight 1080 gives target width 1440, xScale 0.72 and yScale 0.72.
            bitmapRatio = reqHeight.toFloat() * ratio
            xScale = bitmapRatio / options.outWidth.toFloat()
            yScale = reqHeight.toFloat() / options.outHeight.toFloat()
        }
        // The scale is set only when it shrinks, so an image already within the limit keeps its
        // size.
        if (xScale < 1.0f || yScale < 1.0f) {
            matrix.setScale(xScale, yScale)
        }
        val path = imageFile.absolutePath
        val degree = readPictureDegree(path)
        if (degree != 0) {
            // postRotate applies the rotation after the scale, and createBitmap below builds the
            // filtered, scaled and rotated image.
            matrix.postRotate(degree.toFloat())
        }
        bitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width,
            bitmap.height, matrix, true
        )
        Log.d(TAG, "图片压缩后-图片宽高: width = " + bitmap.width + ", height = " + bitmap.height)
        return bitmap
    }

    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val width = options.outWidth
        val height = options.outHeight
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // This finds the largest power of two that keeps half of each side, divided by it, at
            // or above its limit. For example, 4000×3000 with limits of 1080×1080 has halves of
            // 2000 and 1500. The pass at 1 passes and gives 2, then 750 fails, so the result is 2
            // and the decode is 2000×1500. Images within both limits keep 1.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 读取图片旋转属性
     * @param path
     * @return
     */
    fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            val orientation =
                exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only the three plain rotations map to degrees. Normal, mirrored and missing
            // orientations give 0, and so does a file that ExifInterface cannot read.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.d(TAG, "图片压缩参数-旋转角度 = $degree")
        return degree
    }

    /**
     * 压缩图片，按照quality方式压缩
     *
     * @param bitmap
     * @param filePath 保存路径
     * @param maxKb    大小kb
     * @return
     */
    fun compress(bitmap: Bitmap?, filePath: String, maxKb: Int): File? {
        val filBmp = ByteArrayOutputStream()
        var options = 95
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, filBmp)
            Log.d(TAG, "compress options： $options, size: " + filBmp.toByteArray().size / 1024 + "K")
            options = 90
            // The first encode is at 95. While it is over maxKb, the bitmap is re-encoded at 90,
            // 80, 70, 60 and 50. The last result is written even if it is still too large. Integer
            // division means that up to 1023 bytes past a kilobyte still counts as that kilobyte.
            while (filBmp.toByteArray().size / 1024 > maxKb && options >= 50) {
                filBmp.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, filBmp)
                Log.d(TAG, "compress after options： $options, size: " + filBmp.toByteArray().size / 1024 + "K")
                options -= 10
            }
            return byteArrayToFile(filBmp.toByteArray(), filePath)
        }
        // A null bitmap writes nothing.
        return null
    }

    /**
     * byteArray转file
     *
     * @param byteArray
     * @param filePath
     * @return
     */
    private fun byteArrayToFile(byteArray: ByteArray, filePath: String): File? {
        var file: File? = null
        try {
            // Any existing file at filePath is overwritten, and an IOException returns null.
            file = File(filePath)
            // use操作符会自动关闭流
            FileOutputStream(file).use { it.write(byteArray) }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file
    }


}
