/*
 * Extends the BaseViewHolder of the BaseRecyclerViewAdapterHelper library with chainable helpers
 * that look up a child view by id through getView and then set its text, image, visibility, click
 * handling, layout size, margins, padding, shape background or SuperTextView parts. Nearly every
 * setter returns this as CustomViewHolder, so an adapter's convert code can write one chain
 * against the same holder. Image calls either hand off to the app's ImageView extensions or call
 * Glide directly with the item's context. Shape helpers first resolve a ShapeBuilder from the
 * view's concrete class and only then apply a color. The last two helpers take View objects
 * instead of ids and skip the lookup.
 */
package com.renvivo.app.app.base.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener

import com.allen.library.SuperTextView
import com.allen.library.helper.ShapeBuilder
import com.allen.library.shape.ShapeButton
import com.allen.library.shape.ShapeCardView
import com.allen.library.shape.ShapeConstraintLayout
import com.allen.library.shape.ShapeFrameLayout
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeRelativeLayout
import com.allen.library.shape.ShapeTextView
import com.renvivo.app.R
import com.renvivo.app.app.ext.getDrawable
import com.renvivo.app.app.ext.setImageFile
import com.renvivo.app.app.ext.setImageUrl
import com.renvivo.app.app.ext.setUrl
import com.renvivo.app.app.weight.shape.ShapeEditTextView
import com.renvivo.app.app.weight.shape.ShapeImageView
import com.renvivo.app.app.weight.shape.ShapeRecyclerView
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.util.setOnClickNoInterval
import com.renvivo.base.ext.view.clickNoRepeat
import com.renvivo.base.ext.view.setStrokeWidth
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

/**
 * CustomViewHolder
 * @Description BaseViewHolder的扩展性方法工具类
 */
@Suppress("unused")
class CustomViewHolder(view: View) : BaseViewHolder(view) {

    /************************************************** textView 扩展 **********************************************************/

    override fun setText(viewId: Int, value: CharSequence?): CustomViewHolder {
        // A null value is shown as an empty string rather than being passed through. The return
        // type is narrowed to CustomViewHolder so a chain can go on into this class's own helpers.
        getView<TextView>(viewId).text = value ?: ""
        return this
    }

    override fun setText(viewId: Int, strId: Int): CustomViewHolder {
        getView<TextView>(viewId).setText(strId)
        return this
    }

    fun setTextColor(viewId: Int, color: String): CustomViewHolder {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any string it cannot parse.
        getView<TextView>(viewId).setTextColor(Color.parseColor(color))
        return this
    }

    override fun setTextColor(viewId: Int, color: Int): CustomViewHolder {
        getView<TextView>(viewId).setTextColor(color)
        return this
    }

    override fun setTextColorRes(viewId: Int, colorRes: Int): CustomViewHolder {
        // Resolves the color resource against the item view's context before applying it, so a
        // resource id is never mistaken for a color int.
        getView<TextView>(viewId).setTextColor(ContextCompat.getColor(itemView.context, colorRes))
        return this
    }

    /************************************************** imageView扩展 **********************************************************/

    override fun setImageResource(viewId: Int, imageResId: Int): CustomViewHolder {
        getView<ImageView>(viewId).setImageResource(imageResId)
        return this
    }

    override fun setImageDrawable(viewId: Int, drawable: Drawable?): CustomViewHolder {
        getView<ImageView>(viewId).setImageDrawable(drawable)
        return this
    }

    fun setIVUrl(viewId: Int, url: String?, @DrawableRes errorDrawableRes: Int? = null, @DrawableRes placeholderRes: Int? = null): CustomViewHolder {
        // The error and placeholder ids stay nullable and are passed through unchanged, so how
        // null is handled depends on the setUrl extension.
        getView<ImageView>(viewId).setUrl(url, errorDrawableRes, placeholderRes)
        return this
    }

    fun setImageUrl(viewId: Int, url: String?, @DrawableRes errorDrawableRes: Int = 0): CustomViewHolder {
        // With a single drawable argument, setImageUrl(id, url, res) resolves to this overload and
        // not the next one, because Kotlin prefers the candidate that leaves fewer default
        // parameters unspecified. The id is therefore treated as the error drawable.
        getView<ImageView>(viewId).setImageUrl(url, errorDrawableRes)
        return this
    }

    fun setImageUrl(viewId: Int, url: String?, @DrawableRes placeholderRes: Int, @DrawableRes errorDrawableRes: Int = 0): CustomViewHolder {
        // Use this overload for a placeholder. The placeholder comes before the error id here, the
        // reverse of setIVUrl's order.
        getView<ImageView>(viewId).setImageUrl(url, placeholderRes, errorDrawableRes)
        return this
    }

    /**
     *  多个控件加载同一张图片Url
     */
    fun setImageUrl(url: String?, vararg viewIds: Int, @DrawableRes errorDrawableRes: Int = 0): CustomViewHolder {
        // Because viewIds is a vararg placed before errorDrawableRes, the error drawable can only
        // be given by name. An empty id list does nothing.
        viewIds.forEach {
            getView<ImageView>(it).setImageUrl(url, errorDrawableRes)
        }
        return this
    }

    /**
     *  给指定 id 的 ImageView 加载头像
     */
    fun setAvatar(viewId: Int, url: String?, @DrawableRes errorDrawableRes: Int = R.drawable.icon_def_avatar, @DrawableRes placeholderRes: Int = R.drawable.icon_def_avatar): CustomViewHolder {
        // Calls Glide directly instead of an ImageView extension. Both drawables default to the
        // default avatar, so the view shows it while loading and after a failed load.
        Glide.with(itemView.context).load(url).error(errorDrawableRes).placeholder(placeholderRes).into(getView<ImageView>(viewId))
        return this
    }

    /**
     *  直接给 ImageView 加载头像
     */
    fun ImageView.showAvatar(url: String? = "", @DrawableRes errorDrawableRes: Int = R.drawable.icon_def_avatar, @DrawableRes placeholderRes: Int = R.drawable.icon_def_avatar) {
        // This is a member extension, so it can only be called where a CustomViewHolder is the
        // implicit receiver, such as inside this class or a with(holder) block.
        Glide.with(this.context).load(url).error(errorDrawableRes).placeholder(placeholderRes).into(this)
    }

    fun setImageFile(viewId: Int, filePath: String?, transitionAnima: Boolean = true, transformations: ArrayList<Transformation<Bitmap>>? = null): CustomViewHolder {
        // The animation flag and the optional transformation list are handed to the setImageFile
        // extension without being inspected.
        getView<ImageView>(viewId).setImageFile(filePath, transitionAnima, transformations)
        return this
    }

    override fun setImageBitmap(viewId: Int, bitmap: Bitmap?): CustomViewHolder {
        getView<ImageView>(viewId).setImageBitmap(bitmap)
        return this
    }

    /**************************************************** backgroundColor + backgroundResource + 旋转 *******************************************************/

    override fun setBackgroundColor(viewId: Int, color: Int): CustomViewHolder {
        getView<View>(viewId).setBackgroundColor(color)
        return this
    }

    override fun setBackgroundResource(viewId: Int, backgroundRes: Int): CustomViewHolder {
        getView<View>(viewId).setBackgroundResource(backgroundRes)
        return this
    }

    fun setRotate(viewId: Int, angle: Float): CustomViewHolder {
        // Rotation is in degrees around the view's pivot and changes only drawing, not the
        // measured layout bounds.
        getView<View>(viewId).rotation = angle
        return this
    }

    /**************************************************** setVisible *******************************************************/

    fun isVisible(viewId: Int): Boolean {
        // Returns false for both INVISIBLE and GONE. Only this view's own flag is read, so a
        // hidden parent does not affect the result.
        return getView<View>(viewId).visibility == View.VISIBLE
    }

    override fun setVisible(viewId: Int, isVisible: Boolean): CustomViewHolder {
        // False maps to INVISIBLE, which keeps the view's space in the layout. Use
        // setVisibleOrGone to collapse it.
        getView<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     *  多个控件同时操作
     */
    fun setVisible(vararg viewIds: Int): CustomViewHolder {
        // Has no flag: every listed view is forced to VISIBLE.
        viewIds.forEach {
            getView<View>(it).visibility = View.VISIBLE
        }
        return this
    }

    /**************************************************** setVisible or setGone *******************************************************/

    fun setVisibleOrGone(viewId: Int, isVisible: Boolean): CustomViewHolder {
        // False maps to GONE, so the view takes no space and its siblings shift.
        getView<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setVisibleOrGone(isVisible: Boolean, vararg viewIds: Int): CustomViewHolder {
        viewIds.forEach {
            getView<View>(it).visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        return this
    }

    /**
     * Same loop as above, but false yields INVISIBLE instead of GONE.
     */
    fun setVisibleOrInvisible(isVisible: Boolean, vararg viewIds: Int): CustomViewHolder {
        viewIds.forEach {
            getView<View>(it).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
        return this
    }

    /**************************************************** setInvisible *******************************************************/

    fun setInvisible(vararg viewIds: Int): CustomViewHolder {
        viewIds.forEach {
            getView<View>(it).visibility = View.INVISIBLE
        }
        return this
    }

    /**
     * The flag is the inverse of setVisible's: true hides the view, for example setInvisible(id,
     * true) gives INVISIBLE.
     */
    fun setInvisible(viewId: Int, isInvisible: Boolean): CustomViewHolder {
        getView<View>(viewId).visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
        return this
    }

    fun setInvisible(isInvisible: Boolean, vararg viewIds: Int): CustomViewHolder {
        viewIds.forEach {
            getView<View>(it).visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
        }
        return this
    }

    /**************************************************** setGone *******************************************************/

    override fun setGone(viewId: Int, isGone: Boolean): BaseViewHolder {
        // The declared return type is BaseViewHolder, so a chain continued from this call sees
        // only the base class's methods.
        getView<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
        return this
    }

    /**
     *  多个控件同时操作
     */
    fun setGone(vararg viewIds: Int): CustomViewHolder {
        viewIds.forEach {
            getView<View>(it).visibility = View.GONE
        }
        return this
    }

    fun setGone(isGone: Boolean, vararg viewIds: Int): CustomViewHolder {
        viewIds.forEach {
            getView<View>(it).visibility = if (isGone) View.GONE else View.VISIBLE
        }
        return this
    }

    /**************************************************** setGone or setVisible *******************************************************/

    fun setGoneOrVisible(viewId: Int, isGone: Boolean): CustomViewHolder {
        // Produces the same result as setGone(viewId, isGone), but returns CustomViewHolder.
        getView<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
        return this
    }

    fun setGoneOrVisible(isGone: Boolean, vararg viewIds: Int): CustomViewHolder {
        viewIds.forEach {
            getView<View>(it).visibility = if (isGone) View.GONE else View.VISIBLE
        }
        return this
    }

    /**************************************************** setEnabled *******************************************************/

    override fun setEnabled(viewId: Int, isEnabled: Boolean): CustomViewHolder {
        getView<View>(viewId).isEnabled = isEnabled
        return this
    }

    fun setEnableds(isEnabled: Boolean, vararg viewIds: Int): CustomViewHolder {
        // Calls the single-id override once per id, so any later change to that override also
        // applies here.
        viewIds.forEach {
            setEnabled(it, isEnabled)
        }
        return this
    }

    /**************************************************** setSelected *******************************************************/

    fun setSelect(viewId: Int, isSelect: Boolean): CustomViewHolder {
        getView<View>(viewId).isSelected = isSelect
        return this
    }

    /**************************************************** setChecked *******************************************************/

    fun setChecked(viewId: Int, isChecked: Boolean): CustomViewHolder {
        // The view must be a CompoundButton, or the cast inside getView fails. Changing isChecked
        // also fires any OnCheckedChangeListener already attached.
        getView<CompoundButton>(viewId).isChecked = isChecked
        return this
    }

    /**************************************************** setOnClickListener *******************************************************/

    fun setOnclick(vararg viewIds: Int, clickEnable: Boolean = true, interval: Long = 200L, onClickListener: View.OnClickListener?): CustomViewHolder {
        // clickEnable is captured when the listener is installed. With false, a click is still
        // taken by clickNoRepeat but reaches no listener. Each id gets its own wrapper, and
        // interval is passed to clickNoRepeat.
        viewIds.forEach {
            getView<View>(it).clickNoRepeat(interval) {
                // Here it is the View handed to the clickNoRepeat callback, not the outer Int id.
                if (clickEnable) onClickListener?.onClick(it)
            }
        }
        return this
    }

    fun setOnItemClick(interval: Long = 200L, onClickListener: View.OnClickListener): CustomViewHolder {
        // The listener is the receiver of the setOnClick extension and is attached to the whole
        // itemView, not to a child id.
        onClickListener.setOnClick(itemView, interval = interval)
        return this
    }

    fun setOnItemClickNoInterval(onClickListener: View.OnClickListener): CustomViewHolder {
        onClickListener.setOnClickNoInterval(itemView)
        return this
    }

    /**************************************************** setMinimumWidth & setMinimumHeight *******************************************************/

    fun setMinimumWidthAndHeight(viewId: Int, minWidth: Int? = null, minHeight: Int? = null): CustomViewHolder {
        // A null width or height leaves that minimum as it was.
        val view = getView<View>(viewId)
        minWidth?.let { view.minimumWidth = minWidth }
        minHeight?.let { view.minimumHeight = minHeight }
        return this
    }

    /**************************************************** ViewGroup.LayoutParams *******************************************************/

    /**
     *  itemView、View 测量布局扩展
     */
    fun updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit): CustomViewHolder {
        // Layout params are null until the item view has been given a parent or explicit params,
        // so this throws early. Assigning the params back through the setter is what requests a
        // new layout; mutating them in place alone does not.
        val layoutParams = itemView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.block()
        itemView.layoutParams = layoutParams
        return this
    }

    /**
     *  itemView的本尊 or View 的ViewGroup.LayoutParams扩展
     */
    fun setWidthAndHeight(width: Int? = null, height: Int? = null): CustomViewHolder {
        val layoutParams = itemView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // Null keeps the current size. ViewGroup constants such as MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) are valid values.
        width?.let { layoutParams.width = width }
        height?.let { layoutParams.height = height }
        itemView.layoutParams = layoutParams
        return this
    }

    /**
     *  itemView的本尊 or View 的ViewGroup.LayoutParams扩展
     */
    fun setWidthAndHeight(viewId: Int, mWidth: Int? = null, mHeight: Int? = null): CustomViewHolder {
        val view = getView<View>(viewId)
        // Unlike the overload above, this one resizes the child found by viewId, not the itemView.
        val layoutParams = view.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        mWidth?.let { layoutParams.width = mWidth }
        mHeight?.let { layoutParams.height = mHeight }
        view.layoutParams = layoutParams
        return this
    }

    /**
     *  View 的Margins扩展
     */
    fun setMargins(viewId: Int, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null): CustomViewHolder {
        val view = getView<View>(viewId)
        val layoutParams = view.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
        // Throws ClassCastException if the parent supplies plain LayoutParams without margins.
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // Each null side keeps its current margin. For example, margins 4,0,4,0 with
        // setMargins(id, top = 8) become 4,8,4,0.
        marginLayoutParams.setMargins(left ?: marginLayoutParams.leftMargin, top ?: marginLayoutParams.topMargin,
            right ?: marginLayoutParams.rightMargin, bottom ?: marginLayoutParams.bottomMargin)
        view.layoutParams = marginLayoutParams
        return this
    }

    /**************************************************************************************************************************/

    /**
     *  控件的垂直padding设置扩展
     */
    fun setPaddingVertical(viewId: Int, paddingVertical: Int): CustomViewHolder {
        val view = getView<View>(viewId)
        // Top and bottom get the same value, while the existing start and end padding are read
        // back and kept.
        view.setPaddingRelative(view.paddingStart, paddingVertical, view.paddingEnd, paddingVertical) //此方法api17+才有
        return this
    }

    /**
     *  控件的水平padding设置扩展
     */
    fun setPaddingHorizontal(viewId: Int, paddingHorizontal: Int): CustomViewHolder {
        val view = getView<View>(viewId)
        // Sets absolute left and right, unlike the relative call in setPaddingVertical, and keeps
        // the current top and bottom.
        view.setPadding(paddingHorizontal, view.paddingTop, paddingHorizontal, view.paddingBottom)
        return this
    }

    /**
     *  控件的所有padding一致的设置扩展
     */
    fun setPaddings(viewId: Int, padding: Int): CustomViewHolder {
        // Passes the single value to all four sides through the overload below.
        return setPaddings(viewId, padding, padding, padding, padding)
    }

    /**
     *  控件的上下左右padding设置扩展
     */
    fun setPaddings(viewId: Int, left: Int, top: Int, right: Int, bottom: Int): CustomViewHolder {
        getView<View>(viewId).setPadding(left, top, right, bottom)
        return this
    }

    /**
     *   设置TextView的字体描边宽度
     */
    fun setStrokeWidth(viewId: Int, strokeWidth: Int): CustomViewHolder {
        // The overload is chosen by argument type: 2 resolves here and 2f to the Float version.
        // The TextView extension decides what the width means.
        getView<TextView>(viewId).setStrokeWidth(strokeWidth)
        return this
    }

    /**
     *   设置TextView的文字描边宽度
     */
    fun setStrokeWidth(viewId: Int, strokeWidth: Float): CustomViewHolder {
        getView<TextView>(viewId).setStrokeWidth(strokeWidth)
        return this
    }

    /**
     *  多个TextView的字体描边宽度
     */
    fun setStrokeWidth(strokeWidth: Float, vararg viewIds: Int): CustomViewHolder {
        // Only a Float width is offered for several views at once.
        viewIds.forEach {
            getView<TextView>(it).setStrokeWidth(strokeWidth)
        }
        return this
    }

    /******************************************* shape控件设置shape背景的方法 *********************************************************/

    /**
     *  setShapeSolidColor
     */
    fun setShapeSolidColor(viewId: Int, @ColorInt color: Int): CustomViewHolder {
        val view = getView<View>(viewId)
        // For a view type that getShapeBuilder does not know, the builder is null and the whole
        // call silently does nothing. into(view) applies the updated builder back to the view.
        getShapeBuilder(view)?.setShapeSolidColor(color)?.into(view)
        return this
    }

    /**
     * viewIds is a vararg declared first, so color must be passed by name.
     */
    fun setShapeSolidColor(vararg viewIds: Int, @ColorInt color: Int): CustomViewHolder {
        viewIds.forEach {
            setShapeSolidColor(it, color)
        }
        return this
    }

    /**
     *  setShapeGradientColor
     */
    fun setShapeGradientColor(viewId: Int, @ColorInt startColor: Int, @ColorInt endColor: Int): CustomViewHolder {
        val view = getView<View>(viewId)
        // Both gradient ends are set on the same builder before into applies them to the view.
        getShapeBuilder(view)?.setShapeGradientStartColor(startColor)?.setShapeGradientEndColor(endColor)?.into(view)
        return this
    }

    /******************************************* 与 SuperTextView 相关的属性 *********************************************************/

    /**
     *  获取 SuperTextView 右侧的TextView
     */
    fun getRightTextView(viewId: Int): TextView {
        // The view must be a SuperTextView, or the cast inside getView fails. This accessor and
        // the ones below reach into that widget's right-hand children.
        return getView<SuperTextView>(viewId).rightTextView
    }

    /**
     *  获取 SuperTextView 右侧的ImageView
     */
    fun getRightIconView(viewId: Int): ImageView {
        return getView<SuperTextView>(viewId).rightIconIV
    }

    /**
     *  获取 SuperTextView 右侧的TextView 的文本
     */
    fun getRightString(viewId: Int): String {
        return getView<SuperTextView>(viewId).rightString
    }

    fun setRightString(viewId: Int, value: String?): CustomViewHolder {
        // Null is stored as an empty string.
        getView<SuperTextView>(viewId).setRightString(value ?: "")
        return this
    }

    fun setRightTextColor(viewId: Int, color: Int): CustomViewHolder {
        getView<SuperTextView>(viewId).setRightTextColor(color)
        return this
    }

    fun setRightTvEllipsize(viewId: Int, where: TextUtils.TruncateAt): CustomViewHolder {
        // Truncation is applied to the SuperTextView's inner right TextView, not to the
        // SuperTextView itself.
        getView<SuperTextView>(viewId).rightTextView.ellipsize = where
        return this
    }

    private fun getShapeBuilder(shapeView: View): ShapeBuilder? {
        // The first matching type wins, and every listed type exposes its own shapeBuilder. Any
        // other view yields null, which makes the shape setters no-ops.
        return when {
            shapeView is ShapeTextView -> shapeView.shapeBuilder
            shapeView is ShapeEditTextView -> shapeView.shapeBuilder
            shapeView is ShapeLinearLayout -> shapeView.shapeBuilder
            shapeView is ShapeRelativeLayout -> shapeView.shapeBuilder
            shapeView is ShapeConstraintLayout -> shapeView.shapeBuilder
            shapeView is ShapeFrameLayout -> shapeView.shapeBuilder
            shapeView is ShapeButton -> shapeView.shapeBuilder
            shapeView is ShapeImageView -> shapeView.shapeBuilder
            shapeView is ShapeRecyclerView -> shapeView.shapeBuilder
            shapeView is ShapeCardView -> shapeView.shapeBuilder
            else -> null
        }
    }

    /**
     *  获取 View 的文本
     */
    fun getText(viewId: Int): String {
        // Calling toString drops any spans, so only the plain characters are returned.
        return getView<TextView>(viewId).text.toString()
    }

    /**
     *  addTextChangedListener，回调输入后的文本及输入框当前是否获得焦点
     */
    fun addTextChangedListener(viewId: Int, afterTextChanged: (String, Boolean) -> Unit): CustomViewHolder {
        val view = getView<EditText>(viewId)
        // The callback runs after each edit with the new text and whether the field holds focus at
        // that moment. A programmatic setText on an unfocused field therefore reports false. Each
        // call adds another watcher, and earlier ones stay attached.
        view.addTextChangedListener(afterTextChanged = { afterTextChanged.invoke(it.toString(), view.hasFocus()) })
        return this
    }

    /**
     *  setHint
     */
    fun setHint(viewId: Int, value: CharSequence?): CustomViewHolder {
        // A null hint is stored as an empty string.
        getView<TextView>(viewId).hint = value ?: ""
        return this
    }

    /**
     *  设置 TextView 右侧的图标
     */
    fun setTextDrawableEnd(viewId: Int, @DrawableRes drawableRes: Int?): CustomViewHolder {
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
        // width and height first. A null resource id leaves the end drawable null.
        val rightDrawable = drawableRes?.getDrawable()?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        // Left, top and bottom are passed as null, so any icons already on those sides are removed
        // as well.
        getView<TextView>(viewId).setCompoundDrawables(null, null, rightDrawable, null)
        return this
    }

    /******************************************* 直接操作 View 的方法 *********************************************************/

    /**
     *  setInvisible
     */
    fun setInvisible(isInvisible: Boolean, vararg views: View): CustomViewHolder {
        // These overloads take View objects rather than ids, so no getView lookup happens. true
        // gives INVISIBLE.
        views.forEach { it.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE }
        return this
    }

    /**
     *  setGone
     */
    fun setGone(isGone: Boolean, vararg views: View): CustomViewHolder {
        // True gives GONE and false gives VISIBLE for every passed view.
        views.forEach { it.visibility = if (isGone) View.GONE else View.VISIBLE }
        return this
    }

}
