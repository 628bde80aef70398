/*
 * Captures one reference-answer image, either from the camera preview or from a single gallery
 * pick, and passes its file path on. Both sources end in onPicture. When the activity was started
 * for a result, it returns the path as imgFilePath. Otherwise it opens the app/answer route with
 * the path. In both cases the screen then closes. The flash button flips a view-model flag and
 * sets the camera light to match.
 */
package com.renvivo.app.ui.detect.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.common.GlideEngine
import com.renvivo.app.app.ext.getDocDetectImageCacheFilePath
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.databinding.ActivityAnswershotBinding
import com.renvivo.app.ui.detect.vm.AnswershotViewModel
import com.renvivo.base.ext.util.setOnClick
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import java.io.File

/**
 * 拍摄参考答案：拍照或从相册选一张图。作为结果打开时（重新拍摄）以 imgFilePath 返回，
 * 否则（RN 打开）带着 imgFilePath 进入参考答案编辑页
 */
class AnswershotActivity : BaseActivity<AnswershotViewModel, ActivityAnswershotBinding>(),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        mBind.vm = mViewModel
        setOnClick(this, mBind.ivClose, mBind.ivAutoFlash, mBind.ivTakePic, mBind.ivAlbum, mBind.tvAlbum)
        // Binding the camera view to this activity's lifecycle lets the library open and release
        // the camera as the screen starts and stops.
        mBind.previewView.setLifecycleOwner(this)
        mBind.previewView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Each shot is written to the single cache path from
                // getDocDetectImageCacheFilePath. A null file in the callback is ignored, and the
                // screen stays open.
                result.toFile(File(getDocDetectImageCacheFilePath())) { file ->
                    file?.let { onPicture(it.absolutePath) }
                }
            }
        })
    }

    private fun onPicture(path: String) {
        // callingActivity is set only when a caller asked for a result. That separates the
        // re-shoot case from a fresh start.
        if (callingActivity != null) {
            setResult(RESULT_OK, Intent().putExtra("imgFilePath", path))
        } else {
            navigation("app/answer", "imgFilePath" to path)
        }
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> finish()
            R.id.ivAutoFlash -> {
                mViewModel.mAutoFlash.set(!mViewModel.mAutoFlash.get())
                // The flag is flipped first, so its new value decides the light. True turns the
                // torch on, and false turns it off.
                mBind.previewView.flash = if (mViewModel.mAutoFlash.get()) Flash.TORCH else Flash.OFF
            }
            R.id.ivTakePic -> mBind.previewView.takePicture()
            // The picker allows one image and returns as soon as it is chosen. The interceptor
            // supplies the storage/media permission description.
            R.id.ivAlbum, R.id.tvAlbum -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setPermissionDescriptionListener(RequestPermissionInterceptor(PermissionScene.STORAGE_MEDIA))
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        // Only the first item's realPath is used. An empty list or a null path
                        // leaves the camera screen open.
                        result?.firstOrNull()?.realPath?.let { onPicture(it) }
                    }

                    // Cancelling the picker leaves the camera screen as it was.
                    override fun onCancel() {
                    }
                })
        }
    }
}
