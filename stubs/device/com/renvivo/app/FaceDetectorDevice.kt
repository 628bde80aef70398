package com.renvivo.app

import android.graphics.Bitmap
import android.graphics.Color
import android.media.FaceDetector
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for the phone's face detector (`android.media.FaceDetector`), whose detection is native platform
 * code that Robolectric doesn't run. It is registered for every test in robolectric.properties. It finds faces
 * in a plain way: a pixel is skin-toned when it is reddish (red above 95, green above 40, blue above 20, red
 * above both others by more than 15); each separate (4-connected) region of skin-toned pixels that covers at
 * least 1/200 of the picture is one face. A face's midpoint is the centre of the region's bounding box, its
 * eye distance 0.4 of the box's width, its confidence the share of the box that is skin. At most the
 * detector's `maxFaces` are handed back, largest first.
 */
@Implements(FaceDetector::class)
class FaceDetectorDevice {

    @RealObject
    private lateinit var detector: FaceDetector
    private var maxFaces = 0

    @Implementation
    protected fun __constructor__(width: Int, height: Int, maxFaces: Int) {
        this.maxFaces = maxFaces
    }

    @Implementation
    protected fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        val skin = BooleanArray(w * h) { isSkin(pixels[it]) }
        val seen = BooleanArray(w * h)
        val found = mutableListOf<FloatArray>()
        for (start in skin.indices) {
            if (!skin[start] || seen[start]) continue
            // One region: flood fill from this pixel, keeping its size and bounding box.
            var left = w; var top = h; var right = 0; var bottom = 0; var size = 0
            val queue = ArrayDeque<Int>().apply { add(start) }
            seen[start] = true
            while (queue.isNotEmpty()) {
                val p = queue.removeFirst()
                val x = p % w
                val y = p / w
                size++
                left = minOf(left, x); right = maxOf(right, x); top = minOf(top, y); bottom = maxOf(bottom, y)
                for (q in intArrayOf(if (x > 0) p - 1 else -1, if (x < w - 1) p + 1 else -1, p - w, p + w)) {
                    if (q in skin.indices && skin[q] && !seen[q]) {
                        seen[q] = true
                        queue.add(q)
                    }
                }
            }
            if (size * 200L < w.toLong() * h) continue
            val boxWidth = right - left + 1f
            found.add(floatArrayOf(size.toFloat(), (left + right) / 2f, (top + bottom) / 2f, boxWidth * 0.4f,
                size / (boxWidth * (bottom - top + 1))))
        }
        val count = minOf(found.size, maxFaces, faces.size)
        found.sortedByDescending { it[0] }.take(count).forEachIndexed { i, f ->
            val face = faces[i] ?: ReflectionHelpers.callConstructor(FaceDetector.Face::class.java,
                ClassParameter.from(FaceDetector::class.java, detector)).also { faces[i] = it }
            ReflectionHelpers.setField(face, "mMidPointX", f[1])
            ReflectionHelpers.setField(face, "mMidPointY", f[2])
            ReflectionHelpers.setField(face, "mEyesDist", f[3])
            ReflectionHelpers.setField(face, "mConfidence", f[4])
        }
        return count
    }

    private fun isSkin(color: Int): Boolean {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return r > 95 && g > 40 && b > 20 && r - g > 15 && r - b > 15
    }
}
