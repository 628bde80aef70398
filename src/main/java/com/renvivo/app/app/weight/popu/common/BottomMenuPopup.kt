/*
 * Shows a list of strings as a menu that slides up from the bottom of the screen, with a cancel
 * button under it. Tapping a row closes the popup and then passes that row's index and text to
 * onMenuItemClick. Tapping cancel closes it and then calls onCancel. Either callback may be null,
 * and then the tap only closes the popup. Back and a tap outside also close it, and neither
 * callback runs.
 */
package com.renvivo.app.app.weight.popu.common

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.renvivo.app.R
import com.renvivo.app.databinding.PopuBottomMenuBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BottomMenuPopup(
    val context: Context,
    private val data: List<String>,
    private val onCancel: (() -> Unit)? = null,
    private val onMenuItemClick: ((Int, String) -> Unit)? = null
) : BasePopupWindow(context) {

    /**
     * Bound in onViewCreated from the layout set in init, so nothing may touch it before that
     * runs.
     */
    private lateinit var mBinding: PopuBottomMenuBinding

    init {
        setContentView(R.layout.popu_bottom_menu)
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopuBottomMenuBinding.bind(contentView)
        mBinding.tvCancel.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
        mBinding.recyclerView.setHasFixedSize(true)
        // The adapter works on its own mutable copy of data and shows the rows in list order, so
        // position 2 is the third string passed in.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_bottom_menu,
            data.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_menu, item)
            }
        }
        // dismiss is called before the callback, so the popup is already closing when
        // onMenuItemClick runs.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onMenuItemClick?.invoke(position, adapter.getItem(position))
        }
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Slides in from the bottom edge, and the dismiss animation below reverses it.
     */
    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(w: Int, h: Int): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

}
