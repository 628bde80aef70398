/*
 * Wraps one lazily built WeChat API object for login, payment, mini-program launch and
 * customer-service chat, each registering appId and checking that the client is installed. Payment
 * is two-step: wechatPay stores the caller's listener and sends the request, and onPayResult turns
 * the response's error code into true, false or null and drops the listener.
 */
package com.renvivo.app.app.pay

import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.showErrorToast
import com.renvivo.app.app.isDebug
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.pay.WxPayInfo
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatHelper {

    /**
     * Picked once, on first use, from isDebug. Later changes are not seen.
     */
    internal val appId: String by lazy {
        if (isDebug) Test.app_id else Pro.app_id
    }

    /**
     * Lives only between wechatPay and the next onPayResult; a second wechatPay before a result
     * replaces the first caller's listener.
     */
    private var mPayListener: ((Boolean?) -> Unit)? = null

    /**
     * Built on first access with the application context, which also fixes appId if it was not
     * read before.
     */
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            Utils.getApp(),
            appId
        )
    }

    fun registerApp(): Boolean {
        return api.registerApp(appId)
    }

// region 微信登录

    /**
     * 微信登录
     */
    fun wechatLogin(onError: (() -> Unit)? = null) {
        if (!registerApp()) onError?.invoke()
        if (!api.isWXAppInstalled) {
            showErrorToast(Utils.getApp().getString(R.string.no_wechat_client_installed))
            onError?.invoke()
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "client"
        // Only a failed send is reported here; this method gives no success signal.
        if (!api.sendReq(req)) onError?.invoke()
    }

// endregion

// region 微信支付

    /**
     * 调用后端接口获取支付信息后，调用该接口唤起微信支付
     */
    fun wechatPay(
        payInfo: WxPayInfo,
        listener: (Boolean?) -> Unit
    ) {
        if (!registerApp()) listener.invoke(false) // 注册失败
        // With no client only a toast is shown; listener is not called and mPayListener keeps its
        // old value.
        if (!api.isWXAppInstalled) {
            showErrorToast(getString(R.string.no_wechat_client_installed))
        } else {
            // Stored before sendReq so that onPayResult can find it once the response arrives.
            mPayListener = listener
            val req = PayReq()
            req.appId = payInfo.appid
            req.partnerId = payInfo.partnerid
            req.prepayId = payInfo.prepayid
            req.nonceStr = payInfo.noncestr
            req.timeStamp = payInfo.timestamp
            req.packageValue = payInfo.pkg
            req.sign = payInfo.sign
            api.sendReq(req)
        }
    }

    fun onPayResult(resp: BaseResp?) {
        ALog.dToFile("payHelper", "result: $resp")
        // A null resp makes errCode null and falls to the else branch, so it reports false; -2
        // reports null so callers can tell a cancel from a failure.
        when (resp?.errCode) {
            0 -> {
                mPayListener?.invoke(true)  // 支付成功
            }

            -2 -> {
                mPayListener?.invoke(null)  // 用户取消
            }

            else -> {
                mPayListener?.invoke(false) // 支付失败
            }
        }
        // Cleared after every result, so a repeated response without a new wechatPay call reaches
        // no one.
        mPayListener = null
    }

// endregion

    /**
     * 调用微信小程序支付
     */
    fun miniShop(shopId: String) {
        api.registerApp(appId)
        if (!api.isWXAppInstalled) {
            showErrorToast(getString(R.string.no_wechat_client_installed))
        } else {
            val req = WXLaunchMiniProgram.Req().apply {
                // 填小程序原始id
                this.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
                // shopId goes into the path as the shopIds query value, unescaped.
                this.path = "/pages/MerchantPayment?shopIds=$shopId"
                this.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            api.sendReq(req)
        }
    }

    /**
     * 显示微信客服, 供开发者直接调用
     */
    fun wechatCustomerService() {
        api.registerApp(appId)
        if (!api.isWXAppInstalled) {
            showErrorToast(Utils.getApp().getString(R.string.no_wechat_client_installed))
        } else
        // 判断 api 是否已经支持，避免调用低于该版本的报错
            if (api.wxAppSupportAPI >= 0x2800073A) {
                val req = WXOpenCustomerServiceChat.Req();
                req.corpId = "YOUR_CORP_ID"; // 企业 ID
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"; // 客服 URL
                api.sendReq(req);
            }
    }


    /**
     * Chosen over Pro by appId when isDebug is true on first read.
     */
    private object Test {
        //微信开放平台create的应用（Test）
        const val app_id = "YOUR_WECHAT_DEBUG_APP_ID"
    }

    private object Pro {
        //微信开放平台create的应用（Pro）
        const val app_id = "YOUR_WECHAT_APP_ID"
    }
}
