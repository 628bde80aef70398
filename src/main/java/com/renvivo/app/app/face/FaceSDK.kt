package com.renvivo.app.app.face

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.media.FaceDetector
import com.renvivo.app.app.ext.getAppFileDir
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * Face checks on a picture file with the platform FaceDetector. Both calls block, so they run off
 * the main thread.
 */
object FaceSDK {
    private const val MAX_FACES = 3

    /**
     * A standard face photo shows exactly one face.
     */
    fun hasStandardFace(context: Context, imgPath: String): Boolean = findFaces(imgPath)?.second?.size == 1

    /**
     * Crops an ID-photo frame (5:7) around the single face and saves it as a JPEG; returns the
     * file path, or null when there is not exactly one face.
     */
    fun detectionIdPhotoBitmap(context: Context, imgPath: String): String? {
        val (bitmap, faces) = findFaces(imgPath) ?: return null
        val face = faces.singleOrNull() ?: return null
        val mid = PointF().also { face.getMidPoint(it) }
        val eyes = face.eyesDistance()
        val left = (mid.x - eyes * 2).toInt().coerceIn(0, bitmap.width - 1)
        val top = (mid.y - eyes * 2.6f).toInt().coerceIn(0, bitmap.height - 1)
        val width = (eyes * 4).toInt().coerceIn(1, bitmap.width - left)
        val height = (eyes * 5.6f).toInt().coerceIn(1, bitmap.height - top)
        val path = getAppFileDir("faceImg") + File.separator + "idPhoto.jpg"
        val saved = ImageUtils.save(
            Bitmap.createBitmap(bitmap, left, top, width, height), path, Bitmap.CompressFormat.JPEG, 90
        )
        return if (saved) path else null
    }

    private fun findFaces(imgPath: String): Pair<Bitmap, List<FaceDetector.Face>>? {
        val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.RGB_565 }
        val decoded = BitmapFactory.decodeFile(imgPath, options) ?: return null
        // FaceDetector takes RGB_565 bitmaps of even width only.
        val bitmap = if (decoded.width % 2 == 0) decoded else Bitmap.createBitmap(decoded, 0, 0, decoded.width - 1, decoded.height)
        val faces = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
        val count = FaceDetector(bitmap.width, bitmap.height, MAX_FACES).findFaces(bitmap, faces)
        return bitmap to faces.take(count).filterNotNull()
    }
}
