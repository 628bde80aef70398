/*
 * Lists camera, storage/media and notification permissions as rows, shows whether each is granted,
 * and requests one when its row is tapped. The rows map links each row view to a permission name
 * and an optional description scene; clicks and the status text both read it. States are redrawn
 * in onResume, so coming back from the system settings page shows changes. They are also redrawn
 * after each request result.
 */
package com.renvivo.app.ui.my.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.allen.library.SuperTextView
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.databinding.ActivityMyPermissionSetBinding
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.viewmodel.BaseViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 权限设置：每个应用申请的权限一行，显示是否已开启；点击申请该权限，已被永久拒绝时打开应用的系统设置页
 */
class PermissionSetActivity : BaseActivity<BaseViewModel, ActivityMyPermissionSetBinding>(),
    View.OnClickListener {

    /** 行 → 权限与说明场景（通知没有说明弹框） */
    private val rows by lazy {
        // Permission names depend on the API level. From API 33, storage uses READ_MEDIA_IMAGES
        // and notifications use POST_NOTIFICATIONS. Below 33, the notification entry is null.
        mapOf(
            mBind.tvCamera to (Manifest.permission.CAMERA to PermissionScene.CAMERA),
            mBind.tvStorage to ((if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE) to PermissionScene.STORAGE_MEDIA),
            mBind.tvNotification to ((if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS
            else null) to null)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.title = getString(R.string.permission_set_title)
        // rows is first used here, so the lazy map reads mBind's views when initView runs.
        setOnClick(this, *rows.keys.toTypedArray())
    }

    override fun onResume() {
        super.onResume()
        showStates()
    }

    private fun showStates() {
        rows.forEach { (row, permission) ->
            row.setRightString(getString(if (isGranted(permission.first)) R.string.permission_granted else R.string.permission_not_granted))
        }
    }

    /**
     * A null permission counts as granted, so below API 33 the notification row reads as granted.
     */
    private fun isGranted(permission: String?) = permission == null ||
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    override fun onClick(v: View?) {
        // Clicks from views that are not in the map are ignored.
        val (permission, scene) = rows[v as? SuperTextView] ?: return
        // 低于 Android 13 的系统不需申请通知权限
        if (permission == null) return
        XXPermissions.with(this)
            .permission(permission)
            .apply { scene?.let { interceptor(RequestPermissionInterceptor(it)) } }
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    showStates()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    showStates()
                    // When never is true, the request dialog cannot be shown again, so the
                    // settings page for these permissions opens; onResume redraws the states on
                    // return.
                    if (never) XXPermissions.startPermissionActivity(this@PermissionSetActivity, permissions)
                }
            })
    }
}
