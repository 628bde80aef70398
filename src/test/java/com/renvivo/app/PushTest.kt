/*
 * Tests the push path built on the push SDK. App start registers a client id, reports it to the
 * test backend, sets tags and creates the app_push channel. Pass-through messages handed to
 * PushIntentService become notifications and raise a launcher badge. Taps go through
 * NotificationClickActivity, are reported per task id, and open the payload's route only for the
 * nav/pos pair singled out below. Vendor clicks enter through OpenClickActivity and reach home via
 * the welcome screen.
 */
package com.renvivo.app

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import com.renvivo.app.app.push.MyPushProcess
import com.renvivo.app.app.push.NotificationClickActivity
import com.renvivo.app.app.push.OpenClickActivity
import com.renvivo.app.app.push.PushIntentService
import com.renvivo.app.app.ext.getUserID
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.ui.WelcomeActivity
import com.renvivo.app.ui.common.activity.CommonWebActivity
import com.renvivo.app.ui.home.activity.HomeActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The launcher's badge provider on Huawei phones: keeps the counts the app sets. */
class HuaweiLauncher : ContentProvider() {
    /**
     * Each count sent with "change_badge" is appended in call order, so a test can compare
     * successive badge values.
     */
    val badges = mutableListOf<Int>()
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method == "change_badge") badges += extras!!.getInt("badgenumber")
        return null
    }
    override fun onCreate() = true
    /**
     * The remaining provider operations do nothing and return null or 0.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read takes a fresh list from the shadow NotificationManager.
     */
    private val shownNotifications get() = shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications

    /** The push server's part: hands the app's push service a pass-through message. */
    private fun deliver(taskId: String, payload: String) = PushIntentService().onReceiveMessageData(
        ctx, GTTransmitMessage("appid", taskId, "msg-$taskId", ctx.packageName, "cid", payload.toByteArray())
    )

    /**
     * extra is spliced in unquoted, so it arrives as a JSON object. For the title "周报" the message
     * becomes "周报 的内容", which a test reads back as the notification text.
     */
    private fun payload(title: String, extra: String) = """{"title":"$title","message":"$title 的内容","extra":$extra}"""

    /**
     * nav 0 with pos 1 is the only pair for which a tap opens the router. Its query supplies the
     * web screen's url and title.
     */
    private val webRoute = """{"nav":0,"pos":1,"router":"app/home/commonWeb?url=https://example.com/n&title=通知"}"""

    /** The user taps the newest notification. */
    private fun tapNotification(title: String) {
        // last picks the newest notification with that title; sending its content intent stands in
        // for the tap.
        shownNotifications.last { it.extras.getString(Notification.EXTRA_TITLE) == title }.contentIntent.send()
        assertTrue(AppHost.next() is NotificationClickActivity)
    }

    @Test
    fun appStartRegistersPushClientAndReportsItsId() {
        AppHost.boot()
        val cid = PushManager.getInstance().getClientid(ctx)
        assertTrue(cid.isNotEmpty())
        // The test waits until the backend's record for the empty key equals the client id the SDK
        // reports.
        AppHost.waitUntil { Backend.server.pushCid("") == cid }
        assertEquals(setOf("user_all", "user_android"), PushManager.getInstance().queryTag(ctx, "0"))
        assertNotNull(ctx.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("app_push"))
        assertEquals(getUserID(), getMmkvString("pushUserId"))
    }

    @Test
    fun passThroughMessagesBecomeNotificationsWithBadge() {
        AppHost.boot()
        // The manufacturer is set and the launcher provider registered under its authority before
        // any message arrives, so each badge call reaches it.
        ShadowBuild.setManufacturer("HUAWEI")
        val launcher = Robolectric.setupContentProvider(HuaweiLauncher::class.java, "com.huawei.android.launcher.settings")
        deliver("t1", payload("错题提醒", webRoute))
        deliver("t2", payload("周报", """{"nav":1,"pos":0}"""))
        // This message has no extra field and shows no notification and no badge change. That is
        // why three deliveries give two of each.
        deliver("t3", """{"title":"无附加","message":"没有extra"}""")

        val shown = shownNotifications
        assertEquals(2, shown.size)
        assertEquals(setOf("错题提醒", "周报"), shown.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
        assertEquals("周报 的内容", shown.first { it.extras.getString(Notification.EXTRA_TITLE) == "周报" }.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(shown.all { it.channelId == "app_push" })
        assertEquals(2, launcher.badges.size)
        // The second badge is one above the first: the count grows by one per shown notification.
        assertEquals(launcher.badges[0] + 1, launcher.badges[1])
    }

    @Test
    fun notificationClickReportsItAndSendsSignedOutUserToWelcome() {
        AppHost.boot()
        val message = payload("错题提醒", webRoute)
        deliver("task-out", message)
        tapNotification("错题提醒")
        // Even without a signed-in user, the click is reported once for its task id.
        AppHost.waitUntil { Backend.server.pushClicks("task-out") == 1 }
        val welcome = shadowOf(ctx).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        assertEquals(message, welcome.getStringExtra("pushExtras"))
    }

    @Test
    fun notificationClickOpensTheRouteOnlyForNav0Pos1() {
        signedInHome()
        deliver("task-a", payload("网页", webRoute))
        deliver("task-b", payload("其他", """{"nav":1,"pos":1,"router":"app/test"}"""))
        tapNotification("其他")
        AppHost.waitUntil { Backend.server.pushClicks("task-b") == 1 }
        // A nav 1 click is reported but starts no activity, even though a router is present.
        assertNull(shadowOf(ctx).nextStartedActivity)

        tapNotification("网页")
        val web = shadowOf(ctx).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.com/n", web.getStringExtra("url"))
    }

    @Test
    fun vendorNotificationClickReachesHomeThroughWelcome() {
        signedInHome()
        val intent = android.content.Intent(ctx, OpenClickActivity::class.java)
            .putExtra("payload", payload("厂商通知", webRoute)).putExtra("gttask", "vendor-1").putExtra("gtaction", "60002")
        // The activity is built with extras as a vendor channel delivers them: the payload, the
        // task id under gttask and an action under gtaction.
        Robolectric.buildActivity(OpenClickActivity::class.java, intent).setup()
        assertTrue(AppHost.next() is WelcomeActivity)
        val home = AppHost.next() as HomeActivity
        // Home keeps the payload as pushExtras and then opens its route; the web screen's title
        // comes from the route's query.
        assertEquals(payload("厂商通知", webRoute), home.pushExtras)
        val web = shadowOf(ctx).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("通知", web.getStringExtra("title"))
    }

    @Test
    fun failedAliasBindClearsTheSavedAlias() {
        AppHost.boot()
        val service = PushIntentService()
        val process = MyPushProcess.instance!!
        process.saveUserAlias("13800138000")
        // A bind result with code "0" leaves the saved alias in place.
        service.onReceiveCommandResult(ctx, BindAliasCmdMessage("101", "0", 10010))
        assertTrue(process.isSaveUserAlias("13800138000"))
        // A failed unbind also keeps the alias; only the failed bind below clears PUSH_ALIAS to an
        // empty string.
        service.onReceiveCommandResult(ctx, UnBindAliasCmdMessage("102", "30001", 10011))
        assertTrue(process.isSaveUserAlias("13800138000"))
        service.onReceiveCommandResult(ctx, BindAliasCmdMessage("103", "30001", 10010))
        assertEquals("", MMKV.defaultMMKV().getString("PUSH_ALIAS", null))
    }
}
