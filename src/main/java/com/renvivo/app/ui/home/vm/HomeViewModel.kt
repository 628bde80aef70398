/*
 * Buys a VIP membership in three chained steps: a request that creates the order, a request for
 * that order's payment parameters, then the Alipay flow through AliPayHelper. A loading popup is
 * shown before payment and dismissed after it. One Boolean listener receives the outcome, and a
 * failed request reports false.
 */
package com.renvivo.app.ui.home.vm

import android.app.Activity
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.pay.AliPayHelper
import com.renvivo.app.app.weight.popu.pay.PayLoadingPopup
import com.renvivo.base.callback.databind.BooleanObservableField
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel

class HomeViewModel : BaseViewModel() {

    /**
     * 是否显示开通会员的view
     */
    var isShowVipView = BooleanObservableField()


    /**
     * 创建订单
     * @param activity 页面
     * @param onPayListener 支付回调
     */
    fun createOrder(
        activity: Activity,
        onPayListener: (Boolean) -> Unit
    ) {
        val packageId = ""
        // Both requests share this handler, so a failure at either step reports false.
        val onFail: (AppException) -> Unit = {
            onPayListener.invoke(false)
        }
        request(
            {
                apiService.createVipOrder(
                    params = createParams(
                        "packageId" to packageId
                    )
                )
            },
            onFail = onFail,
            onSuccess = {
                //创建订单成功，获取订单信息，发起支付
                request(
                    {
                        // Here it is the created order. Its orderID is also passed to
                        // AliPayHelper.pay, which works because the inner callback names its own
                        // parameter payParamsData.
                        apiService.orderPayment(
                            params = createParams(
                                "orderId" to it.orderID,
                                "payMethod" to "2"
                            )
                        )
                    },
                    onFail = onFail,
                    onSuccess = { payParamsData ->
                        var payLoadingPopupView: PayLoadingPopup? = null
                        AliPayHelper.pay(
                            activity,
                            it.orderID,
                            payParamsData.payParams,
                            {
                                //AliPayHelper支付前的操作
                                payLoadingPopupView = PayLoadingPopup(activity)
                                // The popup is stored in the variable declared outside both
                                // callbacks so that the after-payment callback can dismiss it.
                                payLoadingPopupView?.showPopupWindow()
                            }, {
                                //AliPayHelper支付后的操作
                                onPayListener(it == true)
                                // Here it is the payment result, and null counts as failure. The
                                // listener runs before the popup closes, and dismiss is skipped if
                                // no popup was shown.
                                payLoadingPopupView?.dismiss()
                            })
                    }
                )

            }
        )
    }


}
