/*
 * Shows a live camera preview and, for each analysis frame, looks for a quadrilateral and draws it
 * over the preview. The camera provider future is requested first. Once it completes on the main
 * executor, the preview, image capture and analysis use cases are bound to this activity's
 * lifecycle, and the preview is attached to previewView. Frames reach the analyzer on the CameraX
 * I/O executor, which converts YUV frames to a bitmap and runs SmartCropper edge detection and
 * corner finding. It then passes valid corners to rectView, or null to clear it.
 */
package com.renvivo.app.ui.detect.activity

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.os.Bundle
import android.util.Log
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.detect.CropUtils
import com.renvivo.app.app.detect.SmartCropper
import com.renvivo.app.databinding.ActivityCameraxBinding
import com.renvivo.base.viewmodel.BaseViewModel
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

@SuppressLint("ClickableViewAccessibility")
class CameraXActivity : BaseActivity<BaseViewModel,ActivityCameraxBinding>(){

    private lateinit var instance: ListenableFuture<ProcessCameraProvider>
    override fun initView(savedInstanceState: Bundle?) {

        instance = ProcessCameraProvider.getInstance(this)
        // Created before the provider is ready so that the same instance can get its analyzer
        // below and be bound in the listener.
        val imageAnalysis = CameraXUtils.getImageAnalysis()
        instance.addListener({
            val preview = CameraXUtils.getPreview()
            try {
                // Unbind use cases before rebinding
                instance.get().unbindAll()
                // Bind use cases to camera
                instance.get().bindToLifecycle(
                    this, CameraXUtils.getCameraSelector(),preview,
                    CameraXUtils.getImageCapture(),imageAnalysis)
            } catch (exc: ExecutionException) {
                // get() throws these only if the provider future failed or the wait was
                // interrupted; both are rethrown unchecked.
                throw RuntimeException(exc)
            } catch (exc: InterruptedException) {
                throw RuntimeException(exc)
            }
            // Set after binding, inside the listener, because the preview use case is created
            // there.
            preview.setSurfaceProvider(mBind.previewView.surfaceProvider)
        }, ContextCompat.getMainExecutor(this))

        // imageProxy is closed at the end of every call, including for non-YUV frames, so that
        // CameraX can deliver the next frame.
        imageAnalysis.setAnalyzer(CameraXExecutors.ioExecutor()) { imageProxy ->
            if (imageProxy.format == ImageFormat.YUV_420_888) {
                val bitmap = imageProxy.toBitmap()
                bitmap?.let {
                    val mask = SmartCropper.hedDetect(it)
                    val points = SmartCropper.findCorners(it, mask)
                    if (CropUtils.checkPoints(points)) {
                        Log.d("dddd","bitmap width: ${it.width}, height: ${it.height}")
                        Log.d("dddd","points: ${points.contentToString()}")
                        // The size runs from corner 0 to corner 1 along x and from corner 0 to
                        // corner 3 along y. The area therefore treats the shape as an axis-aligned
                        // rectangle; e.g. x 100 to 500 and y 200 to 800 give 400 × 600 = 240000.
                        val widthP = Math.abs(points[1].x - points[0].x)

                        val heightP = Math.abs(points[3].y - points[0].y)
                        val maxS =  (widthP* heightP)
                        Log.e("ddd","检测到的矩形面积大小:${maxS}")

                        // The 0.2 and 0.5 fractions of the frame area only log; rectView is
                        // updated whatever the size.
                        if (maxS < it.width * it.height * 0.2){
                            Log.e("ddd","检测到的矩形面积小于0.2")
                        }
                        if (maxS > it.width * it.height * 0.5){
                            Log.e("ddd","检测到的矩形面积大于0.5")
                        }

                        // The points are in bitmap pixels, so the bitmap size is passed along with
                        // them.
                        mBind.rectView.setPoints(points, it.width, it.height)
                    }else{
                        // Taken when the corners fail CropUtils.checkPoints, so no outline is kept
                        // from an earlier frame.
                        mBind.rectView.setPoints(null, 0, 0)
                    }
                }
            }
            imageProxy.close()
        }

        mBind.tvTakePic.setOnClickListener {

        }
    }
}
