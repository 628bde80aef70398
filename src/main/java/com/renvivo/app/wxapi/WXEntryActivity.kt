/*
 * Receives callbacks from the WeChat Open SDK: every created or re-delivered intent goes to
 * WechatHelper.api.handleIntent, which calls back onReq or onResp on this activity. A show-message
 * request from WeChat carries a messageExt value that is handed to JumpUtils when WelcomeActivity
 * is already on the stack, or else passed to a fresh WelcomeActivity as the "routerPath" extra. A
 * successful login response publishes its auth code on eventViewModel.wechatLoginEvent, and a
 * failed one shows a toast chosen by error code. The activity has no layout and finishes after a
 * handled request or after any response.
 */
package com.renvivo.app.wxapi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.renvivo.app.R
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.pay.WechatHelper
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.ui.WelcomeActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * Response type that onResp treats as a login result; responses matching it are cast to
     * SendAuth.Resp.
     */
    private var WX_LOGIN=1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration runs before handleIntent, which parses the intent and dispatches to onReq
        // or onResp.
        WechatHelper.registerApp()
        WechatHelper.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the latest delivery when this
        // instance is reused.
        setIntent(intent)
        WechatHelper.api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        Log.d("WXEntryActivity", "收到微信的请求: ${Gson().toJson(baseReq)}")
        // The is-check smart-casts baseReq, so message.messageExt can be read without a cast.
        if (baseReq != null && baseReq.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq is ShowMessageFromWX.Req) {
            val openId = baseReq.message.messageExt
            Log.d("WXEntryActivity", "extInfo=${openId}")

            // If the app is already running, the value is routed in place; otherwise the app
            // starts from WelcomeActivity, which receives it as an extra.
            if (ActivityUtils.isActivityExistsInStack(WelcomeActivity::class.java)) {
                JumpUtils.jump(this, openId)
            } else {
                val intent = Intent(this, WelcomeActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the existing task, so WelcomeActivity becomes
                // its only root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("routerPath",openId)
                startActivity(intent)
            }
            // Only this request type finishes the activity; other requests leave it open.
            finish()
        }
    }

    override fun onResp(baseResp: BaseResp?) {
        // Only the type and error code are logged; the response may carry the login auth code
        Log.d("WXEntryActivity", "收到微信的回调: type=${baseResp?.type}, errCode=${baseResp?.errCode}")
        if (baseResp != null && baseResp.getType() == WX_LOGIN) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast depends on the type check above; a different response type here would
                // throw ClassCastException.
                val code = (baseResp as SendAuth.Resp).code.toString()
                eventViewModel.wechatLoginEvent.value = code
            } else {
                var strMsg = ""
                // Denied and cancelled get their own messages; every other error code shares the
                // generic failure text.
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> strMsg = getString(R.string.wx_login_denied)
                    BaseResp.ErrCode.ERR_USER_CANCEL -> strMsg = getString(R.string.wx_login_cancel)
                    else -> strMsg = getString(R.string.wx_login_fail)
                }
                showToast(strMsg)
            }
        } else if (baseResp != null && baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // nothing to handle for this response type
        } else if (baseResp != null && baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                val transaction = baseResp.transaction
            }
        } else if (baseResp != null && baseResp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            //调起微信一次订阅用的
            val response: SubscribeMessage.Resp = baseResp as SubscribeMessage.Resp
            val action = response.action
            val templateId = response.templateID
            val openId = response.openId
            if (response.errCode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(openId)) {
                if ("confirm" == action) {
                }
            }
        }
        // Runs for every response, including null, so the activity never stays on screen after a
        // callback.
        finish()
    }
}
