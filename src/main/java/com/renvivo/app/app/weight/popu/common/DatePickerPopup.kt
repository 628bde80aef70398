/*
 * Offers a single-date wheel picker in a popup that scales, slides and fades in from the bottom. A
 * caller chains setRange and setOnDateSelectedListener on the instance and then shows it. On OK,
 * the picker's current year, month and day go to the listener and the popup closes. Cancel, back
 * or a tap outside close it with no callback. Only one listener is kept, and setting another
 * replaces it.
 */
package com.renvivo.app.app.weight.popu.common

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.renvivo.app.R
import com.renvivo.app.databinding.PopupDateWheelViewBinding
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class DatePickerPopup(
    val context: Context, val title: String? = null
) : BasePopupWindow(context) {

    /**
     * Nullable, so OK still closes the popup when no listener was ever set.
     */
    private var listener: OnDateSelectedListener? = null
    private lateinit var mBinding: PopupDateWheelViewBinding

    init {
        setContentView(R.layout.popup_date_wheel_view)
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopupDateWheelViewBinding.bind(contentView)
        // A null title leaves the title view empty rather than hiding it.
        mBinding.tvTitle.text = this.title ?: ""
        mBinding.tvOk.setOnClickListener {
            // The wheel values are read when OK is tapped, so the listener gets the date shown at
            // that moment, not one from an earlier scroll.
            listener?.onDateSelected(
                mBinding.datePicker.selectedYear,
                mBinding.datePicker.selectedMonth,
                mBinding.datePicker.selectedDay
            )
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Goes straight to the bound picker, so it needs onViewCreated to have run first. It returns
     * this for chaining. When entity is given, it is handed to the picker as the date to select
     * initially.
     */
    fun setRange(
        start: DateEntity,
        end: DateEntity,
        entity: DateEntity? = null
    ): DatePickerPopup {
        mBinding.datePicker.setRange(start, end, entity)
        return this
    }

    /**
     * Passing null clears the listener, so OK then only closes the popup.
     */
    fun setOnDateSelectedListener(listener: OnDateSelectedListener?): DatePickerPopup {
        this.listener = listener
        return this
    }

    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().from(Direction.BOTTOM).to(Direction.IDLE))
            .withTranslation(TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE))
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(w: Int, h: Int): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

}
