/*
 * Binds semester labels in the wrong-question filter popup as a multi-select list. Each cell is
 * stored in popup.mChooseSemester by its position as a string. Clicks have effect only when
 * popup.hasTerms is 1.
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.color
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding

class WrongQuestionSemesterFilterAdapter(
    private val popup: WrongQuestionFilterPopup,
    private val binding: PopupWrongQuestionFilterBinding
) : BaseAdapter<String>(R.layout.item_wrong_question_filter) {
    override fun convert(holder: CustomViewHolder, item: String, index: Int) {

        // The key is the position, not the label: cell 2 counts as chosen when "2" is in the list.
        val isSelect = popup.isChoose(index, popup.mChooseSemester, index.toString())
        holder.setText(R.id.tv, item)
            .setTextColor(R.id.tv, if (isSelect) R.color.ff333333.color else R.color.ff999999.color)
            .setSelect(R.id.tv, isSelect)
            .setOnItemClick(0) {
                //有学期的学科，至少选一学期
                if (popup.mChooseSemester.isEmpty() && index == 0 || popup.hasTerms != 1) return@setOnItemClick
                // An entry is removed only while more than one is chosen, so the last one stays.
                if (popup.mChooseSemester.contains(index.toString())) {
                    if (popup.mChooseSemester.size > 1) {
                        popup.mChooseSemester.remove(index.toString())
                    }
                } else {
                    // Tapping index 0 empties the list rather than storing "0".
                    if (index == 0) {
                        popup.mChooseSemester.clear()
                    } else {
                        popup.mChooseSemester.add(index.toString())
                    }
                }
                // Reset is enabled even when a tap changed nothing.
                binding.tvReset.isEnabled = true
                notifyDataSetChanged()
            }
    }
}
