/*
 * Judges a four-corner detection on a camera preview and maps it to a RESULT_ code. The corners
 * are in preview pixels, ordered top-left, top-right, bottom-right, bottom-left. postPoints sends
 * its verdict to the callback from setScanResultCallback, while scanPoints returns a
 * ScanPointResult using stricter thresholds and a different check order. Both clamp the corners in
 * place, then test edge values from CropUtils, border contact and top/bottom length. They then
 * compare with the last accepted quad in pointList, so repeated steady detections report
 * RESULT_NEARBY_POINT.
 */
package renvivo.edge.documentlib.utils

import android.graphics.Point
import android.util.Log
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 *
 * Describe:实时计算
 *
 */
class RealTimeScanHelper(private val previewWidth: Int, private val previewHeight: Int) {
    private var callback: ((Int, List<Point>) -> Unit)? = null

    fun postPoints(points: List<Point>) {
        // Without a callback the method exits before clamping, so the caller's points stay
        // unchanged.
        callback ?: return
        if (points.size != 4) {
            //没扫描到
            callback?.invoke(
                RESULT_SCAN_NO_POINT,
                getFullSelectedPoints()
            )
            return
        }

        // adjustPoint writes into the caller's Point objects, so the later checks on points, and
        // anything stored in pointList, see the clamped coordinates.
        val pointA = adjustPoint(points[0])
        val pointB = adjustPoint(points[1])
        val pointC = adjustPoint(points[2])
        val pointD = adjustPoint(points[3])

        //全屏的点
        if (isFullSelectedPoints(points)) {
            // Runs before the edge and border tests, so a quad whose eight coordinates all lie
            // within 10 px of the preview corners is reported as no detection instead of
            // RESULT_POINT_OUTSIDE.
            callback?.invoke(
                RESULT_SCAN_NO_POINT,
                getFullSelectedPoints()
            )
            return
        }

        // Edge values feed the askew test: top and bottom must differ by at most 0.5 and neither
        // may exceed 0.5, while left and right must be at least 2. Any breach reports
        // RESULT_ANGLE_ASKEW with the full rectangle.
        val topK = CropUtils.getPointsK(pointA, pointB)
        val bottomK = CropUtils.getPointsK(pointD, pointC)
        val leftK = CropUtils.getPointsK(pointA, pointD)
        val rightK = CropUtils.getPointsK(pointB, pointC)

        //角度偏移
        if (abs(topK - bottomK) > 0.5 || topK > 0.5 || bottomK > 0.5
            || leftK < 2 || rightK < 2
        ) {
            callback?.invoke(
                RESULT_ANGLE_ASKEW,
                getFullSelectedPoints()
            )
            return
        }

        //是否坐标点出界
        if (isPointsOutside(points)) {
            callback?.invoke(
                RESULT_POINT_OUTSIDE,
                points
            )
            return
        }

        val topDistance = CropUtils.getPointsDistance(pointA, pointB)
        val bottomDistance = CropUtils.getPointsDistance(pointC, pointD)
        // Both top and bottom lengths must reach 30% of the preview width; for a 1080 px wide
        // preview the bound is 324.
        val farThreshold = previewWidth * 0.3

        //太远
        if (topDistance < farThreshold || bottomDistance < farThreshold) {
            callback?.invoke(
                RESULT_DISTANCE_FAR,
                getFullSelectedPoints()
            )
            return
        }

        // Corners must move less than 2% of the shorter preview side to count as the same quad;
        // for 1080×1920 that is 21.6 px.
        val nearByThreshold = min(previewWidth * 1.0, previewHeight * 1.0) * 0.02

        //是否是自动扫描的点,是的话合并成一个
        if (isPointsNearBy(pointList, points, nearByThreshold)) {
            //自动扫描的点
            callback?.invoke(
                RESULT_NEARBY_POINT,
                pointList
            )
        } else {
            // The callback receives the internal list itself, which the next new detection clears
            // and refills.
            pointList.clear()
            pointList.addAll(points)
            //自动扫描的点，扫描到新的点
            callback?.invoke(
                RESULT_SCAN_NEW_POINT,
                pointList
            )
        }
    }


    fun scanPoints(points: List<Point>): ScanPointResult {
        // Unlike postPoints, every failure after this count check returns the given, clamped
        // points rather than the full rectangle.
        if (points.size != 4) {
            return ScanPointResult(
                RESULT_SCAN_NO_POINT, getFullSelectedPoints()
            )
        }

        Log.i("dddd", "postPoints2: points: $points")

        val pointA = adjustPoint(points[0])
        val pointB = adjustPoint(points[1])
        val pointC = adjustPoint(points[2])
        val pointD = adjustPoint(points[3])

        //是否坐标点出界
        if (isPointsOutside(points)) {
            // Border contact is tested before the edge values here, the reverse of postPoints.
            return ScanPointResult(
                RESULT_POINT_OUTSIDE, points
            )
        }

        val topK = CropUtils.getPointsK(pointA, pointB)
        val bottomK = CropUtils.getPointsK(pointD, pointC)
        val leftK = CropUtils.getPointsK(pointA, pointD)
        val rightK = CropUtils.getPointsK(pointB, pointC)

        Log.i("dddd", "postPoints2: topK: $topK, bottomK: $bottomK, leftK: $leftK, rightK: $rightK")

        //角度偏移
        if (abs(topK - bottomK) > 0.5) {
            Log.i("dddd", "postPoints2: RESULT_ANGLE_ASKEW 111")

            return ScanPointResult(
                RESULT_ANGLE_ASKEW, points
            )
        }

        // Stricter than postPoints: top and bottom values may not exceed 0.3, and left and right
        // must be at least 3.
        if (topK > 0.3 || bottomK > 0.3
            || leftK < 3 || rightK < 3
        ) {
            Log.i("dddd", "postPoints2: RESULT_ANGLE_ASKEW 222")

            return ScanPointResult(
                RESULT_ANGLE_ASKEW, points
            )
        }

        val topDistance = CropUtils.getPointsDistance(pointA, pointB)
        val bottomDistance = CropUtils.getPointsDistance(pointC, pointD)
        // Half the preview width, so 540 px for a 1080 px wide preview.
        val farThreshold = previewWidth * 0.5


        Log.i("dddd", "postPoints2: farThreshold: $farThreshold, topDistance: $topDistance, bottomDistance: $bottomDistance")
        //太远
        if (topDistance < farThreshold || bottomDistance < farThreshold) {
            return ScanPointResult(
                RESULT_DISTANCE_FAR, points
            )
        }

        // 5% of the shorter side, 54 px for 1080×1920, so small jitter is merged more readily than
        // in postPoints.
        val nearByThreshold = min(previewWidth * 1.0, previewHeight * 1.0) * 0.05

        //是否是自动扫描的点,是的话合并成一个
        if (isPointsNearBy(pointList, points, nearByThreshold)) {
            //自动扫描的点
            return ScanPointResult(
                RESULT_NEARBY_POINT, pointList
            )
        } else {
            // The result holds pointList itself, not a copy, so a later new detection changes a
            // result already handed out.
            pointList.clear()
            pointList.addAll(points)
            //自动扫描的点，扫描到新的点
            return ScanPointResult(
                RESULT_SCAN_NEW_POINT, pointList
            )
        }
    }

    /**
     * Clamps x to 0..previewWidth and y to 0..previewHeight, e.g. (-5, 2000) on 1080×1920 becomes
     * (0, 1920), and mutates the passed Point.
     */
    private fun adjustPoint(point: Point): Point {
        point.x = min(max(point.x, 0), previewWidth)
        point.y = min(max(point.y, 0), previewHeight)
        return point
    }

    /**
     * True if any corner is within 2 px of a preview edge it borders: A left or top, B right or
     * top, C right or bottom, D left or bottom. Tests against the top and left are inclusive,
     * those against the right and bottom are strict.
     */
    private fun isPointsOutside(points: List<Point>): Boolean {
        if (points.size != 4) {
            return false
        }
        val pointA = points[0]
        val pointB = points[1]
        val pointC = points[2]
        val pointD = points[3]

        return abs(pointA.x - 0) <= 2 || abs(pointA.y - 0) <= 2
                || abs(pointB.x - previewWidth) < 2 || abs(pointB.y - 0) <= 2
                || abs(pointC.x - previewWidth) < 2 || abs(pointC.y - previewHeight) < 2
                || abs(pointD.x - 0) <= 2 || abs(pointD.y - previewHeight) < 2
    }

    /**
     * All eight coordinates must lie near their preview corner: within 10 px at the top and left
     * (inclusive), under 10 px at the right and bottom.
     */
    private fun isFullSelectedPoints(points: List<Point>): Boolean {
        if (points.size != 4) {
            return false
        }

        val pointA = points[0]
        val pointB = points[1]
        val pointC = points[2]
        val pointD = points[3]

        return abs(pointA.x - 0) <= 10 && abs(pointA.y - 0) <= 10
                && abs(pointB.x - previewWidth) < 10 && abs(pointB.y - 0) <= 10
                && abs(pointC.x - previewWidth) < 10 && abs(pointC.y - previewHeight) < 10
                && abs(pointD.x - 0) <= 10 && abs(pointD.y - previewHeight) < 10
    }

    /**
     * Accepts a quad when the top/bottom width ratio exceeds 0.6 and the left/right height ratio
     * exceeds 0.7; widths 300 and 400 give 0.75. A zero denominator gives Infinity, which passes,
     * or NaN when both sides are zero, which fails.
     */
    fun isFitTheSize(points: List<Point>): Boolean {
        if (points.size != 4) {
            return false
        }

        val xTop = points[1].x - points[0].x
        val xBottom = points[2].x - points[3].x
        val yLeft = points[3].y - points[0].y
        val yRight = points[2].y - points[1].y

        val isScanXOk = abs(xTop.toFloat() / xBottom) > 0.6f
        val isScanYOk = abs(yLeft.toFloat() / yRight) > 0.7f


        // Every listed pair of corners must differ by more than 150 px. x is not compared between
        // corners 0 and 3 or 1 and 2, and y is not compared between 0 and 1 or 2 and 3.
        val isWidthOk = abs(points[0].x - points[1].x) > 150
                && abs(points[0].x - points[2].x) > 150
                && abs(points[1].x - points[3].x) > 150
                && abs(points[2].x - points[3].x) > 150

                && abs(points[0].y - points[2].y) > 150
                && abs(points[0].y - points[3].y) > 150
                && abs(points[1].y - points[2].y) > 150
                && abs(points[1].y - points[3].y) > 150
        Log.i("dddd", "isFitTheSize: isWidthOk:$isWidthOk, isScanXOk: $isScanXOk, isScanYOk: $isScanYOk")
        return isWidthOk && isScanXOk && isScanYOk
    }


    /**
     * Built on first use and then reused, so every caller of getFullSelectedPoints shares one list
     * instance.
     */
    private var fullSelectedPointList: ArrayList<Point>? = null

    /**
     * Corners follow the same order as detections: (0,0), (w,0), (w,h), (0,h).
     */
    private fun getFullSelectedPoints(): List<Point> {
        val fullSelectedPointList = fullSelectedPointList
        if (fullSelectedPointList != null) {
            return fullSelectedPointList
        }

        val pointList = ArrayList<Point>()
        this.fullSelectedPointList = pointList
        pointList.add(Point(0, 0))
        pointList.add(Point(previewWidth, 0))
        pointList.add(Point(previewWidth, previewHeight))
        pointList.add(Point(0, previewHeight))
        return pointList
    }

    /**
     * Last accepted quad. It is empty at start, so the first valid detection always reports
     * RESULT_SCAN_NEW_POINT, because isPointsNearBy needs four points on each side.
     */
    private val pointList = ArrayList<Point>()

    /**
     * Compares corners index by index; all four distances must be strictly under the threshold.
     */
    private fun isPointsNearBy(src: List<Point>, dest: List<Point>, threshold: Double): Boolean {
        //点都是4个
        if (src.size == 4 && dest.size == 4) {
            val distance0 = CropUtils.getPointsDistance(src[0], dest[0])
            val distance1 = CropUtils.getPointsDistance(src[1], dest[1])
            val distance2 = CropUtils.getPointsDistance(src[2], dest[2])
            val distance3 = CropUtils.getPointsDistance(src[3], dest[3])
            if (distance0 < threshold && distance1 < threshold
                && distance2 < threshold && distance3 < threshold
            ) {
                return true
            }
        }

        return false
    }

    /**
     * Replaces any earlier callback; only postPoints uses it.
     */
    fun setScanResultCallback(callback: (Int, List<Point>) -> Unit) {
        this.callback = callback
    }

    /**
     * Values are not in declaration order: RESULT_ANGLE_ASKEW is 3 and RESULT_POINT_OUTSIDE is 4.
     */
    companion object {
        //没有扫描点
        const val RESULT_SCAN_NO_POINT = -1

        //扫描的是一个新的点
        const val RESULT_SCAN_NEW_POINT = 0

        //扫描到的是之前的点
        const val RESULT_NEARBY_POINT = 1

        //距离太远
        const val RESULT_DISTANCE_FAR = 2

        //点超出了边界
        const val RESULT_POINT_OUTSIDE = 4

        //角度不正
        const val RESULT_ANGLE_ASKEW = 3
    }


    /**
     * scanType holds one of the RESULT_ codes, and points may be the shared internal list.
     */
    data class ScanPointResult(val scanType: Int, val points: List<Point>)
}
