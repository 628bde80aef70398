/*
 * Lets the user move the four crop corners of a captured image, then crops the original bitmap,
 * uploads the crop and hands the updated Img to onCropListener. img and onCropListener are read in
 * initView and save, so they must be set before the screen starts. Saving does the crop, the JPEG
 * write and the upload on the IO dispatcher, then switches to the main thread to update the Img
 * and close. Going back with corners that differ from the stored ones first asks for confirmation.
 */
package com.renvivo.app.ui.detect.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.getDocImageCutCacheDir
import com.renvivo.app.app.uploader.HuaWeiFileUploader
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import com.renvivo.app.databinding.ActivityPictureAdjustBinding
import com.renvivo.app.ui.detect.interfaces.OnCropListener
import com.renvivo.app.ui.detect.vm.PictureAdjustViewModel
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import renvivo.edge.documentlib.EdgeDocument
import java.io.File

/**
 * 调整裁剪区域：拖动四个角点后重新裁剪、上传，并把结果交回调用页
 */
class PictureAdjustActivity : BaseActivity<PictureAdjustViewModel, ActivityPictureAdjustBinding>() {

    @JvmField
    var img: Img? = null

    @JvmField
    var onCropListener: OnCropListener? = null

    private var bitmap: Bitmap? = null

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.picture_crop_title))
        // The view shows the original image rather than the earlier crop, so the stored points and
        // the new ones are in the original bitmap's coordinates.
        bitmap = ImageUtils.getBitmap(img?.originalImageFilePath)
        mBind.ivCrop.setImageBitmap(bitmap)
        mBind.ivCrop.setCropPoints(img?.points?.toTypedArray())
        mBind.stvBtn.setOnClickListener { save() }
    }

    private fun save() {
        // If there is no img, no decoded bitmap or no corners from the view, the button does
        // nothing and no loading is shown.
        val img = img ?: return
        val bitmap = bitmap ?: return
        val points = mBind.ivCrop.cropPoints ?: return
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            // A millisecond timestamp names each file, so a second save writes a new file instead
            // of replacing the first.
            val cachePath = getDocImageCutCacheDir() + File.separator + System.currentTimeMillis() + ".jpg"
            ImageUtils.save(EdgeDocument.crop(bitmap, points), cachePath, Bitmap.CompressFormat.JPEG)
            val uploadFile = UploaderFile().apply {
                dirType = "ques"
                compressFilePath = cachePath
            }
            // save reads the url this call leaves on uploadFile in the main-thread block below.
            HuaWeiFileUploader.sInstance.startUpload(uploadFile)
            withContext(Dispatchers.Main) {
                dismissLoading()
                // Both callers send imageURL to the eraser again, so the crop counts only once
                // its upload succeeded.
                if (uploadFile.url.isNotEmpty()) {
                    // The file path, the corners and the URL are written together, so
                    // imageFilePath matches the points that produced it.
                    img.imageFilePath = cachePath
                    img.points = arrayListOf(*points)
                    img.imageURL = uploadFile.url
                    onCropListener?.onComplete(img)
                    mViewModel.isUnsaved.set(false)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The view's current corners are compared with the saved list. For example, untouched
        // corners give equal lists, so back closes at once without a dialog.
        mViewModel.isUnsaved.set(mBind.ivCrop.cropPoints?.toList() != img?.points)
        if (!mViewModel.isUnsaved.get()) {
            super.onBackPressed()
            return
        }
        // Only the positive choice leaves the screen; otherwise the editor stays open with its
        // corners.
        DialogPopup(
            this,
            getString(R.string.dialog_pictrue_selection_title),
            getString(R.string.dialog_pictrue_selection_content),
            onPositive = { super.onBackPressed() }
        ).showPopupWindow()
    }
}
