/*
 * Shared helpers plus Robolectric tests for the signed-in home screen. The helpers sign in through
 * the real login flow, build the HomeActivity that login asked to start, keep its controller in
 * homeController and homes, and wait for the user info. tap and tapItem let main-looper time pass
 * before each click so the app's click interval accepts it. storeQuestions and storeFile put data
 * on the test backend through the app's own request and uploader code, usually before home first
 * loads. closeHomes pauses, stops and destroys every recorded home after each test and empties the
 * list.
 */
package com.renvivo.app

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.getUserInfo
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.uploader.HuaWeiFileUploader
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import com.renvivo.app.ui.detect.activity.SubjectManagerActivity
import com.renvivo.app.ui.common.activity.ReactNativeActivity
import com.renvivo.app.ui.home.activity.HomeActivity
import com.renvivo.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Read on each call, so it always shadows the current test's application.
 */
private val shadowApp get() = shadowOf(RuntimeEnvironment.getApplication())

/** The home screen last started, to pause and resume it as leaving and coming back does. */
lateinit var homeController: ActivityController<HomeActivity>

/** Home screens started by a test (the app's view models outlive a test's application, so they are closed after it). */
val homes = mutableListOf<ActivityController<HomeActivity>>()

/** Signs in as [mobile] through the app's own login, runs [before] signed in, then opens the home screen login asked for. */
fun openHome(mobile: String, before: () -> Unit = {}): HomeActivity {
    // before runs while home's start request is still pending, so anything it stores is already
    // there when home first loads.
    signIn(mobile)
    before()
    return startHome(mobile)
}

/** Starts the home screen the app asked for and waits for [mobile]'s user info. */
fun startHome(mobile: String): HomeActivity {
    // nextStartedActivity consumes the intent, so each start request is used once; anything other
    // than HomeActivity fails the test here.
    val intent = shadowApp.nextStartedActivity!!
    assertEquals(HomeActivity::class.java.name, intent.component!!.className)
    // Built from the very intent login sent, so any extras it carries, such as a route, reach the
    // screen.
    homeController = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible()
    homes += homeController
    // Home fills its views from user info that arrives later; the extra 50 ms of main-looper time
    // lets the posted view updates run.
    AppHost.waitUntil { getUserInfo()?.mobile == mobile }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    return homeController.get()
}

/** Starts the app again from the launcher, as a user or a notification does, signed in; returns the home screen it opens. */
fun relaunch(mobile: String, extras: Intent.() -> Unit = {}): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    // The launcher intent is resolved from the manifest, so this enters through whatever entry
    // activity the app declares; extras adds route or push data to it.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
    @Suppress("UNCHECKED_CAST")
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup()
    AppHost.idle()
    return startHome(mobile)
}

/** A user's tap: some time passes first (the app ignores taps closer than its click interval). */
fun tap(v: View?) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    v!!.performClick()
    // Idling after the click lets whatever the click posted run before the caller checks the
    // result.
    AppHost.idle()
}

/**
 * Consumes the next started intent and returns null when nothing was started, which tests use to
 * assert that a tap opened nothing.
 */
fun startedClass(): String? = shadowApp.nextStartedActivity?.component?.className

/** The React Native route the last started screen opens with (the engine itself is a stand-in). */
fun startedRoute(): String {
    val intent = shadowApp.nextStartedActivity!!
    assertEquals(ReactNativeActivity::class.java.name, intent.component!!.className)
    // The !! fails the test when the initialRoute extra is missing.
    return intent.getStringExtra("initialRoute")!!
}

/** Saves a set of [count] wrong questions of [subjectId] for the signed-in user, as the app's save screen does. */
fun storeQuestions(subjectId: String, count: Int, title: String) {
    var saved = false
    // A bare BaseViewModel is enough to reach request; the second lambda is the success handler
    // and the only place saved is set.
    BaseViewModel().request({
        // Each of the count entries is the same map with index 0, so only their number matters;
        // for example, sets of 2 and 3 give the 5 that todayStatsCountWhatTheUserSaved expects.
        apiService.quesCollections(createParams("title" to title, "subjectId" to subjectId, "gradeId" to "8", "term" to "1",
            "img" to listOf(mapOf("imageUrl" to Backend.server.baseUrl() + "unicorn-media/q.png")),
            "ques" to List(count) { mapOf("index" to 0) }))
    }) { saved = true }
    AppHost.waitUntil { saved }
}

/** Uploads a file of [bytes] bytes for the signed-in user through the app's uploader, as saving a photo does. */
fun storeFile(name: String, bytes: Int) {
    // The bytes are 0, 1, 2 and so on cast to Byte, wrapping after 127; only the length counts, so
    // 300 bytes become the 300L useCapacity the quota test waits for.
    val f = java.io.File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }
    // Both paths point at the one file written above.
    val file = UploaderFile().apply { dirType = "ques"; filePath = f.path; compressFilePath = f.path }
    // startUpload is called on a separate thread, and the upload counts as done once that thread
    // ends.
    val upload = Thread { HuaWeiFileUploader.sInstance.startUpload(file) }.apply { start() }
    AppHost.waitUntil { !upload.isAlive }
}

/** Ticks the agreement on the membership overlay and opens membership there. */
fun buyMembership(home: HomeActivity) {
    // The agreement is ticked first; without the tick, tvOpen shows the agreement popup instead of
    // ordering.
    tap(overlay(home).findViewById(R.id.cbAgree))
    tap(overlay(home).findViewById(R.id.tvOpen))
}

/** The item views a list shows, after a layout pass. */
fun itemViews(rv: RecyclerView?): List<View> {
    // The 50 ms lets a pending layout run. Items without a laid-out view holder are dropped by
    // mapNotNull, so a long list can return fewer views than itemCount.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    return (0 until rv!!.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
}

/** The membership overlay (my tab holds views with the same ids). */
fun overlay(home: HomeActivity): android.view.ViewGroup =
    (home.findViewById<View>(R.id.clCamera)!!.parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) as android.view.ViewGroup }

/**
 * Collects every TextView's text depth-first in child order, recursing through groups; other views
 * add nothing.
 */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** A user's tap on the [index]th item a list shows. */
fun tapItem(rv: RecyclerView?, index: Int) {
    // Scrolling first brings the item into the laid-out range, so findViewHolderForAdapterPosition
    // finds a holder; the 600 ms before it keeps clicks apart.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    rv!!.scrollToPosition(index)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    AppHost.idle()
}

fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

fun android.app.Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

fun android.app.Activity.visibility(id: Int): Int = findViewById<View>(id)!!.visibility

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun closeHomes() {
        // Each controller goes through pause, stop and destroy in lifecycle order, and the list is
        // cleared so the next test starts with none.
        homes.forEach { it.pause().stop().destroy() }
        homes.clear()
    }

    @Test
    fun homeShellSwitchesPagesLoadsDataAndHandsOnRoutes() {
        val home = openHome("13900000001")
        val vp = home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp)!!
        assertEquals(0, vp.currentItem)
        // menuMy moves the pager to page 1, and setting homePageChange on the shared app view
        // model moves it back to 0.
        home.findViewById<View>(R.id.menuMy)!!.performClick()
        assertEquals(1, vp.currentItem)
        appViewModel.homePageChange.value = 0
        assertEquals(0, vp.currentItem)
        // Subjects and grades arrive in the background, so the test waits until both are loaded
        // before checking their sizes.
        AppHost.waitUntil { appViewModel.mSubject.value != null && appViewModel.mGrade.value != null }
        assertEquals(10, appViewModel.mSubject.value!!.size)
        assertEquals(12, appViewModel.mGrade.value!!.size)

        // Back first hides the membership overlay, then asks to press again to exit.
        val overlay = overlay(home)
        assertEquals(View.VISIBLE, overlay.visibility)
        home.onBackPressed()
        assertEquals(View.GONE, overlay.visibility)
        home.onBackPressed()
        AppHost.idle()
        // The toast uses a custom view, so its text is found by walking each shown toast's view
        // with texts.
        assertTrue("再按一次退出程序" in shadowApp.shownToasts.flatMap { texts(it.view!!) })

        // A route or a push handed to the launcher reaches the home screen, which opens it.
        relaunch("13900000001") { putExtra("routerPath", "rn://FaultStack?initialRoute=TestPaperLogIndexScreen") }
        assertEquals("FaultStack?initialRoute=TestPaperLogIndexScreen", startedRoute())
        relaunch("13900000001") {
            // A push puts the router inside a JSON extra, and the same prefix is dropped.
            putExtra("pushExtras", """{"extra":{"nav":0,"pos":1,"router":"rn://FaultStack?initialRoute=PracticeAnalysisIndexScreen"}}""")
        }
        assertEquals("FaultStack?initialRoute=PracticeAnalysisIndexScreen", startedRoute())
    }

    @Test
    fun cameraOpensWhenPermittedAndSpaceLeft() {
        val home = openHome("13900000002")
        // The permission is granted before the tap, so the camera path does not stop at a
        // permission request.
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        tap(home.findViewById(R.id.clCamera))
        assertEquals("com.renvivo.app.ui.detect.activity.DocumentDetectActivity", startedClass())
    }

    @Test
    fun headerShowsUserAndSavesSchoolAndGrade() {
        val home = openHome("13900000003")
        // The expected nickname ends in the mobile's last four digits, 0003.
        assertEquals("用户0003", home.text(R.id.tvNickName))
        assertEquals(View.GONE, home.visibility(R.id.tvSchool))

        tap(home.findViewById(R.id.tvNotSchool))
        // The edit screen that tvNotSchool started; saving there updates user info, and home then
        // shows tvSchool and hides tvNotSchool.
        val edit = AppHost.next()
        edit.findViewById<android.widget.EditText>(R.id.etText)!!.setText("实验中学")
        tap(edit.findViewById(R.id.btSave))
        AppHost.waitUntil { getUserInfo()?.school == "实验中学" }
        AppHost.idle()
        assertEquals("实验中学", home.text(R.id.tvSchool))
        assertEquals(View.VISIBLE, home.visibility(R.id.tvSchool))
        assertEquals(View.GONE, home.visibility(R.id.tvNotSchool))

        tap(home.findViewById(R.id.tvNotGrade))
        val grades = AppHost.next()
        // Index 1 is expected to save as 二年级; the wait below confirms the stored value before the
        // header is read.
        tapItem(grades.findViewById(R.id.recyclerView), 1)
        tap(grades.findViewById(R.id.btn))
        AppHost.waitUntil { getUserInfo()?.grade == "二年级" }
        AppHost.idle()
        assertEquals("二年级", home.text(R.id.tvGrade))

        // The remaining header buttons each start a screen; startedClass and startedRoute consume
        // each intent, so each check sees only the intent from the tap just before it.
        tap(home.findViewById(R.id.ivAvatar))
        assertEquals("com.renvivo.app.ui.my.activity.UserInfoActivity", startedClass())
        tap(home.findViewById(R.id.tvVip))
        assertEquals("FaultStack?initialRoute=MemberAreaScreen&type=1", startedRoute())
        tap(home.findViewById(R.id.ivSearch))
        assertEquals("com.renvivo.app.ui.detect.activity.SearchQueActivity", startedClass())
        // Scanning also needs the camera, so the permission is granted before ivScan is tapped.
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        tap(home.findViewById(R.id.ivScan))
        assertEquals("com.renvivo.app.ui.home.activity.QrCodeScanningActivity", startedClass())
    }

    @Test
    fun todayStatsCountWhatTheUserSaved() {
        val home = openHome("13900000004") {
            // Two sets of 2 and 3 questions are stored before home loads: the error count becomes
            // 2 + 3 = 5, and tvCount matches the two sets.
            storeQuestions("1", 2, "周测")
            storeQuestions("3", 3, "单元练习")
        }
        AppHost.waitUntil { home.text(R.id.tvErrorCount) == "5" }
        assertEquals("2", home.text(R.id.tvCount))
        assertEquals("0", home.text(R.id.tvCorrectRate))
        assertEquals("正确率", home.text(R.id.tvCorrectRateTips))
        tap(home.findViewById(R.id.ivTodayBg))
        assertEquals("FaultStack?initialRoute=PracticeAnalysisIndexScreen", startedRoute())
    }

    @Test
    fun subjectGridOpensSubjectsWithQuestions() {
        val home = openHome("13900000005") { storeQuestions("1", 2, "周测") }
        val rv = home.findViewById<RecyclerView>(R.id.rvSubject)!!
        // A new user sees three cells; subject 1, with two questions, comes first.
        AppHost.waitUntil { rv.adapter!!.itemCount == 3 }
        val cells = itemViews(rv)
        assertEquals(listOf("数学", "语文", "英语"), cells.map { it.text(R.id.tvName) })
        assertEquals("2道错题", cells[0].text(R.id.tvCount))
        tapItem(rv, 0)
        assertEquals("FaultStack?initialRoute=TestPaperIndexScreen&subjectId=1&name=数学", startedRoute())
        // A subject with no questions opens nothing; its tip shows while it shakes, then hides again.
        val tips = home.findViewById<android.view.ViewGroup>(R.id.bottomTipsLayout)!!
        val shown = mutableListOf<Int>()
        // A child of tips receives onVisibilityChanged when an ancestor's visibility changes;
        // recording only changes to tips itself gives the order shown, then hidden.
        tips.addView(object : View(home) {
            override fun onVisibilityChanged(changedView: View, visibility: Int) {
                if (changedView === tips) shown += visibility
            }
        })
        tapItem(rv, 1)
        // One second of looper time lets the shake run out and the tip hide again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, startedClass())
        assertEquals(listOf(View.VISIBLE, View.GONE), shown)
    }

    @Test
    fun recentPractisesListAndOpen() {
        val home = openHome("13900000007") { storeQuestions("2", 4, "古诗默写") }
        val rv = home.findViewById<RecyclerView>(R.id.rvGroupVolume)!!
        AppHost.waitUntil { rv.adapter!!.itemCount == 1 }
        val item = itemViews(rv)[0]
        assertEquals("古诗默写", item.text(R.id.tvTitle))
        // The content is the save date, the count of 4 and the pending status; LocalDate.now()
        // requires the save and the check to fall on the same day.
        assertEquals(java.time.LocalDate.now().toString() + " 共4题，待批改", item.text(R.id.tvContent))
        tapItem(rv, 0)
        // The id is assigned by the backend, so only its digits are matched.
        assertTrue(startedRoute().matches(Regex("FaultStack\\?initialRoute=DetailScreen&id=\\d+&isOver=false")))
        tap(home.findViewById(R.id.tvAll))
        assertEquals("FaultStack?initialRoute=TestPaperLogIndexScreen", startedRoute())
    }

    @Test
    fun quotaGateFollowsStoredBytesAndMembership() {
        val mobile = "13900000009"
        var home = openHome(mobile)
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        try {
            // A 100-byte quota with 300 bytes stored: 300 > 100, so the camera tile refuses and
            // shows the full-space toast meant for non-members.
            Backend.server.capacity = 100
            storeFile("a.jpg", 300)
            // A pause and resume, as leaving and coming back would do, is what makes the new usage
            // reach the user info; the wait confirms it arrived.
            homeController.pause().resume()
            AppHost.waitUntil { getUserInfo()?.useCapacity == 300L }
            tap(home.findViewById(R.id.clCamera))
            assertEquals(null, startedClass())
            assertTrue("云空间已满，开通会员可获得更大空间" in AppHost.toasts())

            // Paid membership (the payment provider's notice; the Alipay stand-in itself never pays): ten times the space,
            // and the overlay is no longer offered.
            buyMembership(home)
            // The order is created in the background; once the backend holds one, paid marks it as
            // paid by its orderNo.
            AppHost.waitUntil { Backend.server.orders(mobile).size == 1 }
            Backend.server.paid(Backend.server.orders(mobile)[0]["orderNo"] as String)
            homeController.pause().resume()
            AppHost.waitUntil { getUserInfo()?.isVip == true }
            // relaunch returns a fresh home built after the upgrade, and home is reassigned so
            // later taps reach the new screen.
            home = relaunch(mobile)
            assertEquals(View.GONE, overlay(home).visibility)
            tap(home.findViewById(R.id.clCamera))
            assertEquals("com.renvivo.app.ui.detect.activity.DocumentDetectActivity", startedClass())

            // Membership gives ten times 100, that is 1000 bytes; 300 + 800 = 1100 exceeds it, so
            // the camera is refused again, this time with the members' toast.
            storeFile("b.jpg", 800)
            homeController.pause().resume()
            AppHost.waitUntil { getUserInfo()?.useCapacity == 1100L }
            tap(home.findViewById(R.id.clCamera))
            assertEquals(null, startedClass())
            assertTrue("云空间已满，请先清理部分错题" in AppHost.toasts())

            // No capacity set means no quota.
            Backend.server.capacity = 0
            homeController.pause().resume()
            // Once capacity 0 has reached the user info, 1100 bytes used no longer blocks the
            // camera.
            AppHost.waitUntil { getUserInfo()?.capacity == 0L }
            tap(home.findViewById(R.id.clCamera))
            assertEquals("com.renvivo.app.ui.detect.activity.DocumentDetectActivity", startedClass())
        } finally {
            // 1L shl 30 is 1,073,741,824 bytes, the "1.0G" total the my tab shows a new user; this
            // runs even when an assertion above fails.
            Backend.server.capacity = 1L shl 30
        }
    }

    @Test
    fun subjectManagerSavesChoiceAndGridCollapsesAboveNine() {
        val home = openHome("13900000006")
        tap(home.findViewById(R.id.subjectLayout))
        val manager = AppHost.next() as SubjectManagerActivity
        val all = manager.findViewById<RecyclerView>(R.id.rvAll)!!
        AppHost.waitUntil { all.adapter!!.itemCount == 10 }
        (3 until 10).forEach { tapItem(all, it) }
        assertEquals(10, manager.findViewById<RecyclerView>(R.id.rvSelect)!!.adapter!!.itemCount)
        tap(manager.findViewById(R.id.btn))
        // Saving finishes the manager, and home only picks up the change after its pause and
        // resume.
        AppHost.waitUntil { manager.isFinishing }

        // The grid shows the new list: nine cells, the last one expands, then collapses again.
        homeController.pause().resume()
        val rv = home.findViewById<RecyclerView>(R.id.rvSubject)!!
        // With 10 subjects the grid collapses to 9 cells: 8 subjects plus 展开. Expanding gives 11
        // cells, all 10 subjects plus 收起 at index 10, and tapping 收起 returns the grid to 9.
        AppHost.waitUntil { rv.adapter!!.itemCount == 9 }
        assertEquals("展开", itemViews(rv)[8].text(R.id.tvName))
        tapItem(rv, 8)
        assertEquals(11, rv.adapter!!.itemCount)
        assertEquals(listOf("科学", "收起"), itemViews(rv).drop(9).map { it.text(R.id.tvName) })
        tapItem(rv, 10)
        assertEquals(9, rv.adapter!!.itemCount)
    }

    @Test
    fun subjectManagerKeepsDefaultSubjects() {
        val home = openHome("13900000010")
        tap(home.findViewById(R.id.subjectLayout))
        val manager = AppHost.next() as SubjectManagerActivity
        val selected = manager.findViewById<RecyclerView>(R.id.rvSelect)!!
        AppHost.waitUntil { selected.adapter!!.itemCount == 3 && manager.findViewById<RecyclerView>(R.id.rvAll)!!.adapter!!.itemCount == 10 }
        // Removing a default from the selected list (index 0) and toggling one in the full list
        // (index 1) are both refused with the same toast, so the filter finds exactly two.
        tapItem(selected, 0)
        tapItem(manager.findViewById(R.id.rvAll), 1)
        assertEquals(listOf("默认学科不能取消", "默认学科不能取消"), AppHost.toasts().filter { it == "默认学科不能取消" })
        assertEquals(3, selected.adapter!!.itemCount)
        // With the selection unchanged, btn stays disabled.
        assertEquals(false, manager.findViewById<View>(R.id.btn)!!.isEnabled)
    }

    @Test
    fun vipOverlayAsksAgreementThenOrdersAndStaysUnpaid() {
        val mobile = "13900000008"
        val home = openHome(mobile)
        val overlay = overlay(home)
        assertEquals(View.VISIBLE, overlay.visibility)
        // Nothing is ticked yet, so tvOpen opens the agreement popup rather than ordering.
        tap(overlay.findViewById(R.id.tvOpen))
        // Not ticked: the agreement popup; its links open the agreements.
        val content = popupView().findViewById<TextView>(R.id.tvContent)!!
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)[0].onClick(content)
        AppHost.idle()
        // The first clickable span in the popup text starts the web screen, and its intent is
        // consumed here.
        val web = shadowApp.nextStartedActivity!!
        assertEquals("com.renvivo.app.ui.common.activity.CommonWebActivity", web.component!!.className)
        // tvPositive both ticks cbAgree and goes on to order, as the checks below show.
        tap(popupView().findViewById(R.id.tvPositive))
        assertTrue(overlay.findViewById<android.widget.CheckBox>(R.id.cbAgree)!!.isChecked)
        // The test waits on the backend for exactly one order whose payMethod is 2.
        AppHost.waitUntil { Backend.server.orders(mobile).singleOrNull()?.get("payMethod") == 2 }
        AppHost.idle()
        // Alipay answers unpaid: the user stays a non-member and the overlay stays until closed.
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(false, getUserInfo()!!.isVip)
        // The unpaid answer left the overlay visible, so only the close button hides it.
        tap(overlay.findViewById(R.id.ivClose))
        assertEquals(View.GONE, overlay.visibility)
    }
}
