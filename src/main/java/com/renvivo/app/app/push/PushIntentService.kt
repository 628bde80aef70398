/*
 * Receives callbacks from the igexin push SDK and passes them into the app's push handling. The
 * client id and pass-through payloads go to the MyPushProcess singleton. Command results are told
 * apart by their action code, cast to the matching message subtype, and handed to
 * TagAliasOperatorHelper. Online state, notification arrival and notification clicks are only
 * logged.
 */
package com.renvivo.app.app.push

import android.content.Context
import android.util.Log
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage

class PushIntentService : GTIntentService() {
    override fun onReceiveServicePid(context: Context, pid: Int) {}
    /**
     * The SDK reports the client id here, and it is forwarded so MyPushProcess can record the
     * registration result.
     */
    override fun onReceiveClientId(context: Context, clientid: String) {
        Log.e("intentSer", "onReceiveClientId -> clientId = $clientid")
        MyPushProcess.instance!!.onRegisterResult(context, clientid)
    }

    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {

        val payload = msg.payload
        // Kotlin's String(ByteArray) decodes as UTF-8, so the sender must encode the payload that
        // way for the text to arrive intact.
        val data = String(payload)
        Log.d(
            "intentSer", "onReceiveMessageData -> appid = ${msg.appid}" +
                    "\ntaskid = ${msg.taskId}" +
                    "\nmessageid = ${msg.messageId}" +
                    "\npkg = ${msg.pkgName}" +
                    "\ncid = ${msg.clientId}" +
                    "\nplayload = $data"
        )

        // 透传消息的处理
        MyPushProcess.instance!!.onTextMessageResult(context, data, msg)
    }

    override fun onReceiveOnlineState(context: Context, state: Boolean) {
        Log.d("intentSer", "onReceiveOnlineState: $state")
    }

    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
        Log.d("intentSer", "onReceiveCommandResult -> $cmdMessage")

        // Each case casts to one subtype, so an action code must only appear with that subtype. A
        // mismatch would throw ClassCastException. Codes not listed here fall through to the empty
        // else and are ignored.
        when (cmdMessage.action) {
            10010 -> {
                val bindAliasCmdMessage = cmdMessage as BindAliasCmdMessage
                val aliasSn = bindAliasCmdMessage.sn
                val aliasCode = bindAliasCmdMessage.code
                Log.d(
                    "intentSer",
                    "bind alias result sn = $aliasSn, code = $aliasCode"
                )
                // The message's own action is passed on because onAliasOperatorResult uses it to
                // tell a bind result from an unbind result. The sn is the sequence string that
                // handleAction gave the SDK.
                TagAliasOperatorHelper.instance?.onAliasOperatorResult(
                    context,
                    aliasCode.toInt(),
                    aliasSn,
                    bindAliasCmdMessage.action
                )
            }
            10011 -> {
                val unbindAliasCmdMessage = cmdMessage as UnBindAliasCmdMessage
                val aliasSnUnBind = unbindAliasCmdMessage.sn
                val aliasCodeUnBind = unbindAliasCmdMessage.code
                Log.d(
                    "intentSer",
                    "unbindAlias result sn = $aliasSnUnBind, code = $aliasCodeUnBind"
                )
                TagAliasOperatorHelper.instance?.onAliasOperatorResult(
                    context,
                    aliasCodeUnBind.toInt(),
                    aliasSnUnBind,
                    unbindAliasCmdMessage.action
                )
            }
            // Both codes arrive as SetTagCmdMessage and share one handler, which passes the action
            // through unchanged.
            10009, 10012 -> {
                val setTagCmdMsg = cmdMessage as SetTagCmdMessage
                val sn = setTagCmdMsg.sn
                val code = setTagCmdMsg.code
                Log.d(
                    "intentSer", "settag result sn = $sn, code = $code"

                )
                TagAliasOperatorHelper.instance?.onTagOperatorResult(
                    context, code.toInt(), sn, setTagCmdMsg.action
                )
            }
            else -> {}
        }
    }

    /**
     * Notifications are only logged here, and clicks below are handled the same way. No navigation
     * or state change happens in this class.
     */
    override fun onNotificationMessageArrived(context: Context, msg: GTNotificationMessage) {
        Log.i(
            "intentSer",
            "onNotificationMessageArrived: title=" + msg.title + ", content=" + msg.content
        )
    }

    override fun onNotificationMessageClicked(context: Context, msg: GTNotificationMessage) {
        Log.i(
            "intentSer",
            "onNotificationMessageClicked: title=" + msg.title + ", content=" + msg.content
        )
    }
}
