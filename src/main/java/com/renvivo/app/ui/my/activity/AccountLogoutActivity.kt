/*
 * Walks the user through deleting their account in three panels: a first confirmation, a second
 * one that sends the deletion request, and a final panel shown once that request reports back. The
 * isLogout flag, set only from the deletion callback, changes what the back button does.
 */
package com.renvivo.app.ui.my.activity

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.databinding.ActivityAccountLogoutBinding
import com.renvivo.app.ui.login.vm.LoginViewModel
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.gone
import com.renvivo.base.ext.view.visible

class AccountLogoutActivity : BaseActivity<LoginViewModel, ActivityAccountLogoutBinding>(),
    OnClickListener {
    /**
     * Becomes true only inside the deleteUser callback and is never reset.
     */
    private var isLogout = false

    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            titleBar.bar.setTitle(getString(R.string.account_logout_title))
            setOnClick(this@AccountLogoutActivity, btnStep1, btnStep2)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isLogout) {
            // Account is gone, so going back leads to the home page
            navigation("app/home")
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnStep1 -> {
                // Step 1 only swaps panels; nothing is sent until step 2.
                mBind.layoutStep1.gone()
                mBind.layoutStep2.visible()
            }
            R.id.btnStep2 -> {
                // Panels switch inside the callback, so step 3 appears only after the view model
                // calls back, not on the tap itself.
                mViewModel.deleteUser {
                    isLogout = true
                    mBind.layoutStep2.gone()
                    mBind.layoutStep3.visible()
                }
            }
        }
    }
}
