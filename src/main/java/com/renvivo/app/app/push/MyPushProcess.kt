/*
 * Receives pass-through messages from the push SDK, turns their JSON into local notifications, and
 * routes taps on those notifications back into the app. The SDK callbacks reach the single shared
 * instance. onRegisterResult binds the account alias and two fixed tags, then reports the client
 * id to the server. onTextMessageResult parses the payload into a PushAction and posts a
 * notification whose PendingIntent opens NotificationClickActivity. That activity later hands the
 * raw payload to handlePush. init must run first so the app_push channel that every notification
 * uses exists on Android O and later.
 */
package com.renvivo.app.app.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.renvivo.app.R
import com.renvivo.app.app.ext.getUserID
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.PushAction
import com.renvivo.app.ui.WelcomeActivity
import com.renvivo.parents.utils.PhoneBadgeUtils
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTTransmitMessage
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.random.Random

/**
 * The constructor is private, so the object is reached only through instance, which creates it on
 * first read and returns the same object after that.
 */
class MyPushProcess private constructor() {

    companion object {

        private const val TAG = "MyPushProcess"

        private var mPushProcess: MyPushProcess? = null

        /**
         * Request sequence for alias and tag calls. Each bind increments it before use, so the
         * first registration sends 101 for the alias and 102 for the tags.
         */
        private var tagSequence = 100

        /**
         * Badge number given to the vendor badge helpers. It grows by one for each notification
         * shown in this process and lives only in memory.
         */
        private var badgeCount = 0

        val instance: MyPushProcess? get() {
            if (mPushProcess == null) {
                // 如果为空，创建新的单例实例
                mPushProcess = MyPushProcess()
            }
            return mPushProcess
        }

        // 通知渠道 ID
        private val CHANNEL_ID_APP_PUSH = "app_push"

        // 考勤
        private const val CHANNEL_ATTENDANCE = "attendance"

        // 班级动态
        private const val CHANNEL_CLASS_DYNAMIC = "class_dynamic"

        // 家校互动
        private const val CHANNEL_SCHOOL_MESSAGE = "school_message"

        // 亲子任务 （待办）
        private const val CHANNEL_BABY_TASK = "baby_task"

        // 私聊、群聊
        private const val CHANNEL_IM_CHAT = "im_chat"

        // 邮箱
        private const val CHANNEL_MAILBOX = "mailbox"

        // 圈子动态
        private const val CHANNEL_CIRCLE_DYNAMIC = "circle_dynamic"


    }

    fun init(mainContext: Context) {
        createNotificationChannel(mainContext)
    }


    private fun createNotificationChannel(context: Context) {
        createChannel(context, CHANNEL_ID_APP_PUSH, "普通通知", NotificationManager.IMPORTANCE_DEFAULT)

        // The comparison ignores case, so a brand of "OPPO" or "oppo" both match.
        if (Build.BRAND.equals("oppo", true)) {
            createChannel(context, CHANNEL_ATTENDANCE, "考勤签到", NotificationManager.IMPORTANCE_DEFAULT)
            createChannel(context, CHANNEL_CLASS_DYNAMIC, "班级动态", NotificationManager.IMPORTANCE_DEFAULT)
            createChannel(context, CHANNEL_SCHOOL_MESSAGE, "家校互动", NotificationManager.IMPORTANCE_DEFAULT)
            createChannel(context, CHANNEL_BABY_TASK, "亲子任务", NotificationManager.IMPORTANCE_DEFAULT)
        }

    }


    // 创建通知渠道
    private fun createChannel(context: Context, channelId: String, name: CharSequence, importance: Int) {
        // Channels exist only from Android O. On older versions nothing is created here and
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, name, importance)
            channel.setShowBadge(true)
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }


    //true推送关闭  false推送打开
    fun isPushStopped(context: Context): Boolean {
        // Inverts the SDK's on state so that true means push is off.
        return !PushManager.getInstance().isPushTurnedOn(context)
    }


    fun saveUserAlias(phone: String?) {
        MMKV.defaultMMKV().putString("PUSH_ALIAS", phone)
    }

    /**
     * An empty phone always gives false. Otherwise it must equal the alias stored by
     * saveUserAlias, which is read with an empty-string default.
     */
    fun isSaveUserAlias(phone: String): Boolean {
        val mPhone = MMKV.defaultMMKV().getString("PUSH_ALIAS", "")
        return if (TextUtils.isEmpty(phone)) false else phone == mPhone
    }


    // 提供给SDK
    fun onRegisterResult(context: Context, cid: String) {
        //绑定别名和标签
        setPushTagAlias(context, cid)
    }


    private fun setPushTagAlias(context: Context, cid: String) {

        // Push is switched back on before the bind requests are sent, so binding also re-enables a
        // stopped push service.
        if (isPushStopped(context)) {
            PushManager.getInstance().turnOnPush(context)
        }
        // Stores the current user ID under pushUserId at each registration, beside the alias
        // binding.
        putMmkvString("pushUserId", getUserID())
        val phone = getMmkvString("account_name")
        //绑定别名（当前账号）
        val aliasBean = TagAliasOperatorHelper.TagAliasBean()
        // The alias and tag requests share ACTION_SET and differ only in isAliasAction.
        aliasBean.action = TagAliasOperatorHelper.ACTION_SET
        // The alias is whatever account_name holds in MMKV at registration time, not the phone
        // argument used by saveUserAlias.
        aliasBean.alias = phone
        aliasBean.isAliasAction = true
        tagSequence++
        TagAliasOperatorHelper.instance?.handleAction(context, tagSequence, aliasBean)
        Log.d("Push", "设置个推Alias别名: ${aliasBean.alias}, tagSequence: $tagSequence")
        //绑定标签
        val tagSet: MutableSet<String> = HashSet()
        // Every Android client gets the same two tags. The set is built fresh on each call, so the
        // tags replace any earlier set.
        tagSet.add("user_all")
        tagSet.add("user_android")
        val tagBean = TagAliasOperatorHelper.TagAliasBean()
        tagBean.action = TagAliasOperatorHelper.ACTION_SET
        tagBean.tags = tagSet
        tagBean.isAliasAction = false

        tagSequence++
        TagAliasOperatorHelper.instance?.handleAction(context, tagSequence, tagBean)
        Log.d("Push", "设置个推Tag标签: $tagBean, tagSequence: $tagSequence")


        // The client id is reported last, on its own coroutine, after both bind requests have been
        // handed off.
        reportPushId(cid)
    }


    /**
     * 上传pushId
     *
     */
    private fun reportPushId(cid: String) {
        // Fire-and-forget: each call starts a new IO scope, and runCatching discards any failure,
        // so the caller never learns the result.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                apiService.reportPushCid(
                    createParams(
                        "cid" to cid,
                        "accId" to getMmkvString("account_name"),
                    )
                )
            }
        }

    }


    // 处理透传消息
    fun onTextMessageResult(context: Context, s: String, msg: GTTransmitMessage?) {

        Log.d(TAG, "onTextMessageResult: " + s)
        // Null when the string is not JSON or has no extra object. In that case no notification is
        // shown and no receipt feedback is sent.
        val pushAction: PushAction? = parsePush(s)
        pushAction?.apply {
            Log.d(TAG, "showNotification: message=" + pushAction.message)

            // The timestamp action makes each Intent differ for PendingIntent matching, so every
            // notification keeps its own payload, taskId and messageId extras.
            val launcherIntent = Intent(context, pushAction.clazz)
                .setAction(System.currentTimeMillis().toString())
                .putExtra("payload", s)
                .putExtra("taskId", msg?.taskId)
                .putExtra("messageId", msg?.messageId)

            // On Android S and later the flags become only FLAG_IMMUTABLE, replacing
            // FLAG_UPDATE_CURRENT rather than adding to it.
            var flags = PendingIntent.FLAG_UPDATE_CURRENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_IMMUTABLE
            }
            val launcherPendingIntent =
                PendingIntent.getActivity(context, pushAction.type + 1001, launcherIntent, flags)

            showNotification(
                context,
                pushAction.title,
                pushAction.message,
                launcherPendingIntent,
                pushAction.type
            )

            // 发送接收反馈
            PushManager.getInstance().sendFeedbackMessage(context, msg?.taskId, msg?.messageId, 60001)

        }


    }


    /**
     * 解析消息
     */
    private fun parsePush(s: String): PushAction? {
        var pushAction: PushAction? = null

        try {
            val jsonObject = JSONObject(s)
            val title =
                if (jsonObject.has("title")) jsonObject.getString("title") else ""
            val message =
                if (jsonObject.has("message")) jsonObject.getString("message") else ""
            val extra =
                if (jsonObject.has("extra")) jsonObject.getJSONObject("extra") else null

            // The extra object's contents are not read here. It only decides whether a PushAction
            // is made at all. A missing title or message becomes an empty string, and type is a
            // random value from 0 to 999.
            pushAction = extra?.let {
                PushAction(title, message, NotificationClickActivity::class.java, Random.nextInt(1000))
            }
        } catch (e: Exception) {
            // Malformed JSON, or a title or message that is not a string, ends here and parsePush
            // returns null.
            e.printStackTrace()
        }

        return pushAction ?: null

    }


    /**
     * 打开推送通道
     */
    fun handlePush(context: Activity, s: String) {

        try {
            // A missing extra object throws here, so the catch runs and no navigation happens.
            val extra = JSONObject(s).getJSONObject("extra")
            // Absent keys give -1 or an empty string. A value that getInt cannot convert throws
            // and aborts the whole method.
            val nav = if (extra.has("nav")) extra.getInt("nav") else -1
            val pos = if (extra.has("pos")) extra.getInt("pos") else -1
            val instId = if (extra.has("instId")) extra.getInt("instId").toString() else ""
            val studentId = if (extra.has("studentId")) extra.getInt("studentId").toString() else ""
            val routerPath = if (extra.has("router")) extra.getString("router") else ""

            // A user who is not logged in goes to WelcomeActivity in a cleared task, with the raw
            // payload under pushExtras, and the calling activity is finished.
            if (!isLogin()) {
                context.startActivity(
                    Intent(context, WelcomeActivity::class.java)
                        .setAction(System.currentTimeMillis().toString())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra("pushExtras", s)
                )
                context.finish()
                return
            }

            val isSame = studentId == getMmkvString("studentId")
            // 影集通知
            if (nav == 0 && pos == 1) {
                JumpUtils.jump(context, routerPath)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun showNotification(
        context: Context,
        title: String?,
        message: String?,
        launcherPendingIntent: PendingIntent,
        type: Int,
    ) {
        // The count rises before the notification is built, so the first notification carries
        // badge 1.
        badgeCount++
        val notification: Notification = NotificationCompat.Builder(context, CHANNEL_ID_APP_PUSH)
            .setSmallIcon(R.mipmap.logo)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(launcherPendingIntent)
            .build()

        // On Xiaomi the count is attached to the Notification object itself. On Huawei or Honor it
        // is set separately through PhoneBadgeUtils.
        if ("xiaomi".equals(Build.MANUFACTURER, true)) {
            PhoneBadgeUtils.setBadgeXiaoMi(notification, badgeCount)
        } else if ("HUAWEI".equals(Build.MANUFACTURER, true) || "Huawei".equals(
                Build.BRAND,
                true
            ) || "HONOR".equals(Build.BRAND, true)
        ) {
            PhoneBadgeUtils.setHuaweiBadge(badgeCount)
        }

        try {
            // 发送通知
            val notificationManager = NotificationManagerCompat.from(context)
            // Because the id depends only on the random type, a later message that draws the same
            // type replaces the earlier notification.
            notificationManager.notify(type + 1001, notification)
        } catch (e: SecurityException) {
            // If notify throws SecurityException, the error is printed and the notification is
            // dropped, but badgeCount has already been increased.
            e.printStackTrace()
        }


    }

}
