/*
 * Robolectric tests for the crash screen. Each test boots the app host and builds ErrorActivity
 * with the extras the crash library would send, then drives the screen's two buttons. One test
 * checks that the details dialog shows the trace, copies it to the clipboard and shows a toast.
 * The other installs a temporary SecurityManager to catch the process exit that restarting
 * triggers, then checks that the welcome screen was started.
 */
package com.renvivo.app

import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.renvivo.app.ui.WelcomeActivity
import com.renvivo.app.ui.common.activity.ErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the current test rather
     * than one captured earlier.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    /** The crash library's part: after a crash it opens the error screen with the crash and its config. */
    private fun crashScreen(trace: String): ErrorActivity {
        // The extras use the crash library's own key strings and its current config, so the screen
        // finds the trace and config where it reads them.
        val intent = Intent(ctx, ErrorActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", trace)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()
    }

    @Test
    fun errorDetailsAreShownAndCopied() {
        AppHost.boot()
        val screen = crashScreen("java.lang.IllegalStateException: 错题本崩溃\n\tat Foo.bar(Foo.kt:1)")
        assertEquals(screen.getString(R.string.layout_error_restart), screen.findViewById<TextView>(R.id.errorRestart)!!.text)
        screen.findViewById<TextView>(R.id.errorDetails)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("错题本崩溃"))
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        AppHost.idle()
        val clip = ctx.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertTrue(clip.contains("错题本崩溃"))
        assertTrue(screen.getString(R.string.error_details_copied) in AppHost.toasts())
    }

    @Test
    fun restartOpensWelcomeAndEndsTheProcess() {
        AppHost.boot()
        val screen = crashScreen("java.lang.RuntimeException: boom")
        // The library ends the process after starting the restart screen; the JVM running the test stays.
        val exits = mutableListOf<Int>()
        // checkPermission is overridden empty so this manager refuses nothing else the test does;
        // checkExit records the status and throws, so System.exit hands control back to the test
        // instead of ending the JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) { exits += status; throw SecurityException("exit") }
        })
        try {
            screen.findViewById<TextView>(R.id.errorRestart)!!.performClick()
        } catch (expected: SecurityException) {
        } finally {
            // Cleared in finally, so later tests in the same JVM run without this manager even
            // when the click fails.
            System.setSecurityManager(null)
        }
        // Exactly one exit, with status 10, is expected; a second exit or another status gives a
        // different list.
        assertEquals(listOf(10), exits)
        assertTrue(screen.isFinishing)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(ctx).nextStartedActivity.component!!.className)
    }
}
