/*
 * Shows one image from a URL passed in the fragment arguments and lets the user save it to the
 * device. newInstance stores the URL, initView loads it into photoView, and a long press opens a
 * one-entry menu that calls saveImage. saveImage asks for storage permission. If it is granted, a
 * coroutine in the view model scope sets isDownloadIng and starts DownLoadManager, whose listener
 * posts states into downloadLaunchScreenFile. createObserver reacts to those states: it clears the
 * flag on Success or Error, shows a toast, and on Success has the media scanner index the new
 * file.
 */
package com.renvivo.app.ui.common.activity

import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseVbFragment
import com.renvivo.app.app.ext.download.DownLoadManager
import com.renvivo.app.app.ext.download.DownloadResultState
import com.renvivo.app.app.ext.download.downLoadExt
import com.renvivo.app.app.ext.getMomentPhotoDir
import com.renvivo.app.app.ext.setImageUrl
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.weight.popu.common.BottomMenuPopup
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.weight.popu.permission.RequestPermissionPopup
import com.renvivo.app.databinding.FragmentCommonPhotosBinding
import com.renvivo.base.viewmodel.BaseViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.launch

/**
 * 用于查看图片
 */
class CommonPhotosFragment : BaseVbFragment<BaseViewModel, FragmentCommonPhotosBinding>() {
    companion object {
        /**
         * Passes the image address in the argument bundle under the key "url", which initView
         * reads back; arguments are kept when the fragment is re-created.
         */
        fun newInstance(url: String): CommonPhotosFragment {
            val fragment = CommonPhotosFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var requestPermissionPopup: RequestPermissionPopup? = null

    /** 图片下载的状态 */
    val downloadLaunchScreenFile = UnPeekLiveData<DownloadResultState>()

    /**
     * Filled in initView and stays empty when the arguments or their "url" entry are missing.
     */
    var url = ""
    /**
     * Blocks a second download from starting. It is set when the download coroutine starts and
     * cleared only by the Success or Error branch in createObserver, so Pending, Progress and
     * Pause leave it true.
     */
    var isDownloadIng = false
    override fun initView(savedInstanceState: Bundle?) {
        url = arguments?.getString("url") ?: ""
        // The scale type changes to CENTER_INSIDE only after a successful load; if the load fails,
        // the load_error drawable is shown instead.
        mBind.photoView.setImageUrl(
            url = url,
            errorDrawableRes = R.drawable.load_error,
            -1,
            onSuccess = {
                mBind.photoView.setScaleType(
                    ImageView.ScaleType.CENTER_INSIDE
                )
            },
        )
        // The menu's only entry is ignored while isDownloadIng is true, so repeated long presses
        // cannot start parallel downloads.
        mBind.photoView.setOnLongClickListener { view ->
            BottomMenuPopup(
                context = view.context,
                data = mutableListOf(
                    this@CommonPhotosFragment.getString(R.string.save_to_phone)
                ),
                onMenuItemClick = { _, _ ->
                    if (!isDownloadIng) saveImage()
                },
            ).showPopupWindow()
            // Returning true marks the long press as handled, so no ordinary click follows it.
            return@setOnLongClickListener true
        }
    }

    /**
     * Every state posted by the downLoadExt listener arrives here, and only Success and Error end
     * a download.
     */
    override fun createObserver() {
        /**
         * 图片下载的回调
         */
        downloadLaunchScreenFile.observe(this) { resultState ->
            when (resultState) {
                is DownloadResultState.Pending -> {
                    Log.i("MomentPhotosFragment", "createObserver Pending")
                }

                is DownloadResultState.Progress -> {
                    Log.i("MomentPhotosFragment", "createObserver Progress: $resultState")
                }

                is DownloadResultState.Success -> {
                    Log.i("MomentPhotosFragment", "createObserver Success: $resultState")
                    isDownloadIng = false
                    showToast("图片下载成功")
                    // Has the media scanner index the saved file so that it appears in the
                    // gallery. The null MIME types and callback mean the type comes from the file
                    // extension and no result is reported.
                    MediaScannerConnection.scanFile(context, arrayOf(resultState.filePath), null, null)
                }

                is DownloadResultState.Pause -> {
                    Log.i("MomentPhotosFragment", "createObserver Pause: $resultState")
                }

                is DownloadResultState.Error -> {
                    Log.i("MomentPhotosFragment", "createObserver Error: $resultState")
                    // Clearing the flag lets the user retry from the long-press menu; nothing is
                    // scanned on failure.
                    isDownloadIng = false
                    showToast("图片下载失败")
                }
            }
        }
    }

    /**
     * 保存图片
     */
    fun saveImage() {
        /**
         * 检测是否有存储权限
         */
        XXPermissions.with(requireContext())
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .interceptor(RequestPermissionInterceptor(PermissionScene.DOWNLOAD_FILE))
            .request(
                object : OnPermissionCallback {
                    //有权限
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // 启动协程异步下载
                        mViewModel.viewModelScope.launch {

                            // The flag is set inside the coroutine, so it becomes true only after
                            // permission has been granted.
                            isDownloadIng = true

                            // The image address serves as both key and url. The file name contains
                            // the current time in milliseconds, so each save writes a new
                            // S_IMG<millis>.jpg in the directory returned by getMomentPhotoDir.
                            DownLoadManager.downLoad(
                                key = url,
                                url = url,
                                dirPath = getMomentPhotoDir(),
                                fileName = "S_IMG${System.currentTimeMillis()}.jpg",
                                openDownLoadDialog = true,
                                listener = downLoadExt(downloadLaunchScreenFile),
                            )
                        }
                    }

                    //无权限
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // Shown when the permission is refused. The positive button opens the
                        // system settings page for the refused permissions, and the negative
                        // button only closes the dialog.
                        DialogPopup(
                            context = requireContext(),
                            title = "无法保存",
                            content = "请在手机设置中允许\"小牛错题本\"访问你的照片",
                            positiveText = "前往系统设置",
                            negativeText = "取消",
                            onPositive = {
                                XXPermissions.startPermissionActivity(
                                    requireContext(),
                                    permissions,
                                )
                            },
                            onNegative = {},
                        ).showPopupWindow()
                    }
                },
            )
    }
}
