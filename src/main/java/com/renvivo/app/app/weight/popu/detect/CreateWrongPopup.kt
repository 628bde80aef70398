/*
 * Asks the user to name a new wrong-question entry built from a subject, grade and term, then
 * passes the typed name to onPositive. Both the content text and the prefilled name are formatted
 * from those three values. Outside taps do not dismiss, so the popup closes through its own views
 * or the back key.
 */
package com.renvivo.app.app.weight.popu.detect

import android.content.Context
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.databinding.PopupCreateWrongBinding
import com.renvivo.base.ext.util.setOnClick
import razerdp.basepopup.BasePopupWindow

/**
 *功能描述: 创建错题弹框Popup
 */
class CreateWrongPopup(
    context: Context?,
    private val subjectName: String,
    private val gradeName: String,
    private val term: String,
    private val onPositive: ((content: String) -> Unit)? = null,
    private val onNegative: (() -> Unit)? = null
) : BasePopupWindow(context) {
    private var onDismissListener: (() -> Unit)? = null

    private lateinit var mBinding: PopupCreateWrongBinding

    init {
        setContentView(R.layout.popup_create_wrong)
        setBackPressEnable(true)
        setOutSideDismiss(false)
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.invoke()
    }

    override fun onViewCreated(contentView: View) {
        val bind = PopupCreateWrongBinding.bind(contentView)
        bind.tvContent.text =
            getString(
                R.string.popup_create_wrong_content,
                subjectName,
                gradeName,
                if (term.isNotEmpty()) "/$term" else term,
            )
        bind.etName.setText(getString(R.string.popup_create_wrong_name, subjectName, gradeName, term))

        // Moves the cursor to the end of the prefilled name whenever the field gains focus.
        bind.etName.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) bind.etName.setSelection(bind.etName.text?.length?:0) }

        bind.tvPositive.setOnClickListener {
            // An empty name keeps the popup open and skips onPositive; whitespace-only text still
            // passes.
            if (!bind.etName.text.isNullOrEmpty()) {
                onPositive?.invoke(bind.etName.text.toString())
                dismiss()
            }
        }

        setOnClick(bind.ivClose, bind.tvContent, bind.tvTips) {
            dismiss()
            // Tapping the content or tips text counts as a decline and calls onNegative after
            // closing; the close icon only dismisses.
            if (it.id == R.id.tvContent || it.id == R.id.tvTips) onNegative?.invoke()
        }
        setOnClick(bind.ivClose) { dismiss() }

        mBinding = bind
    }
}
