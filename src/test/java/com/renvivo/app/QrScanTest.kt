/*
 * Drives the QR scanner and the test screen. scan opens the scanner through its route and passes a
 * decoded QR Result straight to onScanResultCallback, standing in for the camera analyzer. The
 * scanned text is then opened as a route and the scanner finishes. The second test scrolls to and
 * taps labelled buttons on TestActivity and checks the toast, popup, dialog, date range or screen
 * each one produces.
 */
package com.renvivo.app

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.hjq.bar.TitleBar
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.ui.common.activity.CommonWebActivity
import com.renvivo.app.ui.home.activity.QrCodeScanningActivity
import com.renvivo.app.ui.test.CameraXActivity
import com.renvivo.app.ui.test.TestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrScanTest {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Opens the scanner from [from] and hands it the decoded text, as the camera's analyzer does. */
    private fun scan(from: Activity, text: String): QrCodeScanningActivity {
        JumpUtils.jump(from, "app/QrCodeScan")
        val scanner = AppHost.next() as QrCodeScanningActivity
        assertEquals(scanner.getString(R.string.activity_qr_code_scan_title), scanner.findViewById<TitleBar>(R.id.bar)!!.title)
        scanner.onScanResultCallback(Result(text, null, null, BarcodeFormat.QR_CODE))
        // isFinishing is already true when the callback returns, so the scanner closes within the
        // same call that dispatches the route.
        assertTrue(scanner.isFinishing)
        return scanner
    }

    @Test
    fun scannedRouteOpensAndTheScannerCloses() {
        val from = AppHost.launch()
        // Camera permission is granted before the scanner opens.
        app.grantPermissions(Manifest.permission.CAMERA)
        scan(from, "app/home/commonWeb?url=https://example.com/qr&title=扫码")
        val web = app.nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.com/qr", web.getStringExtra("url"))

        // The same origin screen can scan again; a plain route opens the matching native screen.
        scan(from, "app/test")
        assertTrue(AppHost.next() is TestActivity)
    }

    /** Scrolls to the button, as a user would, and taps it once it shows its label on screen. */
    private fun click(screen: Activity, id: Int) {
        val button = screen.findViewById<TextView>(id)!!
        // requestRectangleOnScreen with immediate set scrolls any scrolling parent at once. The
        // check then requires a non-blank label and a visible rectangle before the tap.
        button.requestRectangleOnScreen(Rect(0, 0, button.width, button.height), true)
        assertTrue(button.text.isNotBlank() && button.getGlobalVisibleRect(Rect()))
        button.performClick()
        // Idling runs the work the click posted, so popups and toasts exist before the next check.
        AppHost.idle()
    }

    private fun popupText(id: Int) = popupView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun testScreenButtonsDoWhatTheyAreLabelled() {
        val from = AppHost.launch()
        JumpUtils.jump(from, "app/test")
        val screen = AppHost.next() as TestActivity
        assertEquals("普通提示", screen.findViewById<TextView>(R.id.btnShowToast)!!.text)

        click(screen, R.id.btnShowToast)
        assertTrue("我是一个toast" in AppHost.toasts())

        click(screen, R.id.btnShowLoadingDialog)
        // The loading dialog is shown as a popup window, so the shadow's latest popup is the one
        // checked.
        assertTrue(app.latestPopupWindow!!.isShowing)

        click(screen, R.id.btnDialog2)
        assertEquals("找回密码未完成，是否确定退出？", popupText(R.id.tvContent))

        click(screen, R.id.btnDialog1)
        assertTrue(popupView().findViewById<View>(R.id.btnPositive) != null)

        click(screen, R.id.btnJump4)
        // The first confirm accepts today as the start. The day wheel, the third child of the date
        // layout, is then turned to position 0, which is day 1, and the second confirm closes the
        // range.
        popupView().findViewById<View>(R.id.tvOk)!!.performClick()
        val days = popupView().findViewById<DateWheelLayout>(R.id.datePicker)!!
        turn(days.getChildAt(2) as WheelView, 0)
        popupView().findViewById<View>(R.id.tvOk)!!.performClick()
        val today = java.time.LocalDate.now()
        // The toast uses unpadded month and day. It runs from today to day 1 of the same month,
        // joined by "到" with two spaces on each side.
        assertTrue("${today.year}-${today.monthValue}-${today.dayOfMonth}  到  ${today.year}-${today.monthValue}-1" in AppHost.toasts())

        click(screen, R.id.btnJump2)
        // btnJump2 starts a screen whose title extra is "123".
        assertEquals("123", app.nextStartedActivity.getStringExtra("title"))
        val views = ArrayList<View>()
        screen.window.decorView.findViewsWithText(views, "相机测试", View.FIND_VIEWS_WITH_TEXT)
        // single() requires exactly one view with that text in the screen's hierarchy.
        views.single().performClick()
        assertEquals(CameraXActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
