/*
 * Opens TheRouter routes by path with typed extras, optional intent flags and an optional request
 * code. The two shorter overloads only forward to the full one, passing null for the options they
 * lack. The full overload builds a navigator, copies each pair into it by runtime type and then
 * navigates from the given fragment or, if none is given, from the top activity.
 */
package com.renvivo.app.app.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renvivo.app.app.utils.log.ALog
import com.blankj.utilcode.util.ActivityUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator

fun navigation(
    path: String,
    vararg params: Pair<String, Any?>,
    fragment: Fragment? = null
) {
    // Arguments before the vararg are named, so the spread params bind to the vararg parameter.
    navigation(
        path = path,
        fragment = fragment,
        flags = null,
        requestCode = null,
        *params
    )
}

fun navigation(
    path: String,
    requestCode: Int,
    vararg params: Pair<String, Any?>,
    fragment: Fragment? = null
) {
    navigation(
        path = path,
        fragment = fragment,
        flags = null,
        requestCode = requestCode,
        *params
    )
}

fun navigation(
    path: String,
    fragment: Fragment? = null,
    flags: Int? = null,
    requestCode: Int? = null,
    vararg params: Pair<String, Any?>,
) {
    ALog.dToFile("navigation", "path = $path")
    val navigator = TheRouter.build(path)
    if (flags != null) {
        navigator?.addFlags(flags)
    }

    params.forEach {
        // Each value is matched by runtime type, so Pair("id", 5) goes through withInt and
        // Pair("name", "a") through withString. Types not listed fall to withObject.
        when (val value = it.second) {
            is Int -> navigator?.withInt(it.first, value)
            is Long -> navigator?.withLong(it.first, value)
            is Double -> navigator?.withDouble(it.first, value)
            is Float -> navigator?.withFloat(it.first, value)
            is Char -> navigator?.withChar(it.first, value)
            is Byte -> navigator?.withByte(it.first, value)
            is Boolean -> navigator?.withBoolean(it.first, value)
            is String -> navigator?.withString(it.first, value)
            is Bundle -> navigator?.withBundle(it.first, value)
            else -> {
                // A pair with a null value is dropped, so that key is absent from the extras
                // rather than set to null.
                value?.let { _ ->
                    navigator?.withObject(it.first, value)
                }
            }
        }
    }
    ALog.dToFile("navigation", "params saved")
    // With a request code, navigation uses the variants that take it. Without a fragment, it
    // starts from the top activity that ActivityUtils reports.
    if (requestCode == null) {
        if (fragment != null) {
            navigator.navigation(fragment)
        } else {
            navigator.navigation(ActivityUtils.getTopActivity())
        }
    } else {
        if (fragment != null) {
            navigator.navigation(fragment, requestCode)
        } else {
            navigator.navigation(ActivityUtils.getTopActivity(), requestCode)
        }
    }
}
