/*
 * Exercises the photo viewer's save action end to end. saveShownPhoto opens the viewer route at a
 * given index, long-presses the page shown and picks the first entry of the popup list. The tests
 * then read the toasts and the moment photo directory. One test saves the second of two uploaded
 * pictures and compares bytes; the other points at a missing file and expects the failure toast
 * and no saved file.
 */
package com.renvivo.app

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hjq.bar.TitleBar
import com.renvivo.app.app.ext.getMomentPhotoDir
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.ui.common.activity.CommonPhotosActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PhotoTest {

    /** Opens the viewer on [urls] at [index], long-presses the page shown and picks "save to phone". */
    private fun saveShownPhoto(urls: List<String>, index: Int): CommonPhotosActivity {
        navigation("app/common/photo", "urls" to ArrayList(urls), "index" to index)
        val viewer = AppHost.next() as CommonPhotosActivity
        val pager = viewer.findViewById<ViewPager>(R.id.vp)!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The photo view belongs to the fragment at the pager's current item, so the press lands
        // on the page selected by index.
        val photo = (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem).requireView().findViewById<ImageView>(R.id.photoView)!!
        AppHost.waitUntil { photo.drawable != null } // the picture, or the error picture
        val now = SystemClock.uptimeMillis()
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        // Running the main looper for a second lets the long-press timeout fire before ACTION_UP.
        // ACTION_UP reuses the same down time, so both events form one gesture.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // held: a long press
        photo.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20f, 20f, 0))
        AppHost.idle()
        popupView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        return viewer
    }

    @Test
    fun longPressSavesTheShownPhotoToPictures() {
        signIn("13900000051")
        AppHost.next()
        val second = pictureFile("second.jpg", 0x0000FF, 64, 48)
        // Index 1 selects the second picture, so the title reads "2/2" (position plus one, over
        // the count). Only a byte-identical copy of that second file passes the check below.
        val viewer = saveShownPhoto(listOf(upload(pictureFile("first.jpg")), upload(second)), 1)
        assertEquals("2/2", viewer.findViewById<TitleBar>(R.id.titleBar)!!.title.toString())

        AppHost.waitUntil { "图片下载成功" in AppHost.toasts() }
        // single() fails on zero or several files, so exactly one picture must have been saved.
        val saved = File(getMomentPhotoDir()).listFiles()!!.single()
        assertTrue(saved.name.startsWith("S_IMG") && saved.name.endsWith(".jpg"))
        assertArrayEquals(second.readBytes(), saved.readBytes())
    }

    @Test
    fun failedDownloadSaysSo() {
        signIn("13900000052")
        AppHost.next()
        saveShownPhoto(listOf(Backend.server.baseUrl() + "unicorn-media/none.jpg"), 0)
        AppHost.waitUntil { "图片下载失败" in AppHost.toasts() }
        // listFiles returns null when the directory does not exist, so both a missing and an empty
        // directory count as nothing saved.
        assertTrue(File(getMomentPhotoDir()).listFiles().isNullOrEmpty())
    }
}
