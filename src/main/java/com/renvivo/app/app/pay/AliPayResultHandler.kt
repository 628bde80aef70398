/*
 * Acts as a callback that takes a payment result map and reports a Boolean outcome through
 * listener. Only a "9000" resultStatus goes on: it calls the loading hook, waits 3 seconds on the
 * UI thread, then asks the backend about orderId. Any other status, including a missing key,
 * reports false at once.
 */
package com.renvivo.app.app.pay

import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.log.ALog
import com.blankj.utilcode.util.ThreadUtils

internal class AliPayResultHandler(
    private val onLoadingListener: (() -> Unit)?,
    private val listener: (Boolean) -> Unit,
    private val orderId: String
) : (Map<String, String>) -> Unit {

    override fun invoke(payResult: Map<String, String>) {
        ALog.dToFile("payHelper", "result: $payResult")
        val resultStatus = payResult["resultStatus"]
        val result = payResult["result"]
        val memo = payResult["memo"]
        // 支付成功
        if (resultStatus == "9000") {
            onLoadingListener?.invoke()
            // The backend isPaid flag decides: 1 gives true, and any other value or a failed
            // request gives false.
            ThreadUtils.runOnUiThreadDelayed({
                // 调用后端接口查询支付结果
                appViewModel.request({ apiService.isPay(orderId) }, onSuccess = {
                    if (it.isPaid == 1) {
                        // 支付成功
                        listener.invoke(true)
                    } else {
                        // 支付失败
                        listener.invoke(false)
                    }
                }, onFail = {
                    listener.invoke(false)
                })
            }, 3000L)
        } else {
            // 支付失败
            listener.invoke(false)
        }
    }
}
