/*
 * Shows a privacy-agreement popup whose body text and two button labels default to string
 * resources but can be passed in. The layout is set in init, and onViewCreated binds the view,
 * turns the body into tappable links, sets the labels and wires the buttons. It ends by calling
 * showPopupWindow, so the popup shows itself once its view is created. Either button runs its
 * optional callback and then dismisses.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.utils.UserPrivacyUtils
import com.renvivo.app.databinding.PopuSimpleUserPrivacyBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 描述: 精简弹窗用户协议和隐私权弹窗
 */
class SimpleUserPrivacyPopup(private val context: Context, content :String = context.getString(R.string.user_privacy_content_simple), positiveText:String = context.getString(R.string.agree_and_continue), negativeText:String = context.getString(R.string.abort_login), private val agree :(() -> Unit)?,private val disagree:(() -> Unit)?=null) :
    BasePopupWindow(context) {


    private lateinit var mBinding: PopuSimpleUserPrivacyBinding


    /**
     * These are read only in onViewCreated, so changing them after the view is built does not
     * update the shown text.
     */
    var content = content

    var positiveText = positiveText

    var negativeText = negativeText



    init {
        setContentView(R.layout.popu_simple_user_privacy)

        // Back presses and outside taps cannot close the popup, so the user has to pick one of the
        // two buttons.
        setBackPressEnable(false)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopuSimpleUserPrivacyBinding.bind(contentView)

        mBinding.tvContent.text = UserPrivacyUtils.getClickableHtml(content)
        // LinkMovementMethod makes the clickable spans react to taps, and a transparent highlight
        // hides the tap flash.
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvContent.highlightColor = Color.TRANSPARENT


        mBinding.btnPositive.text = positiveText
        mBinding.btnNegative.text = negativeText

        mBinding.btnPositive.setOnClickListener {
            // The callback runs before dismiss, so it sees the popup still open.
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
