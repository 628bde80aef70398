package com.renvivo.app

import android.graphics.Bitmap
import android.graphics.Color
import android.renderscript.RenderScript
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowRenderScript

/**
 * Stand-in for the RenderScript runtime's data path, native code that Robolectric doesn't run. It is
 * registered for every test in robolectric.properties. Robolectric's own shadow makes contexts, elements,
 * types, allocations and intrinsics as empty handles; this one also keeps the bytes last copied into an
 * allocation and, when an allocation is copied to a bitmap, writes the NV21 picture those bytes hold into
 * it, as the YUV-to-RGB intrinsic's output. That is what the app asks of RenderScript (CameraUtils turning
 * camera frames into bitmaps).
 */
@Implements(RenderScript::class)
class RenderScriptDevice : ShadowRenderScript() {

    private var data: ByteArray? = null

    @Implementation
    protected fun rsnAllocationData1D(
        con: Long, id: Long, off: Int, mip: Int, count: Int, d: Any?, sizeBytes: Int, dt: Int, mSize: Int, usePadding: Boolean
    ) {
        data = (d as? ByteArray)?.copyOf()
    }

    @Implementation
    protected fun rsnAllocationCopyToBitmap(con: Long, alloc: Long, bitmap: Bitmap) {
        val nv21 = data ?: return
        val w = bitmap.width
        val h = bitmap.height
        if (nv21.size < w * h * 3 / 2) return
        val argb = IntArray(w * h) { i ->
            val x = i % w
            val y = i / w
            val c = w * h + (y / 2) * w + (x and 1.inv())
            val l = 1.164f * ((nv21[i].toInt() and 255) - 16)
            val v = (nv21[c].toInt() and 255) - 128
            val u = (nv21[c + 1].toInt() and 255) - 128
            Color.rgb(
                (l + 1.596f * v).toInt().coerceIn(0, 255),
                (l - 0.813f * v - 0.391f * u).toInt().coerceIn(0, 255),
                (l + 2.018f * u).toInt().coerceIn(0, 255)
            )
        }
        bitmap.setPixels(argb, 0, w, 0, 0, w, h)
    }
}
