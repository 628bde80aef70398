/*
 * Gson wrapper for list responses: items arrive under data, list or modules, and the count arrives
 * under total or size.
 */
package com.renvivo.app.app.network

import com.google.gson.annotations.SerializedName

data class BaseResult<T>(
    @SerializedName(value = "data", alternate = ["list", "modules"])
    val data: ArrayList<T> = ArrayList(),
    @SerializedName(value = "total", alternate = ["size"])
    val total: Long = 0L
)
