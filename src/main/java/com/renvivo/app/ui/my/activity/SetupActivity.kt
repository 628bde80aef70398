/*
 * Shows the settings screen, where each row opens another route, clears the image and video
 * caches, or signs the user out. The cache size on the clear-cache row is read from
 * CacheDataManager and formatted in three places: on create, on every resume, and right after a
 * clear. Clearing and logging out both ask for confirmation in a DialogPopup first, and only the
 * positive button runs the action. Logout also uses a separate LoginViewModel next to the screen's
 * own SetupViewModel.
 */
package com.renvivo.app.ui.my.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.dismissSmallLoadingDialog
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showSmallLoadingDialog
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.utils.CacheDataManager
import com.renvivo.app.app.utils.getFormatSize
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.databinding.ActivityMySetupBinding
import com.renvivo.app.ui.home.activity.HomeActivity
import com.renvivo.app.ui.login.vm.LoginViewModel
import com.renvivo.app.ui.my.vm.SetupViewModel
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.base.ext.util.setOnClick

class SetupActivity : BaseActivity<SetupViewModel, ActivityMySetupBinding>(),View.OnClickListener {

    /**
     * Kept apart from the screen's SetupViewModel because logout is handled by the login flow's
     * view model.
     */
    private val loginViewModel by viewModels<LoginViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            titleBar.bar.title = getString(R.string.setup)
            // Sends every listed row to this activity's onClick, which routes by view id.
            setOnClick(
                this@SetupActivity,
                tvUserInfo,
                tvPermission,
                tvExport,
                tvAccountLogout,
                tvClearCache,
                btnLogout

            )
        }
        mBind.tvClearCache.setRightString(
            CacheDataManager.getImageAndVideoCacheSize(this).getFormatSize()

        )
    }

    /**
     * The size is read again each time the screen comes back to the front, so cache changes made
     * on other screens show up here.
     */
    override fun onResume() {
        super.onResume()
        mBind.tvClearCache.setRightString(
            CacheDataManager.getImageAndVideoCacheSize(this).getFormatSize()

        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvUserInfo-> navigation("app/my/userInfo")
            R.id.tvPermission -> navigation("app/my/permissionSet")
            R.id.tvExport -> navigation("app/my/clearCache")
            R.id.tvAccountLogout -> navigation("app/my/accountLogout")
            // The caches are cleared only after the user confirms the dialog.
            R.id.tvClearCache -> DialogPopup(
                this,
                getString(R.string.dialog_title),
                getString(R.string.tips_clear_all_cache),
                negativeText = getString(R.string.dialog_cancel),
                onPositive = {
                    showSmallLoadingDialog(this)
                    CacheDataManager.clearImageCache(this)
                    CacheDataManager.clearVideoCache(this)
                    dismissSmallLoadingDialog()
                    mBind.tvClearCache.setRightString(
                        CacheDataManager.getImageAndVideoCacheSize(this).getFormatSize()

                    )
                    showToast(getString(R.string.tips_clear_all_cache_success))
                }
            ).showPopupWindow()

            // Nothing is sent to logout until the user confirms.
            R.id.btnLogout -> DialogPopup(
                this,
                getString(R.string.dialog_title),
                getString(R.string.tips_sure_logout_account),
                negativeText = getString(R.string.dialog_cancel),
                onPositive = {
                    loginViewModel.logout {
                        // Runs only inside logout's callback. It opens the login route, then
                        // closes HomeActivity and this screen, so Back from login does not return
                        // to them.
                        navigation("app/login")
                        KtxActivityManger.finishActivity(HomeActivity::class.java)
                        finish()
                    }

                }
            ).showPopupWindow()
        }
    }

}
