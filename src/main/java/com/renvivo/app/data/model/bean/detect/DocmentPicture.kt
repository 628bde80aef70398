/*
 * Bundles a document image's source path with its bitmaps, corner points and rectangles, with
 * hand-written equality and hashing for the points array.
 */
package com.renvivo.app.data.model.bean.detect

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect

data class DocmentPicture(
    val filePath: String,
    val bitmap: Bitmap,
    val hedBitmap: Bitmap,
    var cropBitmap: Bitmap,
    var points: Array<Point>,
    var rects:MutableList<Rect> = mutableListOf<Rect>()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocmentPicture) return false

        if (filePath != other.filePath) return false
        if (bitmap != other.bitmap) return false
        if (hedBitmap != other.hedBitmap) return false
        if (cropBitmap != other.cropBitmap) return false
        // Generated data-class equality would compare arrays by identity, so contentEquals
        // compares the points element by element; rects is left out of both equals and hashCode.
        if (!points.contentEquals(other.points)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filePath.hashCode()
        result = 31 * result + bitmap.hashCode()
        result = 31 * result + hedBitmap.hashCode()
        result = 31 * result + cropBitmap.hashCode()
        result = 31 * result + points.contentHashCode()
        return result
    }
}
