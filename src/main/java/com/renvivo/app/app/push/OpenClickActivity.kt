/*
 * Handles taps on notifications that the push SDK shows itself. It reads the task and action ids
 * from the gttask and gtaction extras, reports the click with a one-off message id, and then
 * forwards the payload to WelcomeActivity under pushExtras.
 */
package com.renvivo.app.app.push

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.renvivo.app.app.base.BaseVbActivity
import com.renvivo.app.app.utils.StatusBarUtil
import com.renvivo.app.databinding.ActivityOpenclickBinding
import com.renvivo.app.ui.WelcomeActivity
import com.renvivo.base.viewmodel.BaseViewModel
import com.igexin.sdk.PushManager
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID

/**
 * 点击通知响应界面.
 */
class OpenClickActivity : BaseVbActivity<BaseViewModel, ActivityOpenclickBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setDarkMode(this)
        // The click is reported before the launch, and whatever payload pushClick returns decides
        // which WelcomeActivity intent is started.
        handleAppLaunch(pushClick())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent for a running instance is only logged. It is neither reported nor launched.
        intent?.apply {
            Log.d("OpenClickActivity", "payload = ${getStringExtra("payload")}")
        }

    }


    private fun pushClick(): String? {
        // With no intent the method returns an empty string, which handleAppLaunch treats the same
        // as no payload.
        val intent = intent ?: return ""
        val payload = intent.getStringExtra("payload")
        Log.d("OpenClickActivity", "用户点击了通知, 收到的 payload=$payload")

        try {
            val taskId = intent.getStringExtra("gttask") //taskId
            val actionId = intent.getStringExtra("gtaction") //actionId

            val clientId = PushManager.getInstance().getClientid(this)
            // A null taskId is concatenated as the text "null". The random UUID gives every tap a
            // different key, even for the same task and client.
            val deDuplicationKey = (taskId + clientId + UUID.randomUUID()
                .toString()
                .replace("-", ""))
            val digest = MessageDigest.getInstance("MD5")
            // The MD5 digest is turned into lowercase hex as a positive number, so leading zero
            // bytes are dropped and the result can be shorter than 32 characters.
            val dedupStr = BigInteger(1, digest
                .digest(deDuplicationKey.toByteArray(StandardCharsets.UTF_8)))
                .toString(16)

            // 上报
            if (actionId != null) {
                // A non-numeric action id makes toInt throw, and the catch below only logs it.
                // Nothing is sent when the gtaction extra is absent.
                if (PushManager.getInstance().sendFeedbackMessage(this, taskId, dedupStr, actionId.toInt())) {
                    Log.i("OpenClickActivity", "上报离线通知点击数据成功!")
                }
            }
        } catch (e: Exception) {
            // Any failure in reporting is only logged, and the payload is still returned so the
            // app launches.
            Log.e("OpenClickActivity", "上报离线通知点击数据发生异常")
        }

        return payload
    }

    /**
     * 点击推送通知后启动App
     */
    private fun handleAppLaunch(pushExtras: String?) {
        // A null or empty payload starts WelcomeActivity with no extras. Otherwise the payload is
        // passed under pushExtras, the same key handlePush uses for users who are not logged in.
        if (pushExtras.isNullOrEmpty()) {
            startActivity(Intent(this, WelcomeActivity::class.java))
        } else {
            startActivity(Intent(this, WelcomeActivity::class.java).apply {
                putExtra("pushExtras", pushExtras)
            })

        }
        finish()
    }
}
