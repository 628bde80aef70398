/*
 * Builds a confirm dialog with an optional title, a message, and one or two buttons. Each button
 * runs its callback first and then closes the dialog. A null title, or a null negativeText, hides
 * that part. A tap outside does not close the dialog. Back does close it, without calling either
 * callback.
 */
package com.renvivo.app.app.weight.popu.common

import android.content.Context
import android.view.Gravity
import android.view.View

import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.databinding.PopuBinding
import com.renvivo.base.ext.view.gone

import razerdp.basepopup.BasePopupWindow

class DialogPopup(
    context: Context?,
    private val title: String? = getString(R.string.dialog_title),
    private val content: CharSequence? = null,
    private val positiveText: String? = getString(R.string.dialog_ok),
    private val negativeText: String? = getString(R.string.dialog_cancel),
    private val onPositive: (() -> Unit)? = null,
    private val onNegative: (() -> Unit)? = null
) : BasePopupWindow(context) {

    private lateinit var mBinding: PopuBinding
    private var onDismissListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.popu)
        setBackPressEnable(true)
        setOutSideDismiss(false)
        setOverlayNavigationBar(true)
        setOverlayMask(true)
    }

    /**
     * onDismissListener runs only after the base class has done its own dismiss handling.
     */
    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.invoke()
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopuBinding.bind(contentView).apply {
            // Passing null for title hides the title view; leaving the argument out keeps the
            // dialog_title string.
            if (title != null) {
                tvTitle.text = title
            } else {
                tvTitle.gone()
            }
            if (content != null) {
                tvContent.text = content
                // Center the content once it wraps onto more than one line
                tvContent.post {
                    if (tvContent.lineCount > 1) {
                        tvContent.gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
            }
            // A null positiveText keeps the layout's own button text, and the positive button
            // always stays visible.
            if (positiveText != null) {
                tvPositive.text = positiveText
            }
            if (negativeText != null) {
                tvNegative.text = negativeText
            } else {
                // space is hidden together with the negative button, so with a null negativeText
                // only the positive button shows.
                tvNegative.gone()
                space.gone()
            }
            // The callback runs before dismiss, so it runs while the dialog is still showing.
            tvPositive.setOnClickListener {
                onPositive?.invoke()
                dismiss()
            }
            tvNegative.setOnClickListener {
                onNegative?.invoke()
                dismiss()
            }
        }
    }

}
