/*
 * Keeps the caret after the last character: any selection change away from the end is reset, and
 * long-press selection is turned off, so text can only grow or shrink at the end.
 */
package com.renvivo.app.app.weight.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 验证码输入框：光标始终在末尾，不支持长按选择，逐位输入、逐位删除
 */
class CodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    // False while the TextView constructor runs, before the text is editable.
    private var ready = false

    init {
        isLongClickable = false
        setTextIsSelectable(false)
        ready = true
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: 0
        // For text "12", a tap at position 0 reports (0,0), so the selection moves to 2. That move
        // calls back with (2,2), which matches, so the loop ends.
        if (ready && (selStart != length || selEnd != length)) setSelection(length)
    }
}
