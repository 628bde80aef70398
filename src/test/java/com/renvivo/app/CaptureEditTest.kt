/*
 * Robolectric tests of document capture and editing. They cover automatic capture of a steady
 * page, manual boxes that are drawn, edited and deleted, corner adjustment that re-crops a page,
 * adding a page from the selection screen, and the test screens. Top-level helpers build touch
 * drags, map picture pixels to view pixels for views that fit a picture inside a dp margin, and
 * advance camera frames on the main looper. selection() builds the shared starting state: two shot
 * and processed pages shown on the selection screen.
 */
package com.renvivo.app

import android.graphics.Bitmap
import android.graphics.Point
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.hjq.bar.TitleBar
import com.renvivo.app.app.detect.CustomRectView
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.weight.customview.CropView
import com.renvivo.app.data.model.bean.ques.Position
import com.renvivo.app.ui.detect.activity.DocumentDetectActivity
import com.renvivo.app.ui.detect.activity.PictureAdjustActivity
import com.renvivo.app.ui.detect.activity.PictureCropActivity
import com.renvivo.app.ui.detect.activity.PictureManualSelectionActivity
import com.renvivo.app.ui.detect.activity.PictureSelectionActivity
import com.renvivo.app.ui.detect.fragment.PictureFragment
import com.renvivo.app.ui.test.CameraXActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import renvivo.edge.documentlib.view.CropImageView
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** Drags on [view] from ([x], [y]) by ([dx], [dy]) screen pixels. */
fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
    // Every event shares the down time t. The event times rise, so the view receives the gesture
    // in order.
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    // Two MOVE steps, halfway and then the full distance, are sent before the UP at the end point.
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
}

/** Where picture pixel ([px], [py]) shows on a view that fits its picture inside an [insetDp] margin. */
fun shownAt(view: View, imgW: Float, imgH: Float, insetDp: Int, px: Float, py: Float): Pair<Float, Float> {
    val inset = insetDp * view.resources.displayMetrics.density
    // Example: a 400×300 view at density 2 with a 16 dp inset has 32 px margins. A 200×100 picture
    // then scales by min(336/200, 236/100) = 1.68, so pixel (0, 0) shows at (32, 66).
    val scale = minOf((view.width - 2 * inset) / imgW, (view.height - 2 * inset) / imgH)
    return (view.width - imgW * scale) / 2 + px * scale to (view.height - imgH * scale) / 2 + py * scale
}

/** Runs the camera's frames (100 ms each) until [done]; frames are worked on the library's own threads. */
fun framesUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Advances main-looper time by one frame period, and the sleep gives the library's threads
        // time to work on the frame.
        ShadowLooper.idleMainLooper(CameraDevice.FRAME_MS, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureEditTest {

    @After
    fun pointCameraAway() {
        // Clears the camera property even when a test fails midway, so the next test never sees
        // its picture.
        System.clearProperty(CameraDevice.PROPERTY)
    }

    /** Two pages shot and processed, then the selection screen with its pages. */
    private fun selection(): Pair<PictureSelectionActivity, List<PictureFragment>> {
        val cam = openCamera()
        cam.findViewById<View>(R.id.ivAutoTake)!!.performClick()
        shoot(cam, pagePicture("p1.jpg"))
        shoot(cam, pagePicture("p2.jpg", 30))
        val request = cam.mViewModel.mQuesPicData.value!!
        // Waits until both pages have an erased URL and the request holds four question entries.
        AppHost.waitUntil { request.img.all { it.imageErasedUrl != null } && request.ques.size == 4 }
        cam.shownControl(R.id.tvNext).performClick()
        val selection = AppHost.next() as PictureSelectionActivity
        // Fragments are sorted by their index argument, so pages[0] is always the first shot page.
        val pages = selection.supportFragmentManager.fragments.filterIsInstance<PictureFragment>().sortedBy { it.arguments!!.getInt("index") }
        AppHost.waitUntil { pages.all { it.img.imageErasedFilePath != null } }
        return selection to pages
    }

    @Test
    fun steadyPageIsTakenByItself() {
        val cam = openCamera()
        // A far page comes first, so the detect state has to ask the user to come closer before
        // the near picture is swapped in.
        System.setProperty(CameraDevice.PROPERTY, pagePicture("far.jpg", far = true).path)
        val closer = cam.getString(R.string.docment_detect_tips_please_come_a_little_closer)
        framesUntil { cam.mViewModel.mDetectState.get() == closer }
        System.setProperty(CameraDevice.PROPERTY, pagePicture("near.jpg").path)
        framesUntil { cam.mViewModel.mDetectState.get() == cam.getString(R.string.docment_detect_capturing) }
        // The mask follows the page's corners.
        val mask: List<Point> = ReflectionHelpers.getField(cam.scanMask, "mCropPoints")
        // Checks that the mask's points run top-left, top-right, bottom-right, bottom-left.
        assertTrue(mask[0].x < mask[1].x && mask[0].y < mask[3].y && mask[2].x > mask[3].x && mask[2].y > mask[1].y)
        // The page stays in view, so the camera may take it again before this looks.
        framesUntil { cam.mViewModel.mQuesPicData.value!!.img.isNotEmpty() }
        // The taken image's path must contain doc_image_cut.
        assertTrue(cam.mViewModel.mQuesPicData.value!!.img[0].imageFilePath!!.contains("doc_image_cut"))
    }

    @Test
    fun manualBoxIsAddedEditedAndDeleted() {
        val (selection, pages) = selection()
        selection.shownControl(R.id.layoutSelect).performClick()
        val manual = AppHost.next() as PictureManualSelectionActivity
        val crop = manual.findViewById<CropView>(R.id.cropView)!!
        // Starts the drag at the picture's top-left corner as shown; CropView uses a 16 dp inset.
        val (x, y) = shownAt(crop, crop.mImgWidth, crop.mImgHeight, 16, 0f, 0f)
        drag(crop, x, y, 30f, 40f)
        val drawn = crop.cropRect()
        manual.findViewById<View>(R.id.stvBtn)!!.performClick()
        AppHost.idle()
        // Adding one manual box raises the request count to 1.
        assertEquals(1, selection.mViewModel.mReqCount.get())
        val box = pages[0].mBind.ivPic.getChooseRect().single()
        // Compares box[0].x with the drawn left edge and box[2].y with the drawn bottom, each
        // within 6 pixels.
        assertTrue(box[0].x - drawn.left in -6..6 && box[2].y - drawn.bottom in -6..6)

        // Its top right edits it: made smaller.
        val photo = pages[0].mBind.ivPic
        val shown = photo.displayRect
        // The number of photo-view pixels per drawable pixel.
        val scale = shown.width() / photo.drawable.intrinsicWidth
        fun editBox(pos: List<Position>): PictureManualSelectionActivity {
            // Advances the main looper by 600 ms before each tap.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            // Taps 3 drawable pixels inside the box's top-right corner.
            tap(photo, shown.left + (pos[2].x - 3) * scale, shown.top + (pos[0].y + 3) * scale)
            return AppHost.next() as PictureManualSelectionActivity
        }
        val edit = editBox(box)
        val editCrop = edit.findViewById<CropView>(R.id.cropView)!!
        assertTrue(abs(editCrop.cropRect().left - drawn.left) <= 6 && abs(editCrop.cropRect().bottom - drawn.bottom) <= 6)
        // Drags the box's top-left corner 20 px right and down, which shrinks the box.
        val (ex, ey) = shownAt(editCrop, editCrop.mImgWidth, editCrop.mImgHeight, 16, drawn.left.toFloat(), drawn.top.toFloat())
        drag(editCrop, ex, ey, 20f, 20f)
        edit.findViewById<View>(R.id.stvBtn)!!.performClick()
        AppHost.idle()
        val edited = photo.getChooseRect().single()
        // The edited box's top-left corner has moved right and down.
        assertTrue(edited[0].x > box[0].x && edited[0].y > box[0].y)

        // Deleted from the edit screen's title bar.
        val delete = editBox(edited)
        val bar = delete.findViewById<TitleBar>(R.id.titleBar)!!
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>().first { it.text == bar.rightTitle }.performClick()
        AppHost.idle()
        popupView().findViewById<View>(R.id.tvNegative)!!.performClick()
        assertEquals(0, photo.getChooseRectCount())
        // Deleting the only box brings the request count back to 0.
        assertEquals(0, selection.mViewModel.mReqCount.get())
    }

    @Test
    fun adjustedCornersReCropAndReEraseThePage() {
        val (selection, pages) = selection()
        val before = pages[0].img.imageErasedUrl
        // Records the page width before adjusting, so the test can show the new crop is narrower.
        val oldWidth = android.graphics.BitmapFactory.decodeFile(pages[0].img.imageFilePath).width
        selection.shownControl(R.id.layoutAdjust).performClick()
        val adjust = AppHost.next() as PictureAdjustActivity
        val corners = adjust.findViewById<CropImageView>(R.id.ivCrop)!!
        val bitmap: Bitmap = ReflectionHelpers.getField(adjust, "bitmap")
        val a = corners.cropPoints!![0]
        // CropImageView fits its picture with a 20 dp inset. This gives the shown position of
        // corner A.
        val (x, y) = shownAt(corners, bitmap.width.toFloat(), bitmap.height.toFloat(), 20, a.x.toFloat(), a.y.toFloat())
        // Drags corner A 40 px right and down.
        drag(corners, x, y, 40f, 40f)
        assertNotEquals(a, corners.cropPoints!![0])
        adjust.findViewById<View>(R.id.stvBtn)!!.performClick()
        // Waits for a new erased URL, different from the earlier one, together with its local
        // file.
        AppHost.waitUntil { pages[0].img.imageErasedUrl != null && pages[0].img.imageErasedUrl != before && pages[0].img.imageErasedFilePath != null }
        assertTrue(adjust.isFinishing)
        // The page shows the new crop, erased.
        val cut = android.graphics.BitmapFactory.decodeFile(pages[0].img.imageFilePath)
        AppHost.waitUntil { pages[0].mBind.ivPic.drawable?.intrinsicWidth == cut.width }
        // The re-crop must make the page more than 20 px narrower.
        assertTrue(oldWidth - cut.width > 20)
    }

    @Test
    fun pageAddedFromSelectionJoinsIt() {
        val (selection, pages) = selection()
        selection.shownControl(R.id.layoutAdd).performClick()
        // Builds the add screen directly from the intent the selection screen started, instead of
        // using AppHost.next.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val add = Robolectric.buildActivity(DocumentDetectActivity::class.java, intent).setup().visible().get()
        add.findViewById<View>(R.id.ivAutoTake)!!.performClick()
        System.setProperty(CameraDevice.PROPERTY, pagePicture("p3.jpg", 15).path)
        // Advances the main looper by 600 ms before the shot.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        add.shownControl(R.id.ivTakePic).performClick()
        AppHost.waitUntil { add.isFinishing }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val all = selection.supportFragmentManager.fragments.filterIsInstance<PictureFragment>()
        assertEquals(pages.size + 1, all.size)
        val added = all.single { it !in pages }
        AppHost.waitUntil { added.img.imageErasedUrl != null }
        // The added page takes index 2, after the two shot pages.
        assertEquals(2, added.arguments!!.getInt("index"))
    }

    @Test
    fun testScreensShowCornersAndCropPoints() {
        signIn()
        AppHost.next()
        System.setProperty(CameraDevice.PROPERTY, pagePicture("x.jpg").path)
        navigation("app/test")
        val test = AppHost.next()
        val camera = test.getString(R.string.layout_btn_jump5)
        // Finds the camera button by its label text; exactly one view must match.
        val buttons = ArrayList<View>().also { test.window.decorView.findViewsWithText(it, camera, View.FIND_VIEWS_WITH_TEXT) }
        buttons.single().performClick()
        val camerax = AppHost.next() as CameraXActivity
        val rect = camerax.findViewById<CustomRectView>(R.id.rectView)!!
        // Runs frames until the rect view has received points.
        framesUntil { ReflectionHelpers.getField<Any?>(rect, "points") != null }
        // The outline lies over the preview it describes.
        val preview = camerax.findViewById<View>(R.id.previewView)!!
        // The outline shares the preview's parent, top and height, so it lies over the preview.
        assertTrue(rect.height > 0 && rect.parent === preview.parent && rect.top == preview.top && rect.height == preview.height)

        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        val points = arrayOf(Point(2, 3), Point(37, 2), Point(38, 28), Point(1, 27))
        // Opens the crop screen with a 40×30 bitmap and four corner points as route extras.
        navigation("app/pictureCrop", "bitmap" to picture, "fourPoints" to points)
        val crop = AppHost.next() as PictureCropActivity
        assertEquals(40, crop.bitmap!!.width)
        // The points must arrive unchanged.
        assertArrayEquals(points, crop.fourPoints)
    }
}
