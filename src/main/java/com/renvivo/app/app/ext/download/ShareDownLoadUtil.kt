/*
 * Wraps one private SharedPreferences file as a global key-value store. Each put, remove or clear
 * uses apply, so later reads see the change at once while the disk write happens in the
 * background.
 */
package com.renvivo.app.app.ext.download

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.renvivo.base.appContext

/**
 * Description: <SharedPreferences工具类> <br>
 */
object ShareDownLoadUtil {
    /**
     * Example: brand X and model Y give the file name X_Y_download_sp.
     */
    private var path: String = Build.BRAND + "_" + Build.MODEL + "_download_sp"

    private val sp: SharedPreferences by lazy {
        appContext.getSharedPreferences(path, Context.MODE_PRIVATE)
    }

    /**
     * Only takes effect if called before the first read or write, because sp is created from path
     * once, lazily, and then kept.
     */
    fun setPath(path: String) {
        this.path = path
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sp.getBoolean(key, defValue)
    }

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun getString(key: String, defValue: String): String? {
        return sp.getString(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        return sp.getInt(key, defValue)
    }

    fun putLong(key: String?, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long {
        return sp.getLong(key, defValue)
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    fun clear() {
        sp.edit().clear().apply()
    }
}
