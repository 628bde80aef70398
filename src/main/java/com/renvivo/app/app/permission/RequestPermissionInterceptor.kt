/*
 * Shows an explanation popup while a system permission request runs, through both the permission
 * library's interceptor hooks and the picture selector's description hooks. Each start records
 * requestTime and posts the popup 500 ms later, and each end compares the elapsed time with that
 * delay. An end within 500 ms is taken to mean no dialog appeared, so isDoNotAskAgainPermissions
 * is set and the pending popup never shows. A later end dismisses the popup already shown.
 */
package com.renvivo.app.app.permission

import android.app.Activity
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment

import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.popu.permission.RequestPermissionPopup
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener

/**
 * 申请权限时显示权限说明弹框
 */
class RequestPermissionInterceptor(private val request: PermissionScene) : IPermissionInterceptor,
    OnPermissionDescriptionListener {

    companion object {
        const val GROUP_TIME_DELAY = 500L
    }

    /**
     * Main-looper handler, so delayed popups are built and shown on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tag = "RequestPermissionInterceptor"

    private var requestPermissionPopup: RequestPermissionPopup? = null

    private var requestTime: Long = 0

    /**
     * Nothing here sets it back to false, so once any end has been handled this instance shows no
     * more popups.
     */
    private var isDoNotAskAgainPermissions = false

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        ALog.dToFile(
            tag,
            "launchPermissionRequest activity: ${activity.javaClass.kotlin.simpleName}, allPermissions: $allPermissions"
        )
        requestTime = System.currentTimeMillis()
        // The time is taken before super starts the system request, so the elapsed check in
        // finishPermissionRequest covers the whole dialog.
        super.launchPermissionRequest(activity, allPermissions, callback)
        handler.postDelayed({
            if (isDoNotAskAgainPermissions) return@postDelayed
            // No popup when the only permission is MANAGE_EXTERNAL_STORAGE; any list with other or
            // more permissions gets one.
            if (allPermissions.size != 1 || allPermissions[0] != Permission.MANAGE_EXTERNAL_STORAGE) {
                RequestPermissionPopup(activity, getTitle(request), getContent(request)).apply {
                    showPopupWindow()
                    requestPermissionPopup = this
                }
            }
        }, GROUP_TIME_DELAY)
        activity.runOnUiThread {

        }
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        ALog.dToFile(tag, "finishPermissionRequest requestTime: $requestTime")
        super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
        // 请求后很快就结束，视为不再询问，不再弹出说明弹框；否则关闭已显示的弹框
        if (requestTime > 0 && System.currentTimeMillis() - requestTime < GROUP_TIME_DELAY) {
            isDoNotAskAgainPermissions = true
            ALog.dToFile(tag, "isDoNotAskAgainPermissions = true")
        } else {
            // Dismissal is posted to the UI thread since the popup was created there by the
            // handler.
            activity.runOnUiThread {
                requestPermissionPopup?.dismiss()
                requestPermissionPopup = null
                isDoNotAskAgainPermissions = true
                requestTime = 0
            }
        }
    }

    override fun onPermissionDescription(
        fragment: Fragment?,
        permissionArray: Array<out String>?
    ) {
        ALog.dToFile(
            tag,
            "onPermissionDescription permissionArray: ${permissionArray?.contentToString()}"
        )
        requestTime = System.currentTimeMillis()
        handler.postDelayed({
            if (isDoNotAskAgainPermissions) return@postDelayed
            if (fragment?.activity != null) {
                // Only the first entry is looked at: a leading CAMERA switches to camera text,
                // otherwise the constructor's scene is used.
                val scene =
                    if (permissionArray?.get(0) == Permission.CAMERA) PermissionScene.CAMERA else request
                RequestPermissionPopup(
                    fragment.requireActivity(),
                    getTitle(scene),
                    getContent(scene)
                ).apply {
                    showPopupWindow()
                    requestPermissionPopup = this
                }
            }
        }, GROUP_TIME_DELAY)
    }

    override fun onDismiss(fragment: Fragment?) {
        ALog.dToFile(tag, "onDismiss requestTime: $requestTime")
        // Same timing rule as finishPermissionRequest, except that dismissal runs on the calling
        // thread and the flag stays unchanged in the else branch.
        if (requestTime > 0 && System.currentTimeMillis() - requestTime < GROUP_TIME_DELAY) {
            isDoNotAskAgainPermissions = true
            ALog.dToFile(tag, "isDoNotAskAgainPermissions = true")
        } else {
            requestPermissionPopup?.dismiss()
            requestPermissionPopup = null
            requestTime = 0
        }
    }

    /**
     * The when is used as an expression, so a new PermissionScene entry fails to compile until it
     * has a branch here and in getContent.
     */
    private fun getTitle(request: PermissionScene): String {
        return getString(
            when (request) {
                PermissionScene.CAMERA        -> R.string.request_permission_camera_title
                PermissionScene.RECORD_AUDIO  -> R.string.request_permission_audio_title
                PermissionScene.DOWNLOAD_FILE -> R.string.request_permission_download_file_title
                PermissionScene.STORAGE_MEDIA -> R.string.request_permission_storage_media_title
                PermissionScene.STORAGE_FILE  -> R.string.request_permission_storage_file_title
            }
        )
    }

    private fun getContent(request: PermissionScene): String {
        return getString(
            when (request) {
                PermissionScene.CAMERA        -> R.string.request_permission_camera_content
                PermissionScene.RECORD_AUDIO  -> R.string.request_permission_audio_content
                PermissionScene.DOWNLOAD_FILE -> R.string.request_permission_download_file_content
                PermissionScene.STORAGE_MEDIA -> R.string.request_permission_storage_media_content
                PermissionScene.STORAGE_FILE  -> R.string.request_permission_storage_file_content
            }
        )
    }
}
