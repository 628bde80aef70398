/*
 * Login helpers used by the other tests, plus the login tests themselves. openPhoneLogin launches
 * the app and accepts the consent popup; the one-click screen finishes itself, so the helper
 * returns the phone login screen. requestCode and enterCode fill in the phone screen and the SMS
 * screen, using the code the test backend recorded. signIn chains these steps and returns once a
 * token is stored.
 */
package com.renvivo.app

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.ui.home.activity.HomeActivity
import com.renvivo.app.ui.login.activity.LoginMainActivity
import com.renvivo.app.ui.login.activity.LoginPhoneActivity
import com.renvivo.app.ui.login.activity.SmsVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Read on each call, so it shadows the current test's application.
 */
private val app get() = shadowOf(RuntimeEnvironment.getApplication())

/**
 * The content of the latest popup window; tests reach popup dialogs through it.
 */
fun popupView(): View = app.latestPopupWindow!!.contentView

/** From the launcher through consent and the one-click screen to the phone login screen. */
fun openPhoneLogin(): Activity {
    AppHost.launch()
    popupView().findViewById<View>(R.id.btnPositive)!!.performClick()
    AppHost.idle()
    val oneClick = AppHost.next()
    // isFinishing shows that the one-click screen gave up at once and handed over to phone login.
    assertTrue(oneClick is LoginMainActivity && oneClick.isFinishing)
    return AppHost.next().also { assertTrue(it is LoginPhoneActivity) }
}

/** Types the number, ticks the consent box and asks for a code, which opens the SMS screen. */
fun requestCode(phone: Activity, mobile: String): SmsVerificationActivity {
    phone.findViewById<EditText>(R.id.etPhone)!!.setText(mobile)
    phone.findViewById<View>(R.id.cbAgree)!!.performClick()
    phone.findViewById<View>(R.id.btnLogin)!!.performClick()
    // Waits for any start request, since the SMS screen starts only after the code request
    // answers.
    AppHost.waitUntil { app.peekNextStartedActivity() != null }
    return AppHost.next() as SmsVerificationActivity
}

fun enterCode(sms: Activity, code: String) = sms.findViewById<EditText>(R.id.edit_text_view)!!.setText(code)

/** Signs in by phone and SMS code; returns once the token is stored. */
fun signIn(mobile: String = "13800138000") {
    val sms = requestCode(openPhoneLogin(), mobile)
    enterCode(sms, Backend.server.sentCode(mobile)!!)
    AppHost.waitUntil { getMmkvString("token").isNotEmpty() }
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun oneClickLoginFallsBackToPhoneLogin() {
        // The carrier gives no number: the one-click screen closes and phone login opens.
        assertTrue(openPhoneLogin() is LoginPhoneActivity)
    }

    @Test
    fun phoneLoginStoresTokenAndOpensHome() {
        val phone = openPhoneLogin()
        phone.findViewById<View>(R.id.tvArea)!!.performClick()
        AppHost.idle()
        // Wheel index 4 is the area whose code is 81, as the assertions below check.
        popupView().findViewById<OptionWheelLayout>(R.id.optionLayout)!!.wheelView.value = 4
        popupView().findViewById<View>(R.id.tvOk)!!.performClick()
        val sms = requestCode(phone, "09012345678")
        assertEquals("09012345678", sms.mobile)
        assertEquals("81", sms.countryAreaCode)

        // Resending is offered once the 60 s countdown has run out.
        val resend = sms.findViewById<TextView>(R.id.tvCountdown)!!
        assertFalse(resend.isEnabled)
        // Sixty steps of one second each, so every countdown tick runs in turn.
        repeat(60) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertTrue(resend.isEnabled)
        resend.performClick()
        // Resending restarts the countdown, which disables the button again.
        AppHost.waitUntil { !resend.isEnabled }

        enterCode(sms, Backend.server.sentCode("09012345678")!!)
        AppHost.waitUntil { getMmkvString("token").isNotEmpty() }
        assertEquals(HomeActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(sms.isFinishing && phone.isFinishing)
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val sms = requestCode(openPhoneLogin(), "13800138000")
        // Each digit is shifted up by one and 9 wraps to 0, so 123459 becomes 234560; the wrong
        // code differs from the sent one in every position.
        val wrong = Backend.server.sentCode("13800138000")!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        enterCode(sms, wrong)
        AppHost.waitUntil { "验证码错误或已过期" in AppHost.toasts() }
        // A refused code stores no token, starts no screen and leaves the SMS screen open.
        assertEquals("", getMmkvString("token"))
        assertNull(app.nextStartedActivity)
        assertFalse(sms.isFinishing)
    }
}
