/*
 * Shows an hour, minute and second wheel in a popup that slides up from the bottom, and reports
 * the choice through an OnTimeSelectedListener. The constructor sets the layout and how the popup
 * is dismissed. onViewCreated binds the views and wires the two buttons, and the chained setters
 * then configure the wheel and the callback. setRange and setDefaultValue go through mBinding, so
 * they only work after onViewCreated has assigned it.
 */
package com.renvivo.app.app.weight.popu.common

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.renvivo.app.R
import com.renvivo.app.databinding.PopupTimeWheelViewBinding
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 *功能描述: 时间选择弹框
 */
class TimePickerPopup(
    @get:JvmName("getContext_2") val context: Context, val title: String? = null
) : BasePopupWindow(context) {
    /**
     * Null by default; confirming then only closes the popup.
     */
    private var listener: OnTimeSelectedListener? = null
    private lateinit var mBinding: PopupTimeWheelViewBinding

    init {
        setContentView(R.layout.popup_time_wheel_view)
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
        //覆盖导航栏
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        val bind = PopupTimeWheelViewBinding.bind(contentView)
        mBinding = bind
        // A null title is shown as an empty string.
        bind.tvTitle.text = title ?: ""
        bind.tvOk.setOnClickListener {
            // Reads the wheel's hour, minute and second at the moment of the tap, then dismisses;
            // with no listener the values are dropped.
            listener?.onTimeSelected(
                mBinding.timePicker.selectedHour,
                mBinding.timePicker.selectedMinute,
                mBinding.timePicker.selectedSecond
            )
            dismiss()
        }
        bind.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Passes start, end and the optional entity straight to the wheel and returns this so calls
     * can be chained.
     */
    fun setRange(
        start: TimeEntity, end: TimeEntity, entity: TimeEntity? = null
    ): TimePickerPopup {
        mBinding.timePicker.setRange(start, end, entity)
        return this
    }

    fun setDefaultValue(
        entity: TimeEntity
    ): TimePickerPopup {
        mBinding.timePicker.defaultValue = entity
        return this
    }

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener?): TimePickerPopup {
        this.listener = listener
        return this
    }

    /**
     * Scales and slides in from the bottom edge while fading in; onCreateDismissAnimation plays
     * the same motion in reverse.
     */
    override fun onCreateShowAnimation(w: Int, h: Int): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig().from(Direction.BOTTOM).to(Direction.IDLE))
            .withTranslation(TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE))
            .withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(w: Int, h: Int): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .withAlpha(AlphaConfig.OUT).toDismiss()
    }
}
