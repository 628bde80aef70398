/*
 * Shows the user's profile (avatar, nickname, school, grade) and lets each row be edited, with the
 * phone row opening a separate screen. Text edits are written to the view model's observable
 * fields first, then saved with updateUserInfo, whose failure lambda puts the previous value back.
 * The avatar goes from camera or gallery into cropPic, comes back through onActivityResult, is
 * shown, uploaded with uploadImg, then saved with updateUserInfo. The camera photo and the crop
 * output share the one file behind captureUri.
 */
package com.renvivo.app.ui.my.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.common.GlideEngine
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.avatar
import com.renvivo.app.app.ext.getCapturePath
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showAvatar
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.weight.popu.common.BottomMenuPopup
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.databinding.ActivityUserInfoBinding
import com.renvivo.app.ui.common.activity.CommonEditTextActivity
import com.renvivo.app.ui.my.vm.UserInfoViewModel
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.UriUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.yalantis.ucrop.UCrop

import java.io.File

class UserInfoActivity : BaseActivity<UserInfoViewModel, ActivityUserInfoBinding>(), View.OnClickListener {

    companion object {
        /**
         * Matched in onActivityResult to tell the camera result apart from the crop result.
         */
        const val REQUEST_CODE_CAPTURE = 1000
        const val REQUEST_CODE_CROP = 1001
    }

    /**
     * Built once, on first use, from getCapturePath. getUriForFile throws IllegalArgumentException
     * if the authority does not match a FileProvider that covers that path. Because it is both the
     * camera output and the crop destination, cropping a camera photo overwrites the source file.
     */
    private val captureUri: Uri by lazy {
        FileProvider.getUriForFile(this, "com.renvivo.app.homework.provider", File(getCapturePath()))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.titleBar.bar.setTitle(getString(R.string.my_user_info_title))
        mBind.vm = mViewModel
        // Registers this activity as the click listener for all five rows, and onClick tells them
        // apart by view id.
        setOnClick(this, mBind.sllAvatar, mBind.sllNickname, mBind.sllSchool, mBind.sllGrade, mBind.sllBindPhone)
    }

    override fun createObserver() {
        // Every posted user info event overwrites all shown fields, including any value that was
        // just set optimistically. A null (posted on logout or an expired session) changes nothing.
        eventViewModel.userInfoEvent.observe(this) {
            it ?: return@observe
            mViewModel.mNickName.set(it.nickname)
            mViewModel.mMobile.set(it.mobile)
            mViewModel.mSchoolName.set(it.school)
            mViewModel.mGradeName.set(it.grade)
            mBind.ivAvatar.showAvatar(it.avatar)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera writes to captureUri instead of returning data, so only the result code is
        // checked. Cancelling leaves the profile unchanged.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            cropPic(captureUri)
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            val resultUri = UCrop.getOutput(data)
            // The cropped image is shown before the upload finishes. Both failure paths below put
            // back the stored avatar.
            mBind.ivAvatar.setImageURI(resultUri)
            // The crop output is passed as a file path. On success, the value given to the
            // callback is saved as the avatar, so the profile is changed only after the upload
            // succeeds.
            mViewModel.uploadImg(
                imgUri = UriUtils.uri2File(resultUri).absolutePath,
                success = {
                    mViewModel.updateUserInfo(avatar = it) {
                        //上传失败 则恢复原头像
                        uploadAvatarFail()
                    }
                },
                fail = {
                    //上传失败 则恢复原头像
                    uploadAvatarFail()
                }
            )
        }
    }

    /**
     * 上传头像失败
     */
    fun uploadAvatarFail() {
        // Replaces the cropped preview with the avatar value from the imported extension, undoing
        // what onActivityResult showed.
        mBind.ivAvatar.showAvatar(avatar)
    }

    //从相册选择
    private fun albumImport() {
        // Single-image gallery picker that returns as soon as one image is tapped, loading 50
        // items per page. The style comes from getStyle().
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setImageSpanCount(4)
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .isSelectZoomAnim(true)
            .isPageStrategy(true, 50)
            .setSelectorUIStyle(getStyle())
            .isPreviewImage(true)
            .setPermissionDescriptionListener(RequestPermissionInterceptor(PermissionScene.STORAGE_MEDIA))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result does nothing.
                    if (result.isNotEmpty()) {
                        val mLocalMedia: LocalMedia = result[0]
                        if (PictureMimeType.isContent(mLocalMedia.availablePath) && !mLocalMedia.isCut
                            && !mLocalMedia.isCompressed
                        ) {
                            val uri = Uri.parse(mLocalMedia.availablePath)
                            cropPic(uri)

                        } else {
                            val uri = UriUtils.file2Uri(File(mLocalMedia.availablePath))
                            cropPic(uri)
                        }
                    }
                }

                // Cancelling the picker leaves the avatar as it is.
                override fun onCancel() {
                }
            })
    }

    /**
     * 拍照
     */
    private fun takePicture() {
        // The interceptor handles the explanation for the camera scene while the permission is
        // being requested.
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .interceptor(RequestPermissionInterceptor(PermissionScene.CAMERA))
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // EXTRA_OUTPUT tells the camera app to save the full-size photo at captureUri.
                    // The result arrives under REQUEST_CODE_CAPTURE.
                    startActivityForResult(
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, captureUri), REQUEST_CODE_CAPTURE)
                }

                // The same dialog is shown whether or not the denial is permanent, because `never`
                // is not checked. Its positive button opens the system settings page for the
                // denied permissions.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    DialogPopup(this@UserInfoActivity,
                        getString(R.string.permission_camera_denied),
                        content = getString(R.string.permission_camera_denied_do_not_ask_again),
                        onPositive = { XXPermissions.startPermissionActivity(this@UserInfoActivity, permissions) }
                    ).showPopupWindow()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sllAvatar -> {
                // Menu index 0 takes a photo, and any other index opens the gallery.
                BottomMenuPopup(this,
                    mutableListOf(
                        getString(R.string.my_user_info_take_a_picture),
                        getString(R.string.my_user_info_album_import)
                    ),
                    onMenuItemClick = { index, _ ->
                        if (index == 0) {
                            takePicture()
                        } else {
                            albumImport()
                        }
                    }
                ).showPopupWindow()
            }

            R.id.sllNickname -> {
                mViewModel.editNickName(object : CommonEditTextActivity.OnCompleteListener {
                    override fun onComplete(text: String) {
                        // The previous value is captured before the optimistic set so that the
                        // failure lambda can restore it. For example, "Tom" is edited to "Ann", so
                        // "Ann" shows at once; if the update fails, "Tom" comes back.
                        val previous = mViewModel.mNickName.get()
                        mViewModel.mNickName.set(text)
                        mViewModel.updateUserInfo(nickName = text) {
                            mViewModel.mNickName.set(previous)
                        }
                    }
                })
            }

            R.id.sllSchool -> {
                // The current school is passed in as the starting value. The commit and rollback
                // work the same way as for the nickname.
                mViewModel.chooseSchool(mViewModel.mSchoolName.get(),
                    object : CommonEditTextActivity.OnCompleteListener {
                        override fun onComplete(text: String) {
                            val previous = mViewModel.mSchoolName.get()
                            mViewModel.mSchoolName.set(text)
                            mViewModel.updateUserInfo(schoolName = text) {
                                mViewModel.mSchoolName.set(previous)
                            }
                        }
                    })
            }

            R.id.sllGrade -> {
                // The grade picker gets the current grade and uses the same save-then-rollback
                // steps, through ChooseGradeActivity's own listener type.
                mViewModel.chooseGrade(mViewModel.mGradeName.get(),
                    object : ChooseGradeActivity.OnCompleteListener {
                        override fun onComplete(gradeName: String) {
                            val previous = mViewModel.mGradeName.get()
                            mViewModel.mGradeName.set(gradeName)
                            mViewModel.updateUserInfo(gradeName = gradeName) {
                                mViewModel.mGradeName.set(previous)
                            }
                        }

                    })
            }

            R.id.sllBindPhone -> {
                // Opens the phone-change screen by its route string. The result is not handled
                // here.
                navigation("app/my/changePhone")
            }
        }
    }

    /**
     * Numbered selection badges in the picker and its preview, using the primary colour when
     * selected, with 4dp spacing that also pads the outer grid edges.
     */
    private fun getStyle(): PictureSelectorStyle {
        val mainStyle = SelectMainStyle()
        mainStyle.isSelectNumberStyle = true
        mainStyle.isPreviewSelectNumberStyle = true
        mainStyle.selectNormalTextColor = ContextCompat.getColor(this, R.color.dialogButtonNegative)
        mainStyle.selectTextColor = ContextCompat.getColor(this, R.color.colorPrimary)
        mainStyle.selectBackground = R.drawable.ps_num_selector
        mainStyle.setSelectText(R.string.completed)
        mainStyle.isAdapterItemIncludeEdge = true
        mainStyle.setAdapterItemSpacingSize(4.dp)
        val selectorStyle = PictureSelectorStyle()
        selectorStyle.selectMainStyle = mainStyle
        return selectorStyle
    }

    private fun cropPic(it: Uri) {
        // Crops to a square of at most 300×300 and writes it to captureUri. start(this) launches
        // the crop for a result that onActivityResult handles.
        UCrop.of(it, captureUri)
            .withAspectRatio(1f, 1f) // 定义用户看到的裁剪比例……这里是1:1
            .withMaxResultSize(300, 300) // 定义该裁剪图像托管在自定义目标区域内的最大尺寸
            .start(this)
    }


}
