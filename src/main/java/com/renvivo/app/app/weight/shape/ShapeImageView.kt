/*
 * An AppCompatImageView that holds a ShapeBuilder; the @JvmOverloads constructors let both layout
 * inflation and code create it.
 */
package com.renvivo.app.app.weight.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.allen.library.helper.ShapeBuilder

/**
 * 可通过 shapeBuilder 设置背景形状（填充色、渐变）的图片
 */
class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Each instance gets its own builder, so each image's shape settings stay separate.
     */
    val shapeBuilder = ShapeBuilder()
}
