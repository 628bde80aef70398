/*
 * Two-step edge detection: hedDetect builds a mask from the bitmap, then findCorners takes that
 * same bitmap and mask and returns the corner points.
 */
package com.renvivo.app.app.detect

import android.graphics.Bitmap
import android.graphics.Point
import renvivo.edge.documentlib.EdgeDocument

/**
 * 文档边缘检测：hedDetect 得到边缘掩码，findCorners 由掩码求出四个角点（左上、右上、右下、左下）
 */
object SmartCropper {

    fun hedDetect(bitmap: Bitmap): IntArray = EdgeDocument.edgeMask(bitmap)

    fun findCorners(bitmap: Bitmap, mask: IntArray): Array<Point> = EdgeDocument.corners(bitmap, mask)
}
