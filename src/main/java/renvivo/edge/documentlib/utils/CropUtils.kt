package renvivo.edge.documentlib.utils

import android.content.res.Resources
import android.graphics.Point
import kotlin.math.abs
import kotlin.math.hypot

object CropUtils {

    /** Absolute slope |dy / dx| of the line a-b; a vertical line gives infinity. */
    @JvmStatic
    fun getPointsK(a: Point, b: Point): Double = abs((b.y - a.y).toDouble() / (b.x - a.x))

    @JvmStatic
    fun getPointsDistance(a: Point, b: Point): Double = hypot((b.x - a.x).toDouble(), (b.y - a.y).toDouble())

    @JvmStatic
    fun dp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
