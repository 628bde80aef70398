/*
 * Holds the payment parameter response; its payParams JSON string is parsed into WxPayInfo on
 * demand.
 */
package com.renvivo.app.data.model.bean.pay

import com.hjq.gson.factory.GsonFactory

/**
 * 支付参数
 */
data class PayParamsResponse(
    val attach: String,
    val errCode: String,
    val errCodeDesc: String,
    val payOrderNo: String,
    val resultCode: String,
    val resultMsg: String,
    val payParams: String,
) {
    /**
     * Parses payParams again on every access with the singleton Gson; the result is not cached.
     */
    val wxPayInfo: WxPayInfo
        get() = GsonFactory
            .getSingletonGson()
            .fromJson(payParams, WxPayInfo::class.java)
}
