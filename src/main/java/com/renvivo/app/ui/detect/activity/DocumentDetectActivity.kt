/*
 * Runs a document camera screen that takes pictures by hand, from the album, or automatically once
 * a detected page holds still. Each accelerometer-smoothed orientation turns the guide text. Each
 * camera frame is turned into a bitmap, checked for page corners through EdgeDocument and
 * RealTimeScanHelper, and drawn on the scan mask. Every shot or album image goes through addImage,
 * then uploadImage, then removeHandwriting, then handleCallbacks: it is saved, cropped to its
 * corners, enhanced, uploaded, and sent for handwriting erasure, and progress is posted through
 * eventViewModel. isTaking, stableCount and the view model's mode, count and image list are shared
 * by the frame path, the click handlers and that chain.
 */
package com.renvivo.app.ui.detect.activity

import renvivo.edge.documentlib.EdgeDocument
import renvivo.edge.documentlib.utils.RealTimeScanHelper
import renvivo.edge.documentlib.view.ScanMaskDrawable
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.Image
import android.media.MediaActionSound
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.camera.core.Camera
import androidx.core.content.ContextCompat
import com.renvivo.app.R
import com.renvivo.app.app.anim.CustomSwingAnimator
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.common.GlideEngine
import com.renvivo.app.app.detect.CropUtils
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.event.WrongQuestionNotify
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.downloadImage
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.getDocDetectImageCacheFilePath
import com.renvivo.app.app.ext.getDocImageCutCacheDir
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.ext.setImageFile
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.uploader.HuaWeiFileUploader
import com.renvivo.app.app.utils.CameraUtils
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.utils.image.ImageCompressUtil
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.weight.popu.detect.ExperiencePopup
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.Que
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import com.renvivo.app.databinding.ActivityDocmentDetectBinding
import com.renvivo.app.ui.detect.interfaces.OnAddPicListener
import com.renvivo.app.ui.detect.vm.DocmentDetectViewModel
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Camera screen whose behavior depends on mCameraModel. The value 0 is set by tvMultiModel and
 * allows unlimited shots plus auto-capture. The value 1 is set by tvSpanningModel and needs
 * exactly two pictures. The value 2 is set by tvSingleModel and needs exactly one.
 */
class DocumentDetectActivity :
    BaseActivity<DocmentDetectViewModel, ActivityDocmentDetectBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * The three request codes are matched in onActivityResult to decide whether to reset the
         * picture list or finish.
         */
        const val REQUEST_CODE_QUE = 1000
        const val REQUEST_CODE_QUE_SPLICING = 1001
        const val REQUEST_CODE_QUE_SINGLE = 1002
        const val TAG = "DocumentDetectActivity"
    }

    /**
     * When non-null, the screen adds a picture to an existing set: it jumps on the first image,
     * uses single album selection, finishes after the callback and keeps appViewModel's cache on
     * destroy.
     */
    @JvmField
    var onAddPicListener: OnAddPicListener? = null
    /**
     * When above 0, replaces the image position as the id in WrongQuestionNotify events and as the
     * index of each Que.
     */
    @JvmField
    var addIndex = 0
    private lateinit var mSensorManager: SensorManager
    private lateinit var onSensorListener: SensorEventListener
    private var camera: Camera? = null
    /**
     * Set by takePictureSnapshot and cleared after the capture is handled; the frame processor,
     * the process callback and the buttons all check it so a second capture cannot start. Volatile
     * because it is read from the frame callback as well as the UI code.
     */
    @Volatile
    private var isTaking = false
    lateinit var scanMask: ScanMaskDrawable
    /**
     * Counts RESULT_NEARBY_POINT results toward auto-capture; takePictureSnapshot also resets it.
     */
    private var stableCount = 0
    /**
     * Built from the first processed frame's width and height and then kept for later frames.
     */
    private var mRealTimeScanHelper: RealTimeScanHelper? = null

    /**
     * Wires the capture animation, click targets, first-run popup, camera and sensor. initSensor
     * must run here because onResume and onPause use its lateinit fields.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        mBind.vm = mViewModel
        scanMask = ScanMaskDrawable(this)
        // Runs after a shot's preview animation. It bumps the picture count, moves the bitmap into
        // the thumbnail, and clears isTaking at once. The shutter button is enabled again only
        // after 500 ms, once the thumbnail swing starts.
        mBind.ivTakePreview.setCapAnimListener {
            mViewModel.mPicCount.set(mViewModel.mPicCount.get()!! + 1)
            mBind.ivTakePreview.visibility = View.GONE
            mBind.ivPreview.setImageBitmap(mBind.ivTakePreview.getmBitmap())
            mBind.ivTakePreview.postDelayed({
                YoYo.with(CustomSwingAnimator()).duration(300).repeat(2).playOn(mBind.ivPreview)
                mBind.ivTakePic.isEnabled = true
            }, 500)
            isTaking = false
        }
        setOnClick(
            this,
            mBind.ivClose,
            mBind.ivAutoFlash,
            mBind.ivAutoTake,
            mBind.ivExample,
            mBind.tvSingleModel,
            mBind.tvMultiModel,
            mBind.tvSpanningModel,
            mBind.ivTakePic,
            mBind.ivAlbum,
            mBind.tvAlbum,
            mBind.ivPreview,
            mBind.tvPicCount,
            mBind.ivArrow,
            mBind.tvNext
        )
        // The flag is keyed by mobile, so the example popup shows once for each value of mobile.
        val key = "example_que_${mobile}"
        if (!getMmkvBoolean(key)) {
            putMmkvBoolean(key, true)
            ExperiencePopup(this, 0).showPopupWindow()
        }
        initCamera()
        initSensor()
    }

    /**
     * With at least one picture taken, leaving needs confirmation. Only the positive button really
     * goes back; cancel keeps the pictures.
     */
    override fun onBackPressed() {
        if (mViewModel.mPicCount.get()!! > 0) {
            DialogPopup(this,
                content = getString(R.string.dialog_docment_detect_content),
                negativeText = getString(R.string.dialog_cancel),
                positiveText = getString(R.string.dialog_docment_detect_negative_text),
                onPositive = {
                    super.onBackPressed()
                }).showPopupWindow()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Preview and accelerometer listening are active only while the screen is resumed; onPause
     * undoes both.
     */
    override fun onResume() {
        super.onResume()
        mBind.previewView.open()
        mSensorManager.registerListener(
            onSensorListener,
            mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onPause() {
        super.onPause()
        mBind.previewView.close()
        mSensorManager.unregisterListener(onSensorListener)
    }

    /**
     * Frees the native detector, camera view, mask and sound. The shared cache is cleared only
     * when not in add-picture mode, because then the images belong to the caller's set.
     */
    override fun onDestroy() {
        super.onDestroy()
        EdgeDocument.release()
        mBind.previewView.destroy()
        scanMask.onDestroy()
        mSound.release()
        if (onAddPicListener == null) {
            appViewModel.clearCache()
        }
    }

    /**
     * Derives screen orientation from the accelerometer's moving average and animates tvGuide
     * toward it; mOrientation is later used to rotate mode 1 and 2 shots.
     */
    private fun initSensor() {
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        onSensorListener = object : SensorEventListener {
            private var lastTime = 0L
            private val numSamples = 20 // 平滑用的样本数量
            private val samplesX = mutableListOf<Float>()
            private val samplesY = mutableListOf<Float>()

            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return

                val x = event.values[0]
                val y = event.values[1]
                samplesX.add(x)
                samplesY.add(y)

                // Keeps a sliding window of at most 20 samples so brief shakes do not flip the
                // orientation.
                if (samplesX.size > numSamples) {
                    samplesX.removeAt(0)
                    samplesY.removeAt(0)
                }

                val averageX = samplesX.average()
                val averageY = samplesY.average()

                // 根据X和Y的平均值计算方向
                val newOrientation = if (abs(averageY) > abs(averageX)) {
                    if (averageY >= 0) 0 else 180
                } else {
                    if (averageX >= 0) 270 else 90
                }

                if (mViewModel.mOrientation.get()!! != newOrientation) {
                    Log.i("dddd", "onSensorChanged  x: $averageX, y: $averageY, orientation: $newOrientation")
                    startRotateAnimation(mViewModel.mOrientation.get()!!, newOrientation)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                // not used
            }

            // Throttled to one change every 200 ms. mOrientation is set only when not throttled,
            // so a skipped change is retried on the next sensor event that still differs.
            private fun startRotateAnimation(fromDegrees: Int, toDegrees: Int) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastTime < 200) return
                lastTime = currentTime

                mViewModel.mOrientation.set(toDegrees)
                runOnUiThread {
                    // Maps sensor orientations to view rotation angles so the text turns the short
                    // way. For example, 0 to 270 becomes 0 to 90, 0 to 90 becomes 0 to -90 (via
                    // 270, then the 270 branch), 90 to 0 becomes -90 to 0, and 270 to 0 becomes 90
                    // to 0.
                    var newFromDegrees = fromDegrees
                    var newToDegrees = toDegrees
                    if (newToDegrees == 90 || newToDegrees == 270) {
                        newToDegrees = 360 - newToDegrees
                    }
                    if (newFromDegrees == 270) {
                        newFromDegrees = 90
                    } else if (newFromDegrees == 90) {
                        newFromDegrees = -90
                        newToDegrees = -newToDegrees
                    }
                    if (newToDegrees == 360) {
                        newToDegrees = 0
                    } else if (newToDegrees == 270) {
                        newToDegrees = -90
                        newFromDegrees = -newFromDegrees
                    }
                    ALog.iToFile(TAG, "onAccuracyChanged: newFromDegrees: $newFromDegrees, newToDegrees: $newToDegrees")

                    val view = mBind.tvGuide
                    // If tvGuide has not been measured yet, the animation waits for the first
                    // layout with a size; otherwise it starts now. fillAfter keeps the text at the
                    // final angle.
                    if (view.measuredWidth <= 0 && view.measuredHeight <= 0) {
                        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if (view.measuredWidth > 0 || view.measuredHeight > 0) {
                                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    RotateAnimation(
                                        newFromDegrees.toFloat(), newToDegrees.toFloat(),
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f
                                    ).apply {
                                        duration = 200
                                        fillAfter = true
                                    }.also {
                                        mBind.tvGuide.startAnimation(it)
                                    }
                                }
                            }
                        })
                    } else {
                        RotateAnimation(
                            newFromDegrees.toFloat(), newToDegrees.toFloat(),
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        ).apply {
                            duration = 200
                            fillAfter = true
                        }.also {
                            mBind.tvGuide.startAnimation(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes the scan mask and camera outputs from fragmentContainer, then attaches the frame
     * processor and picture listener. Setup is deferred to the first global layout when the
     * container has no size yet.
     */
    private fun initCamera() {
        mBind.ivHed.visibility = View.GONE
        val view = mBind.fragmentContainer
        if (view.measuredWidth <= 0 && view.measuredHeight <= 0) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.measuredWidth > 0 || view.measuredHeight > 0) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The mask is removed before adding so a repeated setup never leaves two
                        // copies on the overlay.
                        scanMask.bounds = Rect(0, 0, view.width, view.height)
                        mBind.previewView.overlay.remove(scanMask)
                        mBind.previewView.overlay.add(scanMask)
                        // Keeps processed frames and snapshots at the container's shape. A
                        // 1080x2160 container gives ratio 2.0, so frames are at most 480x960 and
                        // snapshots at most 1600x3200.
                        val aspectRatio = view.height.toFloat() / view.width
                        mBind.previewView.let {
                            it.setFrameProcessingMaxWidth(480)
                            it.setFrameProcessingMaxHeight((480 * aspectRatio).roundToInt())
                            it.setSnapshotMaxWidth(1600)
                            it.setSnapshotMaxHeight((1600 * aspectRatio).roundToInt())
                            // Prefers picture sizes with exactly the container's aspect ratio,
                            // falling back to exactly 3:4 (tolerance 0).
                            it.setPictureSize(
                                SizeSelectors.or(
                                    SizeSelectors.aspectRatio(
                                        AspectRatio.of(
                                            view.width,
                                            view.height
                                        ), 0f
                                    ),
                                    SizeSelectors.aspectRatio(
                                        AspectRatio.of(
                                            3,
                                            4
                                        ), 0f
                                    )
                                )
                            )
                        }
                    }
                }
            })
        } else {
            // Same setup as the layout callback above, for a container that is already measured.
            scanMask.bounds = Rect(0, 0, view.width, view.height)
            mBind.previewView.overlay.remove(scanMask)
            mBind.previewView.overlay.add(scanMask)
            val aspectRatio = view.height.toFloat() / view.width
            mBind.previewView.let {
                it.setFrameProcessingMaxWidth(480)
                it.setFrameProcessingMaxHeight((480 * aspectRatio).roundToInt())
                it.setSnapshotMaxWidth(1600)
                it.setSnapshotMaxHeight((1600 * aspectRatio).roundToInt())
                it.setPictureSize(
                    SizeSelectors.or(
                        SizeSelectors.aspectRatio(
                            AspectRatio.of(
                                view.width,
                                view.height
                            ), 0f
                        ),
                        SizeSelectors.aspectRatio(AspectRatio.of(3, 4), 0f)
                    )
                )
            }
        }

        mBind.previewView.setLifecycleOwner(this)
        // Frames are analysed only with auto-capture on, in mode 0, and while no capture is
        // running. They are rotated to view orientation so detected corners line up with the
        // on-screen mask; formats other than NV21 and YUV_420_888 are skipped.
        mBind.previewView.addFrameProcessor { frame ->
            if (mViewModel.mAutoTake.get() && mViewModel.mCameraModel.get() == 0 && !isTaking) {
                when (frame.format) {
                    ImageFormat.NV21 -> {
                        val data: ByteArray = frame.getData()
                        var image = CameraUtils.nv21ToBitmap(data, frame.size.width, frame.size.height)
                        Log.i("CameraPreview", "NV21bitmap width: ${image.width}, height: ${image.height}")
                        image = ImageUtils.rotate(image, frame.getRotationToView(), 0f, 0f)
                        process(image)
                    }
                    ImageFormat.YUV_420_888 -> {
                        val image: Image = frame.getData()
                        val bitmap = CameraUtils.YUV420888ToBitmap(image)
                        val rotate = ImageUtils.rotate(bitmap, frame.getRotationToView(), 0f, 0f)
                        Log.i("CameraPreview", "420bitmap width: ${rotate.width}, height: ${rotate.height}")
                        process(rotate)
                        // The YUV Image is closed only after process has finished with the
                        // converted bitmap.
                        image.close()
                    }
                }
            }
        }

        mBind.previewView.addCameraListener(object : CameraListener() {
            // Receives snapshots from takePictureSnapshot. The current image count becomes the new
            // image's position, since addImage appends shots to the end of the list.
            override fun onPictureTaken(result: PictureResult) {
                ALog.iToFile(TAG, "onPictureTaken: ")
                result.toBitmap {
                    it?.let {
                        Log.i("CameraPreview", "PictureTaken bitmap width: ${it.width}, height: ${it.height}")
                        val size = mViewModel.mQuesPicData.value?.img?.size ?: 0
                        mViewModel.launch {
                            addImage(size, it)
                        }
                    }
                }
            }
        })
        // Marks the preview as running once the camera wiring is done.
        mViewModel.mIsPreview.set(true)
    }

    /**
     * Both tip helpers set the same line color; the error variant hides the mask shading and the
     * success variant shows it. An empty tips string clears the message.
     */
    private fun showErrorTips(tips: String) {
        mViewModel.mDetectState.set(tips)
        scanMask.setLineColor(-404157)
        scanMask.showMask(false)
    }

    private fun showSuccessTips() {
        mViewModel.mDetectState.set(getString(R.string.docment_detect_capturing))
        scanMask.setLineColor(-404157)
        scanMask.showMask(true)
    }

    /**
     * Detects page corners in one frame and feeds them to RealTimeScanHelper. A null verdict
     * changes nothing, and any other verdict updates the mask and tips or triggers auto-capture.
     */
    private fun process(bitmap: Bitmap) {
        // Shows the detector's bitmap in ivHed, which initCamera has hidden.
        val listener = EdgeDocument.Listener {
            runOnUiThread {
                mBind.ivHed.setImageBitmap(it)
            }
        }
        val scanPoints = EdgeDocument.scan(bitmap, null, listener).map { point ->
            val mapPoints = floatArrayOf(point.x.toFloat(), point.y.toFloat())
            point.apply {
                x = mapPoints[0].toInt()
                y = mapPoints[1].toInt()
            }
        }
        ALog.iToFile(TAG, "process2 scanPoints: $scanPoints")

        if (mRealTimeScanHelper == null) {
            mRealTimeScanHelper = RealTimeScanHelper(bitmap.width, bitmap.height)
        }
        // UI work is posted, so the auto-take, mode and isTaking checks are repeated there in case
        // the state changed after the frame was read.
        mRealTimeScanHelper?.scanPoints(scanPoints)?.let { result ->
            ALog.iToFile(TAG, "process2: result: $result")
            runOnUiThread {
                if (mViewModel.mAutoTake.get() && mViewModel.mCameraModel.get() == 0 && !isTaking) {
                    // Passes the mask its own deep copy of the points, separate from the list
                    // inside the helper's result.
                    val points = CloneUtils.deepClone(
                        result.points,
                        object : TypeToken<List<Point>>() {}.type
                    )
                    scanMask.setCropPoints(points, bitmap.width, bitmap.height, true)

                    // Only RESULT_SCAN_NEW_POINT resets stableCount. RESULT_DISTANCE_FAR,
                    // RESULT_ANGLE_ASKEW and RESULT_POINT_OUTSIDE show a hint but keep the count.
                    // RESULT_NEARBY_POINT counts up, and the seventh such result (count 6 > 5)
                    // takes the picture.
                    when (result.scanType) {
                        RealTimeScanHelper.RESULT_SCAN_NEW_POINT -> {
                            stableCount = 0
                            showErrorTips("")
                        }

                        RealTimeScanHelper.RESULT_DISTANCE_FAR -> {//太远了
                            showErrorTips(getString(R.string.docment_detect_tips_please_come_a_little_closer))
                        }

                        RealTimeScanHelper.RESULT_ANGLE_ASKEW -> {
                            showErrorTips(getString(R.string.docment_detect_tips_please_face_the_screen))
                        }

                        RealTimeScanHelper.RESULT_POINT_OUTSIDE -> {
                            showErrorTips(getString(R.string.docment_detect_tips_please_move_to_the_center_of_the_screen))
                        }

                        RealTimeScanHelper.RESULT_NEARBY_POINT -> {
                            if (stableCount > 5) {
                                takePictureSnapshot()
                            } else {
                                showSuccessTips()
                                stableCount++
                            }
                        }
                    }
                } else {
                    scanMask.hide()
                }
            }
        }
    }

    /**
     * isTaking is set before anything else so the frame path and buttons stop at once. The bitmap
     * arrives later in onPictureTaken. The alpha view flashes 0 to 1 to 0 over 300 ms while the
     * shutter sound plays.
     */
    private fun takePictureSnapshot() {
        isTaking = true
        stableCount = 0
        mBind.ivTakePic.isEnabled = false
        mViewModel.mDetectState.set("")
        scanMask.hide()
        mBind.previewView.takePictureSnapshot()
        ObjectAnimator.ofFloat(mBind.alphaView, "alpha", 0f, 1f, 1f, 0f).apply {
            duration = 300
            start()
        }
        mSound.play(MediaActionSound.SHUTTER_CLICK)
    }

    /**
     * Saves, crops, enhances and uploads one image, then decides whether to move on. model and
     * orientation default to the live values; album imports pass the model captured before their
     * loop so a mode switch mid-import has no effect.
     */
    private fun addImage(
        position: Int,
        bitmap: Bitmap,
        isChooseAlbum: Boolean = false,
        canJump: Boolean = false,
        model: Int = mViewModel.mCameraModel.get()!!,
        orientation: Int = mViewModel.mOrientation.get()!!,
    ) {
        // Only mode 1 and 2 camera shots are turned by the sensor orientation; mode 0 shots and
        // album images keep their pixels as given.
        var rotateBitmap = if (model != 0 && isChooseAlbum.not()) {
            ImageUtils.rotate(bitmap, orientation, 0f, 0f)
        } else {
            bitmap
        }
        // Corners are detected on the rotated bitmap, so the stored points match the saved
        // original file.
        val scan = EdgeDocument.scan(rotateBitmap, null, null)
        val docDetectImageCacheFilePath = getDocDetectImageCacheFilePath()
        ImageUtils.save(rotateBitmap, docDetectImageCacheFilePath, Bitmap.CompressFormat.JPEG)
        // Album images fill the placeholder that openPictureSelector already added at this
        // position, so that entry must exist. Like a shot, it keeps its own file until cropped.
        var img = if (isChooseAlbum) {
            mViewModel.mQuesPicData.value?.img?.getOrNull(position)?.apply {
                originalImageFilePath = docDetectImageCacheFilePath
                imageFilePath = docDetectImageCacheFilePath
                points = arrayListOf(*scan)
            } ?: return
        } else {
            Img(
                originalImageFilePath = docDetectImageCacheFilePath,
                imageFilePath = docDetectImageCacheFilePath,
                points = arrayListOf(*scan),
                isByAlbum = isChooseAlbum
            ).apply {
                mViewModel.mQuesPicData.value?.img?.add(this)
            }
        }
        // When the corners pass CropUtils.checkPoints, the cropped page gets a timestamped file
        // and becomes imageFilePath, while originalImageFilePath still names the uncropped image.
        // Otherwise both paths stay on the uncropped file.
        if (CropUtils.checkPoints(scan)) {
            rotateBitmap = EdgeDocument.crop(rotateBitmap, scan)
            var cachePath = getDocImageCutCacheDir() + File.separator + System.currentTimeMillis() + ".jpg"
            ImageUtils.save(rotateBitmap, cachePath, Bitmap.CompressFormat.JPEG)
            img.imageFilePath = cachePath
        }
        runOnUiThread {
            // Moves on at once in add-picture mode, for the first album image, in mode 2, or in
            // mode 1 once two images are listed. For example, the second mode 1 shot makes the
            // size 2 and jumps. In add-picture mode the screen also leaves through
            // super.onBackPressed, skipping the confirmation dialog.
            if (onAddPicListener != null || canJump || model == 2 || (model == 1 && mViewModel.mQuesPicData.value?.img?.size == 2)) {
                mViewModel.jumpNextPage(onAddPicListener)
                if (onAddPicListener != null) {
                    super.onBackPressed()
                }
                isTaking = false
                mBind.ivTakePic.isEnabled = true
            } else {
                // Only camera shots start the preview animation; album thumbnails were already set
                // in the picker callback.
                if (!isChooseAlbum) {
                    mBind.ivTakePreview.visibility = View.VISIBLE
                    mBind.ivTakePreview.setBitmap(rotateBitmap)
                }
                isTaking = false
                mBind.ivTakePic.isEnabled = true
            }
        }
        val uploadFile = UploaderFile().apply { dirType = "ques" }
        ALog.iToFile(TAG, "addImage: fileSize: ${FileUtils.getSize(img.imageFilePath)}, width: ${rotateBitmap.width}, height: ${rotateBitmap.height}")
        var enhanceImagePaht = getDocImageCutCacheDir() + File.separator + "enhance" + System.currentTimeMillis() + ".jpg"
        // Enhances whatever imageFilePath now names, the cropped file when cropping happened, and
        // compresses it with limit 800. The compressed file is both kept on the Img and used as
        // the upload source.
        val enhance = mViewModel.imageEnhance(ImageUtils.getBitmap(img.imageFilePath), false)
        ImageCompressUtil.compress(enhance, enhanceImagePaht, 800)
        ALog.iToFile(TAG, "addImage: 锐化后图片大小：${FileUtils.getSize(enhanceImagePaht)}, width: ${enhance?.width}, height: ${enhance?.height}")
        img.enhanceImageFilePath = enhanceImagePaht
        uploadFile.compressFilePath = enhanceImagePaht
        uploadImage(position, img, uploadFile, isChooseAlbum, model)
    }

    /**
     * Uploads the enhanced file and reads url right after startUpload returns. An empty url ends
     * the chain with a completed event carrying no questions; a filled one is stored as imageURL
     * and passed on to erasure.
     */
    private fun uploadImage(
        position: Int,
        img: Img,
        uploadFile: UploaderFile,
        isChooseAlbum: Boolean = false,
        model: Int,
    ) {
        HuaWeiFileUploader.sInstance.startUpload(uploadFile)
        if (uploadFile.url.isNotEmpty()) {//上传成功，供去手写使用
            img.imageURL = uploadFile.url
        } else {//失败返回空
            handleCallbacks(position)
            return
        }
        removeHandwriting(position, img, isChooseAlbum, model)
    }

    /**
     * Requests handwriting erasure and question positions for an uploaded image. A not-finished
     * WrongQuestionNotify is posted first, and the finished one follows in handleCallbacks.
     */
    private fun removeHandwriting(
        position: Int,
        img: Img,
        isChooseAlbum: Boolean = false,
        model: Int
    ) {
        val id = if (addIndex > 0) addIndex else position
        eventViewModel.wrongQuestionEvent.postValue(WrongQuestionNotify(id, false, null))
        // Mode 0 always counts as single-question. Mode 1 counts as single only while fewer than
        // two images are listed, so the first spanning shot is true and the second is false.
        val singleQues = when (model) {
            0 -> true
            1 -> {
                (mViewModel.mQuesPicData.value?.img?.size ?: 0) < 2
            }

            else -> false
        }
        mViewModel.writingErase(img, singleQues, onAddPicListener != null) {
            val mQues = arrayListOf<Que>()
            // A null result still reaches handleCallbacks, with an empty question list.
            it?.let {
                // The erased image is downloaded in the background and its path is set whenever
                // the file arrives, possibly after the questions are posted.
                downloadImage(Utils.getApp(), it.imageURL) { file ->
                    file?.let { img.imageErasedFilePath = it.absolutePath }
                }
                // Each position supplies its first four points; when the fourth lies to the right
                // of the third, the two are swapped before the Que is built.
                it.positions?.forEach { list ->
                    val points = arrayListOf(list[0], list[1], list[2], list[3])
                    if (list[3].x > list[2].x) {
                        points[2] = list[3]
                        points[3] = list[2]
                    }
                    mQues.add(Que(pos = points, index = if (addIndex > 0) addIndex else position))
                }
                mViewModel.mQuesPicData.value?.ques?.addAll(mQues)
            }
            handleCallbacks(position, mQues)
        }
    }

    /**
     * Posts the finished WrongQuestionNotify with any questions found, and closes the screen in
     * add-picture mode.
     */
    private fun handleCallbacks(position: Int, ques: ArrayList<Que>? = null) {
        ALog.iToFile(TAG, "postValue ${position}")
        val id = if (addIndex > 0) addIndex else position
        eventViewModel.wrongQuestionEvent.postValue(WrongQuestionNotify(id, true, ques))
        if (onAddPicListener != null) finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                onBackPressed()
                EventReport.PHOTOGRAPH_CLOSE.report()
            }

            // Toggles the torch state and mirrors it on the preview's flash setting, TORCH or OFF.
            R.id.ivAutoFlash -> {
                mViewModel.mAutoFlash.set(!mViewModel.mAutoFlash.get()!!)
                camera?.cameraControl?.enableTorch(mViewModel.mAutoFlash.get()!!)
                mBind.previewView.flash = if (mViewModel.mAutoFlash.get()!!) {
                    Flash.TORCH
                } else {
                    Flash.OFF
                }
            }

            R.id.ivAutoTake -> {
                mViewModel.mAutoTake.set(!mViewModel.mAutoTake.get()!!)
            }

            R.id.ivExample -> {
                ExperiencePopup(this, mViewModel.mCameraModel.get()).showPopupWindow()
            }

            // Switching to mode 0 has no picture limit.
            R.id.tvMultiModel -> {
                if (mViewModel.mCameraModel.get()!! != 0) {
                    mViewModel.mCameraModel.set(0)
                }
            }

            // The hint shows on every attempt, but the switch happens only with at most two
            // pictures. The mask is hidden because auto-scan runs only in mode 0.
            R.id.tvSpanningModel -> {//跨页
                if (mViewModel.mCameraModel.get()!! != 1) {
                    showToast(R.string.activity_document_detect_multi_model_tips)
                    if (mViewModel.mPicCount.get()!! <= 2) {
                        mViewModel.mCameraModel.set(1)
                        scanMask.hide()
                    }
                }
            }

            // Switching to mode 2 is allowed with at most one picture; the hint shows either way.
            R.id.tvSingleModel -> {
                if (mViewModel.mCameraModel.get()!! != 2) {
                    showToast(R.string.activity_document_detect_single_model_tips)
                    if (mViewModel.mPicCount.get()!! <= 1) {
                        mViewModel.mCameraModel.set(2)
                        scanMask.hide()
                    }
                }
            }

            // Caps shots at two in mode 1 and one in mode 2; mode 0 has no cap here.
            R.id.ivTakePic -> {
                if (isTaking) return
                when (mViewModel.mCameraModel.get()!!) {
                    1 -> {
                        if (mViewModel.mPicCount.get()!! >= 2) {
                            showToast(R.string.activity_document_detect_multi_model_tips)
                            return
                        }
                    }

                    2 -> {
                        if (mViewModel.mPicCount.get()!! >= 1) {
                            showToast(R.string.activity_document_detect_single_model_tips)
                            return
                        }
                    }

                    else -> {//跟多图一样处理
                    }
                }
                takePictureSnapshot()
                EventReport.PHOTOGRAPH_BUTTON.report()
            }

            // Applies the same caps as the shutter, then asks the view model how many images may
            // be picked.
            R.id.ivAlbum, R.id.tvAlbum -> {
                if (isTaking) return
                when (mViewModel.mCameraModel.get()!!) {
                    1 -> {
                        if (mViewModel.mPicCount.get()!! >= 2) {
                            showToast(R.string.activity_document_detect_multi_model_tips)
                            return
                        }
                    }

                    2 -> {
                        if (mViewModel.mPicCount.get()!! >= 1) {
                            showToast(R.string.activity_document_detect_single_model_tips)
                            return
                        }
                    }

                    else -> {//跟多图一样处理
                    }
                }
                openPictureSelector(mViewModel.getMaxSelectNum())
                EventReport.PHOTOGRAPH_ALBUM.report()
            }

            // Moving on needs exactly two pictures in mode 1 and exactly one in mode 2. The check
            // event is reported before these checks, so refused taps are counted too.
            R.id.ivPreview, R.id.ivArrow, R.id.tvPicCount, R.id.tvNext -> {
                if (isTaking) return
                EventReport.PHOTOGRAPH_CHECK.report()
                when (mViewModel.mCameraModel.get()!!) {
                    1 -> {
                        if (mViewModel.mPicCount.get()!! != 2) {
                            showToast(R.string.activity_document_detect_multi_model_tips)
                            return
                        }
                    }

                    2 -> {
                        if (mViewModel.mPicCount.get()!! != 1) {
                            showToast(R.string.activity_document_detect_single_model_tips)
                            return
                        }
                    }

                    else -> {//跟多图一样处理
                    }
                }
                mViewModel.jumpNextPage(onAddPicListener)
            }
        }
    }

    /**
     * After a spanning or multi-question result, OK clears the images, questions and count so
     * shooting can start again, and any other result closes the screen. The single-question code
     * always clears and stays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_QUE -> {
                if (resultCode == RESULT_OK) {
                    mViewModel.mQuesPicData.value?.img?.clear()
                    mViewModel.mQuesPicData.value?.ques?.clear()
                    mViewModel.mPicCount.set(0)
                } else {
                    finish()
                }
            }

            REQUEST_CODE_QUE_SPLICING -> {
                if (resultCode == RESULT_OK) {
                    mViewModel.mQuesPicData.value?.img?.clear()
                    mViewModel.mQuesPicData.value?.ques?.clear()
                    mViewModel.mPicCount.set(0)
                } else {
                    finish()
                }
            }

            REQUEST_CODE_QUE_SINGLE -> {
                mViewModel.mQuesPicData.value?.img?.clear()
                mViewModel.mQuesPicData.value?.ques?.clear()
                mViewModel.mPicCount.set(0)
            }
        }
    }

    /**
     * Multiple selection is used only outside add-picture mode and when more than one image is
     * allowed. Pages are loaded 50 at a time and shown four per row.
     */
    private fun openPictureSelector(maxSelectNum: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .setImageSpanCount(4)
            .setSelectionMode(if (onAddPicListener == null && maxSelectNum != 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isSelectZoomAnim(true)
            .isPageStrategy(true, 50)
            .isMaxSelectEnabledMask(true)
            .setSelectorUIStyle(getStyle())
            .isPreviewImage(true)
            .setPermissionDescriptionListener(RequestPermissionInterceptor(PermissionScene.STORAGE_MEDIA))
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // Selected images are counted at once. One empty placeholder Img per image is
                    // appended, and then each is filled in order. With one image already listed
                    // and two picked, placeholders sit at 1 and 2, addImage runs for positions 1
                    // and 2, and only position 1 has canJump set.
                    if (result?.isNotEmpty() == true) {
                        mBind.ivPreview.setImageFile(result.last()?.realPath)
                        mViewModel.mPicCount.set(mViewModel.mPicCount.get()!! + result.size)
                        val size = mViewModel.mQuesPicData.value?.img?.size ?: 0
                        repeat(result.size) {
                            Img(
                                originalImageFilePath = "",
                                imageFilePath = "",
                                points = null,
                                isByAlbum = true
                            ).apply {
                                mViewModel.mQuesPicData.value?.img?.add(this)
                            }
                        }
                        mViewModel.launch {
                            val model = mViewModel.mCameraModel.get()!!
                            result.forEachIndexed { index, localMedia ->
                                val bitmap = ImageUtils.getBitmap(localMedia?.realPath)
                                addImage(size + index, bitmap, true, index == 0, model)
                            }
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Builds the album picker style with numbered selection marks, primary-color selected text,
     * the completed label and 4 dp item spacing with edges included.
     */
    private fun getStyle(): PictureSelectorStyle {
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = true
        selectMainStyle.selectNormalTextColor =
            ContextCompat.getColor(this, R.color.dialogButtonNegative)
        selectMainStyle.selectTextColor = ContextCompat.getColor(this, R.color.colorPrimary)
        selectMainStyle.setSelectBackground(R.drawable.ps_num_selector)
        selectMainStyle.setSelectText(R.string.completed)
        selectMainStyle.setAdapterItemIncludeEdge(true)
        selectMainStyle.adapterItemSpacingSize = 4.dp
        val selectorUIStyle = PictureSelectorStyle()
        selectorUIStyle.selectMainStyle = selectMainStyle
        return selectorUIStyle
    }

    /**
     * Created on first use; takePictureSnapshot plays it and onDestroy releases it.
     */
    private val mSound: MediaActionSound by lazy { MediaActionSound() }
}
