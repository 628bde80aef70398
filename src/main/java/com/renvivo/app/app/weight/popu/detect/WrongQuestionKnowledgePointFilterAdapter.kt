/*
 * Binds knowledge-point cells in the wrong-question filter popup as a multi-select list, with the
 * chosen IDs in popup.mChooseKnowledgePoint. Index 0 behaves differently from the rest. Tapping it
 * while it is not chosen empties the list, and while the list is empty, tapping it does nothing. A
 * fold cell, or one with an empty ID, toggles mKnowledgePointLayoutManager instead. Unlike the
 * grade adapter, clicks here never call popup.changeSubject().
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.color
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.getString
import com.renvivo.app.data.model.bean.ques.KnowledgePoint
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding

class WrongQuestionKnowledgePointFilterAdapter(
    val popup: WrongQuestionFilterPopup,
    private val rvWidth: Int,
    private val binding: PopupWrongQuestionFilterBinding
) : BaseAdapter<KnowledgePoint>(R.layout.item_wrong_question_filter_knowledge_point) {
    override fun convert(holder: CustomViewHolder, item: KnowledgePoint, index: Int) {

        // The fold cell is the one at mKnowledgePointAdapterFoldIndex; a null index means there is
        // none.
        val isFold = popup.mKnowledgePointAdapterFoldIndex?.let { index == it } ?: false
        // popup.isChoose decides from the index, the chosen list and the ID; the fold cell is
        // never shown as selected.
        val isSelect = popup.isChoose(index, popup.mChooseKnowledgePoint, item.id) && !isFold
        holder.setText(
            R.id.tv,
            if (popup.mIsKnowledgePointAdapterFold == true && isFold)
                getString(R.string.popup_wrong_question_filter_open_label)
            else item.name
        )
            .setImageResource(
                R.id.ivArrow,
                if (popup.mIsKnowledgePointAdapterFold == true && isFold)
                    R.drawable.icon_arrow_bottom
                else R.drawable.icon_arrow_top
            )
            .setVisibleOrGone(
                R.id.ivArrow,
                popup.mIsKnowledgePointAdapterFold?.let { isFold || item.id.isEmpty() } ?: false
            )
            .setTextColor(R.id.tv, if (isSelect) R.color.ff333333.color else R.color.ff999999.color)
            .setSelect(R.id.slLayout, isSelect)
            .setMinimumWidthAndHeight(R.id.slLayout, rvWidth / 4 - 10.dp)
            .setOnItemClick(0) {
                //没有任何知识点，不能改变状态
                if (popup.mChooseKnowledgePoint.isEmpty() && index == 0) return@setOnItemClick
                // && binds before ||, so an empty ID toggles whatever the fold flag is.
                if (popup.mIsKnowledgePointAdapterFold == true && isFold || item.id.isEmpty()) {
                    popup.mKnowledgePointLayoutManager.toggle()
                } else {
                    if (popup.mChooseKnowledgePoint.contains(item.id)) {
                        // The last chosen ID cannot be removed by tapping it: with [a, b], tapping
                        // a gives [b], and tapping b then leaves [b].
                        if (popup.mChooseKnowledgePoint.size > 1) {
                            popup.mChooseKnowledgePoint.remove(item.id)
                            binding.tvReset.isEnabled = true
                        }
                    } else {
                        if (index == 0) {
                            // Clearing returns to the empty state that the early return above
                            // protects.
                            popup.mChooseKnowledgePoint.clear()
                        } else {
                            popup.mChooseKnowledgePoint.add(item.id)
                        }
                        // Reset is enabled only when the list changes; toggles and blocked
                        // removals leave it as it was.
                        binding.tvReset.isEnabled = true
                    }
                }
                // The whole list is redrawn because one tap, such as on index 0, can change how
                // several cells look.
                notifyDataSetChanged()
            }
    }

}
