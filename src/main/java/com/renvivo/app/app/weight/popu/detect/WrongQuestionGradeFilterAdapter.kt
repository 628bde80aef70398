/*
 * Binds grade cells in the wrong-question filter popup, reading and writing selection and fold
 * state held on WrongQuestionFilterPopup. Only one grade can be chosen: mChooseGrade holds at most
 * one grade ID, in slot 0. A fold cell, or any grade with an empty ID, toggles mGradeLayoutManager
 * instead of selecting. Every click then enables reset, redraws the list and calls
 * popup.changeSubject().
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.color
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.getString
import com.renvivo.app.data.model.bean.Grade
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding

class WrongQuestionGradeFilterAdapter(
    private val popup: WrongQuestionFilterPopup,
    private val rvWidth: Int,
    private val binding: PopupWrongQuestionFilterBinding
) : BaseAdapter<Grade>(R.layout.item_wrong_question_filter_knowledge_point) {
    override fun convert(holder: CustomViewHolder, item: Grade, index: Int) {

        // A null fold index means no cell is the fold cell; otherwise only the cell at that
        // position is.
        val isFold = popup.mGradeAdapterFoldIndex?.let { index == it } ?: false
        // The fold cell never shows as selected, even when its grade ID sits in slot 0.
        val isSelect =
            if (popup.mChooseGrade.isNotEmpty()) popup.mChooseGrade[0] == item.gradeID && !isFold
            else false
        // The open label and down arrow appear only while mIsGradeAdapterFold is true. The minimum
        // cell size is rvWidth / 4 - 10.dp; for example, a 1080 px list with 10.dp = 30 px gives
        // 240 px.
        holder.setText(
            R.id.tv,
            if (popup.mIsGradeAdapterFold == true && isFold)
                getString(R.string.popup_wrong_question_filter_open_label)
            else item.name
        )
            .setImageResource(
                R.id.ivArrow,
                if (popup.mIsGradeAdapterFold == true && isFold)
                    R.drawable.icon_arrow_bottom
                else R.drawable.icon_arrow_top
            )
            .setVisibleOrGone(
                R.id.ivArrow,
                popup.mIsGradeAdapterFold?.let { isFold || item.gradeID.isEmpty() } ?: false
            )
            .setTextColor(R.id.tv, if (isSelect) R.color.ff333333.color else R.color.ff999999.color)
            .setSelect(R.id.slLayout, isSelect)
            .setMinimumWidthAndHeight(R.id.slLayout, rvWidth / 4 - 10.dp)
            .setOnItemClick(0) {
                // && binds before ||, so an empty gradeID toggles whatever the fold flag is.
                if (popup.mIsGradeAdapterFold == true && isFold || item.gradeID.isEmpty()) {
                    popup.mGradeLayoutManager.toggle()
                } else {
                    // Tapping the chosen grade empties the list; tapping another replaces slot 0.
                    if (isSelect) {
                        if (popup.mChooseGrade.isNotEmpty()) {
                            popup.mChooseGrade.removeAt(0)
                        }
                    } else {
                        if (popup.mChooseGrade.isEmpty()) {
                            popup.mChooseGrade.add(item.gradeID)
                        } else {
                            popup.mChooseGrade[0] = item.gradeID
                        }
                    }
                }
                // These steps also run after a toggle, not only after a change of selection.
                binding.tvReset.isEnabled = true
                notifyDataSetChanged()
                popup.changeSubject()
            }
    }

}
