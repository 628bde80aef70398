/*
 * Shows a live camera preview in which each frame is turned into a bitmap, rotated to match the
 * view, run through SmartCropper edge detection and corner finding, and has its corners drawn on
 * rectView. initView configures the preview and installs a frame processor with one branch per
 * frame format. onResume, onPause and onDestroy open, close and destroy the preview in step with
 * the activity. Frames that are neither NV21 nor YUV_420_888 are ignored, and corners that fail
 * CropUtils.checkPoints clear the overlay.
 */
package com.renvivo.app.ui.test

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.os.Bundle
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.detect.CropUtils
import com.renvivo.app.app.detect.SmartCropper
import com.renvivo.app.app.utils.CameraUtils
import com.renvivo.app.databinding.ActivityCameraxBinding
import com.renvivo.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.ImageUtils
import com.google.common.util.concurrent.ListenableFuture
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.controls.Engine

class CameraXActivity : BaseActivity<BaseViewModel, ActivityCameraxBinding>() {
    private var instance: ListenableFuture<ProcessCameraProvider>? = null

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle("相机预览")
        mBind.previewView.addCameraListener(object : CameraListener() {
        })
        // Caps the size of frames handed to the frame processor, which bounds the bitmap that edge
        // detection must work on.
        mBind.previewView.frameProcessingMaxWidth = 1536
        mBind.previewView.frameProcessingMaxHeight = 2048
        mBind.previewView.setExperimental(true)
        mBind.previewView.engine = Engine.CAMERA2
        mBind.previewView.setLifecycleOwner(this)
        mBind.previewView.addFrameProcessor { frame ->
            when (frame.format) {
                ImageFormat.NV21 -> {
                    // 适用于 NV21 格式
                    val data = frame.getData<ByteArray>()
                    // The NV21 bytes are decoded at the frame's sensor size before any rotation,
                    // so width and height come from frame.size.
                    var bitmap = CameraUtils.nv21ToBitmap(
                        data,
                        frame.size.width,
                        frame.size.height
                    )
                    Log.i(
                        "CameraPreview",
                        "NV21" + "bitmap width: " + bitmap.width + ", height: " + bitmap.height
                    )
                    // Rotating by rotationToView turns the sensor-oriented bitmap upright, so a
                    // 2048x1536 frame rotated by 90 becomes 1536x2048, and those rotated sizes are
                    // what rectView receives.
                    var rotationBitmap = ImageUtils.rotate(
                        bitmap,
                        frame.rotationToView,
                        0f,
                        0f
                    )
                    val bmp: Bitmap = rotationBitmap
                    val clipPoints: IntArray = SmartCropper.hedDetect(bmp)

                    // The detected array and the rotated bitmap go into findCorners together, so
                    // both must describe the same image.
                    val points = SmartCropper.findCorners(bmp, clipPoints)
                    // 校验
                    if (CropUtils.checkPoints(points)) {
                        // The bitmap size travels with the points, giving rectView the coordinate
                        // space the corners were found in.
                        mBind.rectView.setPoints(points, bmp.width, bmp.height)
                    } else {
                        // Null points with a zero size replace the last drawn result when this
                        // frame gives no valid corners.
                        mBind.rectView.setPoints(null, 0, 0)
                    }
                }

                ImageFormat.YUV_420_888 -> {
                    // In this branch the frame data is an android.media.Image rather than a byte
                    // array.
                    val image = frame.getData<android.media.Image>()
                    val bitmap = CameraUtils.YUV420888ToBitmap(image)
                    val rotationBitmap = ImageUtils.rotate(
                        bitmap,
                        frame.rotationToView,
                        0f,
                        0f
                    )

                    Log.i(
                        "CameraPreview",
                        "420" + "bitmap width: " + rotationBitmap.width + ", height: " + rotationBitmap.height
                    )
                    val bmp = rotationBitmap
                    val clipPoints: IntArray = SmartCropper.hedDetect(bmp)

                    val points = SmartCropper.findCorners(bmp, clipPoints)

                    if (CropUtils.checkPoints(points)) {
                        mBind.rectView.setPoints(points, bmp.width, bmp.height)
                    } else {
                        mBind.rectView.setPoints(null, 0, 0)
                    }

                    // The Image is closed only at the end, after the bitmap has been built from it
                    // and detection has finished.
                    image.close()
                }
            }
        }

        mBind.tvTakePic.setOnClickListener {
            // Captures a still through the preview view, whose results are delivered to
            // CameraListener callbacks.
            mBind.previewView.takePicture()
        }
    }

    override fun onResume() {
        super.onResume()
        mBind.previewView.open()
    }

    /**
     * Closing here and opening in onResume means the camera is held only while the activity is in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        mBind.previewView.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBind.previewView.destroy()
    }


}
