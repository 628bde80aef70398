/*
 * Renders the sort-order strings as a single-choice list whose selected position is kept in the
 * popup's mChooseOrderIndex rather than in the adapter.
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding

internal class OrderFilterAdapter(
    private val filterPopup: WrongQuestionFilterPopup,
    private val binding: PopupWrongQuestionFilterBinding,
    list: List<String>,
) : BaseAdapter<String>(R.layout.item_wrong_question_filter, list) {

    override fun convert(holder: CustomViewHolder, item: String, index: Int) {
        val isCheck = index == filterPopup.mChooseOrderIndex
        holder.setText(R.id.tv, item)
            .setTextColor(R.id.tv, getColor(if (isCheck) R.color.ff333333 else R.color.ff999999))
            .setSelect(R.id.tv, isCheck)
            .setOnItemClick(0L) {
                // Tapping the row that is already selected is ignored, so no row can be deselected
                // and the reset button is only enabled by a real change.
                if (filterPopup.mChooseOrderIndex != index) {
                    filterPopup.mChooseOrderIndex = index
                    binding.tvReset.isEnabled = true
                    // A full refresh is needed so that the previously selected row also loses its
                    // highlight.
                    notifyDataSetChanged()
                }
            }
    }
}
