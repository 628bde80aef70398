/*
 * Checks the first-launch privacy consent. Launching must show the consent popup with text and
 * store nothing. Clicking its positive button must store the flag, start LoginMainActivity and
 * finish WelcomeActivity. consentView fails with a message when no popup was shown.
 */
package com.renvivo.app

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.ui.login.activity.LoginMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private fun consentView(): View {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The latest popup is null when none was ever shown, and the assertion reports that first.
        assertNotNull("no popup shown", popup)
        assertTrue(popup.isShowing)
        return popup.contentView
    }

    @Test
    fun launcherShowsPrivacyConsent() {
        AppHost.launch()
        val content = consentView().findViewById<TextView>(R.id.tvContent)!!
        assertTrue(content.text.isNotEmpty())
        // Only showing the popup must not store consent.
        assertFalse(getMmkvBoolean("is_agree_user_privacy"))
    }

    @Test
    fun agreeingStoresConsentAndOpensLogin() {
        val welcome = AppHost.launch()
        consentView().findViewById<View>(R.id.btnPositive)!!.performClick()
        // Lets work queued by the click run before the flag and the started activity are checked.
        AppHost.idle()

        assertTrue(getMmkvBoolean("is_agree_user_privacy"))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginMainActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)
    }
}
