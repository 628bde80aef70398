package com.renvivo.app.app.pay

import android.app.Activity

/**
 * Alipay entry point. The Alipay SDK is not part of this build, so no payment can be made: every
 * call is reported to AliPayResultHandler as not paid, and listener gets false.
 */
object AliPayHelper {

    fun pay(
        activity: Activity,
        orderId: String,
        payParams: String,
        onLoading: (() -> Unit)? = null,
        listener: (Boolean?) -> Unit
    ) {
        AliPayResultHandler(onLoading, { listener(it) }, orderId)
            .invoke(mapOf("resultStatus" to "4000", "memo" to "Alipay SDK unavailable"))
    }
}
