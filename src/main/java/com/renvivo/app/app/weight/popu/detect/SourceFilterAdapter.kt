/*
 * Renders the source options as a foldable grid of tags and edits the popup's shared mChooseSource
 * set with the same rules as the degree filter: the first option clears the set, and the last
 * chosen option cannot be removed. Folding is driven by the popup's mIsSourceAdapterFold and
 * mSourceLayoutManager. While folded, the row at mSourceAdapterFoldIndex shows an expand label
 * with a down arrow instead of its name. Items with an empty labelID act as a fold toggle rather
 * than as a choice.
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.getString
import com.renvivo.app.data.model.bean.LabelData
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding

internal class SourceFilterAdapter(
    private val filterPopup: WrongQuestionFilterPopup,
    private val rvWidth: Int,
    private val binding: PopupWrongQuestionFilterBinding,
) : BaseAdapter<LabelData>(R.layout.item_wrong_question_filter_knowledge_point) {

    override fun convert(holder: CustomViewHolder, item: LabelData, index: Int) {
        // This is true only for the row at mSourceAdapterFoldIndex; a null index means that no row
        // is the fold label.
        val isOpenLabel = filterPopup.mSourceAdapterFoldIndex?.let { index == it } ?: false
        val isCheck =
            filterPopup.isChoose(index, filterPopup.mChooseSource, item.labelID) && !isOpenLabel
        holder.setText(
            R.id.tv,
            when {
                // Both a null fold state and false show the item name; only true on the fold row
                // swaps in the expand text.
                filterPopup.mIsSourceAdapterFold == true && isOpenLabel -> getString(R.string.popup_wrong_question_filter_open_label)
                else -> item.name
            },
        ).setImageResource(
            R.id.ivArrow,
            when {
                filterPopup.mIsSourceAdapterFold == true && isOpenLabel -> R.drawable.icon_arrow_bottom
                else -> R.drawable.icon_arrow_top
            },
        ).setVisibleOrGone(
            R.id.ivArrow,
            filterPopup.mIsSourceAdapterFold != null && (isOpenLabel || item.labelID.isEmpty()),
        ).setTextColor(R.id.tv, getColor(if (isCheck) R.color.ff333333 else R.color.ff999999))
            .setSelect(R.id.slLayout, isCheck)
            .setMinimumWidthAndHeight(R.id.slLayout, rvWidth / 4 - 10.getDp())
            .setOnItemClick(0L) {
                if (filterPopup.mChooseSource.isEmpty() && index == 0) {
                    return@setOnItemClick
                }

                when {
                    // 展开
                    filterPopup.mIsSourceAdapterFold == true && isOpenLabel || item.labelID.isEmpty() -> {
                        // This toggles the fold instead of changing the choice, yet the reset
                        // button is still enabled and the list is redrawn below.
                        filterPopup.mSourceLayoutManager.toggle()
                    }
                    filterPopup.mChooseSource.contains(item.labelID) -> {
                        // 不可取消最后一个
                        if (filterPopup.mChooseSource.size > 1) {
                            filterPopup.mChooseSource.remove(item.labelID)
                        }
                    }
                    else -> {
                        // 选择不限制，清空其它
                        if (index == 0) {
                            filterPopup.mChooseSource.clear()
                        } else {
                            filterPopup.mChooseSource.add(item.labelID)
                        }
                    }
                }
                binding.tvReset.isEnabled = true
                notifyDataSetChanged()
            }
    }
}
