package com.renvivo.app.data.model.bean

import android.app.Activity

/**
 * A parsed push message: the notification text, the screen its click opens and its type (also
 * the base of the notification id).
 */
data class PushAction(
    val title: String,
    val message: String,
    val clazz: Class<out Activity>,
    val type: Int
)
