package com.renvivo.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.CameraEngine
import com.otaliastudios.cameraview.engine.offset.Angles
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager
import com.otaliastudios.cameraview.size.Size
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * Stand-in for the camera device behind CameraView (otaliastudios) under Robolectric, which has no camera
 * and no preview surface. It is registered for every test in robolectric.properties. While a CameraView is
 * open (the last one opened: the phone has one camera), its "camera" looks at the picture in the file named
 * by the system property `renvivo.camera.picture`:
 * every [FRAME_MS] of main-looper time a frame (NV21, fitted to the view's frame-processing size) is handed
 * to the view's frame processors, and the shutter (`takePicture`/`takePictureSnapshot`) hands the file's
 * JPEG to the view's camera listeners, both through the library's own dispatch (`CameraEngine.Callback`).
 * The file is read when the frame is due or the shutter is pressed, so a test may point it elsewhere
 * between shots. Without the property the camera shows nothing.
 */
@Implements(CameraView::class)
class CameraDevice : ShadowViewGroup() {

    @RealObject
    lateinit var view: CameraView
    private var opened = false
    private var frames: ByteBufferFrameManager? = null
    private val handler = Handler(Looper.getMainLooper())
    private val frameDue = object : Runnable {
        override fun run() {
            // The phone has one camera: a view opened later takes it from this one.
            if (!opened || current !== this@CameraDevice) return
            dispatchFrame()
            handler.postDelayed(this, FRAME_MS)
        }
    }

    private val callbacks: CameraEngine.Callback get() = ReflectionHelpers.getField(view, "mCameraCallbacks")

    @Implementation
    fun open() {
        if (opened) return
        opened = true
        current = this
        handler.postDelayed(frameDue, FRAME_MS)
    }

    @Implementation
    fun close() {
        opened = false
        handler.removeCallbacks(frameDue)
    }

    @Implementation
    fun isOpened() = opened

    @Implementation
    fun takePicture() = shoot(false)

    @Implementation
    fun takePictureSnapshot() = shoot(true)

    private fun shoot(snapshot: Boolean) {
        val file = picture() ?: return
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val stub = ReflectionHelpers.callConstructor(PictureResult.Stub::class.java).apply {
            isSnapshot = snapshot
            rotation = 0
            size = Size(bounds.outWidth, bounds.outHeight)
            facing = Facing.BACK
            format = PictureFormat.JPEG
            data = file.readBytes()
        }
        callbacks.dispatchOnPictureShutter(false)
        callbacks.dispatchOnPictureTaken(stub)
    }

    private fun dispatchFrame() {
        val file = picture() ?: return
        val processors: List<*> = ReflectionHelpers.getField(view, "mFrameProcessors")
        if (processors.isEmpty()) return
        var bitmap = BitmapFactory.decodeFile(file.path) ?: return
        val maxW = view.frameProcessingMaxWidth.takeIf { it > 0 } ?: bitmap.width
        val maxH = view.frameProcessingMaxHeight.takeIf { it > 0 } ?: bitmap.height
        val scale = minOf(1f, maxW.toFloat() / bitmap.width, maxH.toFloat() / bitmap.height)
        val w = (bitmap.width * scale).toInt() and 1.inv()
        val h = (bitmap.height * scale).toInt() and 1.inv()
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
        val size = Size(w, h)
        val manager = frames?.takeIf { it.frameBytes == w * h * 3 / 2 } ?: ByteBufferFrameManager(2, null).apply {
            setUp(ImageFormat.NV21, size, Angles().apply { setSensorOffset(Facing.BACK, 0) })
            frames = this
        }
        // A frame the processors still hold leaves none free: this one is dropped, as a camera drops it.
        val frame = manager.getFrame(nv21(bitmap), SystemClock.elapsedRealtime()) ?: return
        callbacks.dispatchFrame(frame)
    }

    private fun picture(): File? = System.getProperty(PROPERTY)?.let(::File)?.takeIf { it.isFile }

    companion object {
        const val PROPERTY = "renvivo.camera.picture"
        const val FRAME_MS = 100L
        private var current: CameraDevice? = null

        /** The picture as the camera's NV21 bytes: full-size luma, then interleaved V/U at half size. */
        fun nv21(bitmap: Bitmap): ByteArray {
            val w = bitmap.width
            val h = bitmap.height
            val argb = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
            val out = ByteArray(w * h * 3 / 2)
            for (y in 0 until h) for (x in 0 until w) {
                val c = argb[y * w + x]
                val r = Color.red(c)
                val g = Color.green(c)
                val b = Color.blue(c)
                out[y * w + x] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).coerceIn(0, 255).toByte()
                if (y % 2 == 0 && x % 2 == 0) {
                    val i = w * h + (y / 2) * w + x
                    out[i] = (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                    out[i + 1] = (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                }
            }
            return out
        }
    }
}
