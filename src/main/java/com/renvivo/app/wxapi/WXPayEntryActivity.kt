/*
 * Handles WeChat payment callbacks: intents from onCreate and onNewIntent go through
 * WechatHelper.api.handleIntent, and each response is logged to file. Only responses whose type is
 * COMMAND_PAY_BY_WX are passed on to WechatHelper.onPayResult. Requests are ignored, and the
 * activity finishes after every response.
 */
package com.renvivo.app.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renvivo.app.app.pay.WechatHelper
import com.renvivo.app.app.utils.log.ALog
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    //微信支付回调
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatHelper.registerApp()
        WechatHelper.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WechatHelper.api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {

    }

    override fun onResp(baseResp: BaseResp?) {
        ALog.dToFile("WXPayEntryActivity", "收到微信的回调: ${Gson().toJson(baseResp)}")
        // A null baseResp gives a null type, which fails this comparison, so only finish runs.
        if (baseResp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WechatHelper.onPayResult(baseResp)
        }
        finish()
    }


}
