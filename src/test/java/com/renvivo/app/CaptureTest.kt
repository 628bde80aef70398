/*
 * Drives the capture screens end to end under Robolectric with native graphics and holds helpers
 * the rule tests also use. Synthetic photos are drawn into the app cache and passed to the camera
 * through system properties. Helpers then move through the home, camera, selection,
 * single-question and splicing screens by clicks, touch events and popups, waiting on AppHost
 * until background work lands. Each test opens the camera fresh, and the After hook clears both
 * picture properties so no path reaches the next test. Results are judged by the JSON route handed
 * to the marking screen and by the sizes of the uploaded images.
 */
package com.renvivo.app

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import com.renvivo.app.app.detect.CustomPhotoView
import com.renvivo.app.app.weight.customview.CropView
import com.renvivo.app.data.model.bean.ques.Position
import com.renvivo.app.ui.detect.activity.PictureSelectionActivity
import com.renvivo.app.ui.detect.activity.PictureSingleCameraActivity
import com.renvivo.app.ui.detect.activity.PictureSplicingActivity
import com.renvivo.app.ui.detect.fragment.PictureSplicingFragment
import com.renvivo.app.ui.detect.fragment.PictureFragment
import com.renvivo.app.ui.detect.activity.DocumentDetectActivity
import com.renvivo.app.ui.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.json.JSONObject
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** A photo of a light page with dark print and blue handwriting on a dark desk; [shift] moves the page, [far] shrinks it. */
fun pagePicture(name: String, shift: Int = 0, far: Boolean = false): File {
    // The 600 by 800 frame matches the corner values the rule tests expect from the scan.
    val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.rgb(50, 45, 40))
    // far scales by 0.4 about the center, so the whole page shrinks toward the middle of the
    // picture.
    if (far) canvas.scale(0.4f, 0.4f, 300f, 400f)
    val page = Path().apply {
        // shift moves each corner inward along one axis: corner 0 right, corner 1 down, corner 2
        // left, corner 3 up; with shift 30, corner 0 becomes (90,70).
        moveTo(60f + shift, 70f); lineTo(540f, 90f + shift); lineTo(520f - shift, 730f); lineTo(80f, 710f - shift); close()
    }
    canvas.drawPath(page, Paint().apply { color = Color.rgb(235, 235, 228) })
    val ink = Paint().apply { color = Color.rgb(30, 30, 30) }
    // Two blocks of three dark bars, 260 px apart, stand for print; each bar is 40 px shorter than
    // the one above it.
    for (block in 0 until 2) for (line in 0 until 3) {
        // shift also moves the print down, so a shifted page yields different boxes.
        val top = 150f + block * 260 + line * 40 + shift
        canvas.drawRect(130f, top, 460f - line * 40, top + 14, ink)
    }
    val pen = Paint().apply { color = Color.rgb(30, 60, 200); strokeWidth = 5f }
    // One blue stroke between the blocks, near y 290 to 300, is the handwriting.
    canvas.drawLine(150f, 290f + shift, 400f, 300f + shift, pen)
    return save(bitmap, name)
}

/** A small picture with no page in it: a set square, its right side on the picture's edge, on a light desk. */
fun squarePicture(name: String): File {
    val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.rgb(235, 235, 228))
    val dark = Paint().apply { color = Color.rgb(50, 45, 40) }
    // Row y fills from x = 239 - (y-20)*179/280 to the right edge, in integer math; the dark
    // triangle widens from 1 px at y 20 to 180 px at y 300.
    for (y in 20..300) canvas.drawRect(239f - (y - 20) * 179 / 280, y.toFloat(), 240f, y + 1f, dark)
    return save(bitmap, name, Bitmap.CompressFormat.PNG)
}

/**
 * Files go into the app cache at quality 95, which only affects JPEG; PNG is lossless.
 */
fun save(bitmap: Bitmap, name: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): File =
    File(RuntimeEnvironment.getApplication().cacheDir, name).also { f -> f.outputStream().use { bitmap.compress(format, 95, it) } }

/** Signed in, on home, with the camera allowed. */
fun openHome(): HomeActivity {
    signIn()
    // The camera permission is granted before home opens, so opening the camera needs no prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    return AppHost.next() as HomeActivity
}

/** From home's camera button to the document camera. */
fun cameraFrom(home: HomeActivity): ActivityController<DocumentDetectActivity> {
    // Runs 600 ms of main-looper time before the click; the same wait comes before each shutter
    // press in these tests.
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    home.findViewById<View>(R.id.clCamera)!!.performClick()
    AppHost.idle()
    // The click only records the intent; the camera is then built from that intent, set up and
    // made visible by hand.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(DocumentDetectActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(DocumentDetectActivity::class.java, intent).setup().visible().also { AppHost.idle() }
}

fun openCamera(): DocumentDetectActivity = cameraFrom(openHome()).get()

/** The control [id] as a user finds it: on screen, showing a picture or a word (a group: each of its parts). */
fun Activity.shownControl(id: Int): View = findViewById<View>(id)!!.also { v ->
    val parts = (v as? ViewGroup)?.let { g -> List(g.childCount) { g.getChildAt(it) } } ?: listOf(v)
    // Fails, naming the resource, unless the view has a visible rect and every part shows a
    // drawable or non-blank text.
    assertTrue(resources.getResourceEntryName(id), v.getGlobalVisibleRect(Rect()) &&
        parts.all { (it as? ImageView)?.drawable != null || (it as? TextView)?.text?.isNotBlank() == true })
}

/** Points the camera at [picture] and presses the shutter; returns once the shot is counted or the camera moves on. */
fun shoot(cam: DocumentDetectActivity, picture: File) {
    // The count taken before the shot lets the wait tell when this shot has been added.
    val count = cam.mViewModel.mPicCount.get()
    // The picture path goes into the property named by CameraDevice.PROPERTY, which the After hook
    // clears again.
    System.setProperty(CameraDevice.PROPERTY, picture.path)
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    cam.shownControl(R.id.ivTakePic).performClick()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // The wait ends when the count rises by one, or when another screen is started instead, as in
    // single or splicing mode.
    AppHost.waitUntil {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        cam.mViewModel.mPicCount.get() == count + 1 || app.peekNextStartedActivity() != null
    }
}

/** A finger tap at ([x], [y]) on [view]: down, up, then the double-tap wait. */
fun tap(view: View, x: Float, y: Float) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
}

/** Taps the box [pos] (picture pixels) on a selection page's photo, low left of its middle (its top right edits it). */
fun tapBox(photo: CustomPhotoView, pos: List<Position>) {
    val shown = photo.displayRect
    // One scale, displayed width over drawable width, is used for both axes.
    val scale = shown.width() / photo.drawable.intrinsicWidth
    // Aims a quarter of the way from corner 0 to corner 2 in x and three quarters in y; for a box
    // from (10,20) to (110,70), that is (35, 57.5) in picture pixels.
    tap(photo, shown.left + (pos[0].x * 3 + pos[2].x) / 4f * scale, shown.top + (pos[0].y + pos[2].y * 3) / 4f * scale)
}

/** Saves through the subject/grade popup and the title popup; returns the JSON handed to the marking screen. */
fun saveToMarking(save: View): JSONObject {
    save.performClick()
    AppHost.idle()
    // The subject and grade popup confirms with tvOk; popupView must return it before the title
    // popup opens.
    popupView().findViewById<View>(R.id.tvOk)!!.performClick()
    AppHost.idle()
    popupView().findViewById<View>(R.id.tvPositive)!!.performClick()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    AppHost.waitUntil { app.peekNextStartedActivity() != null }
    // The route is the screen name, then &data= and a JSON body; only the part after that marker
    // is parsed.
    val route = app.nextStartedActivity.getStringExtra("initialRoute")!!
    assertTrue(route, route.contains("FaultMarkIndexScreen&data="))
    return JSONObject(route.substringAfter("&data="))
}

/** Drags the top-left corner of [crop]'s frame by ([dx], [dy]) screen pixels. */
fun dragCorner(crop: CropView, dx: Float, dy: Float) {
    // Places the crop frame's top-left in view pixels by assuming the picture is fitted inside a
    // 16 dp inset on each side and centered.
    val inset = 16 * crop.resources.displayMetrics.density
    val scale = minOf((crop.width - 2 * inset) / crop.mImgWidth, (crop.height - 2 * inset) / crop.mImgHeight)
    val x = (crop.width - crop.mImgWidth * scale) / 2 + crop.cropRect().left * scale
    val y = (crop.height - crop.mImgHeight * scale) / 2 + crop.cropRect().top * scale
    val t = SystemClock.uptimeMillis()
    crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    // A single move step carries the corner the whole distance before the finger lifts.
    crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0))
    crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
}

/** The size of the image stored at [url]. */
fun imageSize(url: String) = ImageIO.read(URL(url)).let { it.width to it.height }

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureTest {

    @Test
    fun batchShotsAreErasedChosenAndHandedToMarking() {
        val cam = openCamera()
        cam.findViewById<View>(R.id.ivAutoTake)!!.performClick()
        shoot(cam, pagePicture("p1.jpg"))
        // The second page is shifted by 30, so its boxes must differ from the first page's.
        shoot(cam, pagePicture("p2.jpg", 30))
        assertEquals("2", cam.findViewById<TextView>(R.id.tvPicCount)!!.text.toString())
        val request = cam.mViewModel.mQuesPicData.value!!
        // Each page is cropped, uploaded and erased; the backend finds its two printed blocks.
        AppHost.waitUntil { request.img.all { it.imageErasedUrl != null } && request.ques.size == 4 }
        // Each page's cut path differs from its shot path, and its erased URL differs from its
        // plain URL.
        assertTrue(request.img.all { it.imageFilePath != it.originalImageFilePath && it.imageErasedUrl != it.imageURL })
        assertTrue(request.ques[0].pos != request.ques[2].pos)

        cam.shownControl(R.id.tvNext).performClick()
        val selection = AppHost.next() as PictureSelectionActivity
        // Fragments are sorted by their index argument rather than trusting the manager's order.
        val pages = selection.supportFragmentManager.fragments.filterIsInstance<PictureFragment>().sortedBy { it.arguments!!.getInt("index") }
        assertEquals(2, pages.size)
        AppHost.waitUntil { pages.all { it.img.imageErasedFilePath != null } }
        val pager = selection.findViewById<ViewPager2>(R.id.viewPager)!!
        // One box is tapped on each page, the first question of page 0 and the last of page 1, and
        // each tap raises the request count by one.
        tapBox(pages[0].mBind.ivPic, request.ques.first { it.index == 0 }.pos!!)
        pager.currentItem = 1
        AppHost.idle()
        tapBox(pages[1].mBind.ivPic, request.ques.last { it.index == 1 }.pos!!)
        assertEquals(2, selection.mViewModel.mReqCount.get())
        // Original and erased pictures are toggled on the current page.
        selection.shownControl(R.id.tvOriginalImage).performClick()
        // While the original is shown, the current page reports no handwriting removal; the next
        // click switches back.
        assertEquals(false, pages[1].mViewModel.isRemoveHandwriting.get())
        selection.shownControl(R.id.tvRemoveHandwriting).performClick()

        val json = saveToMarking(selection.findViewById(R.id.tvBtn)!!)
        val ques = json.getJSONArray("questionUrls")
        assertEquals(2, json.getJSONArray("img").length())
        assertEquals(2, ques.length())
        for (i in 0 until 2) {
            val q = ques.getJSONObject(i)
            val box = q.getJSONArray("pos")
            // Box width is corner 2's x minus corner 0's x, and the uploaded erased cut must be
            // exactly that wide.
            val width = box.getJSONObject(2).getInt("x") - box.getJSONObject(0).getInt("x")
            assertEquals(width, imageSize(q.getString("imageUrl")).first)
            assertTrue(imageSize(q.getString("originalImageUrl")).first > 0)
        }
        // Saving closes the selection screen.
        assertTrue(selection.isFinishing)
    }

    @After
    fun pointCameraAway() {
        // Runs after each test, so a picture path set by one test never feeds the next camera.
        System.clearProperty(CameraDevice.PROPERTY)
        System.clearProperty(AlbumFeed.PROPERTY)
    }

    @Test
    fun albumPicksRunTheShotChainAndReturningOkKeepsShooting() {
        val cam = openCamera()
        // The second pick has no page in it.
        val square = squarePicture("square.png")
        cam.findViewById<View>(R.id.ivAutoTake)!!.performClick()
        // AlbumFeed gets comma-separated paths: the drawn page first, then the square.
        System.setProperty(AlbumFeed.PROPERTY, pagePicture("b.jpg").path + "," + square.path)
        cam.shownControl(R.id.ivAlbum).performClick()
        val request = cam.mViewModel.mQuesPicData.value!!
        AppHost.waitUntil { request.img.size == 2 && request.img.all { it.imageErasedUrl != null } }
        assertEquals(2, cam.mViewModel.mPicCount.get())
        // The page pick is cropped into a doc_image_cut path, while the square has no page, so its
        // cut path stays its original path.
        assertTrue(request.img[0].imageFilePath!!.contains("doc_image_cut"))
        assertEquals(request.img[1].originalImageFilePath, request.img[1].imageFilePath)
        assertTrue(request.ques.any { it.index == 0 })

        // The first pick opened the selection screen; leaving it with OK clears the batch.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val selection = Robolectric.buildActivity(PictureSelectionActivity::class.java, intent).setup().get()
        AppHost.idle()
        selection.onBackPressed()
        AppHost.idle()
        // Back shows a popup, and tvNegative is the choice that leaves the screen.
        popupView().findViewById<View>(R.id.tvNegative)!!.performClick()
        // The selection's result code is passed back to the camera by hand, since these activities
        // are driven separately.
        shadowOf(cam).receiveResult(intent, shadowOf(selection).resultCode, null)
        assertEquals(0, cam.mViewModel.mPicCount.get())
        assertTrue(request.img.isEmpty() && !cam.isFinishing)
        // The camera must still accept a shot after the batch is cleared.
        shoot(cam, pagePicture("d.jpg"))
    }

    @Test
    fun singleQuestionIsCroppedAndHandedToMarking() {
        val cam = openCamera()
        cam.shownControl(R.id.tvSingleModel).performClick()
        // Camera model 2 is the single-question mode.
        assertEquals(2, cam.mViewModel.mCameraModel.get())
        shoot(cam, pagePicture("s.jpg"))
        val single = AppHost.next() as PictureSingleCameraActivity
        val page = single.mViewModel.mQuesPicData.value!!.img[0]
        AppHost.waitUntil { page.imageErasedFilePath != null }
        val crop = single.findViewById<CropView>(R.id.cropView)!!
        // Dragging the top-left corner in by 40 and 60 screen pixels must leave the crop's left
        // and top above zero.
        dragCorner(crop, 40f, 60f)
        val rect = crop.cropRect()
        assertTrue(rect.left > 0 && rect.top > 0)
        single.shownControl(R.id.tvOriginalImage).performClick()
        assertEquals(false, single.mViewModel.isRemoveHandwriting.get())
        single.shownControl(R.id.tvRemoveHandwriting).performClick()
        val ques = saveToMarking(single.findViewById(R.id.tvBtn)!!).getJSONArray("questionUrls")
        assertEquals(1, ques.length())
        // The uploaded cut must match the crop rect's size exactly.
        assertEquals(rect.width() to rect.height(), imageSize(ques.getJSONObject(0).getString("imageUrl")))
    }

    @Test
    fun splicedPagesAreStackedAndHandedToMarking() {
        val cam = openCamera()
        cam.shownControl(R.id.tvSpanningModel).performClick()
        cam.findViewById<View>(R.id.ivAutoTake)!!.performClick()
        shoot(cam, pagePicture("t1.jpg"))
        // One page can't be spliced: the camera says so.
        cam.shownControl(R.id.tvNext).performClick()
        assertEquals(cam.getString(R.string.activity_document_detect_multi_model_tips), AppHost.toasts().last())
        // The second shot is taken by hand; with two pages the camera starts the splicing screen,
        // and the wait ends on that start.
        System.setProperty(CameraDevice.PROPERTY, pagePicture("t2.jpg", 30).path)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        cam.shownControl(R.id.ivTakePic).performClick()
        AppHost.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val splicing = AppHost.next() as PictureSplicingActivity
        val pages = splicing.supportFragmentManager.fragments.filterIsInstance<PictureSplicingFragment>().sortedBy { it.arguments!!.getInt("index") }
        AppHost.waitUntil { pages.all { it.img.imageErasedUrl != null } }
        // For each page in turn: drag the crop's top-left by 20 and 100, press next, and record
        // the cropped height.
        val heights = pages.map { page ->
            val crop = page.mBind.cropView
            dragCorner(crop, 20f, 100f)
            splicing.findViewById<View>(R.id.tvBtnNext)!!.performClick()
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            crop.cropRect().height()
        }
        // After the last page, the same two popups as in saveToMarking appear.
        popupView().findViewById<View>(R.id.tvOk)!!.performClick()
        AppHost.idle()
        popupView().findViewById<View>(R.id.tvPositive)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppHost.waitUntil { app.peekNextStartedActivity() != null }
        val json = JSONObject(app.nextStartedActivity.getStringExtra("initialRoute")!!.substringAfter("&data="))
        val stacked = json.getJSONArray("questionUrls").getJSONObject(0)
        // The stacked original must be at least as tall as the cropped heights added together,
        // allowing 2 px for rounding.
        assertTrue(imageSize(stacked.getString("originalImageUrl")).second >= heights.sum() - 2)
        assertTrue(imageSize(stacked.getString("imageUrl")).second > 0)
    }

    @Test
    fun examplePopupShowsOncePerAccountTorchTogglesAndOrientationHintFollows() {
        val home = openHome()
        val controller = cameraFrom(home)
        val cam = controller.get()
        val popups = shadowOf(RuntimeEnvironment.getApplication())
        // The example popup is open on this account's first camera visit.
        val example = popups.latestPopupWindow
        assertTrue(example!!.isShowing)
        val preview = cam.findViewById<CameraView>(R.id.previewView)!!
        cam.findViewById<View>(R.id.ivAutoFlash)!!.performClick()
        // ivAutoFlash switches the preview between TORCH and OFF, with 600 ms of looper time
        // between the two clicks.
        assertEquals(Flash.TORCH, preview.flash)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        cam.findViewById<View>(R.id.ivAutoFlash)!!.performClick()
        assertEquals(Flash.OFF, preview.flash)

        // The phone has an accelerometer; turned sideways, the single-page hint says so.
        val sensors = cam.getSystemService(SensorManager::class.java)!!
        // The accelerometer is added after the camera started, so the screen is paused and resumed
        // to pick it up.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        controller.pause().resume()
        cam.shownControl(R.id.tvSingleModel).performClick()
        AppHost.idle()
        val hint = cam.findViewById<TextView>(R.id.tvGuide)!!
        assertEquals(cam.getString(R.string.detect_vertical_model_tips), hint.text.toString())
        // An x reading near -9.5 with y near 0.8 puts gravity along the phone's x axis, which
        // means it is held sideways.
        val sideways = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(-9.5f, 0.8f, 0f)).build()
        shadowOf(sensors).sendSensorEventToListeners(sideways)
        AppHost.idle()
        assertEquals(cam.getString(R.string.detect_horizontal_model_tips), hint.text.toString())

        // The same account opening the camera again sees no example.
        example.dismiss()
        controller.pause().stop().destroy()
        cameraFrom(home)
        // No new popup was shown: the latest is still the dismissed example.
        assertTrue(popups.latestPopupWindow === example && !example.isShowing)
    }

    @Test
    fun leavingTheCameraClearsCachesAndTheNextRunStillFindsPages() {
        val home = openHome()
        val controller = cameraFrom(home)
        val cam = controller.get()
        cam.findViewById<View>(R.id.ivAutoTake)!!.performClick()
        shoot(cam, pagePicture("e.jpg"))
        val request = cam.mViewModel.mQuesPicData.value!!
        AppHost.waitUntil { request.img[0].imageErasedUrl != null }
        // The shot and cut folders are taken from the first page's paths so they can be checked
        // after the close.
        val shots = File(request.img[0].originalImageFilePath!!).parentFile!!
        val cuts = File(request.img[0].imageFilePath!!).parentFile!!
        cam.shownControl(R.id.ivClose).performClick()
        AppHost.idle()
        // Confirming the close popup finishes the camera.
        popupView().findViewById<View>(R.id.tvPositive)!!.performClick()
        assertTrue(cam.isFinishing)
        controller.pause().stop().destroy()
        // list() must return a list, so both folders must still exist, only empty.
        AppHost.waitUntil { shots.list()!!.isEmpty() && cuts.list()!!.isEmpty() }

        val again = cameraFrom(home).get()
        // A shift of 20 gives a different page, and the new run must still crop it into
        // doc_image_cut.
        shoot(again, pagePicture("f.jpg", 20))
        AppHost.waitUntil { again.mViewModel.mQuesPicData.value!!.img[0].imageFilePath!!.contains("doc_image_cut") }
    }
}
