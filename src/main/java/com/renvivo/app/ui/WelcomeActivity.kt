/*
 * Launch screen that routes by stored privacy consent and login state. If consent is already
 * recorded it moves on at once, otherwise it shows the consent popup and waits for a choice.
 * Moving on opens the home route when logged in, passing along the push-extras and router-path
 * strings from the launch intent, or the login route otherwise. It then closes itself.
 */
package com.renvivo.app.ui

import android.os.Bundle
import com.renvivo.app.app.Constant
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.utils.MmkvConstant
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.weight.popu.UserPrivacyPopup
import com.renvivo.app.databinding.ActivityWelcomeBinding
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * 启动页：首次打开先同意隐私协议，未登录去登录页，已登录去首页，并把推送和微信带来的参数交给首页
 */
class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        if (getMmkvBoolean(MmkvConstant.IS_AGREE_USER_PRIVACY)) {
            jumpToMain()
        } else {
            // The popup stores the consent before calling agree; declining leaves the app.
            UserPrivacyPopup(this, agree = { jumpToMain() }, disagree = { finish() })
        }
    }

    private fun jumpToMain() {
        if (isLogin()) {
            // Absent extras are forwarded as null values.
            navigation(
                "app/home",
                Constant.KEY_PUSH_EXTRAS to intent.getStringExtra(Constant.KEY_PUSH_EXTRAS),
                Constant.KEY_ROUTER_PATH to intent.getStringExtra(Constant.KEY_ROUTER_PATH)
            )
        } else {
            navigation("app/login")
        }
        // Finishing after either route keeps this screen out of the back stack.
        finish()
    }
}
