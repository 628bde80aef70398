package com.renvivo.app.app.detect

import android.graphics.Point

object CropUtils {

    /**
     * True for four points in order (top-left, top-right, bottom-right, bottom-left) that form a
     * convex quadrilateral with some area.
     */
    fun checkPoints(points: Array<Point>?): Boolean {
        if (points == null || points.size != 4) return false
        var sign = 0
        for (i in 0..3) {
            val a = points[i]
            val b = points[(i + 1) % 4]
            val c = points[(i + 2) % 4]
            val cross = (b.x - a.x).toLong() * (c.y - b.y) - (b.y - a.y).toLong() * (c.x - b.x)
            if (cross == 0L) return false
            val s = if (cross > 0) 1 else -1
            if (sign != 0 && s != sign) return false
            sign = s
        }
        return true
    }
}
