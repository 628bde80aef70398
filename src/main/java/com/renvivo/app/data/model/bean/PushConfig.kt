package com.renvivo.app.data.model.bean

/**
 * A push category setting: its name, category id and on/off status.
 */
data class PushConfig(
    val name: String,
    val cateId: Int,
    val status: Int
)
