/*
 * Binds subject cells in the wrong-question filter popup, each showing the name and question
 * count. Only one subject is chosen, held as a position in popup.mChooseSubjectIndex. A fold cell,
 * or a subject with an empty ID, toggles mSubjectLayoutManager. Picking a different subject
 * enables reset, redraws the list and calls popup.changeSubject().
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.color
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.getString
import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding

class WrongQuestionSubjectFilterAdapter(
    private val popup: WrongQuestionFilterPopup,
    private val rvWidth: Int,
    private val binding: PopupWrongQuestionFilterBinding,
    data: List<Subject>
) : BaseAdapter<Subject>(R.layout.item_wrong_question_filter_knowledge_point, data) {
    override fun convert(holder: CustomViewHolder, item: Subject, index: Int) {

        // The fold cell is at mSubjectAdapterFoldIndex; null means none.
        val isFold = popup.mSubjectAdapterFoldIndex?.let { index == it } ?: false
        // Selection is by position, so replacing the list without updating mChooseSubjectIndex
        // moves the highlight.
        val isSelect = index == popup.mChooseSubjectIndex && !isFold
        holder.setText(
            R.id.tv,
            if (popup.mIsSubjectAdapterFold == true && isFold) {
                getString(R.string.popup_wrong_question_filter_open_label)
            } else if (popup.mIsSubjectAdapterFold == false && item.subjectID.isEmpty()) {
                getString(R.string.popup_wrong_question_filter_open_label)
            } else {
                // For example, name Math with quesCnt 12 gives "Math(12题)".
                item.name + "(" + item.quesCnt + "题)"
            }
        )
            .setImageResource(
                R.id.ivArrow,
                if (popup.mIsSubjectAdapterFold == true && isFold)
                    R.drawable.icon_arrow_bottom
                else R.drawable.icon_arrow_top
            )
            .setVisibleOrGone(
                R.id.ivArrow,
                popup.mIsSubjectAdapterFold?.let {
                    // The arrow shows on the fold cell or any empty-ID cell, and stays hidden
                    // while the flag is null.
                    isFold || (!isFold && item.subjectID.isEmpty())
                } ?: false
            )
            .setTextColor(R.id.tv, if (isSelect) R.color.ff333333.color else R.color.ff999999.color)
            .setSelect(R.id.slLayout, isSelect)
            .setMinimumWidthAndHeight(R.id.slLayout, rvWidth / 4 - 10.dp)
            .setOnItemClick(0) {
                // && binds before ||, so an empty subjectID always toggles.
                if (popup.mIsSubjectAdapterFold == true && isFold || item.subjectID.isEmpty()) {
                    popup.mSubjectLayoutManager.toggle()
                } else {
                    // Tapping the subject already chosen does nothing: no redraw, no reset change
                    // and no changeSubject call.
                    if (popup.mChooseSubjectIndex != index) {
                        //选择了学科
                        popup.mChooseSubjectIndex = index
                        binding.tvReset.isEnabled = true
                        notifyDataSetChanged()
                        popup.changeSubject()
                    }
                }
            }
    }

}
