/*
 * Lets the user type the SMS code for the mobile and countryAreaCode fields, whose names match the
 * extras LoginPhoneActivity passes. A completed code triggers login. On success it navigates home
 * and closes this screen and both earlier login screens. The resend label stays disabled while the
 * view model's countdown ticks. Tapping it requests a new code and restarts the countdown.
 */
package com.renvivo.app.ui.login.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.databinding.ActivityLoginSmsVerificationBinding
import com.renvivo.app.ui.login.vm.LoginViewModel
import com.renvivo.base.ext.lifecycle.KtxActivityManger

/**
 * 验证码登录
 */
class SmsVerificationActivity : BaseActivity<LoginViewModel, ActivityLoginSmsVerificationBinding>() {
    @JvmField
    var mobile = ""

    @JvmField
    var countryAreaCode = "86"

    override fun initView(savedInstanceState: Bundle?) {
        mBind.tvDesc.text = getString(R.string.login_sms_verification_desc, countryAreaCode, mobile)

        mBind.etCode.setInputCompleteListener { code ->
            mViewModel.login(mobile, countryAreaCode, code) {
                navigation("app/home")
                finish()
                // Both earlier login activities are closed by class as well, so none of the login
                // screens remain under home.
                KtxActivityManger.finishActivity(LoginPhoneActivity::class.java)
                KtxActivityManger.finishActivity(LoginMainActivity::class.java)
            }
        }

        // The countdown starts at once because the first code was already requested before this
        // screen opened.
        codeCountDown()
        mBind.tvCountdown.setOnClickListener {
            // The toast and countdown restart only run from the verifyCode callback. Otherwise the
            // label stays enabled for another try.
            mViewModel.verifyCode(mobile, countryAreaCode) {
                showToast(getString(R.string.login_sms_verification_desc, countryAreaCode, mobile))
                codeCountDown()
            }
            EventReport.LOGIN_ELSE_CODE_AGAIN.report()
        }

        mBind.etCode.showKeyboard()
    }

    /**
     * The countdown is bound to lifecycleScope. Each tick disables the label and shows the
     * remaining value, and onFinish restores the reacquire text and re-enables it.
     */
    internal fun codeCountDown() {
        mViewModel.codeCountDown(lifecycleScope, onTick = { l ->
            mBind.tvCountdown.isEnabled = false
            mBind.tvCountdown.text = getString(R.string.login_sms_verification_count_down, l)
        }, onFinish = {
            mBind.tvCountdown.text = getString(R.string.login_sms_verification_reacquire)
            mBind.tvCountdown.isEnabled = true
        })
    }
}
