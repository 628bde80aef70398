/*
 * Binds error-reason labels in the wrong-question filter popup as a multi-select list of labelIDs
 * in popup.mChooseReason. Tapping index 0 clears the list, tapping it while the list is empty is
 * ignored, and the last remaining ID cannot be removed. A fold cell, or one with an empty labelID,
 * toggles mReasonLayoutManager. Unlike the knowledge-point adapter, every click that gets past the
 * early return enables reset, including toggles and blocked removals.
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.color
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.getString
import com.renvivo.app.data.model.bean.LabelData
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding

class WrongQuestionReasonFilterAdapter(
    private val popup: WrongQuestionFilterPopup,
    private val rvWidth: Int,
    private val binding: PopupWrongQuestionFilterBinding
) : BaseAdapter<LabelData>(R.layout.item_wrong_question_filter_knowledge_point) {
    override fun convert(holder: CustomViewHolder, item: LabelData, index: Int) {

        // The fold cell is at mReasonAdapterFoldIndex; null means no cell is folded.
        val isFold = popup.mReasonAdapterFoldIndex?.let { index == it } ?: false
        // popup.isChoose decides selection from the index, the list and the labelID; the fold cell
        // always stays unselected.
        val isSelect = popup.isChoose(index, popup.mChooseReason, item.labelID) && !isFold
        holder.setText(
            R.id.tv,
            if (popup.mIsReasonAdapterFold == true && isFold)
                getString(R.string.popup_wrong_question_filter_open_label)
            else item.name
        )
            .setImageResource(
                R.id.ivArrow,
                if (popup.mIsReasonAdapterFold == true && isFold)
                    R.drawable.icon_arrow_bottom
                else R.drawable.icon_arrow_top
            )
            .setVisibleOrGone(
                R.id.ivArrow,
                popup.mIsReasonAdapterFold?.let { isFold || item.labelID.isEmpty() } ?: false
            )
            .setTextColor(R.id.tv, if (isSelect) R.color.ff333333.color else R.color.ff999999.color)
            .setSelect(R.id.slLayout, isSelect)
            .setMinimumWidthAndHeight(R.id.slLayout, rvWidth / 4 - 10.dp)
            .setOnItemClick(0) {
                //没有选择任何错因，不能改变状态
                if (popup.mChooseReason.isEmpty() && index == 0) return@setOnItemClick
                // An empty labelID toggles whatever mIsReasonAdapterFold holds, because && binds
                // first.
                if (popup.mIsReasonAdapterFold == true && isFold || item.labelID.isEmpty()) {
                    popup.mReasonLayoutManager.toggle()
                } else {
                    if (popup.mChooseReason.contains(item.labelID)) {
                        // With a single remaining ID, tapping it changes nothing, so at least one
                        // stays once chosen.
                        if (popup.mChooseReason.size > 1) {
                            popup.mChooseReason.remove(item.labelID)
                        }
                    } else {
                        // Index 0 is never added itself; choosing it means the list is empty.
                        if (index == 0) {
                            popup.mChooseReason.clear()
                        } else {
                            popup.mChooseReason.add(item.labelID)
                        }
                    }
                }
                // This runs even when nothing changed, such as a blocked removal.
                binding.tvReset.isEnabled = true
                notifyDataSetChanged()
            }
    }

}
