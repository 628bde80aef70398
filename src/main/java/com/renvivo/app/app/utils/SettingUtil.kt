package com.renvivo.app.app.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.renvivo.app.R

/**
 * App-wide display settings kept in MMKV.
 */
object SettingUtil {

    /**
     * The theme colour: the stored "color" setting, else colorPrimary.
     */
    fun getColor(context: Context): Int =
        mmkvUtils().getInt("color", ContextCompat.getColor(context, R.color.colorPrimary))

    /**
     * The list animation mode: the stored "mode" setting, else 0 (no animation).
     */
    fun getListMode(): Int = mmkvUtils().getInt("mode", 0)
}
