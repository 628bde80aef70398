/*
 * Shows a loading dialog while EasyShieldUtils prefetches the SIM number, then either opens the
 * one-pass login screen (first callback) or falls back to the phone-entry route (second callback).
 * One-pass tokens go to loginBySim: success goes to home, and failure goes back to phone entry.
 * Because finish is overridden, every path that closes this screen also calls
 * EasyShieldUtils.quitActivity.
 */
package com.renvivo.app.ui.login.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.dismissSmallLoadingDialog
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showSmallLoadingDialog
import com.renvivo.app.app.utils.EasyShieldUtils
import com.renvivo.app.databinding.ActivityLoginMainBinding
import com.renvivo.app.ui.login.vm.LoginViewModel

/**
 * 一键登录
 */
class LoginMainActivity : BaseActivity<LoginViewModel, ActivityLoginMainBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        showSmallLoadingDialog(this)
        EasyShieldUtils.prefetchMobileNumber(lifecycleScope, {
            dismissSmallLoadingDialog()
            // The one-pass screen opens only when EasyShieldUtils does not already report it as
            // showing.
            if (!EasyShieldUtils.quickLoginShowing) {
                clickOneLogin()
            }
        }, {
            dismissSmallLoadingDialog()
            useAnotherNumber()
        })
    }

    private fun clickOneLogin() {
        // The error callback calls useAnotherNumber(), which also finishes this activity. The
        // useAnotherNumber callback only navigates, so this activity stays on the back stack.
        EasyShieldUtils.onePass(
            this,
            success = { token, accessToken ->
                onePassLogin(token, accessToken)
                EventReport.LOGIN_LOCAL.report()
            },
            error = { useAnotherNumber() },
            onBack = { finish() },
            useAnotherNumber = {
                navigation("app/loginPhone")
                EventReport.LOGIN_ELSE.report()
            },
        )
    }

    private fun onePassLogin(token: String, accessToken: String) {
        mViewModel.loginBySim(token, accessToken, {
            navigation("app/home")
            finish()
        }, {
            useAnotherNumber()
        })
    }

    private fun useAnotherNumber() {
        navigation("app/loginPhone")
        finish()
    }

    /**
     * onBack, login success and every fallback all close through here, so quitActivity always runs
     * before the activity ends.
     */
    override fun finish() {
        EasyShieldUtils.quitActivity()
        super.finish()
    }

}
