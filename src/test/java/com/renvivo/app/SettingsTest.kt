/*
 * Covers the settings area: changing the mobile number, feedback, the cache size and clearing,
 * permission rows, account deletion, About us, and the web page screen. backendCall talks to the
 * test backend directly over HttpURLConnection, acting as a second device. signInElsewhere uses it
 * to get a token, which lets the tests register numbers and check accounts outside the app.
 * cacheFile seeds cache folders with files of known sizes. The tests reach screens through
 * openMyTab and tapOpens, then check views, toasts, records kept by Backend.server, and started
 * intents.
 */
package com.renvivo.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import com.allen.library.SuperTextView
import com.renvivo.app.app.ext.getUserInfo
import com.renvivo.app.app.network.ApiService
import com.renvivo.app.app.utils.CacheDataManager
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.ui.common.activity.CommonWebActivity
import com.renvivo.app.ui.home.activity.HomeActivity
import com.renvivo.app.ui.my.activity.AboutUsActivity
import com.renvivo.app.ui.my.activity.AccountLogoutActivity
import com.renvivo.app.ui.my.activity.ClearCacheActivity
import com.renvivo.app.ui.my.activity.FeedbackActivity
import com.renvivo.app.ui.my.activity.PermissionSetActivity
import com.renvivo.app.ui.my.activity.SetupActivity
import com.renvivo.app.ui.my.activity.UpdateMobileActivity
import com.renvivo.app.ui.my.activity.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * A getter, so it always shadows the current test's application; it grants permissions and takes
 * started intents.
 */
private val shadowApp get() = shadowOf(RuntimeEnvironment.getApplication())

/** A request to the backend from another device (another person's phone), answering the JSON text. */
fun backendCall(method: String, path: String, body: String? = null, token: String? = null): String {
    // Callers pass paths without a leading slash, and these are appended straight to baseUrl.
    val c = URL(Backend.server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    // The token is sent as the whole Authorization value, with no scheme in front.
    token?.let { c.setRequestProperty("Authorization", it) }
    if (body != null) {
        // doOutput must be set before outputStream is requested, or HttpURLConnection refuses to
        // send a body.
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    // For status 400 and above, inputStream throws, so errorStream is read and the error body is
    // returned as text.
    return (if (c.responseCode < 400) c.inputStream else c.errorStream).use { it.readBytes().decodeToString() }
}

/** Signs [mobile] in on another device; answers the token. */
fun signInElsewhere(mobile: String): String {
    // This asks the backend to send a code; the code is then read back from Backend.server for the
    // login call.
    backendCall("POST", "common/v1/sms/verify-code", """{"mobile":"$mobile"}""")
    val answer = backendCall("POST", "app/v1/login", """{"mobile":"$mobile","code":"${Backend.server.sentCode(mobile)}"}""")
    // The token is cut from the raw JSON. \w+ matches letters, digits and underscores only, and
    // the !! fails the test if no token is found.
    return Regex("\"token\":\"(\\w+)\"").find(answer)!!.groupValues[1]
}

/** A file of [bytes] in a cache folder; shared storage counts as mounted, as on a phone. */
private fun cacheFile(dir: File?, path: String, bytes: Int): File {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    // Parent folders are made, so nested paths can be written; the content is zero bytes, and only
    // the length counts.
    return File(dir, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Settings is reached from the My tab's settings row.
     */
    private fun openSetup(mobile: String): SetupActivity = tapOpens(openMyTab(mobile), R.id.tvSet) as SetupActivity

    @Test
    fun mobileChangeRefusesWrongCodeAndNumberInUseThenSignsInWithTheNewOne() {
        // The number is registered from another device first, so the app must refuse it as already
        // in use.
        signInElsewhere("13900000099")
        val info = tapOpens(openMyTab("13800000011"), R.id.ivAvatar)
        val change = tapOpens(info, R.id.sllBindPhone) as UpdateMobileActivity
        val phone = change.findViewById<EditText>(R.id.etPhone)!!
        val code = change.findViewById<EditText>(R.id.etCode)!!

        val getCode = change.findViewById<View>(R.id.tvGetCode)!!
        phone.setText("13900000099")
        getCode.performClick()
        // The code is sent and the 60 s countdown starts.
        AppHost.waitUntil { !getCode.isEnabled }
        code.setText(Backend.server.sentCode("13900000099"))
        change.findViewById<View>(R.id.btn)!!.performClick()
        AppHost.waitUntil { "该手机号已被使用" in AppHost.toasts() }

        phone.setText("13700000912")
        // Sixty one-second idles run out the countdown, so the button is enabled again.
        repeat(60) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertTrue(getCode.isEnabled)
        getCode.performClick()
        AppHost.waitUntil { !getCode.isEnabled }
        val sent = Backend.server.sentCode("13700000912")!!
        // Each digit is raised by one, mod 10: for example 4729 becomes 5830. This gives a wrong
        // code of the same length.
        code.setText(sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        later()
        change.findViewById<View>(R.id.btn)!!.performClick()
        AppHost.waitUntil { "验证码错误或已过期" in AppHost.toasts() }
        assertFalse(change.isFinishing)

        code.setText(sent)
        later()
        change.findViewById<View>(R.id.btn)!!.performClick()
        AppHost.waitUntil { change.isFinishing }
        assertEquals("13700000912", getUserInfo()!!.mobile)
        AppHost.idle()
        // Child 1 of the bound-phone row holds the number text.
        assertEquals("13700000912", (info.findViewById<ViewGroup>(R.id.sllBindPhone)!!.getChildAt(1) as TextView).text.toString())
        // The new number signs in to the same account.
        val token = signInElsewhere("13700000912")
        // The nickname ends in the last four digits of the first number, so the new number reaches
        // the same account.
        assertTrue(backendCall("GET", "app/v1/user/info", token = token).contains("\"nickname\":\"用户0011\""))
    }

    @Test
    fun feedbackNeedsFiveCharactersAndIsStored() {
        val feedback = tapOpens(openMyTab("13800000012"), R.id.tvFeedBack) as FeedbackActivity
        val content = feedback.findViewById<EditText>(R.id.etContent)!!
        content.setText("太好用")
        // Three characters typed give the counter "3/100", and five are the minimum for
        // submitting.
        assertEquals("3/100", text(feedback, R.id.tvCount))
        feedback.findViewById<View>(R.id.btnSubmit)!!.performClick()
        AppHost.idle()
        assertTrue("反馈内容不能少于5个字" in AppHost.toasts())
        assertFalse(feedback.isFinishing)

        content.setText("希望能导出错题")
        feedback.findViewById<EditText>(R.id.etContact)!!.setText("user@example.com")
        later()
        feedback.findViewById<View>(R.id.btnSubmit)!!.performClick()
        AppHost.waitUntil { feedback.isFinishing }
        // The newest feedback record kept by the test backend holds both fields under these keys.
        val stored = Backend.server.feedback.last()
        assertEquals("希望能导出错题", stored["content"])
        assertEquals("user@example.com", stored["contactWay"])
    }

    @Test
    fun settingsRowsOpenTheirScreensAndClearCacheShowsWhatIsLeft() {
        val app = RuntimeEnvironment.getApplication()
        cacheFile(app.cacheDir, "image_manager_disk_cache/a.0", 2048)
        cacheFile(app.cacheDir, "video/v/b.mp4", 1024)
        cacheFile(app.externalCacheDir, "image/c.jpg", 1024)
        // Counted: 2048 + 1024 + 1024 = 4096 bytes, shown as "4K". The doc_detect file is outside
        // the counted folders and must survive clearing.
        val kept = cacheFile(app.cacheDir, "doc_detect/d.jpg", 4096)
        val setup = openSetup("13800000013")
        for (row in listOf(R.id.tvUserInfo, R.id.tvPermission, R.id.tvExport, R.id.tvAccountLogout, R.id.tvClearCache)) {
            // Child 0 of each row is its left-hand label, which must not be empty.
            assertTrue((setup.findViewById<SuperTextView>(row)!!.getChildAt(0) as TextView).text.isNotEmpty())
        }
        assertEquals("4K", setup.findViewById<SuperTextView>(R.id.tvClearCache)!!.getRightString())
        assertTrue(tapOpens(setup, R.id.tvUserInfo) is UserInfoActivity)
        assertTrue(tapOpens(setup, R.id.tvPermission) is PermissionSetActivity)
        // The row with id tvExport opens ClearCacheActivity.
        assertTrue(tapOpens(setup, R.id.tvExport) is ClearCacheActivity)
        assertTrue(tapOpens(setup, R.id.tvAccountLogout) is AccountLogoutActivity)

        setup.findViewById<View>(R.id.tvClearCache)!!.performClick()
        AppHost.idle()
        popupView().findViewById<View>(R.id.tvPositive)!!.performClick()
        AppHost.idle()
        // After the popup is confirmed, the row shows "0B".
        assertEquals("0B", setup.findViewById<SuperTextView>(R.id.tvClearCache)!!.getRightString())
        assertTrue(kept.exists())
    }

    @Test
    fun clearCacheScreenShowsTheSizeAndClearsIt() {
        val app = RuntimeEnvironment.getApplication()
        cacheFile(app.cacheDir, "video/a.mp4", 3072)
        val screen = tapOpens(openSetup("13800000014"), R.id.tvExport) as ClearCacheActivity
        // 3072 bytes are shown as "3K".
        assertEquals("缓存大小：3K", text(screen, R.id.tvCacheSize))
        screen.findViewById<View>(R.id.btnClear)!!.performClick()
        // The size is updated right after the click, with no popup and no idle.
        assertEquals("缓存大小：0B", text(screen, R.id.tvCacheSize))
        assertFalse(File(app.cacheDir, "video/a.mp4").exists())
    }

    @Test
    fun cacheSizeCountsImageAndVideoFoldersOnlyAndClearingLeavesTheRest() {
        val app = RuntimeEnvironment.getApplication()
        cacheFile(app.cacheDir, "image_manager_disk_cache/x/1", 100)
        cacheFile(app.cacheDir, "video/2", 200)
        cacheFile(app.externalCacheDir, "video/3", 300)
        cacheFile(app.externalCacheDir, "image/4", 400)
        val other = cacheFile(app.cacheDir, "download/5", 5000)
        // 100 + 200 + 300 + 400 = 1000; the 5000-byte download file is not counted.
        assertEquals(1000L, CacheDataManager.getImageAndVideoCacheSize(app))
        CacheDataManager.clearImageCache(app)
        // Clearing images removes 100 and 400 from both cache roots, which leaves 200 + 300 = 500
        // of video.
        assertEquals(500L, CacheDataManager.getImageAndVideoCacheSize(app))
        CacheDataManager.clearVideoCache(app)
        assertEquals(0L, CacheDataManager.getImageAndVideoCacheSize(app))
        assertTrue(other.exists())
    }

    /**
     * Taps [row] and answers the system's permission dialog the way Android does: the answer comes back
     * through the activity's result dispatch, which also ends the request in progress.
     */
    private fun askAndAnswer(screen: PermissionSetActivity, row: SuperTextView, permission: String, allow: Boolean) {
        row.performClick()
        AppHost.idle()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(permission), asked.requestedPermissions.toList())
        // Taking the dialog's intent here means the tests' later nextStartedActivity checks only
        // see what the app starts itself.
        val dialog = shadowApp.nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", dialog.action)
        // The grant is made before the result is delivered, so any permission check made while
        // handling the result sees it.
        if (allow) shadowApp.grantPermissions(permission)
        // The extras use the platform's own keys for the names and results of a permission
        // request.
        shadowOf(screen).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                intArrayOf(if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
        AppHost.idle()
    }

    @Test
    fun permissionRowsShowStateAskAndOpenSettingsWhenDeniedForGood() {
        val screen = tapOpens(openSetup("13800000015"), R.id.tvPermission) as PermissionSetActivity
        val camera = screen.findViewById<SuperTextView>(R.id.tvCamera)!!
        // Before anything is granted, the row reads "去开启".
        assertEquals("去开启", camera.getRightString())
        assertEquals(3, listOf(R.id.tvCamera, R.id.tvStorage, R.id.tvNotification).count { screen.findViewById<View>(it) != null })

        askAndAnswer(screen, camera, Manifest.permission.CAMERA, allow = true)
        assertEquals("已开启", camera.getRightString())

        // Photos denied, and the system asks no more: the app's settings page opens, once.
        val photos = screen.findViewById<SuperTextView>(R.id.tvStorage)!!
        askAndAnswer(screen, photos, Manifest.permission.READ_MEDIA_IMAGES, allow = false)
        // A denial the system no longer shows opens the app details settings page; the null on the
        // next line proves it opened only once.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowApp.nextStartedActivity.action)
        assertNull(shadowApp.nextStartedActivity)
        assertEquals("去开启", photos.getRightString())

        // Notifications allowed next: that answer reaches its own request too.
        val notification = screen.findViewById<SuperTextView>(R.id.tvNotification)!!
        askAndAnswer(screen, notification, Manifest.permission.POST_NOTIFICATIONS, allow = true)
        assertEquals("已开启", notification.getRightString())
        // Granting notifications starts no further screen.
        assertNull(shadowApp.nextStartedActivity)
    }

    @Test
    fun accountDeletionRemovesTheUserAndBackGoesHome() {
        // A token from another device is taken first, so it can be shown to stop working after
        // deletion.
        val before = signInElsewhere("13800000016")
        val setup = openSetup("13800000016")
        val deletion = tapOpens(setup, R.id.tvAccountLogout) as AccountLogoutActivity
        deletion.findViewById<View>(R.id.btnStep1)!!.performClick()
        assertEquals(View.VISIBLE, deletion.findViewById<View>(R.id.layoutStep2)!!.visibility)
        deletion.findViewById<View>(R.id.btnStep2)!!.performClick()
        AppHost.waitUntil { deletion.findViewById<View>(R.id.layoutStep3)!!.visibility == View.VISIBLE }
        assertEquals("", getMmkvString("token"))
        assertNull(getUserInfo())
        // The old token gets a 401 code in the body text.
        assertTrue(backendCall("GET", "app/v1/user/info", token = before).contains("\"code\":401"))
        // Signing in again with the number gives a new, empty account.
        assertTrue(backendCall("GET", "app/v1/user/info", token = signInElsewhere("13800000016")).contains("\"useCapacity\":0"))
        deletion.onBackPressed()
        AppHost.idle()
        // Back from the finished deletion starts HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowApp.nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutUsShowsVersionOpensAgreementsAndDialsOnlyOnOk() {
        val about = tapOpens(openMyTab("13800000017"), R.id.tvQuestion) as AboutUsActivity
        assertEquals("V1.1.0", text(about, R.id.tvVersionName))

        val web = tapOpens(about, R.id.tvUserAgreement) as CommonWebActivity
        // The agreement's URL is built by ApiService and must match what the WebView last loaded.
        val url = ApiService.getWebDomainNameUrl("content/xiaoniu-user-agreement")
        assertEquals(url, shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("用户协议", web.titleBar!!.title.toString())
        assertTrue(backendCall("GET", "content/xiaoniu-user-agreement").contains("<title>用户协议</title>"))

        val hotline = about.findViewById<View>(R.id.tvServiceHotline)!!
        hotline.performClick()
        AppHost.idle()
        // Cancelling the hotline popup starts nothing.
        popupView().findViewById<View>(R.id.tvNegative)!!.performClick()
        AppHost.idle()
        assertNull(shadowApp.nextStartedActivity)
        later()
        hotline.performClick()
        AppHost.idle()
        popupView().findViewById<View>(R.id.tvPositive)!!.performClick()
        val dial = shadowApp.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dial.action)
        // Confirming starts ACTION_VIEW with a tel: URI for the hotline number.
        assertEquals("tel:400-000-0000", dial.dataString)
    }

    @Test
    fun webPageHonoursTitleBarFlagAndGoesBackInThePageFirst() {
        // As a push or a React Native screen opens it: a link with its parameters.
        AppHost.launch()
        // The page URL is put into the route's query unencoded, next to hideTitleBar=true.
        JumpUtils.jump(routerPath = "app/home/commonWeb?url=${ApiService.getWebDomainNameUrl("content/cancelRenewal")}&hideTitleBar=true")
        val web = AppHost.next() as CommonWebActivity
        assertEquals(View.GONE, web.findViewById<View>(R.id.titleBar)!!.visibility)
        val webView = web.findViewById<android.webkit.WebView>(R.id.webView)!!
        val view = shadowOf(webView)
        // Without a title parameter the page's own title is taken (the engine reports it once loaded).
        val page = backendCall("GET", "content/cancelRenewal")
        // The shadow WebView does not run the page, so the title callback is called by hand with
        // the title taken from the backend's HTML.
        view.webChromeClient.onReceivedTitle(webView, Regex("<title>(.*)</title>").find(page)!!.groupValues[1])
        // The title bar takes the page's title even while it is hidden.
        assertEquals("取消自动续费说明", web.titleBar!!.title.toString())
        view.setCanGoBack(true)
        // With history to go back to, back goes one step in the WebView, counted once, and the
        // screen stays open.
        web.onBackPressed()
        assertEquals(1, view.goBackInvocations)
        assertFalse(web.isFinishing)
    }
}
