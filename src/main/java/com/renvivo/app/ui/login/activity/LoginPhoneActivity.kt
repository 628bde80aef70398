/*
 * Collects a phone number and country area code and requires the privacy checkbox before login.
 * The checkbox state is persisted under the "user_privacy" key. Login asks the view model to send
 * a code, and only its callback navigates to the SMS screen, passing mobile and countryAreaCode.
 * The text watcher keeps the login button and the mobile field in step with the input, so the
 * button is enabled exactly when mobile is non-empty.
 */
package com.renvivo.app.ui.login.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.utils.UserPrivacyUtils
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.app.weight.popu.SimpleUserPrivacyPopup
import com.renvivo.app.app.weight.popu.common.OptionWheelPopup
import com.renvivo.app.databinding.ActivityLoginPhoneBinding
import com.renvivo.app.ui.login.vm.LoginViewModel
import com.renvivo.base.ext.util.setOnClick

/**
 * 手机登录（输入手机）
 */
class LoginPhoneActivity : BaseActivity<LoginViewModel, ActivityLoginPhoneBinding>(),
    View.OnClickListener {
    /**
     * This stays "" until the input reaches 11 characters, and afterTextChanged is its only
     * writer.
     */
    internal var mobile: String = ""
    /**
     * This keeps its default of "86" until the user picks an area, and then it holds the code that
     * getCountryAreaCode maps from the chosen label.
     */
    internal var countryAreaCode: String = "86"

    override fun initView(savedInstanceState: Bundle?) {
        mBind.apply {
            cbAgree.isChecked = getMmkvBoolean("user_privacy")

            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    ivDelPhone.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    // With 10 characters the button is disabled and mobile is "". With 11 or more
                    // it is enabled and mobile holds the whole text. There is no upper bound or
                    // digit check here.
                    btnLogin.isEnabled = (s?.length ?: 0) >= 11
                    mobile = if ((s?.length ?: 0) >= 11) s.toString() else ""
                }
            })
            tvAgree.text =
                UserPrivacyUtils.getClickableHtml(getString(R.string.read_and_agree_user_privacy_content))
            // Without LinkMovementMethod, the clickable spans from getClickableHtml would not
            // receive taps. The transparent highlight hides the tap flash.
            tvAgree.movementMethod = LinkMovementMethod.getInstance()
            tvAgree.highlightColor = Color.TRANSPARENT

            cbAgree.isChecked = getMmkvBoolean("user_privacy")
            // The listener is attached after the saved value is restored, so restoring does not
            // write it back. Every user toggle is persisted.
            cbAgree.setOnCheckedChangeListener { _, isChecked ->
                putMmkvBoolean("user_privacy", isChecked)
            }
        }
        setOnClick(this, mBind.btnLogin, mBind.ivDelPhone, mBind.tvArea)
    }

    /**
     * If unchecked, agreeing in the popup stores true directly and checks the box, which also
     * fires the listener. The action then runs. If already checked, it runs at once.
     */
    private fun checkUserAgree(agree: () -> Unit) {
        if (!mBind.cbAgree.isChecked) {
            SimpleUserPrivacyPopup(this, agree = {
                mmkvUtils().putBoolean("user_privacy", true)
                mBind.cbAgree.isChecked = true
                agree()
            }).showPopupWindow()
        } else {
            agree()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> {
                checkUserAgree {
                    // Navigation happens only inside the verifyCode callback, but the event below
                    // is reported as soon as the request is made.
                    mViewModel.verifyCode(mobile, countryAreaCode) {
                        navigation(
                            "app/smsVerification", Pair("mobile", mobile), Pair("countryAreaCode", countryAreaCode)
                        )
                    }
                    EventReport.LOGIN_ELSE_CODE.report()
                }
            }

            R.id.ivDelPhone -> {
                // Clearing the text fires afterTextChanged, which hides this icon, disables login
                // and resets mobile to "".
                mBind.etPhone.setText("")
            }

            R.id.tvArea -> {
                // The index argument is unused. The shown label updates tvArea, is mapped to a
                // code, and that code is sent through sendEvent.
                OptionWheelPopup(this@LoginPhoneActivity,
                    title = getString(R.string.popup_title_country_area_code_title),
                    value = mViewModel.getAreas(),
                    defaultValue = mBind.tvArea.text.toString(),
                    listener = { i, s ->
                        mBind.tvArea.text = s
                        countryAreaCode = mViewModel.getCountryAreaCode(s)
                        mViewModel.sendEvent(countryAreaCode)
                    }).showPopupWindow()
                EventReport.LOGIN_ELSE_COUNTRY.report()
            }
        }
    }
}
