/*
 * Masks phone numbers by starring each digit that has three digits before and four after, so
 * "13812345678" becomes "138****5678".
 */
package com.renvivo.app.app.utils

import kotlin.text.Regex

/**
 * 手机号处理类
 */
object PhoneNumberUtils {
    /**
     * 隐藏手机号码中间四位
     * 若手机号码为null或长度不足7，则原样返回
     */
    fun hideMiddleDigits(phoneNumber: String?): String? {
        if (phoneNumber == null || phoneNumber.length < 7) return phoneNumber
        val regex = Regex("(?<=\\d{3})\\d(?=\\d{4})")
        return phoneNumber.replace(regex, "*")
    }
}
