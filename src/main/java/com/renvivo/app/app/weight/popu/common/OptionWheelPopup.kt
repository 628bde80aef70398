/*
 * Shows a bottom popup with a wheel of string options, an optional title, and confirm and cancel
 * actions. The layout is set in init. Once the library creates the view, onViewCreated binds it,
 * fills the wheel from value and selects defaultValue if one is given. Confirm reports the wheel's
 * current index and item text to listener and then closes the popup; cancel only closes it.
 */
package com.renvivo.app.app.weight.popu.common

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.renvivo.app.R
import com.renvivo.app.databinding.PopupOptionWheelViewBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 * 描述   :选项滚轮弹窗
 */

class OptionWheelPopup(
    private val context: Context,//上下文
    //标题
    val title: String? = null,
    //值
    val value: Array<String>,
    //默认值
    private val defaultValue: String? = null,
    //点击回调
    val listener: ((Int, String) -> Unit)? = null,
) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupOptionWheelViewBinding

    /**
     * Back press and taps outside close the popup, while outside touches are not passed through to
     * the views beneath.
     */
    init {
        setContentView(R.layout.popup_option_wheel_view)
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopupOptionWheelViewBinding.bind(contentView)
        mBinding.tvTitle.text = title ?: ""
        mBinding.tvOk.setOnClickListener{
            // Index and text are read at the moment of the tap, so the listener gets whatever the
            // wheel shows then, not defaultValue.
            val index = mBinding.optionLayout.wheelView.currentPosition
            val value = mBinding.optionLayout.wheelView.currentItem.toString()
            listener?.invoke(index,value)
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.optionLayout.setData(value.toList())
        // The default is applied after setData so the wheel already holds the options; a null
        // default keeps the wheel's own initial selection.
        if(defaultValue != null){
            mBinding.optionLayout.setDefaultValue(defaultValue)
        }
    }

    /**
     * Opens by scaling and sliding up from the bottom over 200 ms while fading in; the dismiss
     * animation reverses this.
     */
    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(200))
            .withTranslation(TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(200))
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(width: Int, height: Int): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(200))
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(200))
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }
}
