package com.renvivo.app.data.model.bean.pay

import com.google.gson.annotations.SerializedName

/**
 * 微信支付信息模型
 */
data class WxPayInfo(
    val appid: String,
    val noncestr: String,
    @SerializedName("package")
    val pkg: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
