/*
 * Picks the app's display Locale from an integer in the default MMKV store and applies it to
 * Android resources. getAttachBaseContext returns a new context built from the updated
 * configuration, while setAppLanguage rewrites the current Resources in place; both reread the
 * stored value on each call.
 */
package com.renvivo.app.app.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import com.tencent.mmkv.MMKV
import java.util.Locale

/**
 * 多语言设置
 */
object MultiLanguageUtil {
    /**
     * MMKV key for the language choice; an absent value reads as 0, which follows the system
     * language.
     */
    const val KEY_LOCALE = "locale"

    fun getAttachBaseContext(context: Context): Context = setAppLanguageApi24(context)

    /**
     * 设置语言
     */
    fun setAppLanguage(context: Context) {
        val resources = context.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        val locale = getAppLocale()
        config.setLocale(locale)
        resources.updateConfiguration(config, dm)
    }

    /**
     * 设置语言(api24以上)
     */
    private fun setAppLanguageApi24(context: Context): Context {
        val locale = getAppLocale()
        val config: Configuration = context.resources.configuration
        config.setLocale(locale)
        // Leaves a one-item locale list, so no other system locales remain as fallbacks.
        config.setLocales(LocaleList(locale))
        return context.createConfigurationContext(config)
    }

    /**
     * 获取App需要设置的Locale
     * 0：跟随系统，1：中文，2：英文，其他：中文
     */
    private fun getAppLocale(): Locale {
        val locale = when (MMKV.defaultMMKV().getInt(KEY_LOCALE, 0)) {
            0 -> getSystemLocale()
            1 -> { // 中文
                Locale.CHINA
            }
            2 -> { // 英文
                Locale.ENGLISH
            }
            else -> Locale.CHINA
        }
        return locale
    }

    /**
     * 获取系统使用的语言
     */
    private fun getSystemLocale(): Locale {
        // Only the first system locale's language code is compared: "zh" gives CHINA, "en" gives
        // ENGLISH, and for example "fr" falls back to CHINA.
        val language = LocaleList.getDefault()[0].language
        return if (language == Locale.CHINA.language) {
            Locale.CHINA
        } else if (language == Locale.ENGLISH.language) {
            Locale.ENGLISH
        } else {
            Locale.CHINA
        }
    }
}
