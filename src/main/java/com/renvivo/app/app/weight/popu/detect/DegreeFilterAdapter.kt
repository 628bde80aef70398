/*
 * Renders the degree options of the wrong-question filter popup as tags and edits the popup's
 * shared mChooseDegree set when one is tapped. On each bind, the popup's isChoose decides whether
 * the row is checked, and that choice sets both the text colour and the selected state. A click
 * changes the set, enables the reset button and redraws the whole list, so every row reads the set
 * again.
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.data.model.bean.LabelData
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding

internal class DegreeFilterAdapter(
    private val filterPopup: WrongQuestionFilterPopup,
    private val binding: PopupWrongQuestionFilterBinding,
) : BaseAdapter<LabelData>(R.layout.item_wrong_question_filter) {

    override fun convert(holder: CustomViewHolder, item: LabelData, index: Int) {
        // Whether a row is checked comes from the popup, not from the adapter, so two rows can
        // show as checked at once.
        val isCheck = filterPopup.isChoose(index, filterPopup.mChooseDegree, item.labelID)
        holder
            .setText(R.id.tv, item.name)
            .setTextColor(R.id.tv, getColor(if (isCheck) R.color.ff333333 else R.color.ff999999))
            .setSelect(R.id.tv, isCheck)
            .setOnItemClick(0L) {
                // The first option clears the set, so an empty set already stands for it and
                // tapping it again changes nothing, not even the reset button.
                if (filterPopup.mChooseDegree.isEmpty() && index == 0) {
                    return@setOnItemClick
                }

                if (filterPopup.mChooseDegree.contains(item.labelID)) {
                    // 不可取消最后一个
                    if (filterPopup.mChooseDegree.size > 1) {
                        filterPopup.mChooseDegree.remove(item.labelID)
                    }
                } else {
                    // 选择不限制，清空其它
                    if (index == 0) {
                        filterPopup.mChooseDegree.clear()
                    } else {
                        filterPopup.mChooseDegree.add(item.labelID)
                    }
                }
                binding.tvReset.isEnabled = true
                // The full list is redrawn, not just this row, because clearing the set in the
                // first-option case changes the checked state of every other row.
                notifyDataSetChanged()
            }
    }
}
