package com.renvivo.app

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.renvivo.app.app.detect.CustomPhotoView
import com.renvivo.app.data.model.bean.ques.Position
import com.renvivo.app.ui.detect.activity.PictureSelectionActivity
import com.renvivo.app.ui.detect.fragment.PictureFragment
import com.renvivo.app.ui.detect.activity.DocumentDetectActivity
import com.renvivo.app.ui.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.json.JSONObject
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** A photo of a light page with dark print and blue handwriting on a dark desk; [shift] moves the page. */
fun pagePicture(name: String, shift: Int = 0, width: Int = 600, height: Int = 800): File {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.rgb(50, 45, 40))
    val page = Path().apply {
        moveTo(60f + shift, 70f); lineTo(540f, 90f + shift); lineTo(520f - shift, 730f); lineTo(80f, 710f - shift); close()
    }
    canvas.drawPath(page, Paint().apply { color = Color.rgb(235, 235, 228) })
    val ink = Paint().apply { color = Color.rgb(30, 30, 30) }
    for (block in 0 until 2) for (line in 0 until 3) {
        val top = 150f + block * 260 + line * 40 + shift
        canvas.drawRect(130f, top, 460f - line * 40, top + 14, ink)
    }
    val pen = Paint().apply { color = Color.rgb(30, 60, 200); strokeWidth = 5f }
    canvas.drawLine(150f, 290f + shift, 400f, 300f + shift, pen)
    return File(RuntimeEnvironment.getApplication().cacheDir, name).also { f ->
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }
}

/** Signed in, from home's camera button to the document camera. */
fun openCamera(): DocumentDetectActivity {
    signIn()
    val home = AppHost.next() as HomeActivity
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    home.findViewById<View>(R.id.clCamera)!!.performClick()
    AppHost.idle()
    return AppHost.next() as DocumentDetectActivity
}

/** Points the camera at [picture] and presses the shutter; returns once the shot is counted. */
fun shoot(cam: DocumentDetectActivity, picture: File) {
    val count = cam.mViewModel.mPicCount.get()
    System.setProperty(CameraDevice.PROPERTY, picture.path)
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    cam.findViewById<View>(R.id.ivTakePic)!!.performClick()
    AppHost.waitUntil { cam.mViewModel.mPicCount.get() == count + 1 }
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
    val scale = shown.width() / photo.drawable.intrinsicWidth
    tap(photo, shown.left + (pos[0].x * 3 + pos[2].x) / 4f * scale, shown.top + (pos[0].y + pos[2].y * 3) / 4f * scale)
}

/** Saves through the subject/grade popup and the title popup; returns the JSON handed to the marking screen. */
fun saveToMarking(save: View): JSONObject {
    save.performClick()
    AppHost.idle()
    popupView().findViewById<View>(R.id.tvOk)!!.performClick()
    AppHost.idle()
    popupView().findViewById<View>(R.id.tvPositive)!!.performClick()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    AppHost.waitUntil { app.peekNextStartedActivity() != null }
    val route = app.nextStartedActivity.getStringExtra("initialRoute")!!
    assertTrue(route, route.contains("FaultMarkIndexScreen&data="))
    return JSONObject(route.substringAfter("&data="))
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
        shoot(cam, pagePicture("p2.jpg", 30))
        assertEquals("2", cam.findViewById<TextView>(R.id.tvPicCount)!!.text.toString())
        val request = cam.mViewModel.mQuesPicData.value!!
        // Each page is cropped, uploaded and erased; the backend finds its two printed blocks.
        AppHost.waitUntil { request.img.all { it.imageErasedUrl != null } && request.ques.size == 4 }
        assertTrue(request.img.all { it.imageFilePath != it.originalImageFilePath && it.imageErasedUrl != it.imageURL })
        assertTrue(request.ques[0].pos != request.ques[2].pos)

        cam.findViewById<View>(R.id.tvNext)!!.performClick()
        val selection = AppHost.next() as PictureSelectionActivity
        val pages = selection.supportFragmentManager.fragments.filterIsInstance<PictureFragment>().sortedBy { it.arguments!!.getInt("index") }
        assertEquals(2, pages.size)
        AppHost.waitUntil { pages.all { it.img.imageErasedFilePath != null } }
        val pager = selection.findViewById<ViewPager2>(R.id.viewPager)!!
        tapBox(pages[0].mBind.ivPic, request.ques.first { it.index == 0 }.pos!!)
        pager.currentItem = 1
        AppHost.idle()
        tapBox(pages[1].mBind.ivPic, request.ques.last { it.index == 1 }.pos!!)
        assertEquals(2, selection.mViewModel.mReqCount.get())
        // Original and erased pictures are toggled on the current page.
        selection.findViewById<View>(R.id.tvOriginalImage)!!.performClick()
        assertEquals(false, pages[1].mViewModel.isRemoveHandwriting.get())
        selection.findViewById<View>(R.id.tvRemoveHandwriting)!!.performClick()

        val json = saveToMarking(selection.findViewById(R.id.tvBtn)!!)
        val ques = json.getJSONArray("questionUrls")
        assertEquals(2, json.getJSONArray("img").length())
        assertEquals(2, ques.length())
        for (i in 0 until 2) {
            val q = ques.getJSONObject(i)
            val box = q.getJSONArray("pos")
            val width = box.getJSONObject(2).getInt("x") - box.getJSONObject(0).getInt("x")
            assertEquals(width, imageSize(q.getString("imageUrl")).first)
            assertTrue(imageSize(q.getString("originalImageUrl")).first > 0)
        }
        assertTrue(selection.isFinishing)
    }

    @Test
    fun albumPicksFeedTheCamera() {
        val cam = openCamera()
        System.setProperty(AlbumFeed.PROPERTY, pagePicture("b.jpg").path + "," + pagePicture("c.jpg", 30).path)
        try {
            cam.findViewById<View>(R.id.ivAlbum)!!.performClick()
            AppHost.waitUntil { cam.mViewModel.mQuesPicData.value!!.img.count { !it.imageURL.isNullOrEmpty() } == 2 }
        } finally {
            System.clearProperty(AlbumFeed.PROPERTY)
        }
        assertEquals(2, cam.mViewModel.mPicCount.get())
    }
}
