/*
 * Binding adapters for layout attributes; each one is @JvmStatic so the generated binding code can
 * call it as a static method on the object.
 */
package com.renvivo.app.app.bind

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.allen.library.shape.ShapeTextView
import com.renvivo.base.ext.view.setStrokeWidth

/**
 * 布局中使用的自定义绑定属性。颜色参数是颜色资源 id；绑定在 vm 为空时会传 0，此时不做修改
 */
object CustomBindAdapter {

    @JvmStatic
    @BindingAdapter("drawableRes")
    fun drawableRes(view: ImageView, resId: Int) {
        if (resId != 0) view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("textStrokeWidth")
    fun setTextStrokeWidth(view: TextView, width: Float) {
        view.setStrokeWidth(width)
    }

    @JvmStatic
    @BindingAdapter("shapeSolidColor")
    fun shapeSolidColor(view: ShapeTextView, colorRes: Int) {
        // Resolves the resource to a colour, writes it into the shape builder, and applies the
        // builder to the view with into.
        if (colorRes == 0) return
        view.shapeBuilder.setShapeSolidColor(ContextCompat.getColor(view.context, colorRes)).into(view)
    }

    @JvmStatic
    @BindingAdapter("textColor")
    fun textColor(view: TextView, colorRes: Int) {
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}
