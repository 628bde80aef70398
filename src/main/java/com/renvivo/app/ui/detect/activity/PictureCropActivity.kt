/*
 * Shows a bitmap in a crop view with four preset corner points and sends both buttons to one click
 * handler. bitmap and fourPoints must be set before initView runs, which reads them once. When
 * bitmap is null, nothing is shown.
 */
package com.renvivo.app.ui.detect.activity

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.databinding.ActivityPictureCropBinding
import com.renvivo.app.ui.detect.vm.PictureCropViewModel
import com.renvivo.base.ext.util.setOnClick

/**
 * 描述：图片处理页面
 * */
class PictureCropActivity : BaseActivity<PictureCropViewModel, ActivityPictureCropBinding>(), View.OnClickListener {
    @JvmField
    var bitmap: Bitmap? = null
    @JvmField
    var fourPoints: Array<Point>? = null
    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.picture_crop_title))
        if (bitmap != null) {
            mBind.ivCrop.setImageBitmap(bitmap)
            // fourPoints may still be null here even though bitmap is set.
            mBind.ivCrop.setCropPoints(fourPoints)
        }

        setOnClick(this, mBind.stvBtnRetry, mBind.stvBtnNext)


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.stvBtnRetry -> {}
        }
    }

}
