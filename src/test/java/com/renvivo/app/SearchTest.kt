/*
 * Runs the error book's search screen end to end under Robolectric. Each test first stores
 * questions through saveQuestion, then opens search from home and drives it with the helpers
 * below. search types a keyword, taps search and waits until either the result list or the empty
 * view shows; items reads the adapter's data rather than the laid-out rows. Between them, the
 * tests check that results belong only to the signed-in account, paging in tens, history per
 * account, the similar-questions toggle, and where a card and its image lead. The list and empty
 * view live on one screen and are reused across repeated search calls.
 */
package com.renvivo.app

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.data.model.bean.ques.QuesData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.renvivo.app.ui.common.activity.CommonPhotosActivity
import com.renvivo.app.ui.common.activity.ReactNativeActivity
import com.renvivo.app.ui.detect.activity.DocumentDetectActivity
import com.renvivo.app.ui.detect.activity.SearchQueActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A getter, so each use shadows the application of the test now running; it grants permissions and
 * reads or peeks at the intents the app started.
 */
private val app get() = shadowOf(RuntimeEnvironment.getApplication())

/** Logs out from home's settings and signs in as [mobile]; returns the new home screen. */
fun switchAccount(home: Activity, mobile: String): Activity {
    // Logout goes from home's settings row to the settings screen's logout button, then to the
    // positive button of the confirmation popup; the idles let each popup or screen appear before
    // it is looked up.
    home.findViewById<View>(R.id.tvSet)!!.performClick()
    AppHost.next().findViewById<View>(R.id.btnLogout)!!.performClick()
    AppHost.idle()
    popupView().findViewById<View>(R.id.tvPositive)!!.performClick()
    AppHost.idle()
    // This screen is taken and dropped unused, so the next call gets the phone entry screen.
    AppHost.next() // one-click sign-in, which falls back to the phone screen
    val phone = AppHost.next() // the consent box stays ticked
    phone.findViewById<EditText>(R.id.etPhone)!!.setText(mobile)
    phone.findViewById<View>(R.id.btnLogin)!!.performClick()
    // Peeking leaves the started intent queued, so the code screen can still be taken right after
    // once the login request has answered.
    AppHost.waitUntil { app.peekNextStartedActivity() != null }
    // The code is read back from the test backend for this number; the !! fails at once if no code
    // was sent.
    enterCode(AppHost.next(), Backend.server.sentCode(mobile)!!)
    // A non-empty stored token marks sign-in as done; the home screen is only taken after that.
    AppHost.waitUntil { getMmkvString("token").isNotEmpty() }
    return AppHost.next()
}

/** Opens search from the error book's search icon. */
fun openSearch(home: Activity): SearchQueActivity {
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the click guard
    home.findViewById<View>(R.id.ivSearch)!!.performClick()
    return AppHost.next() as SearchQueActivity
}

/** Types [keyword], taps search and waits for the answer; returns the result list. */
fun search(screen: Activity, keyword: String): RecyclerView {
    // Both views are fetched before the keyword is typed, so the wait below can watch them.
    val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
    val empty = screen.findViewById<View>(R.id.emptyView)!!
    // Both are hidden first, so the wait only ends when this search's answer shows one of them.
    // Otherwise a list left visible by an earlier search would end the wait at once. Callers tell
    // "nothing found" from a hidden returned list.
    list.isVisible = false
    empty.isVisible = false
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the click guard
    screen.findViewById<EditText>(R.id.etSearch)!!.setText(keyword)
    screen.findViewById<View>(R.id.tvSearch)!!.performClick()
    AppHost.waitUntil { list.isVisible || empty.isVisible }
    return list
}

/** What the list holds (not all rows of a long list are laid out on the test's screen). */
@Suppress("UNCHECKED_CAST")
fun <T> items(list: RecyclerView) = (list.adapter as BaseQuickAdapter<T, *>).data

/**
 * Each test signs in with its own number, so saved questions and history are kept per account.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchListsOnlyTheUsersOwnMatches() {
        signIn("13900000011")
        // Saved under the first account with a matching title, so it must not show for the second
        // account.
        saveQuestion("勾股定理 别人的题")
        val home = switchAccount(AppHost.next(), "13900000012")
        saveQuestion("勾股定理练习")
        saveQuestion("方程", answer = "勾股数 3 4 5")
        saveQuestion("古诗默写", subjectId = "2")
        val screen = openSearch(home)

        // Newest first: the question with the title 方程 was saved after 勾股定理练习, and it matches only
        // through its answer text. The subject 2 question does not contain the keyword.
        assertEquals(listOf("方程", "勾股定理练习"), items<QuesData>(search(screen, "勾股")).map { it.quesCollect!!.title })

        // Nothing found: the empty state's button opens the camera.
        assertFalse(search(screen, "三角函数").isVisible)
        // Granted before the tap, because the button leads to the camera screen.
        app.grantPermissions(Manifest.permission.CAMERA)
        // getGlobalVisibleRect is true only when a view is actually on screen, not merely present
        // in the layout.
        assertTrue(listOf(R.id.loading_emptyimg, R.id.tvEmpty, R.id.btn).all { screen.findViewById<View>(it)!!.getGlobalVisibleRect(Rect()) })
        assertEquals("拍照录错题", screen.findViewById<TextView>(R.id.btn)!!.text.toString())
        screen.findViewById<View>(R.id.btn)!!.performClick()
        AppHost.idle()
        // Reading nextStartedActivity removes that intent from the queue.
        assertEquals(DocumentDetectActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun resultsComeTenAPageAndScrollingKeepsEachCardsState() {
        signIn("13900000013")
        // A single upload is shared by all eleven questions.
        val url = upload(pictureFile("page.jpg"))
        // The titles run from 练习0 to 练习10, saved in that order.
        repeat(11) { saveQuestion("练习$it", imageUrl = url) }
        val screen = openSearch(AppHost.next())
        // A short result first: the next search still pages on.
        assertEquals(listOf("练习9"), items<QuesData>(search(screen, "练习9")).map { it.quesCollect!!.title })
        val list = search(screen, "练习")
        // Eleven match, and the first page holds ten, newest first: 练习10 down to 练习1. 练习0 waits
        // for page two.
        assertEquals((10 downTo 1).map { "练习$it" }, items<QuesData>(list).map { it.quesCollect!!.title })

        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoLoadMore()
        // The wait ends once page two has been appended to the same adapter list.
        AppHost.waitUntil { items<QuesData>(list).size > 10 }
        assertEquals((10 downTo 0).map { "练习$it" }, items<QuesData>(list).map { it.quesCollect!!.title })

        // A card expanded, then scrolled away: the rows of the cards that reuse its views stay collapsed.
        val first = list.getChildAt(0)
        first.findViewById<View>(R.id.tvSimilarQuestions)!!.performClick()
        AppHost.waitUntil { first.findViewById<View>(R.id.layoutQ1)!!.isVisible }
        // Each scroll lays out position p. findViewHolderForAdapterPosition is only non-null once
        // that row is laid out, which is why the idle comes before it. Rows that reuse the
        // expanded card's views must show layoutQ1 hidden.
        for (p in 1..10) {
            list.scrollToPosition(p)
            AppHost.idle()
            assertFalse(list.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<View>(R.id.layoutQ1)!!.isVisible)
        }
    }

    @Test
    fun anEmptyNextPageKeepsTheResultsShown() {
        signIn("13900000016")
        // Exactly one full page of ten, so loading more asks for a page that comes back empty.
        repeat(10) { saveQuestion("整页$it") }
        val screen = openSearch(AppHost.next())
        val list = search(screen, "整页")
        val layout = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        // The library keeps its "no more data" flag in a private field, so it is read through
        // reflection.
        val noMoreData = SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }
        layout.autoLoadMore()
        AppHost.waitUntil { later(); noMoreData.getBoolean(layout) }
        // The empty second page neither replaces nor clears the ten results.
        assertEquals(10, items<QuesData>(list).size)
        assertTrue(list.isVisible)
        assertFalse(screen.findViewById<View>(R.id.emptyView)!!.isVisible)
    }

    @Test
    fun historyKeepsLastFiveNewestFirstPerAccount() {
        signIn("13900000021")
        val home = AppHost.next()
        var screen = openSearch(home)
        // Trace: after a to f the list is f,e,d,c,b, and a drops at five. Searching c again moves
        // it to the front without a duplicate: c,f,e,d,b. The empty keyword is not recorded.
        listOf("a", "b", "c", "d", "e", "f", "c", "").forEach { search(screen, it) }
        // The screen is finished and reopened, so the history is shown to outlive the screen.
        screen.finish()
        screen = openSearch(home)
        val history = screen.findViewById<RecyclerView>(R.id.recyclerSearch)!!
        assertEquals(listOf("c", "f", "e", "d", "b"), items<String>(history))

        // Tapping an entry (the one reading "f", on screen) searches it again and moves it to the front.
        (0 until history.childCount).map { history.getChildAt(it).findViewById<TextView>(R.id.tvValue)!! }
            .single { it.text.toString() == "f" && it.getGlobalVisibleRect(Rect()) }.performClick()
        AppHost.idle()
        // The tap puts the entry's text into the search box.
        assertEquals("f", screen.findViewById<EditText>(R.id.etSearch)!!.text.toString())
        screen.finish()
        screen = openSearch(home)
        // f moves from second place to the front; the others keep their order.
        assertEquals(listOf("f", "c", "e", "d", "b"), items<String>(history(screen)))

        screen.findViewById<View>(R.id.tvDelHistory)!!.performClick()
        AppHost.idle()
        assertEquals(listOf<String>(), items<String>(history(screen)))
        // A keyword is recorded again after the clear, so the check on the other account below is
        // not passing only because the history was emptied.
        search(screen, "x")
        screen.finish()

        // Another account keeps its own history.
        assertEquals(listOf<String>(), items<String>(history(openSearch(switchAccount(home, "13900000022")))))
    }

    /**
     * The view is looked up again each time, because every reopen makes a new activity.
     */
    private fun history(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recyclerSearch)!!

    @Test
    fun similarQuestionsExpandCollapseAndExpandAgain() {
        signIn("13900000031")
        saveQuestion("勾股定理", knowledgePoints = listOf("1005"))
        // The colours are 0x111111 to 0x444444, so each picture gives its own URL and can be found
        // in a row's HTML.
        val others = (0..3).map { upload(pictureFile("other$it.jpg", 0x111111 * (it + 1))) }
        // Only 方程3 shares knowledge point 1005 with the searched question.
        others.forEachIndexed { i, url -> saveQuestion("方程" + i, imageUrl = url, knowledgePoints = if (i == 3) listOf("1005") else listOf()) }
        val chinese = upload(pictureFile("cn.jpg", 0x00FF00))
        saveQuestion("古诗", subjectId = "2", imageUrl = chinese)
        // The first card is the 勾股定理 question, the only one whose text holds the keyword.
        val card = search(openSearch(AppHost.next()), "勾股").getChildAt(0)
        val rows = listOf(R.id.layoutQ1, R.id.layoutQ2, R.id.layoutQ3).map { card.findViewById<View>(it)!! }
        val toggle = card.findViewById<View>(R.id.tvSimilarQuestions)!!

        toggle.performClick()
        AppHost.waitUntil { rows[0].isVisible }
        // The rows are WebViews, so their content is read from the HTML last loaded into each
        // through its shadow.
        val shown = listOf(R.id.tvContent1, R.id.tvContent2, R.id.tvContent3).map {
            shadowOf(card.findViewById<android.webkit.WebView>(it)!!).lastLoadDataWithBaseURL.data
        }
        assertTrue(rows.all { it.isVisible })
        // Same subject only, the one sharing a knowledge point first, each in its own row.
        assertTrue(others[3] in shown[0])
        // Three rows hold three of the four same-subject questions, so exactly one of the four is
        // left out.
        assertEquals(3, others.count { url -> shown.any { url in it } })
        assertTrue(shown.none { chinese in it })

        // One second passes before each later tap, so the click guard lets it through.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        toggle.performClick()
        // Both toggles are checked right after the click, with no wait.
        assertTrue(rows.none { it.isVisible })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        toggle.performClick()
        assertTrue(rows.all { it.isVisible })
    }

    @Test
    fun cardOpensDetailAndImageOpensPhotoViewer() {
        signIn("13900000041")
        val url = upload(pictureFile("card.jpg"))
        val quesId = saveQuestion("勾股定理", imageUrl = url)
        val card = search(openSearch(AppHost.next()), "勾股").getChildAt(0)

        // The card is on screen and shows its title.
        assertTrue(card.getGlobalVisibleRect(Rect()) && card.text(R.id.tvTitle) == "勾股定理")
        card.performClick()
        // nextStartedActivity takes the intent the card's click started.
        val detail = app.nextStartedActivity
        assertEquals(ReactNativeActivity::class.java.name, detail.component!!.className)
        // The detail route carries the id that saveQuestion got back from the backend.
        assertEquals("FaultStack?initialRoute=FaultDetailScreen&quesId=$quesId", detail.getStringExtra("initialRoute"))

        card.findViewById<View>(R.id.ivQuestion)!!.performClick()
        val photos = AppHost.next() as CommonPhotosActivity
        // The viewer receives only the uploaded picture's URL.
        assertEquals(listOf(url), photos.urls)
    }
}
