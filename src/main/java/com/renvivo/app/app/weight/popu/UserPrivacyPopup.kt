/*
 * Shows the full privacy-agreement popup at 90% of screen width and 80% of screen height, and back
 * presses or outside taps cannot close it. onViewCreated binds the view, fills the linked body
 * text, wires the buttons and shows the popup itself. Agreeing stores an is_agree_user_privacy
 * flag before running its optional callback, while declining only runs its callback. Both buttons
 * then dismiss the popup.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.utils.UserPrivacyUtils
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.databinding.PopuUserPrivacyBinding
import com.renvivo.base.ext.util.getScreenHeight
import com.renvivo.base.ext.util.getScreenWidth
import razerdp.basepopup.BasePopupWindow

/**
 * 描述: 弹窗用户协议和隐私权弹窗
 */
class UserPrivacyPopup(private val context: Context, private val agree :(() -> Unit)?,private val disagree:(() -> Unit)?=null) :
    BasePopupWindow(context) {


    private lateinit var mBinding: PopuUserPrivacyBinding


    init {
        setContentView(R.layout.popu_user_privacy)

        // For example, a 1080×2340 px screen gives 972×1872 px, because each product is cut to an
        // Int.
        width = (getScreenWidth() * 0.9f).toInt()
        height = (getScreenHeight() * 0.8f).toInt()
        setBackPressEnable(false)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopuUserPrivacyBinding.bind(contentView)

        mBinding.tvContent.text = UserPrivacyUtils.getClickableHtml(context.getString(R.string.agree_user_privacy))
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvContent.highlightColor = Color.TRANSPARENT

        mBinding.btnPositive.setOnClickListener {
            // The flag is written before the callback, so code run by agree can already read it.
            // Declining stores nothing.
            mmkvUtils().putBoolean("is_agree_user_privacy", true)
            agree?.let {  it() }
            dismiss()
        }

        mBinding.btnNegative.setOnClickListener {
            disagree?.let {  it() }
            dismiss()
        }


        showPopupWindow()
    }

}
