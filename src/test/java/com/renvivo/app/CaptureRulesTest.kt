/*
 * Checks the capture rules under Robolectric with native graphics: how the real-time scan helper
 * sorts a set of corners, how edge scanning and cropping handle a drawn page photo, which
 * four-point shapes the corner check accepts, how upload keys are built, and how an upload cuts
 * each question box from both pictures. The tests share the pts helper here and rely on the
 * picture and sign-in helpers from the capture tests. The two upload tests must sign in first. The
 * key test also waits until the stored user carries the expected mobile number, because that
 * number is part of the key.
 */
package com.renvivo.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import com.blankj.utilcode.util.ImageUtils
import com.renvivo.app.app.detect.CropUtils
import com.renvivo.app.app.ext.getUserInfo
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.Position
import com.renvivo.app.data.model.bean.ques.Que
import com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import com.renvivo.app.ui.detect.vm.PictureViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import renvivo.edge.documentlib.EdgeDocument
import renvivo.edge.documentlib.utils.RealTimeScanHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureRulesTest {

    /**
     * Builds exactly four Points from eight ints read as x,y pairs in order; fewer than eight
     * arguments throws, and any extra ones are ignored.
     */
    private fun pts(vararg xy: Int) = List(4) { Point(xy[it * 2], xy[it * 2 + 1]) }

    @Test
    fun scanResultTypes() {
        // The helper gets a 480 by 640 frame and is reused for every case below, so the last two
        // results are judged against the page passed just before them.
        val helper = RealTimeScanHelper(480, 640)
        // Three corners cut from an otherwise valid rectangle give the no-point result.
        assertEquals(RealTimeScanHelper.RESULT_SCAN_NO_POINT, helper.scanPoints(pts(10, 10, 400, 10, 400, 600, 10, 600).take(3)).scanType)
        // Only the first corner differs from the other corners' 40 inset: it sits at x = 1,
        // against the frame's left edge.
        assertEquals(RealTimeScanHelper.RESULT_POINT_OUTSIDE, helper.scanPoints(pts(1, 40, 440, 40, 440, 600, 40, 600)).scanType)
        // The top edge climbs from y 40 to y 240 over 400 px, so the shape is askew.
        assertEquals(RealTimeScanHelper.RESULT_ANGLE_ASKEW, helper.scanPoints(pts(40, 40, 440, 240, 440, 600, 40, 600)).scanType)
        // A 120 by 150 box covers 18000 of 307200 frame pixels, under 6%, which reads as too far
        // away.
        assertEquals(RealTimeScanHelper.RESULT_DISTANCE_FAR, helper.scanPoints(pts(180, 250, 300, 250, 300, 400, 180, 400)).scanType)
        val page = pts(40, 40, 440, 44, 436, 600, 44, 596)
        assertEquals(RealTimeScanHelper.RESULT_SCAN_NEW_POINT, helper.scanPoints(page).scanType)
        // The same page a few pixels off (under 5% of the short side) is steady; far off it is new.
        assertEquals(RealTimeScanHelper.RESULT_NEARBY_POINT, helper.scanPoints(pts(45, 43, 444, 48, 440, 603, 48, 600)).scanType)
        // Corner 0 moves 40 px here, against at most 8 px in the steady case; 5% of the 480 short
        // side is 24 px.
        assertEquals(RealTimeScanHelper.RESULT_SCAN_NEW_POINT, helper.scanPoints(pts(80, 80, 440, 84, 436, 600, 84, 596)).scanType)
    }

    @Test
    fun scanFindsThePageCornersAndCropStraightensIt() {
        // rule.jpg is the unshifted drawn page, whose corners are the drawn values below.
        val photo = BitmapFactory.decodeFile(pagePicture("rule.jpg").path)
        val corners = EdgeDocument.scan(photo, null, null)
        val drawn = pts(60, 70, 540, 90, 520, 730, 80, 710)
        // Each found corner must be within 8 px of the drawn one on both axes and in the same
        // order, top-left, top-right, bottom-right, bottom-left.
        corners.forEachIndexed { i, p -> assertTrue("$i: $p", abs(p.x - drawn[i].x) <= 8 && abs(p.y - drawn[i].y) <= 8) }
        assertTrue(CropUtils.checkPoints(corners))
        val page = EdgeDocument.crop(photo, corners)
        // The drawn top edge is about 480 px long and the left edge about 640 px, so the
        // straightened page must be near 481 by 642, within 12 px.
        assertTrue(abs(page.width - 481) < 12 && abs(page.height - 642) < 12)
        // Corners of the straightened page are page, not desk.
        listOf(5 to 5, page.width - 6 to 5, page.width - 6 to page.height - 6, 5 to page.height - 6).forEach { (x, y) ->
            assertTrue(Color.red(page.getPixel(x, y)) > 150)
        }
        // rule2.jpg moves only corner 0's x right by 30, so the scanned x must move by 30 within 8
        // px.
        val moved = EdgeDocument.scan(BitmapFactory.decodeFile(pagePicture("rule2.jpg", 30).path), null, null)
        assertTrue(moved[0].x - corners[0].x in 22..38)
    }

    @Test
    fun checkPointsTakesOnlyConvexQuadrilaterals() {
        fun arr(vararg xy: Int) = pts(*xy).toTypedArray()
        // A square given clockwise passes.
        assertTrue(CropUtils.checkPoints(arr(0, 0, 10, 0, 10, 10, 0, 10)))
        // Swapping the second and third points makes two edges cross.
        assertFalse(CropUtils.checkPoints(arr(0, 0, 10, 10, 10, 0, 0, 10)))
        // Two equal corners leave a degenerate shape.
        assertFalse(CropUtils.checkPoints(arr(5, 0, 5, 0, 10, 10, 0, 10)))
        // The third point, (4,3), lies inside the other three, so the shape is concave.
        assertFalse(CropUtils.checkPoints(arr(0, 0, 10, 0, 4, 3, 0, 10)))
        // Null is rejected rather than thrown on.
        assertFalse(CropUtils.checkPoints(null))
    }

    @Test
    fun uploadKeysAreFiledByAccountKindAndDay() {
        signIn()
        AppHost.next()
        // The key embeds the account's mobile number, so building it before the user info is
        // stored would give the wrong key.
        AppHost.waitUntil { getUserInfo()?.mobile == "13800138000" }
        val today = SimpleDateFormat("yyyyMMdd").format(Date())
        // A question file's key is a fixed prefix, then the mobile number, the dir type, today as
        // yyyyMMdd and the file name.
        val ques = UploaderFile().apply { dirType = "ques"; filePath = "/x/page.jpg" }.also { it.generateHuaWeiKey() }
        assertEquals("palm-note/prod/app/13800138000/ques/$today/page.jpg", ques.hwKey)
        val log = UploaderFile().apply { dirType = "log"; filePath = "/x/app.log" }.also { it.generateHuaWeiKey() }
        // A log file's key has no account or day, only a prefix, the dir type and the name.
        assertEquals("prod/log/app.log", log.hwKey)
    }

    @Test
    fun uploadCropsBothPicturesAtTheBoxScaledToEach() {
        signIn()
        val dir = RuntimeEnvironment.getApplication().cacheDir
        fun save(name: String, w: Int, h: Int) = File(dir, name).path.also {
            ImageUtils.save(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }, it, Bitmap.CompressFormat.PNG)
        }
        // The original is 800 by 1000 and the erased picture 400 by 500, so each side of the
        // original is twice the erased one.
        val img = Img(originalImageFilePath = null, imageFilePath = save("o.png", 800, 1000), points = null).apply {
            imageErasedFilePath = save("e.png", 400, 500)
        }
        // A box on the erased picture, and one drawn on the original.
        val onErased = Que(index = 0, pos = arrayListOf(Position(10, 20), Position(110, 20), Position(110, 70), Position(10, 70)))
        // Both questions use the same 100 by 50 box; only isOriginalPos says which picture its
        // pixels belong to.
        val onOriginal = Que(index = 0, pos = arrayListOf(Position(10, 20), Position(110, 20), Position(110, 70), Position(10, 70)), isOriginalPos = true)
        val request = QuesCollectionsRequest(collectType = "1", img = arrayListOf(img), ques = arrayListOf(onErased, onOriginal))
        var done = false
        PictureViewModel().uploadImage(request) { done = true }
        AppHost.waitUntil { done }
        // The erased-side box scales by 2 onto the original, giving 200 by 100, and stays 100 by
        // 50 on the erased picture; the original-side box stays 100 by 50 and halves to 50 by 25.
        assertEquals(200 to 100, imageSize(onErased.originalImageURL!!))
        assertEquals(100 to 50, imageSize(onErased.imageURL!!))
        assertEquals(100 to 50, imageSize(onOriginal.originalImageURL!!))
        assertEquals(50 to 25, imageSize(onOriginal.imageURL!!))
        // After upload, the page's local image path is cleared.
        assertEquals(null, img.imageFilePath)
    }
}
