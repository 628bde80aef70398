package com.renvivo.app.data.model.bean.pay

import com.google.gson.annotations.SerializedName

/**
 * 订单信息模型
 */
data class OrderInfo(
    val autoRenewal: Int,
    val createTime: String,
    val orderAmount: String,
    @SerializedName("orderId")
    val orderID: String,
    val orderNo: String,
    @SerializedName("packageId")
    val packageID: String,
    val payMethod: Int,
    val status: Int,
    val type: Int,
    @SerializedName("userId")
    val userID: String
)
