/*
 * Changes the signed-in user's phone number using an SMS code. The current number and area code
 * are read once from the shared user-info event when the activity is created. Picking a country in
 * the wheel popup overwrites that area code, and the new value is sent with both the code request
 * and the update. The submit button stays disabled until both fields are long enough. Submitting
 * the current number again is refused locally before any request is made.
 */
package com.renvivo.app.ui.my.activity

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.countDownCoroutines
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.weight.popu.common.OptionWheelPopup
import com.renvivo.app.databinding.ActivityMyUpdateMobileBinding
import com.renvivo.app.ui.login.vm.LoginViewModel
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.KeyboardUtils

class UpdateMobileActivity: BaseActivity<LoginViewModel, ActivityMyUpdateMobileBinding>(),
    View.OnClickListener {
    /**
     * Starts as the user's stored area code, or empty when there is none. It is replaced whenever
     * an area is picked in the popup.
     */
    private var countryAreaCode = eventViewModel.userInfoEvent.value?.reCode?: ""
    /**
     * Held only so the unchanged number can be rejected on submit.
     */
    private val oldPhone: String = eventViewModel.userInfoEvent.value?.mobile ?: ""
    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            etPhone.addTextChangedListener {
                // The clear icon stays INVISIBLE rather than GONE, so the field's layout does not
                // shift while typing.
                ivDel.visibility = if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                // Both listeners apply the same rule, because a change in either field can flip
                // it. For example, 11 phone digits with a 3-digit code leaves the button disabled
                // until a fourth code digit is typed.
                btn.isEnabled = etPhone.text.length >= 11 && etCode.text.length >= 4
            }

            etCode.addTextChangedListener {
                btn.isEnabled = etPhone.text.length >= 11 && etCode.text.length >= 4
            }
            titleBar.bar.title = getString(R.string.change_phone)
            setOnClick(
                this@UpdateMobileActivity,
                btn,
                tvArea,
                ivDel,
                tvGetCode
            )
            // Asks for the keyboard 200 ms later instead of right away, while the window is still
            // being set up.
            etPhone.postDelayed({
                KeyboardUtils.showSoftInput(etPhone)
            }, 200)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn->{
                val mobile = mBind.etPhone.text.toString()
                // With no stored number, there is nothing to compare against, so the check is
                // skipped.
                if (oldPhone.isNotEmpty()) {
                    if (oldPhone == mBind.etPhone.text.toString()) {
                        showToast(getString(R.string.duplicate_phone))
                        return
                    }
                }
                // The screen closes only from the success callback.
                mViewModel.updateMobile(mobile, countryAreaCode, mBind.etCode.text.toString()) {
                    finish()
                }
            }

            R.id.ivDel->{
                mBind.etPhone.setText("")
            }

            R.id.tvArea->{
                OptionWheelPopup(
                    this, getString(R.string.popup_title_country_area_code_title),
                    mViewModel.getAreas(),
                    defaultValue = mBind.tvArea.text.toString()
                ) { _, value ->
                    mBind.tvArea.text = value
                    // Converts the picked label back into the area code sent to the server.
                    countryAreaCode = mViewModel.getCountryAreaCode(value)
                }.showPopupWindow()
            }
            R.id.tvGetCode -> {
                mViewModel.verifyCode(mBind.etPhone.text.toString(), countryAreaCode) {
                    showToast(getString(R.string.sms_code_sent))
                    // Runs for 60 seconds. Each tick disables the button and shows the seconds
                    // left, and the finish callback re-enables it with the re-send text.
                    countDownCoroutines(
                        60,
                        lifecycleScope = this@UpdateMobileActivity.lifecycleScope,
                        onTick = {
                            mBind.tvGetCode.isEnabled = false
                            mBind.tvGetCode.text =
                                getString(R.string.login_sms_verification_count_down, it)
                        },
                        onFinish = {
                            mBind.tvGetCode.text =
                                getString(R.string.login_sms_verification_reacquire)
                            mBind.tvGetCode.isEnabled = true
                        }
                    )
                    // Moves the keyboard to the code field once the SMS has been sent.
                    KeyboardUtils.showSoftInput(mBind.etCode)
                }
            }

        }
    }
}
