/*
 * An AppCompatEditText that holds a ShapeBuilder. defStyleAttr defaults to editTextStyle, so a
 * field built from code keeps the theme's edit-text styling.
 */
package com.renvivo.app.app.weight.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.allen.library.helper.ShapeBuilder

/**
 * 可通过 shapeBuilder 设置背景形状（填充色、渐变）的输入框
 */
class ShapeEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Each view gets its own builder, so shape settings on one field leave other fields unchanged.
     */
    val shapeBuilder = ShapeBuilder()
}
