/*
 * Lays out a hidden numeric CodeEditText and four digit boxes. Each text change in the field
 * redraws the boxes through showCode, which also calls the completion listener once the field
 * holds as many digits as there are boxes. A click anywhere on the layout focuses the field and
 * asks for the soft keyboard.
 */
package com.renvivo.app.app.weight.text

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.core.widget.addTextChangedListener
import com.renvivo.app.databinding.ViewVerifyCodeBinding

/**
 * 验证码输入控件：隐藏的 CodeEditText 接收输入，tv_0..tv_3 逐格显示数字，输满后回调 InputCompleteListener
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout.
     */
    private val binding = ViewVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true)
    private val boxes = arrayOf(binding.tv0, binding.tv1, binding.tv2, binding.tv3)
    private var inputCompleteListener: ((String) -> Unit)? = null

    init {
        binding.editTextView.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Limits the field to boxes.size digits, so a code can never run past the four boxes.
            filters = arrayOf(InputFilter.LengthFilter(boxes.size))
            addTextChangedListener { showCode(it?.toString().orEmpty()) }
        }
        // Draws the empty state before any input: all boxes blank and the first box selected.
        showCode("")
        setOnClickListener { showKeyboard() }
    }

    private fun showCode(code: String) {
        boxes.forEachIndexed { index, box ->
            box.text = code.getOrNull(index)?.toString().orEmpty()
            // The box awaiting the next digit is marked selected for its background.
            box.isSelected = index == code.length
        }
        // Fires each time the text reaches full length, for example "1234". At that length no box
        // is selected, since no index equals 4.
        if (code.length == boxes.size) inputCompleteListener?.invoke(code)
    }

    fun setInputCompleteListener(listener: (code: String) -> Unit) {
        inputCompleteListener = listener
    }

    fun showKeyboard() {
        // Focus is requested first, so the field is the view the keyboard opens for.
        binding.editTextView.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(binding.editTextView, InputMethodManager.SHOW_IMPLICIT)
    }
}
