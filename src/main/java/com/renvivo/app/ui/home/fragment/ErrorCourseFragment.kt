/*
 * Shows one subject's wrong-question records in a paged list, where each row shows labels, a
 * gradient and an expandable block of up to three similar questions that are fetched the first
 * time the row is expanded. The host's OnRefreshListener supplies shared filter params.
 * updateParam deep-clones them and stamps them with this subject's id, and finishRefresh(index)
 * reports back when a first-page load or failure ends. mParams.page is the shared cursor:
 * refreshData resets it to 1, onSuccess advances it after each page, and onFail reads it to tell a
 * first-page error from a load-more error. An empty first page, or a first-page 401, replaces the
 * list with an empty view whose button leads to login or the camera capture flow.
 */
package com.renvivo.app.ui.home.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.getStringForHtml
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.string2String
import com.renvivo.app.app.ext.view.setWebView
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.react.RnEventData
import com.renvivo.app.app.react.RnEventType
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.weight.CustomWebView
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.weight.refresh.CustomLoadMoreView
import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.data.model.bean.ques.QuesData
import com.renvivo.app.data.model.bean.ques.QuesRequestParams
import com.renvivo.app.databinding.FragmentHomeErrorCourseBinding
import com.renvivo.app.ui.home.vm.ErrorCourseFragmentViewModel
import com.renvivo.base.network.AppException
import com.blankj.utilcode.util.CloneUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class ErrorCourseFragment() :
    BaseFragment<ErrorCourseFragmentViewModel, FragmentHomeErrorCourseBinding>() {

    /**
     * Created in initView, so it is null before then, which is why every use goes through a safe
     * call.
     */
    private var adapter: BaseAdapter<QuesData>? = null

    var loadMoreEnable = false
        private set

    /**
     * Set only by the secondary constructor; with the no-arg constructor, subject, index and
     * onRefreshListener stay null, 0 and null.
     */
    var subject: Subject? = null

    /**
     * Passed back in finishRefresh so the host knows which page finished, and used to pick a
     * gradient pair.
     */
    private var index: Int = 0

    private var onRefreshListener: ErrorBookFragment.OnRefreshListener? = null

    /**
     * The initializer runs before the secondary constructor body assigns subject, so subjectId
     * always starts as "0" here; initView and updateParam overwrite it.
     */
    var mParams: QuesRequestParams = QuesRequestParams(subjectId = subject?.subjectID ?: "0")

    /**
     * Resolved at construction; entries pair by position with endColorArray.
     */
    private val startColorArray = arrayOf(
        getColor(R.color.subject_1_start_color),
        getColor(R.color.subject_2_start_color),
        getColor(R.color.subject_3_start_color),
        getColor(R.color.subject_4_start_color)
    )

    private val endColorArray = arrayOf(
        getColor(R.color.subject_1_end_color),
        getColor(R.color.subject_2_end_color),
        getColor(R.color.subject_3_end_color),
        getColor(R.color.subject_4_end_color)
    )

    constructor(
        subject: Subject, index: Int,
        onRefreshListener: ErrorBookFragment.OnRefreshListener
    ) : this() {
        this.subject = subject
        this.index = index
        this.onRefreshListener = onRefreshListener
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Replaces the initial "0" with this fragment's subject id, which may be null.
        mParams.subjectId = subject?.subjectID
        adapter = object : BaseAdapter<QuesData>(R.layout.item_home_error_course) {
            override fun convert(holder: CustomViewHolder, item: QuesData, index: Int) {
                // Names are joined with two tabs between entries and none before the first; for
                // example, points A and B give "A\t\tB".
                val knowledgePoints = StringBuilder()
                item.knowledgePoints?.forEach { knowledgePoint ->
                    val lastChar = knowledgePoints.isEmpty()
                    var name = knowledgePoint.name
                    if (!lastChar) {
                        name = "\t\t$name"
                    }
                    knowledgePoints.append(name)
                }
                // Tags the holder with the item it currently shows; the similar-question callback
                // checks this tag before drawing.
                holder.getView<View>(R.id.tvSimilarQuestions).setTag(R.id.tvSimilarQuestions, item)
                // The familiarLabelID "33" and "34" select the general and totally icons, and any
                // other value selects not_understand. The icon is hidden entirely when the ID is
                // null, and the title, master and source views are hidden when their names are
                // null.
                holder.setText(R.id.tvTitle, item.quesCollect?.title)
                    .setStrokeWidth(R.id.tvTitle, 2f)
                    .setText(R.id.tvMaster, item.incorrectLabel?.name)
                    .setText(R.id.tvSource, item.sourceLabel?.name)
                    .setText(R.id.tvDate, string2String(item.createTime, toPattern = "yyyy/MM/dd"))
                    .setText(
                        R.id.tvKnowledgePoints,
                        getStringForHtml(
                            R.string.error_course_knowledge_points,
                            knowledgePoints.toString()
                        )
                    )
                    .setVisibleOrGone(R.id.tvKnowledgePoints, knowledgePoints.isNotEmpty())
                    .setVisibleOrGone(R.id.tvMaster, item.incorrectLabel?.name != null)
                    .setVisibleOrGone(R.id.tvSource, item.sourceLabel?.name != null)
                    .setShapeGradientColor(
                        R.id.bgView,
                        getGradientStartColor(item),
                        getGradientEndColor(item)
                    )
                    .setImageResource(
                        R.id.ivResult, when (item.familiarLabelID) {
                            "33" -> R.drawable.icon_degree_of_mastery_general
                            "34" -> R.drawable.icon_degree_of_mastery_totally
                            else -> R.drawable.icon_degree_of_mastery_not_understand
                        }
                    )
                    .setImageUrl(R.id.ivQuestion, item.imageURL)
                    .setVisibleOrGone(item.familiarLabelID != null, R.id.ivResult)
                    .setOnclick(*intArrayOf(R.id.layoutQ1, R.id.layoutQ2, R.id.layoutQ3)) { }
                    .setOnItemClick {
                        // Tapping anywhere else on the row opens the question detail for this
                        // quesID.
                        JumpUtils.titleDetails(context, item.quesID)
                    }
                    .setOnclick(*intArrayOf(R.id.ivQuestion)) {
                        // Opens the photo viewer with a one-element list holding this question's
                        // image.
                        navigation(
                            "app/common/photo",
                            *arrayOf("urls" to arrayListOf(item.imageURL))
                        )
                    }
                    .setOnclick(*intArrayOf(R.id.tvSimilarQuestions)) { view ->
                        if (item.isExpand) {
                            // Collapsing only hides the three slots; the cached similar list stays
                            // on the item for the next expand.
                            item.isExpand = false
                            holder.setGone(R.id.layoutQ1, R.id.layoutQ2, R.id.layoutQ3)
                        } else {
                            // A list fetched earlier is reused without another request.
                            item.similar?.let {
                                setSimilar(holder, item)
                                return@setOnclick
                            }
                            // The result is cached on the item even if the holder has since been
                            // rebound. It is drawn only if the tag still points to this item,
                            // because a recycled holder may now show a different row.
                            mViewModel.similar(item.quesID) {
                                item.similar = it.similarQuestions
                                if (holder.getView<View>(R.id.tvSimilarQuestions)
                                        .getTag(R.id.tvSimilarQuestions) === item
                                ) {
                                    setSimilar(holder, item)
                                }
                            }
                        }
                    }

                // Reapplies the expand state on every bind, since holders are reused across items.
                if (!item.isExpand) {
                    holder.setGone(R.id.layoutQ1, R.id.layoutQ2, R.id.layoutQ3)
                } else {
                    item.similar?.let { setSimilar(holder, item) }
                }
            }

            // Shows one slot per similar question, up to three, and ignores any beyond that. An
            // empty list hides all slots and leaves isExpand false, so later taps take the cached
            // branch again without fetching.
            fun setSimilar(holder: CustomViewHolder, item: QuesData) {
                item.similar?.let { similar ->
                    holder.setVisibleOrGone(R.id.layoutQ1, similar.size > 0)
                        .setVisibleOrGone(R.id.layoutQ2, similar.size > 1)
                        .setVisibleOrGone(R.id.layoutQ3, similar.size > 2)
                    if (similar.size > 0) {
                        // isExpand becomes true only once at least one similar question is shown.
                        item.isExpand = true
                        holder.setOnclick(*intArrayOf(R.id.stvAnswer1)) {
                            navigation("app/similarAnswer", *arrayOf("similarQuestion" to similar[0]))
                        }.getView<CustomWebView>(R.id.tvContent1)
                            .setWebView(mViewModel.htmlFormat(similar[0].stem))
                    }
                    if (similar.size > 1) {
                        holder.setOnclick(*intArrayOf(R.id.stvAnswer2)) {
                            navigation("app/similarAnswer", *arrayOf("similarQuestion" to similar[1]))
                        }.getView<CustomWebView>(R.id.tvContent2)
                            .setWebView(mViewModel.htmlFormat(similar[1].stem))
                    }
                    if (similar.size > 2) {
                        holder.setOnclick(*intArrayOf(R.id.stvAnswer3)) {
                            navigation("app/similarAnswer", *arrayOf("similarQuestion" to similar[2]))
                        }.getView<CustomWebView>(R.id.tvContent3)
                            .setWebView(mViewModel.htmlFormat(similar[2].stem))
                    }
                }
            }

            // The index is wrapped by the array size; for example, 6 % 4 = 2 selects the third
            // start color.
            private fun getGradientStartColor(item: QuesData): Int {
                return startColorArray[index % startColorArray.size]
            }

            // Uses the same modulo as the start color, so the start and end colors always come
            // from the same pair.
            private fun getGradientEndColor(item: QuesData): Int {
                return endColorArray[index % endColorArray.size]
            }
        }
        adapter?.loadMoreModule?.apply {
            loadMoreView = CustomLoadMoreView()
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        // Each load-more request reuses mParams, whose page onSuccess has already advanced to the
        // next page.
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadMoreData() }
        mBind.recyclerView.adapter = adapter
        (mBind.emptyView.loadingEmptyimg.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Raises the empty image by 200dp.
            topMargin = (-200).getDp()
        }.let {
            mBind.emptyView.loadingEmptyimg.layoutParams = it
        }
        mBind.emptyView.llEmpty.setBackgroundColor(getColor(R.color.white))
        mBind.emptyView.tvEmpty.text = getString(R.string.empty_view_ques_tips)
        mBind.emptyView.btn.text = getString(R.string.empty_view_ques_btn_text)
        mBind.emptyView.btn.visibility = View.VISIBLE
        mBind.emptyView.llEmpty.isClickable = true
        mBind.emptyView.btn.isClickable = true
        mBind.emptyView.btn.setOnClickListener {
            // Not logged in sends the user to login, and the camera request is skipped.
            if (!isLogin()) {
                navigation("app/login")
                return@setOnClickListener
            }
            // Asks for the camera permission through an interceptor tied to the camera scene.
            // Capture opens only on grant.
            XXPermissions.with(this).permission("android.permission.CAMERA")
                .interceptor(RequestPermissionInterceptor(PermissionScene.CAMERA))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        navigation("app/wrongshot")
                        EventReport.MISTAKES_PHOTOGRAPH_PERMISSION.report()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // On denial, a dialog's positive button opens the permission settings
                        // page; lifecycleActivity!! throws if the fragment has no activity by
                        // then.
                        DialogPopup(
                            context,
                            getString(R.string.permission_camera_denied),
                            getString(R.string.permission_camera_denied_do_not_ask_again),
                            onPositive = { XXPermissions.startPermissionActivity(lifecycleActivity!!, permissions) }
                        ).showPopupWindow()
                    }
                })
            // Reported once the permission request starts, whatever its outcome, but not when the
            // user was sent to login.
            EventReport.BOTTOMNAV_PHO.report()
        }

        refreshData()
    }

    override fun createObserver() {
        eventViewModel.wrongQuestionSet.observe(
            this, { data: RnEventData ->
                when (data.eventType) {
                    // Saving, deleting or editing a wrong question reloads from page 1 so the list
                    // reflects the change.
                    RnEventType.WRONG_QUESTION_SET_SAVE_SUCCESSFULLY,
                    RnEventType.WRONG_TITLE_DELETED_SUCCESSFULLY,
                    RnEventType.WRONG_TITLE_EDITED_SUCCESSFULLY -> {
                        refreshData()
                    }
                    else -> {

                    }
                }
            }
        )
    }

    /**
     * Without a listener or its params, mParams is kept as is. The deep clone means the page
     * changes made here never touch the host's shared object.
     */
    fun updateParam() {
        onRefreshListener?.getParams()?.let {
            mParams = CloneUtils.deepClone(it, QuesRequestParams::class.java)
            mParams.subjectId = subject?.subjectID
        }
    }

    fun refreshData() {
        updateParam()
        // Reset after cloning, since the cloned params carry whatever page the host object held.
        mParams.page = 1
        // Until the view model is ready, only the params are updated and no request is sent.
        if (isInitialized()) mViewModel.ques(mParams, ::onSuccess, ::onFail)
    }

    private fun loadMoreData() {
        mViewModel.ques(mParams, ::onSuccess, ::onFail)
    }


    private fun onSuccess(ques: BaseResult<QuesData>) {
        // Page 1 replaces the list, and later pages append to it.
        if (mParams.page == 1) {
            adapter?.setList(ques.data)
        } else {
            adapter?.addData(ques.data)
        }
        // Only an empty first page swaps in the empty view; an empty later page keeps the existing
        // rows.
        mBind.recyclerView.visibility = if (mParams.page == 1 && ques.data.isEmpty()) View.GONE else View.VISIBLE
        mBind.emptyView.llEmpty.visibility = if (mParams.page == 1 && ques.data.isEmpty()) View.VISIBLE else View.GONE
        onRefreshListener?.finishRefresh(index)
        //不足一页时，手动调用不触发加载更多
        if (ques.data.size < mParams.perPage) {
            // For example, with perPage 20 and 12 rows returned, load-more ends and no further
            // request is made.
            adapter?.loadMoreModule?.loadMoreEnd(true)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        // Advanced only on success, so a failed load-more retries the same page next time.
        mParams.page++
    }

    private fun onFail(e: AppException) {
        // A page above 1 means the failure came from load-more, so the footer shows its retry
        // state and the list stays.
        if (mParams.page > 1) {
            adapter?.loadMoreModule?.loadMoreFail()
        } else {
            // Any first-page error finishes the refresh. Only a 401 also shows the empty view;
            // other first-page errors leave the list untouched.
            onRefreshListener?.finishRefresh(index)
            if (e.errCode == 401) {
                mBind.recyclerView.visibility = View.GONE
                mBind.emptyView.llEmpty.visibility = View.VISIBLE
                // Also stops load-more so the empty view doesn't trigger further page requests.
                adapter?.loadMoreModule?.loadMoreEnd(true)
            }
        }
    }


}
