/*
 * Resource look-ups and dp/sp conversions that read the application from Utils.getApp() instead of
 * a caller's Context. Some pairs would share a JVM signature, because a top-level function and an
 * Int extension both compile to a static method taking an int, so the extensions carry @JvmName.
 */
package com.renvivo.app.app.ext

import android.graphics.drawable.Drawable
import android.text.Html
import android.util.TypedValue
import android.widget.ProgressBar
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

// Resource look-ups through the application context, for callers that hold no Context.

fun getString(@StringRes id: Int): String = Utils.getApp().getString(id)

fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = Utils.getApp().getString(id, *formatArgs)

fun getStringForRes(@StringRes id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

/**
 * The formatted string read as HTML (e.g. coloured spans).
 */
@JvmName("intGetStringForHtml")
fun Int.getStringForHtml(vararg formatArgs: Any?): CharSequence =
    Html.fromHtml(getString(this, *formatArgs), Html.FROM_HTML_MODE_LEGACY)

fun getStringForHtml(@StringRes id: Int, vararg formatArgs: Any?): CharSequence = id.getStringForHtml(*formatArgs)

fun getStringArray(@ArrayRes id: Int): Array<String> = Utils.getApp().resources.getStringArray(id)

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

@JvmName("intGetColor")
fun Int.getColor(): Int = getColor(this)

val Int.color: Int
    @JvmName("intColor") get() = getColor(this)

/**
 * Asserts a non-null result, unlike Int.getDrawable, which passes a null result through.
 */
fun getDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(Utils.getApp(), id)!!

@JvmName("intGetDrawable")
fun Int.getDrawable(): Drawable? = ContextCompat.getDrawable(Utils.getApp(), this)

fun getDp(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Utils.getApp().resources.displayMetrics)

/**
 * Truncates toward zero: at density 1.5, 3 dp is 4.5 pixels and becomes 4.
 */
fun getDp(dp: Int): Int = getDp(dp.toFloat()).toInt()

@JvmName("intGetDp")
fun Int.getDp(): Int = getDp(this)

val Int.dp: Int
    @JvmName("intDp") get() = getDp(this)

/**
 * Scales by the user's font size setting as well as by density.
 */
fun getSp(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Utils.getApp().resources.displayMetrics)

/**
 * A byte count as B/K/M/G, e.g. "1.2G".
 */
fun byteToString(bytes: Long): String = byte2FitMemorySize(bytes)

/**
 * Uses the asserting getDrawable, so a null lookup throws; the drawable is set before the progress
 * value is applied.
 */
fun ProgressBar.setProgressDrawable(progress: Int, @DrawableRes drawable: Int) {
    progressDrawable = getDrawable(drawable)
    this.progress = progress
}
