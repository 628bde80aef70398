/*
 * Plays WeChat's side of the open SDK against the app's WeChat entry activities. Messages, login
 * responses and payment responses go through the SDK's own MMessageActV2. After each one the test
 * calls AppHost.next(), expects the returned entry activity to be finishing, and checks what it
 * started, stored or showed. The pay test also plays the JavaScript side and installs a
 * com.tencent.mm package signed with the signature the SDK expects.
 */
package com.renvivo.app

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.ui.WelcomeActivity
import com.renvivo.app.ui.common.activity.CommonWebActivity
import com.renvivo.app.wxapi.WXEntryActivity
import com.renvivo.app.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WechatTest {

    /**
     * This is a getter, so each use reads the current test's application rather than one captured
     * when the class was built.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    /** WeChat's part: sends the app's WeChat entry activity a request or response, as WeChat does. */
    private fun fromWeChat(target: Class<*>, fill: (Bundle) -> Unit): Intent {
        // The token key is put after the caller's fill, so it is always present and overrides any
        // value fill stored under that key.
        val bundle = Bundle().also(fill).apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(ctx, MMessageActV2.Args().apply {
            targetPkgName = ctx.packageName
            targetClassName = target.name
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        // Peeking leaves the intent in the started queue, so AppHost.next() or nextStartedActivity
        // can still take it afterwards.
        return shadowOf(ctx).peekNextStartedActivity()
    }

    private fun showMessage(route: String) = fromWeChat(WXEntryActivity::class.java) {
        // The route rides in messageExt, and the first test checks that it comes back unchanged as
        // the routerPath extra.
        ShowMessageFromWX.Req().apply { message = WXMediaMessage(WXTextObject("错题")).apply { messageExt = route } }.toBundle(it)
    }

    private val route = "app/home/commonWeb?url=https://example.com/wx&title=微信"

    @Test
    fun wechatMessageStartsWelcomeWithItsRouteWhenTheAppIsNotRunning() {
        // Only booting leaves no app activity open, so the entry activity must restart the app at
        // WelcomeActivity and hand it the route for later.
        AppHost.boot()
        showMessage(route)
        assertTrue(AppHost.next().isFinishing)
        val welcome = shadowOf(ctx).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        assertEquals(route, welcome.getStringExtra("routerPath"))
        // This is a bit test, because other flags may be set alongside CLEAR_TASK.
        assertTrue(welcome.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun wechatMessageWhileWelcomeIsOpenJumpsStraightToTheRoute() {
        // WelcomeActivity is already up here, so the route opens directly and its url query
        // parameter becomes CommonWebActivity's url extra.
        AppHost.launch()
        showMessage("app/home/commonWeb?url=https://example.com/other&title=其他")
        // Brings up the entry activity, so the next started activity is the one it launched.
        AppHost.next()
        val web = shadowOf(ctx).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.com/other", web.getStringExtra("url"))
    }

    @Test
    fun wechatLoginResponsePostsTheCodeOrShowsTheError() {
        AppHost.boot()
        // errCode 0 is success, and the code must reach wechatLoginEvent.
        fromWeChat(WXEntryActivity::class.java) { SendAuth.Resp().apply { errCode = 0; code = "wx-code-1" }.toBundle(it) }
        assertTrue(AppHost.next().isFinishing)
        assertEquals("wx-code-1", eventViewModel.wechatLoginEvent.value)

        // errCode -2 is the SDK's user-cancel code, so the cancel string must be among the toasts.
        fromWeChat(WXEntryActivity::class.java) { SendAuth.Resp().apply { errCode = -2 }.toBundle(it) }
        assertTrue(AppHost.next().isFinishing)
        assertTrue(ctx.getString(R.string.wx_login_cancel) in AppHost.toasts())
    }

    @Test
    fun rnPayResolvesUnpaidForAlipayAndWechat() {
        val home = signedInHome("13600136000")
        JumpUtils.memberArea(home)
        AppHost.next()
        // JavaScript's part: it creates the order.
        val order = runBlocking { apiService.createVipOrder(createParams("packageId" to "1")) }

        // The call with "2" must come back false while the order is still unpaid.
        assertEquals(false, callJsForResult("NativeMethods", "pay", "2", order.orderID).value)

        // The phone has WeChat.
        val signature: String = ReflectionHelpers.getStaticField(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE")
        // WeChat counts as installed only with the signature the SDK itself holds, so that
        // signature is read from the SDK.
        shadowOf(ctx.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
        })
        val promise = JsPromise()
        // Passing a promise lets the result settle later, after the WeChat round trip below.
        reactContext().callFromJS("NativeMethods", "pay", "1", order.orderID, promise)
        // The app registers with WeChat and hands it the payment.
        AppHost.waitUntil { shadowOf(ctx).broadcastIntents.any { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" } }
        // WeChat reports the payment done; the app still asks the backend, which says unpaid.
        fromWeChat(WXPayEntryActivity::class.java) { PayResp().apply { errCode = 0 }.toBundle(it) }
        assertTrue(AppHost.next().isFinishing)
        AppHost.idle()
        // After AppHost.idle() the promise is still open: the backend answer has not arrived yet.
        assertFalse(promise.settled)
        // Moving the main looper three seconds ahead lets the delayed work run, so the promise can
        // settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        AppHost.waitUntil { promise.settled }
        assertEquals(false, promise.value)
    }
}
