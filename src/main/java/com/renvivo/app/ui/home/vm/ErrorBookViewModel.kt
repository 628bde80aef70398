/*
 * Backs an error-book home screen by loading subjects, today's statistics and recent practise
 * groups through `request` on `apiService`, and publishing results to LiveData or to caller
 * callbacks. Login and profile fields feed derived `ObservableInt` visibilities that recompute
 * whenever their dependencies notify. The subject grid shows at most nine entries while collapsed,
 * and `getSubjectList`, `getExpandState`, `getSubjectName` and `getSubjectIcon` cooperate to turn
 * one cell into an expand or put-away toggle. Subject IDs are mapped to drawables and text colors.
 */
package com.renvivo.app.ui.home.vm

import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.getStringForHtml
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.ext.string2String
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.Practises
import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.data.model.bean.ques.TodayStat
import com.renvivo.base.callback.databind.BooleanObservableField
import com.renvivo.base.callback.databind.StringObservableField
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.CloneUtils
import com.google.gson.reflect.TypeToken
import kotlin.math.min

class ErrorBookViewModel : BaseViewModel() {

    val mSubject = MutableLiveData<List<Subject>>()
    var mTodayStat = MutableLiveData<TodayStat>()
    val mSubjectExpand = BooleanObservableField()
    var isLogin = BooleanObservableField()
    val nickName = StringObservableField()

    var schoolName = StringObservableField()
    var gradeName = StringObservableField()

    /**
     * Passing the fields to the `ObservableInt` constructor registers them as dependencies, so
     * bound views re-read `get()` whenever login state or school name changes; the siblings below
     * follow the same pattern.
     */
    val showSchool: ObservableInt =
        object : ObservableInt(isLogin, schoolName) {

            override fun get(): Int {
                return if (isLogin.get() && schoolName.get().isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    val showGrade: ObservableInt =
        object : ObservableInt(isLogin, gradeName) {

            override fun get(): Int {
                return if (isLogin.get() && gradeName.get().isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    /**
     * Mirrors `showSchool`: while logged in, exactly one of the two is visible, depending on
     * whether the name is empty.
     */
    val schoolEmpty: ObservableInt =
        object : ObservableInt(isLogin, schoolName) {

            override fun get(): Int {
                return if (isLogin.get() && schoolName.get().isEmpty()) View.VISIBLE else View.GONE
            }
        }

    val gradeEmpty: ObservableInt =
        object : ObservableInt(isLogin, gradeName) {

            override fun get(): Int {
                return if (isLogin.get() && gradeName.get().isEmpty()) View.VISIBLE else View.GONE
            }
        }

    /**
     * The divider appears only when both school and grade are present, so a lone value has no
     * separator.
     */
    val showDiv: ObservableInt =
        object : ObservableInt(isLogin, schoolName, gradeName) {

            override fun get(): Int {
                return if (isLogin.get() && schoolName.get().isNotEmpty() && gradeName.get().isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    /**
     * Always the opposite of `showNickName`, so either the login prompt or the nickname is shown.
     */
    val showLogin: ObservableInt =
        object : ObservableInt(isLogin) {

            override fun get(): Int {
                return if (isLogin.get()) View.GONE else View.VISIBLE
            }
        }

    val showNickName: ObservableInt =
        object : ObservableInt(isLogin) {

            override fun get(): Int {
                return if (isLogin.get()) View.VISIBLE else View.GONE
            }
        }

    val quesCnt = ObservableField("0")
    val practiseCnt = ObservableField("0")
    val correctRate = ObservableField("0")


    /**
     * With a callback, success and failure both go to it (failure as null) and `mSubject` is left
     * untouched; without one, `mSubject` receives the data or null. Because `invoke` returns
     * non-null `Unit`, the `run` branch executes only when no callback was given.
     */
    fun subjects(
        filterBy: String = "",
        withQuesCnt: String = "1",
        onSuccess: ((List<Subject>?) -> Unit)? = null
    ) {
        request({ apiService.subjects(filterBy, withQuesCnt) }, onFail = {
            onSuccess?.invoke(null) ?: run {
                mSubject.value = null
            }
        }, onSuccess = {
            onSuccess?.invoke(it.data) ?: run {
                mSubject.value = it.data
            }
        })
    }

    fun todayStat() {
        // On failure the value is set to null, so observers must handle a missing stat.
        request({ apiService.todayStat() }, onFail = {
            mTodayStat.value = null
        }
        ) { mTodayStat.value = it }
    }

    /**
     * The whole `BaseResult` is passed to the caller and nothing is stored in this view model.
     */
    fun getPractises(onSuccess: (BaseResult<Practises>) -> Unit, onFail: (AppException) -> Unit) {
        request({ apiService.getPractises(1, 5) }, onFail = onFail, onSuccess = { onSuccess(it) })
    }

    fun getSubjectIcon(subjectID: String, expandState: Boolean?): Int {
        // Both `true` and `false` mean the cell is a toggle, so its icon ignores the subject ID.
        if (expandState != null) return R.drawable.icon_subject_expand

        return when (subjectID) {
            "1" -> R.drawable.icon_subject_math
            "2" -> R.drawable.icon_subject_chinese
            "3" -> R.drawable.icon_subject_english
            "4" -> R.drawable.icon_subject_history
            "5" -> R.drawable.icon_subject_geography
            "6" -> R.drawable.icon_subject_chemistry
            "7" -> R.drawable.icon_subject_creature
            "8" -> R.drawable.icon_subject_physics
            "9" -> R.drawable.icon_subject_politics
            "10" -> R.drawable.icon_subject_science
            else -> R.drawable.icon_subject_other
        }
    }

    fun getSubjectPic(subjectID: String): Int {
        return when (subjectID) {
            "1" -> R.drawable.bg_subject_math
            "2" -> R.drawable.bg_subject_chinese
            "3" -> R.drawable.bg_subject_english
            "4" -> R.drawable.bg_subject_history
            "5" -> R.drawable.bg_subject_geography
            "6" -> R.drawable.bg_subject_chemistry
            "7" -> R.drawable.bg_subject_creature
            "8" -> R.drawable.bg_subject_physics
            "9" -> R.drawable.bg_subject_politics
            "10" -> R.drawable.bg_subject_science
            else -> R.drawable.bg_subject_other
        }
    }

    fun getPractisesContent(item: Practises): CharSequence {
        // If `times` is above zero, the HTML string also shows correct and incorrect counts;
        // otherwise only the date and total are shown.
        val creatTime = string2String(item.createTime, toPattern = "yyyy-MM-dd")
        return if (item.times > 0) getStringForHtml(
            R.string.error_book_group_volume,
            creatTime,
            item.totalCnt,
            item.correctCnt,
            item.incorrectCnt
        ) else getString(
            R.string.error_book_group_volume_unapproved,
            creatTime,
            item.totalCnt
        )
    }

    fun getPractisesCountTextColor(subjectID: String): Int {
        // Unknown IDs fall back to the same color as ID "2".
        return when (subjectID) {
            "1" -> Color.parseColor("#8399DC")
            "2" -> Color.parseColor("#AC8068")
            "3" -> Color.parseColor("#C08D8C")
            "4" -> Color.parseColor("#B89080")
            "5" -> Color.parseColor("#799878")
            "6" -> Color.parseColor("#8399DC")
            "7" -> Color.parseColor("#56A5AD")
            "8" -> Color.parseColor("#6F89B8")
            "9" -> Color.parseColor("#6F89B8")
            "10" -> Color.parseColor("#799878")
            else -> Color.parseColor("#AC8068")
        }
    }

    fun getSubjectList(): List<Subject>? {
        // Elvis binds tighter than `>`, so this is `(size ?: 0) > 9`. Expanded with 12 subjects:
        // the deep clone holds 12 items plus a placeholder at index 12, and the clone keeps the
        // append from altering `mSubject`'s list. Otherwise at most the first nine are returned,
        // so index 8 is the last cell; a null list yields null.
        return if (mSubjectExpand.get() && mSubject.value?.size ?: 0 > 9) {
            (CloneUtils.deepClone(
                mSubject.value,
                object : TypeToken<List<Subject>>() {}.type
            ) as MutableList<Subject>? ?: mutableListOf()).apply {
                // placeholder entry that acts as the collapse toggle
                add(
                    Subject(
                        false,
                        0,
                        "",
                        "0",
                        0,
                        0,
                        0,
                        0,
                        "", ""
                    )
                )
            }
        } else mSubject.value?.subList(0, min(9, mSubject.value?.size ?: 0))
    }

    /**
     * Returns null for ordinary subject cells and a Boolean for the toggle cell, which
     * `getSubjectName` and `getSubjectIcon` read.
     */
    fun getExpandState(index: Int): Boolean? {
        return when {
            (!mSubjectExpand.get() && index == 8 && (mSubject.value?.size ?: 0) > 9) -> {
                false
            }
            // Expanded, the placeholder sits at index equal to the original size (e.g. 12 for 12
            // subjects), so that cell becomes the put-away toggle.
            mSubjectExpand.get() && index > 8 && index == (mSubject.value?.size ?: 0) -> {
                true
            }
            else -> null
        }
    }

    /**
     * `true` gives the put-away label, `false` the expand label, and null the subject's own name.
     */
    fun getSubjectName(item: Subject, expandState: Boolean?): String? {
        return when (expandState) {
            true -> getString(R.string.error_book_subject_put_away)
            false -> getString(R.string.error_book_subject_expand)
            else -> item.name
        }
    }
}
