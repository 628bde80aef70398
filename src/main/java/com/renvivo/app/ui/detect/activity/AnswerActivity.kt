/*
 * Shows an answer image in a crop view and lets the user adjust, reshoot, delete or save it,
 * reporting each outcome to React Native through ReactNativeEvent. The image either comes from
 * imageUrl, downloaded to a local file with the title menu shown, or from a local imgFilePath with
 * the menu hidden. A fresh local image, a reshoot result or any crop drag enables saving and sets
 * the view model's isUnsaved flag, which onBackPressed checks before leaving. Saving crops, writes
 * and uploads a JPEG in a view-model coroutine, then sends the new URL and finishes.
 */
package com.renvivo.app.ui.detect.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.downloadImage
import com.renvivo.app.app.ext.getDocImageCutCacheDir
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.react.ReactNativeEvent
import com.renvivo.app.app.react.sendRnEvent
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.uploader.HuaWeiFileUploader
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import com.renvivo.app.databinding.ActivityAnswerBinding
import com.renvivo.app.ui.detect.vm.AnswershotViewModel
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.ImageUtils
import com.facebook.react.bridge.Arguments
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.io.File

class AnswerActivity : BaseActivity<AnswershotViewModel, ActivityAnswerBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Ties the reshoot navigation in onClick to the matching branch in onActivityResult; any
         * other request code is ignored there.
         */
        const val REQUEST_CODE_ANSWERSHOT = 1000
    }


    /**
     * Read once in initView, so it must be set before that runs; when non-null the screen edits an
     * already uploaded image, and the delete event reports this URL.
     */
    @JvmField
    var imageUrl: String? = null

    /**
     * Local path of the image on screen: the downloaded file, the starting local shot, or the path
     * returned by a reshoot.
     */
    @JvmField
    var imgFilePath: String? = null


    override fun initView(savedInstanceState: Bundle?) {
        mBind.vm = mViewModel
        mBind.titleBar.setTitle(getString(R.string.reference_answer_title))
        imageUrl?.let {
            downloadImage(this, it) { file ->
                file?.let {
                    // The download callback may get null; then nothing is shown and imgFilePath
                    // keeps its prior value.
                    imgFilePath = file.absolutePath
                    mBind.cropView.setImageBitmap(ImageUtils.getBitmap(file))
                }
            }
            mBind.layoutTitleMenu.visibility = View.VISIBLE
        } ?: let {
            mBind.cropView.setImageBitmap(ImageUtils.getBitmap(imgFilePath))
            mBind.layoutTitleMenu.visibility = View.GONE
            mBind.titleBar.setLeftIcon(R.drawable.icon_return)
            // A local shot has never been uploaded, so it counts as unsaved straight away and can
            // be saved without any drag.
            mBind.stvSaveBtn.isEnabled = true
            mViewModel.isUnsaved.set(true)
        }
        // Any drag changes the crop, so it arms the save button and the back-press prompt.
        mBind.cropView.addOnDragListener {
            mBind.stvSaveBtn.isEnabled = true
            mViewModel.isUnsaved.set(true)
        }
        setOnClick(
            this,
            mBind.stvSaveBtn,
            mBind.stvCancelBtn,
            mBind.tvReShoot,
            mBind.tvDel
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With unsaved changes, one dialog choice saves and uploads the crop and the other leaves
        // through the default back handling without saving.
        if(mViewModel.isUnsaved.get()){
            DialogPopup(
                this,
                getString(R.string.dialog_unsaved_title), getString(R.string.dialog_unsaved_content),
                getString(R.string.dialog_unsaved_btn_text), getString(R.string.dialog_cancel),
                {saveCropPic()},
                {
                    super.onBackPressed()
                }
            ).showPopupWindow()
        }else super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_CODE_ANSWERSHOT -> {
                // A missing extra yields null, which closes this screen too, even when it showed a
                // downloaded image; otherwise the new shot replaces the view and counts as
                // unsaved.
                imgFilePath = data?.getStringExtra("imgFilePath")
                imgFilePath?.let{
                    mBind.cropView.setImageBitmap(ImageUtils.getBitmap(imgFilePath))
                    mBind.stvSaveBtn.isEnabled = true
                    mViewModel.isUnsaved.set(true)
                }?: let { finish() }
            }
        }
    }

    /**
     * 删除图片
     */
    private fun delete() {
        DialogPopup(
            this,
            getString(R.string.dialog_reference_answer_title),
            getString(R.string.dialog_reference_answer_content),
            getString(R.string.dialog_reference_answer_ok_btn_text),
            getString(R.string.dialog_reference_answer_cancel_btn_text),
            {
                //确定 do nothing
            },
            {
                // The event is still sent after finish, which only schedules the close; the
                // payload carries the original imageUrl with isDeleted set to 1.
                finish()
                //回传给RN
                val params = Arguments.createMap().apply {
                    putString("url", imageUrl)
                    putInt("isDeleted", 1)
                }
                ReactNativeEvent.ANSWER_EDIT_RESULT.sendRnEvent(params)
            }
        ).showPopupWindow()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvReShoot -> {//重新拍摄
                // The interceptor gets the camera scene; on grant the answershot route opens for a
                // result, so the new path arrives in onActivityResult.
                XXPermissions.with(this).permission(Permission.CAMERA)
                    .interceptor(RequestPermissionInterceptor(PermissionScene.CAMERA))
                    .request(object : OnPermissionCallback{
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            navigation(
                                "app/answershot", requestCode = REQUEST_CODE_ANSWERSHOT
                            )
                        }
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            // On denial the dialog's positive action opens the system permission
                            // page for the denied permissions.
                            DialogPopup(
                                this@AnswerActivity,
                                getString(R.string.permission_camera_denied),
                                getString(R.string.permission_camera_denied_do_not_ask_again),
                                onPositive = {
                                    XXPermissions.startPermissionActivity(this@AnswerActivity, permissions)
                                }
                            ).showPopupWindow()
                        }
                    })
            }
            R.id.tvDel -> delete()
            R.id.stvSaveBtn -> saveCropPic()
            // Cancel goes through onBackPressed so it gets the same unsaved-changes prompt.
            R.id.stvCancelBtn -> onBackPressed()
            else -> {}
        }
    }

    private fun saveCropPic(){
        // A null crop result does nothing: no loading indicator, no upload, and the screen stays
        // open.
        mBind.cropView.cropImage { bitmap ->
            bitmap?.let {
                mViewModel.launch(
                    block = {
                        val filePath = getDocImageCutCacheDir() + File.separator + System.currentTimeMillis() + ".jpg"
                        ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG)//bitmap保存文件
                        val file = UploaderFile().apply {
                            dirType = "answer"
                            this.filePath = filePath
                            compressFilePath = filePath
                        }//上传文件
                        HuaWeiFileUploader.sInstance.startUpload(file)
                        // file.url is read after startUpload returns; it stays empty when the
                        // upload failed.
                        file.url//获取上传后的url
                    },
                    success = { url->
                        // A failed upload sends nothing and keeps the screen open for another try.
                        if (url.isEmpty()) return@launch
                        //回传给RN
                        val params = Arguments.createMap().apply {
                            // Only the new URL is sent; RESULT_OK goes to the caller before
                            // finish.
                            putString("url", url)
                        }
                        ReactNativeEvent.ANSWER_SHOT_RESULT.sendRnEvent(params)
                        setResult(RESULT_OK)
                        finish()
                    },
                    onComplete = { dismissLoading() },
                    onStart = { showLoading()}
                )
            }
        }
    }

}
