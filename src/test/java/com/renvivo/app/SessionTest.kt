/*
 * Covers the two ways a session ends: logging out from settings, and the backend answering 401 to
 * a stored token. Both tests then check the shared MMKV token and the stored user info, and look
 * at the intent the app started next.
 */
package com.renvivo.app

import android.view.View
import com.renvivo.app.app.ext.getUserInfo
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.ui.home.activity.HomeActivity
import com.renvivo.app.ui.login.activity.LoginMainActivity
import com.renvivo.app.ui.my.activity.SetupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /**
     * Takes, and so removes, the next started intent and returns its class name; the !! makes the
     * test fail if nothing was started.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!.component!!.className

    @Test
    fun logoutClearsSessionAndOpensLogin() {
        signIn()
        val home = AppHost.next() as HomeActivity
        // Home's requests carry the stored token: the user's info arrives.
        AppHost.waitUntil { getUserInfo()?.mobile == "13800138000" }
        home.findViewById<View>(R.id.tvSet)!!.performClick()
        val setup = AppHost.next() as SetupActivity
        setup.findViewById<View>(R.id.btnLogout)!!.performClick()
        AppHost.idle()
        popupView().findViewById<View>(R.id.tvPositive)!!.performClick()
        AppHost.idle()

        // Logout leaves the token as an empty string.
        assertEquals("", getMmkvString("token"))
        assertNull(getUserInfo())
        assertEquals(LoginMainActivity::class.java.name, nextStarted())
        // Both settings and home are finishing, so no screen of the old session stays open.
        assertTrue(setup.isFinishing && home.isFinishing)
    }

    @Test
    fun unauthorizedAnswerEndsSession() {
        // With consent already given and a token the backend never issued planted, launch goes to
        // home with that token.
        putMmkvBoolean("is_agree_user_privacy", true)
        putMmkvString("token", "token-the-backend-never-issued")
        AppHost.launch()
        val home = AppHost.next() as HomeActivity
        // Home asks for the user's info on resume; the backend answers 401.
        AppHost.waitUntil { getMmkvString("token").isEmpty() }
        // Once the token is cleared, the camera entry leads to login.
        home.findViewById<View>(R.id.clCamera)!!.performClick()
        assertEquals(LoginMainActivity::class.java.name, nextStarted())
    }
}
