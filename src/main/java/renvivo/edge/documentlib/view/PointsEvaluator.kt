/*
 * Interpolates a list of four points linearly for a property or value animator, moving each point
 * from its start position toward its end position. One list of four Point objects is created once
 * and updated in place on every frame, so the same list comes back each time. A caller must copy
 * it if it keeps a frame's value.
 */
package renvivo.edge.documentlib.view

import android.animation.TypeEvaluator
import android.graphics.Point

class PointsEvaluator : TypeEvaluator<List<Point>> {

    /**
     * Four placeholder points, created once and reused by every evaluate call.
     */
    private val resultList = arrayListOf<Point>()

    init {
        // 矩形有四个点
        repeat(4) {
            resultList.add(Point())
        }
    }

    override fun evaluate(fraction: Float, startValue: List<Point>,
                          endValue: List<Point>): List<Point> {
        // 遍历所有的4个点即可替换坐标，记得之前添加四个点是占位，是不可以返回空集合的
        if (startValue.isNotEmpty() && startValue.size == endValue.size && startValue.size == resultList.size){
            for ((index, startPoint) in startValue.withIndex()) {
                val endPoint: Point = endValue[index]
                val resultPoint: Point = resultList[index]
                createPoint(fraction, startPoint, endPoint, resultPoint)
            }
        }
        return resultList
    }

    private fun createPoint(fraction: Float, startPoint: Point, endPoint: Point, resultPoint: Point): Point{
        // For example, start x 100, end x 200 and fraction 0.25 give 125. toInt truncates toward
        // zero, so 0 to 5 at 0.5 gives 2.
        resultPoint.x = (startPoint.x + (endPoint.x - startPoint.x) * fraction).toInt()
        resultPoint.y = (startPoint.y + (endPoint.y - startPoint.y) * fraction).toInt()
        return resultPoint
    }
}
