/*
 * A RecyclerView that holds a ShapeBuilder and can be built from layouts or from code, with no
 * default style attribute.
 */
package com.renvivo.app.app.weight.shape

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.helper.ShapeBuilder

/**
 * 可通过 shapeBuilder 设置背景形状（填充色、渐变）的列表
 */
class ShapeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Each list gets its own builder, not one shared with other views.
     */
    val shapeBuilder = ShapeBuilder()
}
