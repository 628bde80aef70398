package com.renvivo.base.network

/**
 * 接口返回的错误体
 */
data class ApiResponseError(
    val code: Int = 0,
    val message: String? = null
)
