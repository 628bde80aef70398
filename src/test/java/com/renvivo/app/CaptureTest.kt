package com.renvivo.app

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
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
import java.io.File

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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureTest {

    @Test
    fun cameraOpensFromHome() {
        val cam = openCamera()
        System.setProperty(CameraDevice.PROPERTY, pagePicture("a.jpg").path)
        cam.findViewById<View>(R.id.ivTakePic)!!.performClick()
        AppHost.waitUntil { cam.mViewModel.mPicCount.get() == 1 }
        assertEquals(1, cam.mViewModel.mQuesPicData.value!!.img.size)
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
