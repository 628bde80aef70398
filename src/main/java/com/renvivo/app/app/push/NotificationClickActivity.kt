/*
 * Transparent screen opened by the notifications MyPushProcess posts. It reads the payload, taskId
 * and messageId extras set in onTextMessageResult, reports the click to the push SDK and the app
 * server, then hands the payload to MyPushProcess.handlePush and closes.
 */
package com.renvivo.app.app.push

import android.os.Bundle
import android.util.Log
import com.renvivo.app.app.base.BaseVbActivity
import com.renvivo.app.app.utils.StatusBarUtil
import com.renvivo.app.databinding.ActivityOpenclickBinding
import com.renvivo.base.viewmodel.BaseViewModel
import com.igexin.sdk.PushManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationClickActivity : BaseVbActivity<BaseViewModel, ActivityOpenclickBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setDarkMode(this)

        // 获取推送payload数据
        val payload = intent.getStringExtra("payload")
        val taskId = intent.getStringExtra("taskId")
        val messageId = intent.getStringExtra("messageId")
        Log.d("NotificationClickActivity", "taskId=$taskId, payload=$payload")

        //上报推送点击事件
        PushManager.getInstance().sendFeedbackMessage(this, taskId, messageId, 60002)
        // The server click report runs only when a taskId extra is present, while the SDK feedback
        // above is sent even when the ids are null.
        taskId?.apply { reportPushClick(this) }
        payload?.apply {
            MyPushProcess.instance?.handlePush(this@NotificationClickActivity, payload)
        }

        // finish runs after handlePush in every case, including when handlePush has already
        // started WelcomeActivity and finished this activity.
        finish() // 关闭当前 Activity
    }


    private fun reportPushClick(taskId: String) {
        // Each click starts a new IO scope. The activity does not wait for it and is usually
        // finished before it completes.
        CoroutineScope(Dispatchers.IO).launch {
            reportPushClickData(taskId)
        }
    }
}
