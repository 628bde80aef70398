/*
 * Lets the user adjust a crop rectangle over a question image and hands the result back through
 * onManualSelectionListener. The image shown can switch between the original and a
 * handwriting-erased version. The public fields are filled in before the screen starts, and
 * initView reads them. If the erased image is not ready, a loading state stays up until a
 * wrong-question event with the same index reports a split. Saving scales the rect back onto the
 * image the screen started with, while deleting reports null instead.
 */
package com.renvivo.app.ui.detect.activity

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.event.WrongQuestionNotify
import com.renvivo.app.app.getEventViewModel
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.databinding.ActivityPictureManualSelectionBinding
import com.renvivo.app.ui.detect.interfaces.OnManualSelectionListener
import com.renvivo.app.ui.detect.vm.PictureManualSelectionViewModel
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.ImageUtils
import kotlin.math.roundToInt

class PictureManualSelectionActivity :
    BaseActivity<PictureManualSelectionViewModel, ActivityPictureManualSelectionBinding>(), View.OnClickListener {

    @JvmField
    var img: Img? = null
    /**
     * The crop rectangle to start from; when it is non-null the screen edits an existing selection
     * and offers delete.
     */
    @JvmField
    var rect: Rect? = null
    @JvmField
    var isRemoveHandwriting: Boolean? = null
    /**
     * Matched against WrongQuestionNotify.index so that only events for this image refresh it.
     */
    @JvmField
    var index: Int? = null
    @JvmField
    var onManualSelectionListener: OnManualSelectionListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.title = getString(R.string.picture_manual_selection_title)
        mBind.vm = mViewModel
        // A null starting mode is treated as showing the original image.
        mViewModel.isRemoveHandwriting.set(isRemoveHandwriting == true)
        mBind.cropView.setCropRect(rect)
        setImageBitmap()
        // The erased image is not ready yet; wait for the wrong question event
        if (img?.imageErasedUrl.isNullOrEmpty()) {
            showLoading()
        }
        // For an existing selection, save stays disabled until the user drags the crop area.
        if (rect != null) {
            mBind.titleBar.bar.rightTitle = getString(R.string.delete)
            mBind.stvBtn.isEnabled = false
            mBind.titleBar.bar.setOnTitleBarListener(DefaultTitleBarListener(right = {
                delete()
            }))
        }

        setOnClick(mBind.tvOriginalImage, mBind.tvRemoveHandwriting, mBind.stvBtn)
        // Any drag marks the crop as unsaved, which makes onBackPressed ask before leaving.
        mBind.cropView.addOnDragListener {
            mBind.stvBtn.isEnabled = true
            mViewModel.isUnsaved.set(true)
        }
    }

    override fun createObserver() {
        getEventViewModel().wrongQuestionEvent.observe(this) { it: WrongQuestionNotify ->
            if (index == it.index) {
                Log.i("DocumentDetectActivity", "createObserver: $index")
                setImageBitmap()
                if (it.isSplit) {
                    dismissLoading()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // One dialog action saves the crop and the other leaves without saving.
        if (mViewModel.isUnsaved.get()) {
            DialogPopup(
                this,
                getString(R.string.dialog_unsaved_title),
                getString(R.string.dialog_unsaved_content),
                getString(R.string.dialog_unsaved_btn_text),
                getString(R.string.dialog_cancel),
                { saveCropPic() },
                { super.onBackPressed() }).showPopupWindow()
        } else {
            super.onBackPressed()
        }
    }

    private fun delete() {
        DialogPopup(
            this,
            getString(R.string.dialog_delete_title),
            null, getString(R.string.dialog_cancel),
            getString(R.string.button_confirm),
            { },
            {
                // Passing null tells the listener that this selection was removed.
                onManualSelectionListener?.onManualSelection(null)
                finish()
            }
        ).showPopupWindow()
    }

    private fun setImageBitmap() {
        mBind.cropView.setImageBitmap(if (mViewModel.isRemoveHandwriting.get()) getRemoveHandwritingImage() else getOriginalImage())
    }


    private fun getRemoveHandwritingImage(): Bitmap? {
        // With no erased file yet, the erased mode shows the original image, which the
        // wrong-question event later replaces.
        return if (img?.imageErasedFilePath.isNullOrEmpty()) {
            getOriginalImage()
        } else {
            ImageUtils.getBitmap(img?.imageErasedFilePath)
        }
    }

    private fun getOriginalImage(): Bitmap? {
        // Checks imageFilePath first, then enhanceImageFilePath, then originalImageFilePath;
        // returns null when all are empty.
        if (!img?.imageFilePath.isNullOrEmpty()) {
            return ImageUtils.getBitmap(img?.imageFilePath)
        }
        if (!img?.enhanceImageFilePath.isNullOrEmpty()) {
            return ImageUtils.getBitmap(img?.enhanceImageFilePath)
        }
        if (!img?.originalImageFilePath.isNullOrEmpty()) {
            return ImageUtils.getBitmap(img?.originalImageFilePath)
        }
        return null

    }

    private fun setRemoveHandwriting(isRemove: Boolean) {
        mViewModel.isRemoveHandwriting.set(isRemove)
        // Keeps the current crop rect in the field before the bitmap is swapped.
        rect = mBind.cropView.cropRect()
        setImageBitmap()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOriginalImage -> setRemoveHandwriting(false)
            R.id.tvRemoveHandwriting -> setRemoveHandwriting(true)
            R.id.stvBtn -> saveCropPic()
        }

    }

    private fun saveCropPic() {
        // These coordinates are relative to the image currently shown in the crop view.
        val rect = mBind.cropView.cropRect()
        // The shown image differs from the initial one; scale the rect onto the initial image
        if (isRemoveHandwriting != mViewModel.isRemoveHandwriting.get()) {
            val bitmap =
                if (isRemoveHandwriting == true) getRemoveHandwritingImage() else getOriginalImage()
            // If the starting image cannot be loaded, the rect is returned unscaled.
            if (bitmap != null) {
                val widthScale = bitmap.width / mBind.cropView.mImgWidth
                val heightScale = bitmap.height / mBind.cropView.mImgHeight
                rect.left = (rect.left * widthScale).roundToInt()
                rect.top = (rect.top * heightScale).roundToInt()
                rect.right = (rect.right * widthScale).roundToInt()
                rect.bottom = (rect.bottom * heightScale).roundToInt()
            }

        }
        // The listener gets the final rect, and the screen then closes.
        onManualSelectionListener?.onManualSelection(rect)
        finish()
    }
}
