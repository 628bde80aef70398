/*
 * Robolectric tests for the my tab and the profile screens it opens. Helpers sign in and switch to
 * the tab, open a screen by tapping and starting it, and hand a finished screen's result back to
 * its caller. Image results come from real JPEGs written to the paths the app reads, and
 * FileImageDecoderShadow is installed so content-uri images can be decoded. What the backend
 * stored is read back with backendCall or by fetching the avatar URL.
 */
package com.renvivo.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.renvivo.app.app.ext.getCapturePath
import com.renvivo.app.app.ext.getUserInfo
import com.renvivo.app.app.utils.PhoneNumberUtils
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.ui.common.activity.CommonEditTextActivity
import com.renvivo.app.ui.common.activity.ReactNativeActivity
import com.renvivo.app.ui.home.activity.HomeActivity
import com.renvivo.app.ui.login.activity.LoginMainActivity
import com.renvivo.app.ui.my.activity.AboutUsActivity
import com.renvivo.app.ui.my.activity.ChooseGradeActivity
import com.renvivo.app.ui.my.activity.FeedbackActivity
import com.renvivo.app.ui.my.activity.SetupActivity
import com.renvivo.app.ui.my.activity.UserInfoActivity
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.io.File
import java.net.URL

private val shadowApp get() = shadowOf(RuntimeEnvironment.getApplication())

/** Signs in with [mobile], then opens home's second tab, "my". */
fun openMyTab(mobile: String): HomeActivity {
    signIn(mobile)
    // signIn leaves home's start request pending, and AppHost.next gives that screen.
    val home = AppHost.next() as HomeActivity
    AppHost.waitUntil { getUserInfo()?.mobile == mobile }
    home.findViewById<View>(R.id.menuMy)!!.performClick()
    AppHost.idle()
    return home
}

/** Taps the view and starts the activity the app asked for. */
fun tapOpens(screen: Activity, id: Int): Activity {
    screen.findViewById<View>(id)!!.performClick()
    // Opening may wait on a background call, so the test first peeks for the start request without
    // consuming it, then lets AppHost.next take it.
    AppHost.waitUntil { shadowApp.peekNextStartedActivity() != null }
    return AppHost.next()
}

/** Hands the result of [finished] back to [caller], which started it for a result, as Android does. */
fun returnResult(caller: Activity, finished: Activity) {
    assertTrue(finished.isFinishing)
    // The finished screen's result code and intent go to the caller, keyed by the intent that
    // started it, so the caller's result handling runs.
    shadowOf(caller).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    AppHost.idle()
}

/** Lets time pass, so that a second tap on a button is not taken as a double tap. */
fun later() = ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)

fun text(screen: Activity, id: Int): String = screen.findViewById<TextView>(id)!!.text.toString()

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class MyTabTest {

    @Test
    fun myTabShowsTheUserAndEachRowOpensItsScreen() {
        val home = openMyTab("13800000001")
        assertEquals("用户0001", text(home, R.id.tvNickName))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tvNotSchool)!!.visibility)
        assertEquals("开通会员", text(home, R.id.tvVipTitle))
        // A new user has 0 bytes used against the 1 GiB restored by the home quota test, shown as
        // 1.0G.
        assertEquals("云空间：已用0B / 共1.0G", text(home, R.id.tvCLoudSpace))
        // No unpaid order: the flag stays hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.orderLayout)!!.visibility)
        for (row in listOf(R.id.tvLike, R.id.tvService, R.id.tvHelp, R.id.tvFeedBack, R.id.tvQuestion, R.id.tvSet, R.id.tvOrder)) {
            // Each row's first child must be a TextView with non-empty text.
            assertTrue(home.findViewById<SuperTextView>(row)!!.getChildAt(0).let { (it as TextView).text.isNotEmpty() })
        }

        assertTrue(tapOpens(home, R.id.tvFeedBack) is FeedbackActivity)
        assertTrue(tapOpens(home, R.id.tvQuestion) is AboutUsActivity)
        assertTrue(tapOpens(home, R.id.tvSet) is SetupActivity)
        assertTrue(tapOpens(home, R.id.ivAvatar) is UserInfoActivity)
        home.findViewById<View>(R.id.tvLike)!!.performClick()
        assertEquals("market://details?id=com.renvivo.app", shadowApp.nextStartedActivity.dataString)
        for ((row, screen) in listOf(R.id.tvService to "CustomerService", R.id.tvOrder to "OrderListScreen", R.id.tvOpen to "MemberAreaScreen")) {
            home.findViewById<View>(row)!!.performClick()
            AppHost.idle()
            val rn = shadowApp.nextStartedActivity
            assertEquals(ReactNativeActivity::class.java.name, rn.component!!.className)
            // The screen name sits somewhere in the extras, so the Bundle's string form is
            // searched for it.
            assertTrue(rn.extras.toString().contains(screen))
        }
        // An order left unpaid (home's VIP offer; Alipay answers unpaid) is flagged when the tab shows again.
        home.mBind.vipLayout.cbAgree.isChecked = true
        home.mBind.vipLayout.tvOpen.performClick()
        // The backend's order list is polled with the current token until an order number appears.
        AppHost.waitUntil { backendCall("GET", "app/v1/order/vip-orders?status=0", token = getMmkvString("token")).contains("orderNo") }
        // Switching away and back shows the tab again; calling later() inside the wait keeps time
        // passing between checks.
        home.findViewById<View>(R.id.menuErrorBook)!!.performClick()
        home.findViewById<View>(R.id.menuMy)!!.performClick()
        AppHost.waitUntil { later(); home.findViewById<View>(R.id.orderLayout)!!.visibility == View.VISIBLE }

        home.findViewById<View>(R.id.ivShare)!!.performClick()
        AppHost.idle()
        // Without a WeChat app the SDK reports it missing and the code's toast shows.
        val wx = popupView().findViewById<TextView>(R.id.tvWx)!!
        // compoundDrawables[1] is the top drawable, so the share option must show an icon above
        // its label.
        assertTrue(wx.text.isNotBlank() && wx.compoundDrawables[1] != null)
        wx.performClick()
        AppHost.idle()
        assertTrue("请先安装微信" in AppHost.toasts())
    }

    @Test
    fun loggedOutEveryTapOpensLogin() {
        // Consent is already given and the token is one the backend rejects, so launch goes to
        // home and the token ends up cleared.
        putMmkvBoolean("is_agree_user_privacy", true)
        putMmkvString("token", "token-the-backend-never-issued")
        AppHost.launch()
        val home = AppHost.next() as HomeActivity
        AppHost.waitUntil { getMmkvString("token").isEmpty() }
        home.findViewById<View>(R.id.menuMy)!!.performClick()
        AppHost.idle()
        later()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tvLogin)!!.visibility)
        // While logged out, each of these rows starts the one-click login screen instead of its
        // own.
        for (row in listOf(R.id.tvLogin, R.id.tvFeedBack, R.id.tvSet)) {
            home.findViewById<View>(row)!!.performClick()
            AppHost.idle()
            assertEquals(LoginMainActivity::class.java.name, shadowApp.nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun avatarFromCameraIsCroppedUploadedAndShown() {
        val home = openMyTab("13800000002")
        val info = tapOpens(home, R.id.ivAvatar) as UserInfoActivity
        shadowApp.grantPermissions(android.Manifest.permission.CAMERA)
        info.findViewById<View>(R.id.sllAvatar)!!.performClick()
        AppHost.idle()
        val menu = popupView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The popup list is not laid out here, so it is measured and laid out by hand to get child
        // views; child 0 leads to the camera intent checked below.
        menu.measure(0, 0); menu.layout(0, 0, 1000, 1000)
        menu.getChildAt(0).performClick()
        AppHost.idle()

        // The camera app writes its photo where the app asked and answers OK.
        val capture = shadowApp.nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // getCapturePath is where the app asked the camera to write; an 800x600 red JPEG there
        // serves as the camera's photo.
        File(getCapturePath()).outputStream().use {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result data is null, so the photo can only come from the file written above.
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null)
        AppHost.idle()
        // The crop screen the app starts next; returnResult asserts that it has finished itself.
        val crop = AppHost.next()
        returnResult(info, crop)

        AppHost.waitUntil { getUserInfo()?.avatar?.isNotEmpty() == true }
        val fromCamera = getUserInfo()!!.avatar!!
        // An 800x600 source here and a 500x1000 one below must both come back as 300x300.
        assertSquare300(fromCamera)

        // From the album: the picked picture goes through the same crop and upload.
        val picked = File(info.cacheDir, "picked.jpg")
        picked.outputStream().use {
            Bitmap.createBitmap(500, 1000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The test sets renvivo.album.pictures to the picked file before choosing the album entry,
        // child 1, and clears it at the end.
        System.setProperty("renvivo.album.pictures", picked.path)
        later()
        info.findViewById<View>(R.id.sllAvatar)!!.performClick()
        AppHost.idle()
        popupView().findViewById<RecyclerView>(R.id.recyclerView)!!.run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(1).performClick() }
        AppHost.waitUntil { shadowApp.peekNextStartedActivity() != null }
        returnResult(info, AppHost.next())
        // Waiting for an avatar URL different from the camera one shows that the second upload has
        // been stored.
        AppHost.waitUntil { getUserInfo()?.avatar != fromCamera }
        assertSquare300(getUserInfo()!!.avatar!!)
        System.clearProperty("renvivo.album.pictures")
    }

    private fun assertSquare300(url: String) {
        // The URL is fetched and decoded, so this checks the stored image, not the local file.
        val stored = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(300, stored.width)
        assertEquals(300, stored.height)
    }

    @Test
    fun nicknameAndSchoolAreEditedSavedAndShown() {
        val home = openMyTab("13800000003")
        val info = tapOpens(home, R.id.ivAvatar) as UserInfoActivity
        val edit = tapOpens(info, R.id.sllNickname) as CommonEditTextActivity
        val field = edit.findViewById<EditText>(R.id.etText)!!
        assertEquals("用户0003", field.text.toString())
        assertEquals("修改昵称", edit.titleBar!!.title.toString())
        assertEquals("请输入昵称", field.hint.toString())
        // The field carries exactly one filter, a length limit of 16.
        assertEquals(16, (field.filters.single() as InputFilter.LengthFilter).max)
        field.setText("")
        edit.findViewById<View>(R.id.btSave)!!.performClick()
        // Empty text is not submitted.
        assertFalse(edit.isFinishing)
        field.setText("小明同学")
        later()
        edit.findViewById<View>(R.id.btSave)!!.performClick()
        assertTrue(edit.isFinishing)
        AppHost.waitUntil { getUserInfo()?.nickname == "小明同学" }
        // The my tab shows the new nickname without being reopened.
        assertEquals("小明同学", text(home, R.id.tvNickName))

        // School from the my tab; back with changed text asks whether to save.
        val school = tapOpens(home, R.id.tvNotSchool) as CommonEditTextActivity
        school.findViewById<EditText>(R.id.etText)!!.setText("第一中学")
        school.onBackPressed()
        AppHost.idle()
        // tvPositive on the save-or-discard popup saves the school.
        popupView().findViewById<View>(R.id.tvPositive)!!.performClick()
        AppHost.waitUntil { getUserInfo()?.school == "第一中学" }
        AppHost.idle()
        assertEquals("第一中学", text(home, R.id.tvSchool))
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvNotSchool)!!.visibility)
        // Another user keeps their own profile.
        val other = backendCall("GET", "app/v1/user/info", token = signInElsewhere("13800000004"))
        assertTrue(other.contains("\"nickname\":\"用户0004\"") && other.contains("\"school\":\"\""))
    }

    @Test
    fun gradeIsChosenSavedShownAndMarkedNextTime() {
        val home = openMyTab("13800000005")
        val info = tapOpens(home, R.id.ivAvatar) as UserInfoActivity
        val grades = tapOpens(info, R.id.sllGrade) as ChooseGradeActivity
        val list = grades.findViewById<RecyclerView>(R.id.recyclerView)!!
        // later() inside the wait gives the list time to lay out; more than three children are
        // needed to tap the fourth.
        AppHost.waitUntil { later(); list.childCount > 3 }
        // Child 3 is expected to save as 四年级.
        list.getChildAt(3).performClick()
        grades.findViewById<View>(R.id.btn)!!.performClick()
        assertTrue(grades.isFinishing)
        AppHost.waitUntil { getUserInfo()?.grade == "四年级" }
        AppHost.idle()
        assertEquals("四年级", text(home, R.id.tvGrade))

        // From the my tab the current grade is marked.
        val again = tapOpens(home, R.id.tvGrade) as ChooseGradeActivity
        val marked = again.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.waitUntil { later(); marked.childCount > 3 }
        // Opened from the tab, position 3 is marked selected and position 0 is not.
        assertTrue(marked.getChildAt(3).findViewById<View>(R.id.tv)!!.isSelected)
        assertFalse(marked.getChildAt(0).findViewById<View>(R.id.tv)!!.isSelected)
    }

    @Test
    fun hideMiddleDigitsMasksElevenDigitNumbersAndLeavesShortOnes() {
        // 13812345678 keeps its first three and last four digits, with the middle four replaced by
        // *; six digits stay as given, and null gives null.
        assertEquals("138****5678", PhoneNumberUtils.hideMiddleDigits("13812345678"))
        assertEquals("123456", PhoneNumberUtils.hideMiddleDigits("123456"))
        assertNull(PhoneNumberUtils.hideMiddleDigits(null))
    }
}
