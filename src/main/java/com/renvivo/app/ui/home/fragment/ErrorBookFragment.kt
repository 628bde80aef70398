/*
 * Shows the user's mistake book: a profile header, today's statistics, a subject grid and a list
 * of practice sets. Each time the shared user-info event fires, the header fields on the view
 * model are refreshed and loadData requests statistics, subjects and practice sets;
 * pull-to-refresh calls loadData as well. Observers on the view model's subject and statistics
 * data rebuild the grid and fill the counters, while practice sets arrive through the onSuccess
 * and onFail callbacks, which end the refresh. Every tap routed through onClick first checks login
 * and sends logged-out users to the login route.
 */
package com.renvivo.app.ui.home.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renvivo.app.R
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.avatar
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showAvatar
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.PhoneNumberUtils
import com.renvivo.app.data.model.bean.Practises
import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.data.model.bean.ques.QuesRequestParams
import com.renvivo.app.databinding.FragmentErrorBookBinding
import com.renvivo.app.ui.detect.activity.SubjectManagerActivity
import com.renvivo.app.ui.home.vm.ErrorBookViewModel
import com.renvivo.app.ui.my.vm.UserInfoViewModel
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.network.AppException
import com.blankj.utilcode.util.ScreenUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class ErrorBookFragment : BaseFragment<ErrorBookViewModel, FragmentErrorBookBinding>(),
    View.OnClickListener {
    /**
     * Scoped to this fragment and used only to pick and save the school or grade.
     */
    private val userInfoViewModel: UserInfoViewModel by viewModels()
    /**
     * Both adapters are assigned in initView and read by the observers, onClick and onSuccess,
     * which would throw if they ran before that assignment.
     */
    private lateinit var mSubjectAdapter: BaseAdapter<Subject>
    private lateinit var mGroupVolumeAdapter: BaseAdapter<Practises>
    override fun initView(savedInstanceState: Bundle?) {
        mBind.vm = mViewModel
        // Only the refresh gesture is wired; each refresh reloads all three data sets.
        mBind.refreshLayout.setOnRefreshListener {
            loadData()
        }
        mBind.refreshLayout.setEnableLoadMore(false)
        mSubjectAdapter = object :
            BaseAdapter<Subject>(R.layout.layout_error_book_subject) {
            override fun convert(holder: CustomViewHolder, item: Subject, index: Int) {
                // isExpand is nullable and drives the whole cell: the icon turns 180 degrees only
                // when it is true, the count is made invisible (keeping its space) whenever it is
                // non-null, and the new-question tag shows only for ordinary cells with newQuesCnt
                // above zero.
                val isExpand = mViewModel.getExpandState(index)
                // Only the height is set, from screen width minus four 16-dp gaps, divided by
                // three; with a 1080 px screen and 16.getDp() at 48, that is (1080 - 192) / 3 =
                // 296.
                holder.setText(R.id.tvName, mViewModel.getSubjectName(item, isExpand))
                    .setText(
                        R.id.tvCount,
                        getString(R.string.error_book_subject_ques_count, item.quesCnt)
                    )
                    .setText(R.id.tvTag, item.newQuesCnt.toString())
                    .setImageResource(
                        R.id.ivIcon,
                        mViewModel.getSubjectIcon(item.subjectID, isExpand)
                    )
                    .setRotate(R.id.ivIcon, if (isExpand == true) 180f else 0f)
                    .setInvisible(R.id.tvCount, isExpand != null)
                    .setVisibleOrGone(R.id.tvTag, isExpand == null && item.newQuesCnt > 0)
                    .setWidthAndHeight(
                        height = (ScreenUtils.getAppScreenWidth() - 16.getDp() * 4) / 3
                    )
                    .setOnItemClick {
                        // A non-null expand state marks the expand/collapse cell
                        if (isExpand != null) {
                            // Flipping the flag alone does not redraw, so the adapter is reset
                            // from getSubjectList after the change.
                            mViewModel.mSubjectExpand.set(!isExpand)
                            mSubjectAdapter.setList(mViewModel.getSubjectList())
                        } else {
                            // A subject with no questions opens nothing and shakes the bottom tip
                            // instead.
                            if (item.quesCnt > 0)
                                JumpUtils.wrongQuestionList(
                                    context, item.subjectID, item.name
                                )
                            else showEmptyQuesTips()
                        }
                    }
            }

        }
        mBind.rvSubject.adapter = mSubjectAdapter
        mGroupVolumeAdapter = object : BaseAdapter<Practises>(
            R.layout.layout_error_book_group_volume
        ) {
            override fun convert(holder: CustomViewHolder, item: Practises, index: Int) {
                holder.setText(R.id.tvTitle, item.name)
                    .setText(R.id.tvContent, mViewModel.getPractisesContent(item))
                    .setText(
                        R.id.tvCount,
                        getString(R.string.error_book_subject_practice_count, item.times)
                    )
                    .setTextColor(
                        R.id.tvCount,
                        mViewModel.getPractisesCountTextColor(item.subjectId)
                    )
                    .setImageUrl(R.id.ivSubject, item.subject.icon)
                    .setVisibleOrGone(R.id.btn, item.times <= 0)
                    .setVisibleOrGone(R.id.tvTag, item.isNew == 1)
                    .setOnclick(R.id.btn) {
                        JumpUtils.markingExercise(context,
                            item.practiseId,
                            item.markStatus == 1)
                    }
                    .setOnItemClick {
                        JumpUtils.markingExercise(context,
                            item.practiseId,
                            item.markStatus == 1)
                    }
            }
        }
        mBind.rvGroupVolume.adapter = mGroupVolumeAdapter
        setOnClick(
            mBind.ivAvatar,
            mBind.tvNickName,
            mBind.tvSchool,
            mBind.tvGrade,
            mBind.tvNotSchool,
            mBind.tvNotGrade,
            mBind.tvLogin,
            mBind.ivTodayBg,
            mBind.tvVip,
            mBind.ivScan,
            mBind.ivSearch,
            mBind.subjectLayout,
            mBind.groupVolumeLayout,
            mBind.tvAll
        )
        // This path calls memberArea directly, without the login check that onClick applies to a
        // plain tap on tvVip.
        mBind.tvVip.setOnDrawableEndClickListener {
            JumpUtils.memberArea(context, true)
        }
    }

    override fun createObserver() {
        // A null or missing nickname gives an empty string, while an empty nickname falls back to
        // the masked mobile number; loadData then runs, so every user-info change reloads the
        // page.
        eventViewModel.userInfoEvent.observe(this) { info ->
            mViewModel.isLogin.set(isLogin())
            mBind.ivAvatar.showAvatar(avatar)
            mViewModel.nickName.set(info?.nickname?.let { nickname ->
                nickname.ifEmpty { PhoneNumberUtils.hideMiddleDigits(info?.mobile) }
            } ?: "")
            mViewModel.schoolName.set(info?.school ?: "")
            mViewModel.gradeName.set(info?.grade ?: "")
            loadData()
        }
        // The grid is built from getSubjectList rather than the raw value, so the expand state is
        // applied.
        mViewModel.mSubject.observe(this) {
            mSubjectAdapter.setList(mViewModel.getSubjectList())
        }
        mViewModel.mTodayStat.observe(this) {
            // Null statistics are shown as the string "0" in all three counters.
            mViewModel.quesCnt.set(it?.quesCnt ?: "0")
            mViewModel.practiseCnt.set(it?.practiseCnt ?: "0")
            mViewModel.correctRate.set(it?.correctRate ?: "0")
        }
    }

    /**
     * The three requests are started together; only getPractises has callbacks, and only those
     * callbacks finish the refresh, so the spinner stops when practice sets arrive, whatever the
     * other two requests do.
     */
    private fun loadData() {
        mViewModel.todayStat()
        mViewModel.subjects("user")
        mViewModel.getPractises(::onSuccess, ::onFail)
    }

    interface OnRefreshListener {
        fun getParams(): QuesRequestParams
        fun setEnableLoadMore(index: Int, enable: Boolean)
        fun finishRefresh(index: Int)
        fun finishLoadMore(index: Int)
    }

    /**
     * The tip is visible only while the 800 ms shake plays and is hidden again when it ends.
     */
    private fun showEmptyQuesTips() {
        YoYo.with(Techniques.Shake)
            .duration(800)
            .onStart { mBind.bottomTipsLayout.visibility = View.VISIBLE }
            .onEnd { mBind.bottomTipsLayout.visibility = View.GONE }
            .playOn(mBind.bottomTipsLayout)
    }

    /**
     * An empty result hides the list and the view-all link and shows the empty view; the adapter
     * is still reset to the empty list.
     */
    private fun onSuccess(data: BaseResult<Practises>) {
        mGroupVolumeAdapter.setList(data.data)
        mBind.rvGroupVolume.visibility = if (data.data.isEmpty()) View.GONE else View.VISIBLE
        mBind.emptyView.llEmpty.visibility = if (data.data.isEmpty()) View.VISIBLE else View.GONE
        mBind.tvAll.visibility = if (data.data.isEmpty()) View.GONE else View.VISIBLE
        mBind.refreshLayout.finishRefresh()
    }

    /**
     * Same visible state as an empty result, but the adapter keeps its previous items.
     */
    private fun onFail(e: AppException) {
        mBind.refreshLayout.finishRefresh()
        mBind.rvGroupVolume.visibility = View.GONE
        mBind.emptyView.llEmpty.visibility = View.VISIBLE
        mBind.tvAll.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        // The login check comes before the switch, so no listed view acts while logged out.
        if (!isLogin()) {
            navigation("app/login")
            return
        }
        when (v?.id) {
            R.id.ivAvatar, R.id.tvNickName -> navigation("app/my/userInfo")
            R.id.tvSchool, R.id.tvNotSchool -> {
                // The current school name is passed in, and the chosen value is saved through
                // updateUserInfo in the callback; the report below is sent when the chooser opens,
                // before any choice.
                userInfoViewModel.chooseSchool(mViewModel.schoolName.get()) {
                    userInfoViewModel.updateUserInfo(schoolName = it)
                }
                EventReport.MISTAKES_SCHOOL.report()
            }
            R.id.tvGrade, R.id.tvNotGrade -> {
                userInfoViewModel.chooseGrade(mViewModel.gradeName.get()) {
                    userInfoViewModel.updateUserInfo(gradeName = it)
                }
                EventReport.MISTAKES_GRADE.report()
            }
            R.id.tvLogin -> navigation("app/login")
            R.id.tvVip -> JumpUtils.memberArea(context, true)
            R.id.ivTodayBg -> {
                JumpUtils.practiceStatistics(context)
                EventReport.MISTAKES_DATA.report()
            }
            // The selection listener writes the chosen subjects into mSubject and resets the grid
            // directly.
            R.id.subjectLayout -> navigation("app/subjectManager",
                "onSubjectSelectListener" to SubjectManagerActivity.OnSubjectSelectListener {
                    mViewModel.mSubject.value = it
                    mSubjectAdapter.setList(mViewModel.getSubjectList())
                })
            // The practice-set header and the scan icon both open the QR scan route and report the
            // same event.
            R.id.groupVolumeLayout,
            R.id.ivScan -> {
                JumpUtils.jump(context, "app/QrCodeScan")
                EventReport.MISTAKES_SWEEP.report()
            }
            R.id.ivSearch -> {
                navigation("app/searchQue")
                EventReport.MISTAKES_SEARCH.report()
            }
            R.id.tvAll -> JumpUtils.volumeRecord(context)
        }
    }
}
