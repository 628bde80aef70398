/*
 * Lets the user pick a start date and then an end date with one shared wheel, and delivers both to
 * listener. isStartDate decides which set of fields the wheel writes to and which label is
 * highlighted. OK in the start step moves to the end step. OK in the end step fires listener with
 * all six values and closes the popup. The two date labels let the user jump between steps at any
 * time. Both dates begin as today, so tapping OK twice without scrolling gives today as both start
 * and end.
 */
package com.renvivo.app.app.weight.popu.common

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.renvivo.app.R
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.getString
import com.renvivo.app.databinding.PopupDateRangeWheelViewBinding
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class DateRangePickerPopup(
    val context: Context,
    val listener: (
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int
    ) -> Unit
) : BasePopupWindow(context) {

    /**
     * True during the start step. Every change to it is followed by setStartOrEndDate, so the
     * title, colours, button text and wheel position match the step.
     */
    private var isStartDate: Boolean = true
    /**
     * These six fields hold the chosen dates and are exactly what listener receives. onViewCreated
     * sets them to today before anything is shown.
     */
    private var startYear: Int = 0
    private var startMonth: Int = 0
    private var startDay: Int = 0
    private var endYear: Int = 0
    private var endMonth: Int = 0
    private var endDay: Int = 0
    private lateinit var mBinding: PopupDateRangeWheelViewBinding

    init {
        setContentView(R.layout.popup_date_range_wheel_view)
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
        setOverlayNavigationBar(true)
        setOverlayMask(true)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopupDateRangeWheelViewBinding.bind(contentView).apply {
            tvTitle.text = getString(R.string.dialog_date_range_start_title)
            tvOk.setOnClickListener {
                // The first tap only advances to the end step. listener is not called until OK is
                // tapped while the end step is active.
                if (isStartDate) {
                    isStartDate = false
                    setStartOrEndDate()
                } else {
                    listener.invoke(
                        startYear, startMonth, startDay, endYear, endMonth, endDay
                    )
                    dismiss()
                }
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvStartDate.setOnClickListener {
                // A tap on the label of the step already active is ignored, so the wheel is not
                // pushed back to the stored date for no reason.
                if (isStartDate.not()) {
                    isStartDate = true
                    setStartOrEndDate()
                }
            }
            tvEndDate.setOnClickListener {
                if (isStartDate) {
                    isStartDate = false
                    setStartOrEndDate()
                }
            }
            // Writes the date being edited and refreshes only that label. For year Y, month 3 and
            // day 7 the label gets "Y/3/7", because month and day are not zero-padded.
            datePicker.setOnDateSelectedListener { year, month, day ->
                if (isStartDate) {
                    startYear = year
                    startMonth = month
                    startDay = day
                    tvStartDate.text =
                        getString(R.string.dialog_date_range_start_btn_text, "$year/$month/$day")
                } else {
                    endYear = year
                    endMonth = month
                    endDay = day
                    tvEndDate.text =
                        getString(R.string.dialog_date_range_end_btn_text, "$year/$month/$day")
                }
            }
        }
        // Today is used for both dates so the labels show a real date before the wheel is touched.
        val now = DateEntity.today()
        startYear = now.year
        startMonth = now.month
        startDay = now.day
        endYear = now.year
        endMonth = now.month
        endDay = now.day
        // The wheel spans twenty years back and forward from the current year, and today is
        // selected.
        val start = DateEntity.yearOnFuture(-20)
        val end = DateEntity.yearOnFuture(20)
        setRange(start, end, now)
        // isStartDate is still true here, so the popup opens on the start step with the wheel at
        // the start date.
        setStartOrEndDate()
    }

    /**
     * Rewrites both labels from the stored fields. It then gives the active step's label ff333333
     * and the other ff999999, and moves the wheel to the active step's stored date, so returning
     * to a step shows the choice made there before.
     */
    private fun setStartOrEndDate() {
        mBinding.tvStartDate.text =
            getString(R.string.dialog_date_range_start_btn_text, "$startYear/$startMonth/$startDay")
        mBinding.tvEndDate.text =
            getString(R.string.dialog_date_range_end_btn_text, "$endYear/$endMonth/$endDay")
        if (isStartDate) {
            mBinding.tvTitle.text = getString(R.string.dialog_date_range_start_title)
            mBinding.tvStartDate.setTextColor(getColor(R.color.ff333333))
            mBinding.tvEndDate.setTextColor(getColor(R.color.ff999999))
            mBinding.tvOk.text = getString(R.string.dialog_date_range_next_btn_text)
            mBinding.datePicker.setDefaultValue(DateEntity.target(startYear, startMonth, startDay))
        } else {
            mBinding.tvTitle.text = getString(R.string.dialog_date_range_end_title)
            mBinding.tvStartDate.setTextColor(getColor(R.color.ff999999))
            mBinding.tvEndDate.setTextColor(getColor(R.color.ff333333))
            mBinding.tvOk.text = getString(R.string.dialog_date_range_btn_text)
            mBinding.datePicker.setDefaultValue(DateEntity.target(endYear, endMonth, endDay))
        }
    }

    /**
     * Uses mBinding, so it only works after onViewCreated, which itself calls it with the default
     * range. It returns this for chaining.
     */
    fun setRange(
        start: DateEntity,
        end: DateEntity,
        entity: DateEntity? = null
    ): DateRangePickerPopup {
        mBinding.datePicker.setRange(start, end, entity)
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
