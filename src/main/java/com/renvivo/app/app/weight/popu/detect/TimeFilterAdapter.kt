/*
 * Renders the time-range presets as a single-choice list whose choice is stored in the popup's
 * mChooseTimeIndex; rows at position 5 and beyond open a date range picker instead. A picked range
 * is written to the popup's startDate and endDate as yyyy-MM-dd strings. Once both are non-empty,
 * row 5 shows them in place of its label.
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.getAdjacentStartDate
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.weight.popu.common.DateRangePickerPopup
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding
import java.util.GregorianCalendar

internal class TimeFilterAdapter(
    private val filterPopup: WrongQuestionFilterPopup,
    private val binding: PopupWrongQuestionFilterBinding,
    list: List<String>,
) : BaseAdapter<String>(R.layout.item_wrong_question_filter, list) {

    override fun convert(holder: CustomViewHolder, item: String, index: Int) {
        val isCheck = index == filterPopup.mChooseTimeIndex
        holder.setText(
            R.id.tv,
            if (index == 5 && filterPopup.startDate.isNotEmpty() && filterPopup.endDate.isNotEmpty()) {
                "${filterPopup.startDate} - ${filterPopup.endDate}"
            } else {
                // Rows other than 5, and row 5 before both dates are set, show their plain preset
                // text.
                item
            },
        ).setTextColor(R.id.tv, getColor(if (isCheck) R.color.ff333333 else R.color.ff999999))
            .setSelect(R.id.tv, isCheck)
            .setOnItemClick(0L) {
                when {
                    // Custom-range rows open the picker on every tap, even when already selected;
                    // the selection and the dates change only inside the picker's callback.
                    index >= 5 -> DateRangePickerPopup(context, { startYear, startMonth, startDay, endYear, endMonth, endDay ->
                        // 01 02 03 04 05 06 07 08 09
                        val sMonth = String.format("%02d", startMonth)
                        val sDay = String.format("%02d", startDay)
                        filterPopup.startDate = "$startYear-$sMonth-$sDay"

                        // The end is stored as the day after the picked day, so day 9 becomes "10"
                        // and the last day of a month rolls over to the 1st of the next.
                        val end = getAdjacentStartDate(GregorianCalendar(endYear, endMonth - 1, endDay).time, 1)
                        filterPopup.endDate = millis2String(end.time, "yyyy-MM-dd")

                        // The index moves only after a range is picked, so opening the picker
                        // alone does not change which row is highlighted.
                        filterPopup.mChooseTimeIndex = index
                        binding.tvReset.isEnabled = true
                        notifyDataSetChanged()
                    }).showPopupWindow()
                    // Presets below 5 change state only when a different row is tapped. They leave
                    // startDate and endDate as they are, so row 5 still shows the last custom
                    // range.
                    filterPopup.mChooseTimeIndex != index -> {
                        filterPopup.mChooseTimeIndex = index
                        binding.tvReset.isEnabled = true
                        notifyDataSetChanged()
                    }
                    else -> {
                    }
                }
            }
    }
}
