package com.renvivo.app.app.utils

import com.hjq.gson.factory.GsonFactory
import com.tencent.mmkv.MMKV

/**
 * The one MMKV instance every helper below reads and writes (initialised in
 * RenvivoApplication.attachBaseContext).
 */
fun mmkvUtils(): MMKV = MMKV.defaultMMKV()

fun getMmkvString(key: String): String = mmkvUtils().decodeString(key) ?: ""

/**
 * Called with the key only, it stores "", which clears the value.
 */
fun putMmkvString(key: String, value: String = "") {
    mmkvUtils().putString(key, value)
}

fun getMmkvBoolean(key: String): Boolean = mmkvUtils().getBoolean(key, false)

fun putMmkvBoolean(key: String, value: Boolean) {
    mmkvUtils().putBoolean(key, value)
}

/**
 * Stored as Gson JSON; null when the key is missing or cleared.
 */
fun <T> getMmkvObject(key: String, clazz: Class<T>): T? {
    val json = mmkvUtils().decodeString(key)
    if (json.isNullOrEmpty()) return null
    return GsonFactory.getSingletonGson().fromJson(json, clazz)
}

/**
 * A null value clears the stored object.
 */
fun putMmkvObject(key: String, value: Any?) {
    putMmkvString(key, if (value == null) "" else GsonFactory.getSingletonGson().toJson(value))
}

@JvmName("putMmkvObjectTo")
fun String.putMmkvObject(value: Any?) = putMmkvObject(this, value)
