/*
 * Shows the combined size of the image and video caches and clears both when the button is
 * pressed. showSize runs at start and again after the two clear calls return, so the label shows
 * the size measured after clearing.
 */
package com.renvivo.app.ui.my.activity

import android.os.Bundle
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseVbActivity
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.utils.CacheDataManager
import com.renvivo.app.app.utils.getFormatSize
import com.renvivo.app.databinding.ActivityMyClearCacheBinding
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * 清理缓存：显示图片和视频缓存的大小，点击按钮清除
 */
class ClearCacheActivity : BaseVbActivity<BaseViewModel, ActivityMyClearCacheBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.title = getString(R.string.clear_cache)
        showSize()
        mBind.btnClear.setOnClickListener {
            // Both caches are cleared before the size is read again. The toast reports success
            // without checking the new size.
            CacheDataManager.clearImageCache(this)
            CacheDataManager.clearVideoCache(this)
            showSize()
            showToast(getString(R.string.tips_clear_all_cache_success))
        }
    }

    private fun showSize() {
        mBind.tvCacheSize.text = getString(R.string.cache_size, CacheDataManager.getImageAndVideoCacheSize(this).getFormatSize())
    }
}
