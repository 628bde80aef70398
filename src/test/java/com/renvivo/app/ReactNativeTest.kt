/*
 * Tests the React Native bridge from the native side. JsPromise and callJsForResult stand in for
 * JavaScript: a native module method is called through the app's React context with a promise as
 * its last argument, and the test waits until the promise resolves or rejects. turn moves picker
 * wheels, and signedInHome prepares a signed-in home screen. The tests cover route-to-initialRoute
 * mapping, NativeMethods calls, the date, subject and image pickers, camera permission before
 * launch, notification state, event reporting and face cropping.
 */
package com.renvivo.app

import android.app.Activity
import android.widget.TextView
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import android.view.View
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.getUserInfo
import com.renvivo.app.app.react.RnEventType
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.ui.common.activity.ReactNativeActivity
import com.renvivo.app.ui.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.LocalDate

/** Plays a JavaScript promise: keeps what the native method settled it with. */
class JsPromise : Promise {
    /**
     * Set by every resolve and reject, so waiting on it ends whichever way the native method
     * settles.
     */
    var settled = false
    var value: Any? = null
    var error: String? = null
    override fun resolve(value: Any?) { this.value = value; settled = true }
    /**
     * Only the code is kept and the message or throwable is dropped, so tests compare error
     * against codes such as "user cancel".
     */
    override fun reject(code: String, message: String) { error = code; settled = true }
    override fun reject(code: String, throwable: Throwable) { error = code; settled = true }
}

/** The React context of the app's React Native host, with the modules its packages registered. */
fun reactContext(): ReactContext =
    (RuntimeEnvironment.getApplication() as ReactApplication).reactNativeHost.reactContext

/** Calls a promise-returning native method as JavaScript does and waits until it settles. */
fun callJsForResult(module: String, method: String, vararg args: Any?): JsPromise {
    val promise = JsPromise()
    // The promise is appended after args, so the native method must take a Promise as its last
    // parameter.
    reactContext().callFromJS(module, method, *args, promise)
    AppHost.waitUntil { promise.settled }
    return promise
}

/** The user turns a wheel to [position], as a swipe does. */
fun turn(wheel: WheelView, position: Int) = ReflectionHelpers.callInstanceMethod<Any>(
    wheel, "setValueInternal",
    ClassParameter.from(Int::class.javaPrimitiveType, position), ClassParameter.from(Boolean::class.javaPrimitiveType, true)
)

/** Signs in, opens home and waits for the user's info. */
fun signedInHome(mobile: String = "13800138000"): Activity {
    signIn(mobile)
    val home = AppHost.next()
    assertTrue(home is HomeActivity)
    // Waiting for the user info means native methods that read it, such as getUserInfo, see the
    // signed-in user.
    AppHost.waitUntil { getUserInfo() != null }
    return home
}

@RunWith(RobolectricTestRunner::class)
class ReactNativeTest {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * The first child of the React Native screen's content root is a TextView whose text names the
     * component and the initial route.
     */
    private fun shownText(rn: Activity) = (rn.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text.toString()

    @Test
    fun rnRoutesOpenTheReactNativeScreenWithTheirInitialRoute() {
        val from = AppHost.launch()
        JumpUtils.wrongQuestionList(from, "2", "数学")
        val list = AppHost.next() as ReactNativeActivity
        // The subject id and name passed to wrongQuestionList become query parameters of the
        // TestPaperIndexScreen route.
        assertEquals("FaultStack?initialRoute=TestPaperIndexScreen&subjectId=2&name=数学", list.intent.getStringExtra("initialRoute"))
        assertTrue(shownText(list).contains("component: ReactNativeApp"))
        assertTrue(shownText(list).contains("initialRoute = FaultStack?initialRoute=TestPaperIndexScreen&subjectId=2&name=数学"))

        JumpUtils.memberArea(list, false)
        val member = AppHost.next() as ReactNativeActivity
        // memberArea with false yields type=2 in the MemberAreaScreen route.
        assertEquals("FaultStack?initialRoute=MemberAreaScreen&type=2", member.intent.getStringExtra("initialRoute"))
    }

    @Test
    fun nativeMethodsServeTheSignedInUser() {
        val home = signedInHome("13700137000")
        JumpUtils.orderList(home)
        val rn = AppHost.next() as ReactNativeActivity

        // getUserInfo resolves with a map. Its mobile matches the number used to sign in, and its
        // userId and nickname come from the stored user info.
        val user = callJsForResult("NativeMethods", "getUserInfo").value as ReadableMap
        assertEquals("13700137000", user.getString("mobile"))
        assertEquals(getUserInfo()!!.userID, user.getString("userId"))
        assertTrue(user.getString("userId")!!.isNotEmpty())
        assertEquals(getUserInfo()!!.nickname, user.getString("nickname"))

        val headers = callJsForResult("NativeMethods", "getDeviceInfo").value as ReadableMap
        // getDeviceInfo resolves with request headers: the saved token as Authorization and
        // App-Type "3".
        assertEquals(getMmkvString("token"), headers.getString("Authorization"))
        assertEquals("3", headers.getString("App-Type"))

        reactContext().callFromJS("NativeMethods", "publishEvent", "QuestionDeleteSuccess", "{\"quesId\":7}")
        AppHost.idle()
        // publishEvent maps the name QuestionDeleteSuccess to
        // RnEventType.WRONG_TITLE_DELETED_SUCCESSFULLY and forwards the JSON text unchanged
        // through eventViewModel.wrongQuestionSet.
        assertEquals(RnEventType.WRONG_TITLE_DELETED_SUCCESSFULLY, eventViewModel.wrongQuestionSet.value!!.eventType)
        assertEquals("{\"quesId\":7}", eventViewModel.wrongQuestionSet.value!!.jsonData)

        // launch opens the route from the current (React Native) screen.
        reactContext().callFromJS("NativeMethods", "launch", "rn://FaultStack?initialRoute=FaultDetailScreen&quesId=7")
        val detail = AppHost.next() as ReactNativeActivity
        assertEquals("FaultStack?initialRoute=FaultDetailScreen&quesId=7", detail.intent.getStringExtra("initialRoute"))

        val share = Arguments.createMap().apply {
            putInt("type", 0); putString("title", "错题"); putString("description", "分享")
            putString("thumbImage", ""); putString("url", "https://example.com/q/7")
        }
        // A type 0 share map opens the share popup, which contains the tvWx entry.
        reactContext().callFromJS("NativeMethods", "share", share)
        AppHost.idle()
        assertTrue(app.latestPopupWindow!!.isShowing)
        assertTrue(popupView().findViewById<android.view.View>(R.id.tvWx) != null)

        reactContext().callFromJS("NativeMethods", "onBackPressed")
        AppHost.idle()
        // onBackPressed finishes only the topmost React Native screen; the one opened before it
        // stays open.
        assertTrue(detail.isFinishing)
        assertTrue(!rn.isFinishing)
    }

    /**
     * Dates are zero-padded and set to midnight: day 2 of month 3 of year Y reads "Y-03-02
     * 00:00:00".
     */
    private fun day(date: LocalDate) = "%d-%02d-%02d 00:00:00".format(date.year, date.monthValue, date.dayOfMonth)

    /** Confirms today as the start, turns the end day wheel to [endDayPosition] and confirms. */
    private fun pickRange(endDayPosition: (WheelView) -> Int) {
        AppHost.idle()
        val popup = popupView()
        // The same popup handles both steps. The first confirm takes today as the start, and the
        // second closes the range after the day wheel (its third child) is turned.
        popup.findViewById<View>(R.id.tvOk)!!.performClick()
        val days = popup.findViewById<DateWheelLayout>(R.id.datePicker)!!.getChildAt(2) as WheelView
        turn(days, endDayPosition(days))
        popup.findViewById<View>(R.id.tvOk)!!.performClick()
    }

    @Test
    fun datePickersSendTheRangeWithTheDayAfterItsEnd() {
        val home = signedInHome()
        JumpUtils.orderList(home)
        AppHost.next()
        val today = LocalDate.now()

        val monthEnd = JsPromise()
        // callFromJS is called directly rather than through callJsForResult, because the picker
        // has to be operated before the promise can settle.
        reactContext().callFromJS("NativeComponent", "datePicker", monthEnd)
        pickRange { it.maxValue }
        AppHost.waitUntil { monthEnd.settled }
        val range = monthEnd.value as ReadableMap
        assertEquals(day(today), range.getString("beginDate"))
        // endDate is the day after the chosen end: turning to the last day of a 30-day month gives
        // the 1st of the next month at midnight.
        assertEquals(day(today.withDayOfMonth(today.lengthOfMonth()).plusDays(1)), range.getString("endDate"))

        val first = JsPromise()
        reactContext().callFromJS("DatePicker", "show", first)
        pickRange { 0 }
        AppHost.waitUntil { first.settled }
        // Position 0 is day 1, so endDate is day 2 of the current month, and the call resolves
        // without an error.
        assertEquals(day(today.withDayOfMonth(2)), (first.value as ReadableMap).getString("endDate"))
        assertEquals(null, first.error)

        // The user closes each picker without confirming: the awaiting call is rejected.
        for ((module, method) in listOf("DatePicker" to "show", "NativeComponent" to "datePicker")) {
            val cancelled = JsPromise()
            reactContext().callFromJS(module, method, cancelled)
            AppHost.idle()
            popupView().findViewById<View>(R.id.tvCancel)!!.performClick()
            AppHost.waitUntil { cancelled.settled }
            // Cancelling either picker rejects its promise with the code "user cancel".
            assertEquals("user cancel", cancelled.error)
        }
    }

    @Test
    fun subjectGradeTermPickerSendsThePickedSubjectGradeAndTerm() {
        val home = signedInHome()
        JumpUtils.orderList(home)
        AppHost.next()
        // The picker's wheels are filled from appViewModel, so subjects and grades must be loaded
        // before it opens.
        AppHost.waitUntil { !appViewModel.mSubject.value.isNullOrEmpty() && !appViewModel.mGrade.value.isNullOrEmpty() }

        val picked = JsPromise()
        reactContext().callFromJS("NativeComponent", "subjectGradeTermPicker", picked)
        AppHost.idle()
        val wheels = popupView().findViewById<ViewGroup>(R.id.wheelPicker)!!
        // Turning the first wheel to index 1 picks the second loaded subject. The grade is
        // whatever the second wheel shows afterwards, and the untouched term wheel stays on the
        // first semester_array entry.
        turn(wheels.getChildAt(0) as WheelView, 1)
        popupView().findViewById<View>(R.id.tvOk)!!.performClick()
        AppHost.waitUntil { picked.settled }
        val result = picked.value as ReadableMap
        val subject = appViewModel.mSubject.value!![1]
        assertEquals(subject.subjectID, result.getString("subjectId"))
        assertEquals(subject.name, result.getString("subjectName"))
        val grade = (wheels.getChildAt(1) as WheelView).currentItem as com.renvivo.app.data.model.bean.Grade
        assertEquals(grade.gradeID, result.getString("gradeId"))
        assertEquals(grade.name, result.getString("gradeName"))
        assertEquals(RuntimeEnvironment.getApplication().resources.getStringArray(R.array.semester_array)[0], result.getString("term"))
    }

    @Test
    fun imagePickerSendsThePickedFilesOrRejectsOnCancel() {
        val home = signedInHome()
        JumpUtils.orderList(home)
        AppHost.next()
        val files = listOf("第一页.jpg", "第二页.jpg").map { name ->
            java.io.File(home.cacheDir, name).apply {
                outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.RGB_565)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
        fun pick(max: Int): com.facebook.react.bridge.ReadableNativeArray {
            val options = Arguments.createMap().apply { putString("mediaType", "image"); putInt("maxSelectedAssets", max) }
            return callJsForResult("MultipleImagePicker", "openPicker", options).value as com.facebook.react.bridge.ReadableNativeArray
        }
        // Sets AlbumFeed.PROPERTY to the two paths joined by commas, and the picks below come back
        // as those files. The finally block clears it so a failed assertion does not carry it into
        // later tests.
        System.setProperty(AlbumFeed.PROPERTY, files.joinToString(",") { it.path })
        try {
            val both = pick(9)
            assertEquals(2, both.size())
            // Entries come back in the order the paths were given, with realPath, fileName and
            // type "image".
            assertEquals(files[1].path, both.getMap(1).getString("realPath"))
            assertEquals("第二页.jpg", both.getMap(1).getString("fileName"))
            assertEquals("image", both.getMap(1).getString("type"))
            // maxSelectedAssets of 1 caps the result at one entry, though two files are available.
            assertEquals(1, pick(1).size())
        } finally {
            System.clearProperty(AlbumFeed.PROPERTY)
        }

        val cancelled = JsPromise()
        // With null options and the property cleared, an album screen opens and waits for the
        // user.
        reactContext().callFromJS("MultipleImagePicker", "openPicker", null, cancelled)
        val album = AppHost.next() as androidx.fragment.app.FragmentActivity
        // The user presses the back key on the album screen.
        album.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        album.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        AppHost.waitUntil { cancelled.settled }
        assertEquals("user cancel", cancelled.error)
    }

    @Test
    fun launchAsksForTheCameraFirstAndDeviceStateIsReported() {
        val home = signedInHome()
        JumpUtils.orderList(home)
        val rn = AppHost.next() as ReactNativeActivity
        reactContext().callFromJS("NativeMethods", "launch", "app/answershot")
        AppHost.idle()
        // Launching app/answershot first requests the camera permission alone. The request appears
        // as a started REQUEST_PERMISSIONS activity.
        assertEquals(listOf(android.Manifest.permission.CAMERA), shadowOf(rn).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", app.nextStartedActivity.action)
        // The user refuses: nothing opens and the app explains.
        val asker = rn.supportFragmentManager.fragments.filterIsInstance<com.hjq.permissions.XXPermissions.RequestFragment>().single()
        // The denial is fed straight to the XXPermissions request fragment that asked for it.
        asker.onRequestPermissionsResult(1025, arrayOf(android.Manifest.permission.CAMERA), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        AppHost.idle()
        // A refused camera starts nothing and shows a popup titled with permission_camera_denied.
        assertEquals(rn.getString(R.string.permission_camera_denied), popupView().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(null, app.nextStartedActivity)
        app.grantPermissions(android.Manifest.permission.CAMERA)
        reactContext().callFromJS("NativeMethods", "launch", "app/answershot")
        AppHost.idle()
        assertEquals(com.renvivo.app.ui.detect.activity.AnswershotActivity::class.java.name, app.nextStartedActivity.component!!.className)

        assertEquals(true, callJsForResult("NativeMethods", "areNotificationsEnabled").value)
        shadowOf(rn.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        // areNotificationsEnabled reflects the NotificationManager state at the time of each call.
        assertEquals(false, callJsForResult("NativeMethods", "areNotificationsEnabled").value)

        val shares = com.umeng.analytics.MobclickAgent.getEventCount("rn_share")
        reactContext().callFromJS("NativeMethods", "reportUmeng", "rn_share")
        // reportUmeng adds one occurrence of the given event id to MobclickAgent's count.
        assertEquals(shares + 1, com.umeng.analytics.MobclickAgent.getEventCount("rn_share"))
    }

    /** A 400x500 photo on blue with a skin-toned oval of 160x200 at each of [centres]. */
    private fun photo(name: String, vararg centres: Pair<Float, Float>): File {
        // The centre (200, 250) gives an oval spanning 120 to 280 across and 150 to 350 down,
        // inside the 400x500 frame. The two-face centres give ovals that do not overlap.
        val bitmap = android.graphics.Bitmap.createBitmap(400, 500, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap).apply { drawColor(android.graphics.Color.rgb(48, 80, 160)) }
        val skin = android.graphics.Paint().apply { color = android.graphics.Color.rgb(224, 160, 128) }
        centres.forEach { (x, y) -> canvas.drawOval(x - 80, y - 100, x + 80, y + 100, skin) }
        return File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, it) }
        }
    }

    private fun skinPixels(path: String): Int {
        val bitmap = android.graphics.BitmapFactory.decodeFile(path)
        return (0 until bitmap.width * bitmap.height).count {
            // Pixels are read row by row, with x = i % width and y = i / width. Skin red 224 is
            // above 180 and background red 48 is below, so the count follows the oval area.
            android.graphics.Color.red(bitmap.getPixel(it % bitmap.width, it / bitmap.width)) > 180
        }
    }

    /**
     * Native graphics mode makes Robolectric draw and decode real pixels, which the skin-pixel
     * counts depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun checkFaceCropsAnIdPhotoAroundTheOnlyFace() {
        JumpUtils.orderList(signedInHome())
        AppHost.next()
        val face = photo("face.jpg", 200f to 250f)
        val idPhoto = callJsForResult("NativeMethods", "checkFace", face.path).value as String
        val crop = android.graphics.BitmapFactory.decodeFile(idPhoto)
        // The crop must be smaller in at least one dimension yet keep at least 95% of the skin
        // pixels, so it is cut around the face.
        assertTrue(crop.width < 400 || crop.height < 500)
        assertTrue(skinPixels(idPhoto) >= skinPixels(face.path) * 0.95)

        assertEquals(null, callJsForResult("NativeMethods", "checkFace", photo("none.jpg").path).value)
        // A photo with no face and one with two faces both resolve with null instead of a path.
        assertEquals(null, callJsForResult("NativeMethods", "checkFace", photo("two.jpg", 100f to 120f, 300f to 380f).path).value)
    }
}
