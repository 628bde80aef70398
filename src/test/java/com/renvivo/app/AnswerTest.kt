/*
 * Robolectric tests of the reference-answer screens reached from React Native. Each test signs in
 * and opens screens through AppHost. It then clicks controls or dispatches touch events, and
 * checks three things: the events emitted back to React Native, the uploaded image, and the crop
 * view's picture size. openEditor builds the shared starting point: an uploaded picture opened in
 * the answer editor.
 */
package com.renvivo.app

import android.Manifest
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.facebook.react.bridge.ReadableMap
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.weight.customview.CropView
import com.renvivo.app.ui.detect.activity.AnswerActivity
import com.renvivo.app.ui.detect.activity.AnswershotActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnswerTest {

    /**
     * This is a getter, so it reads the current application each time instead of keeping one from
     * an earlier test.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The events the app sent to React Native, as (name, data). */
    private fun rnEvents() = reactContext().jsModuleCalls.filter { it[1] == "emit" }.map { it[2] as String to it[3] as ReadableMap }

    /** What React Native's NativeMethods.launch(path) opens. */
    private fun launchFromRn(path: String): Activity {
        // The camera permission is granted first because some launched screens, such as
        // answershot, use the camera.
        app.grantPermissions(Manifest.permission.CAMERA)
        reactContext().callFromJS("NativeMethods", "launch", path)
        // Runs the main looper so the launch request is made, then starts the activity it asked
        // for.
        AppHost.idle()
        return AppHost.next()
    }

    /** Signs in and opens the reference-answer editor on an uploaded [w]×[h] picture; returns its crop view. */
    private fun openEditor(mobile: String, w: Int = 200, h: Int = 100): Pair<AnswerActivity, CropView> {
        signIn(mobile)
        // Takes the activity that sign-in started, so the next started activity is the editor.
        AppHost.next()
        val url = upload(pictureFile("answer.jpg", 0x336699, w, h))
        val editor = launchFromRn("homework://app/answer?imageUrl=$url") as AnswerActivity
        val crop = editor.findViewById<CropView>(R.id.cropView)!!
        // The crop view receives the picture later; mImgWidth becomes positive once it has loaded.
        AppHost.waitUntil { crop.mImgWidth > 0f }
        return editor to crop
    }

    @Test
    fun similarAnswerShowsStemAnswerAndExplanation() {
        signIn("13900000061")
        AppHost.next()
        val id = saveQuestion("勾股定理")
        saveQuestion("方程", answer = "x<sup>2</sup> = 4")
        // Calls the suspend API directly. single() fails unless exactly one similar question comes
        // back.
        val similar = runBlocking { apiService.similar(id, "yd") }.similarQuestions!!.single()
        navigation("app/similarAnswer", "similarQuestion" to similar)
        val screen = AppHost.next()
        val (stem, answer, explanation) = listOf(R.id.webViewTitle, R.id.webViewAnswer, R.id.webViewExplanation)
            .map { shadowOf(screen.findViewById<WebView>(it)!!).lastLoadDataWithBaseURL.data }
        // Each part goes into the page as markup, with MathJax to typeset it.
        assertTrue(similar.stem.startsWith("<img") && "<div style=\"overflow:auto;\">${similar.stem}</div>" in stem)
        assertTrue("<div style=\"overflow:auto;\">x<sup>2</sup> = 4</div>" in answer)
        assertTrue(listOf(stem, answer, explanation).all { "MathJax.js" in it })
    }

    @Test
    fun savedCropIsUploadedAndSentToReactNative() {
        val (editor, crop) = openEditor("13900000071")
        // On a freshly opened editor, the save button starts disabled.
        assertTrue(!editor.findViewById<View>(R.id.stvSaveBtn)!!.isEnabled)
        // Drag the frame's lower right corner to the middle of the picture.
        val inset = 16 * crop.resources.displayMetrics.density
        // Repeats the crop view's fit with a 16 dp inset. For example, a 400×300 view at density 1
        // gives min(368/200, 268/100) = 1.84.
        val scale = minOf((crop.width - 2 * inset) / 200, (crop.height - 2 * inset) / 100)
        // The fit is centred, so the picture's lower-right corner shows at width/2 + 100·scale and
        // height/2 + 50·scale.
        val x = (crop.width + 200 * scale) / 2
        val y = (crop.height + 100 * scale) / 2
        val t = SystemClock.uptimeMillis()
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Moves the corner back by half the picture in each direction, leaving a 100×50 frame in
        // picture pixels, which is the size asserted below.
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 100 * scale, y - 50 * scale, 0))
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 100 * scale, y - 50 * scale, 0))

        editor.findViewById<View>(R.id.stvSaveBtn)!!.performClick()
        AppHost.waitUntil { rnEvents().isNotEmpty() }
        // single() also fails if saving emitted more than one event.
        val (name, data) = rnEvents().single()
        assertEquals("answerShotResult", name)
        // Downloads the image at the emitted URL to check its size.
        val saved = ImageIO.read(URL(data.getString("url")))
        assertEquals(100 to 50, saved.width to saved.height)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun deleteTellsReactNative() {
        val (editor, _) = openEditor("13900000072")
        // The URL is captured before deleting, because the event must carry it.
        val url = editor.imageUrl
        editor.findViewById<View>(R.id.tvDel)!!.performClick()
        AppHost.idle()
        // In this confirmation popup, tvNegative is the button that goes ahead with the delete.
        popupView().findViewById<View>(R.id.tvNegative)!!.performClick()
        val (name, data) = rnEvents().single()
        assertEquals("answerEditResult" to url, name to data.getString("url"))
        // isDeleted is sent as the integer 1.
        assertEquals(1, data.getInt("isDeleted"))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun reshootReplacesThePicture() {
        val (editor, crop) = openEditor("13900000073")
        editor.findViewById<View>(R.id.tvReShoot)!!.performClick()
        AppHost.idle()
        // The reshoot must start the answershot screen for a result, with REQUEST_CODE_ANSWERSHOT.
        val asked = shadowOf(editor).nextStartedActivityForResult
        assertEquals(AnswerActivity.REQUEST_CODE_ANSWERSHOT, asked.requestCode)
        val shot = AppHost.next() as AnswershotActivity
        // Robolectric does not link the two activities, so the caller is set by hand and
        // getCallingActivity is non-null in the shot screen.
        shadowOf(shot).setCallingActivity(editor.componentName)
        // Points the camera property at an 80×60 green picture. The finally block clears it so
        // later tests never inherit it.
        System.setProperty(CameraDevice.PROPERTY, pictureFile("new.jpg", 0x00AA00, 80, 60).path)
        try {
            shot.findViewById<View>(R.id.ivTakePic)!!.performClick()
            AppHost.waitUntil { shot.isFinishing }
        } finally {
            System.clearProperty(CameraDevice.PROPERTY)
        }

        // Hands the finished shot's result code and intent back to the editor, as Android would.
        shadowOf(editor).receiveResult(asked.intent, shadowOf(shot).resultCode, shadowOf(shot).resultIntent)
        // The crop view now holds the 80×60 reshot picture instead of the 200×100 one.
        assertEquals(80f to 60f, crop.mImgWidth to crop.mImgHeight)
        assertTrue(editor.findViewById<View>(R.id.stvSaveBtn)!!.isEnabled)
    }

    @Test
    fun answershotFromReactNativeOpensTheEditorWithThePicture() {
        signIn("13900000081")
        AppHost.next()
        val shot = launchFromRn("homework://app/answershot") as AnswershotActivity
        val camera = shot.findViewById<CameraView>(R.id.previewView)!!
        // Both the flash icon and the album icon must have a drawable.
        assertTrue(listOf(R.id.ivAutoFlash, R.id.ivAlbum).all { shot.findViewById<ImageView>(it)!!.drawable != null })
        shot.findViewById<View>(R.id.ivAutoFlash)!!.performClick()
        // One click on the auto-flash icon sets the camera's flash to TORCH.
        assertEquals(Flash.TORCH, camera.flash)

        val picked = pictureFile("picked.jpg", 0xAA0000, 90, 70)
        // Points the album property at the picked file, and clears it in finally as with the
        // camera.
        System.setProperty(AlbumFeed.PROPERTY, picked.path)
        try {
            shot.findViewById<View>(R.id.ivAlbum)!!.performClick()
            AppHost.waitUntil { shot.isFinishing }
        } finally {
            System.clearProperty(AlbumFeed.PROPERTY)
        }
        // Picking from the album finishes the shot screen and opens the editor on the picked file.
        val editor = AppHost.next() as AnswerActivity
        assertEquals(picked.path, editor.imgFilePath)
        assertEquals(90f, editor.findViewById<CropView>(R.id.cropView)!!.mImgWidth)
    }
}
