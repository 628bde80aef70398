package com.renvivo.app.data.model.bean.pay

/**
 * 支付状态
 */
data class PayStateResponse(
    val isPaid: Int,
)
