/*
 * Searches the user's wrong-question records by keyword and keeps a short list of recent search
 * terms in MMKV under a key tied to the mobile number. When the search field gains focus, the
 * history list is reloaded and shown over the results. A search saves the term, hides the history
 * and asks ErrorCourseFragmentViewModel for the first page. onSuccess and onFail then update the
 * list, the empty view and the refresh layout. mParams is shared by refresh and load-more: its
 * page number moves forward only after a successful response, and its keyword is the field text
 * from the last refresh.
 */
package com.renvivo.app.ui.detect.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.renvivo.app.R
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.base.adapter.DividerItemDecoration
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.getStringForHtml
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.string2String
import com.renvivo.app.app.ext.view.setWebView
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.react.RnEventType
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.weight.CustomWebView
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.data.model.bean.ques.QuesData
import com.renvivo.app.data.model.bean.ques.QuesRequestParams
import com.renvivo.app.databinding.ActivityQueSearchBinding
import com.renvivo.app.ui.home.vm.ErrorCourseFragmentViewModel
import com.renvivo.base.ext.util.dp2px
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.visibleOrGone
import com.renvivo.base.network.AppException
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.JsonParser
import com.hjq.gson.factory.GsonFactory
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class SearchQueActivity :
    BaseActivity<ErrorCourseFragmentViewModel, ActivityQueSearchBinding>(),
    View.OnClickListener {

    /**
     * Set in initView before any history read or write, so calling getSearchHistory earlier would
     * throw for an uninitialized lateinit.
     */
    private lateinit var mmkvKey: String
    /**
     * Recent terms with the newest first, reloaded from storage each time the history panel is
     * shown.
     */
    private var searchData: ArrayList<String> = arrayListOf()//搜索记录

    private lateinit var adapter: BaseAdapter<String>
    private lateinit var mQueAdapter: BaseAdapter<QuesData>

    /**
     * Request state shared by refreshData, loadMoreData and onSuccess; it carries the keyword and
     * the current page.
     */
    private var mParams = QuesRequestParams()

    override fun initView(savedInstanceState: Bundle?) {
        mmkvKey = "dynamicSearchHistoryData_$mobile"
        this.searchData = getSearchHistory() ?: arrayListOf()
        setOnClick(mBind.ivReturn, mBind.tvSearch, mBind.ivDel, mBind.tvDelHistory)
        // Gaining focus brings back the history panel, because refreshData hides it once a search
        // starts.
        mBind.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                //获取焦点时
                setHistoryAdapter()
            }
        }
        mBind.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchQue()
                true  // 返回true表示事件已处理
            }else{
                false // 返回false表示事件未处理
            }
        }
        mBind.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon is shown only while the field holds text, so clearing it in onClick
            // also hides the icon.
            override fun afterTextChanged(s: Editable?) {
                mBind.ivDel.visibleOrGone(
                    mBind.etSearch.text.toString().isNotEmpty()
                )
            }

        })
        mBind.recyclerSearch.addItemDecoration(
            DividerItemDecoration(this, true).setMarginLeft(dp2px(18))
                .setColor(Color.parseColor("#EFEFEF"))
        )
        adapter = object : BaseAdapter<String>(R.layout.item_search_history) {
            override fun convert(holder: CustomViewHolder, item: String, index: Int) {
                // Tapping a past term fills the field and searches again, which moves that term to
                // the front of the history.
                holder.setText(R.id.tvValue, item).setOnclick(R.id.tvValue) {
                    mBind.etSearch.setText(item)
                    searchQue()
                }
            }

        }
        mQueAdapter = object :BaseAdapter<QuesData>(R.layout.item_home_error_course) {
            override fun convert(holder: CustomViewHolder, item: QuesData, index: Int) {
                var knowledge = ""
                item.knowledgePoints?.forEach {
                    // Names are joined with two tab characters, so points A and B give "A\t\tB"; a
                    // null or empty list leaves the text empty and the row hidden.
                    knowledge += (if (knowledge.isEmpty()) it.name else "\t\t${it.name}")
                }
                // The mastery icon maps "34" to mastered and "33" to general, and any other id to
                // not understood; the icon is hidden when the id is null.
                holder.setText(R.id.tvTitle, item.quesCollect?.title)
                    .setStrokeWidth(R.id.tvTitle, 2f)
                    .setText(R.id.tvMaster, item.incorrectLabel?.name)
                    .setText(R.id.tvSource, item.sourceLabel?.name)
                    .setText(R.id.tvDate, string2String(item.createTime, toPattern = "yyyy/MM/dd"))
                    .setText(
                        R.id.tvKnowledgePoints,
                        R.string.error_course_knowledge_points.getStringForHtml(knowledge)
                    ).setVisibleOrGone(R.id.tvKnowledgePoints, knowledge.isNotEmpty())
                    .setVisibleOrGone(R.id.tvMaster, item.incorrectLabel?.name != null)
                    .setVisibleOrGone(R.id.tvSource, item.sourceLabel?.name != null)
                    //背景
                    .setShapeGradientColor(
                        R.id.bgView, getColor(R.color.subject_1_start_color),
                        getColor(R.color.subject_1_end_color)
                    )
                    .setImageResource(R.id.ivResult, when (item.familiarLabelID) {
                        "34" -> R.drawable.icon_degree_of_mastery_totally
                        "33" -> R.drawable.icon_degree_of_mastery_general
                        else -> R.drawable.icon_degree_of_mastery_not_understand
                    })
                    .setImageUrl(R.id.ivQuestion, item.imageURL)
                    .setVisibleOrGone(item.familiarLabelID != null, R.id.ivResult)
                    .setOnItemClick {
                        JumpUtils.titleDetails(context, item.quesID)
                    }
                    .setOnclick(R.id.ivQuestion) {
                        navigation(
                            "app/common/photo",
                            "urls" to arrayListOf(item.imageURL),
                        )
                    }.setOnclick(R.id.tvSimilarQuestions) {
                        // Toggles the similar-question area: an expanded item collapses, otherwise
                        // the similar questions are fetched once and cached in item.similar, so
                        // later taps only show them again.
                        if (item.isExpand) {
                            item.isExpand = false
                            holder.setGone(R.id.layoutQ1, R.id.layoutQ2, R.id.layoutQ3)
                        } else {
                            if (item.similar == null) {
                                mViewModel.similar(item.quesID){
                                    item.similar = it.similarQuestions
                                    setSimilar(holder, item)
                                }
                            }else{
                                setSimilar(holder, item)
                            }
                        }
                    }
                // A reused holder shows this item's own expanded or collapsed state.
                if (item.isExpand) setSimilar(holder, item) else holder.setGone(R.id.layoutQ1, R.id.layoutQ2, R.id.layoutQ3)
            }
            // Fills up to three slots from the cached list; with two entries, Q1 and Q2 are shown
            // and Q3 is hidden, and with an empty list all three are hidden and isExpand stays
            // false.
            private fun setSimilar(holder: CustomViewHolder, item: QuesData) {
                item.similar?.let { similar ->
                    holder.setVisibleOrGone(R.id.layoutQ1, similar.size > 0).setVisibleOrGone(
                        R.id.layoutQ2,
                        similar.size > 1
                    ).setVisibleOrGone(R.id.layoutQ3, similar.size > 2)
                    if (similar.size > 0) {
                        // isExpand becomes true only when at least one similar question can be
                        // shown, which drives the rebind at the end of convert.
                        item.isExpand = true
                        (holder.getView(R.id.tvContent1) as CustomWebView).setWebView(
                            mViewModel.htmlFormat(similar[0].stem)
                        )
                    }
                    if (similar.size > 1) {
                        (holder.getView(R.id.tvContent2) as CustomWebView).setWebView(
                            mViewModel.htmlFormat(similar[1].stem)
                        )
                    }
                    if (similar.size > 2) {
                        (holder.getView(R.id.tvContent3) as CustomWebView).setWebView(
                            mViewModel.htmlFormat(similar[2].stem)
                        )
                    }
                }
            }
        }
        // Styles the empty state shown for an empty first page or a 401 error; its button starts
        // the camera flow.
        mBind.emptyView.loadingEmptyimg.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (-200).dp
        }
        mBind.emptyView.llEmpty.setBackgroundColor(R.color.white.getColor())
        mBind.emptyView.tvEmpty.text = getString(R.string.empty_view_ques_tips)
        mBind.emptyView.btn.text = getString(R.string.empty_view_ques_btn_text)
        mBind.emptyView.btn.isVisible = true
        mBind.emptyView.llEmpty.isClickable = true
        mBind.emptyView.btn.isClickable = true
        mBind.emptyView.btn.setOnClickListener {
            shootQue()
        }
        mBind.recyclerSearch.adapter = adapter
        mBind.recyclerView.adapter = mQueAdapter
        // Pull-to-refresh calls refreshData without params, so it always starts a fresh request;
        // load-more reuses the current mParams.
        mBind.refreshLayout.setOnRefreshListener { refreshData() }
        mBind.refreshLayout.setOnLoadMoreListener { loadMoreData() }

        //自动获取焦点
        mBind.etSearch.requestFocus()
        //初始化历史记录数据
        setHistoryAdapter()
    }

    //读取保存的历史记录，数据无效时返回null
    private fun getSearchHistory(): ArrayList<String>? {
        // Returns null when nothing is stored under the key; callers fall back to an empty list.
        val json = mmkvUtils().decodeString(mmkvKey) ?: return null
        return try {
            // Anything that is not a JSON array, or an element that fails to convert to a String,
            // yields null rather than a partial list.
            val element = JsonParser.parseString(json)
            if (element.isJsonArray) {
                val list = ArrayList<String>()
                for (child in element.asJsonArray) {
                    list.add(GsonFactory.getSingletonGson().fromJson(child, String::class.java))
                }
                list
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun refreshData(params: QuesRequestParams? = null) {
        mBind.layoutSearch.visibility = View.GONE
        // Any caller without params gets a fresh QuesRequestParams, dropping the page count of the
        // previous search.
        mParams = params?:QuesRequestParams()
        // A new search starts over from page 1, so load-more may fetch page 2 again.
        mBind.refreshLayout.setNoMoreData(false)
        // The keyword is read from the field at refresh time, so every refresh path searches the
        // current text.
        mParams.keyword  = mBind.etSearch.text.toString()
        // The request is sent only when isInitialized() returns true.
        if (isInitialized()){
            mViewModel.ques(mParams, this::onSuccess, this::onFail)
        }
    }

    private fun loadMoreData() {
        // Uses the page that onSuccess already advanced, and keeps the keyword from the last
        // refresh even if the field was edited since.
        mViewModel.ques(mParams, this::onSuccess, this::onFail)
    }

    private fun onSuccess(ques: BaseResult<QuesData>){
        // With perPage 10, a full first page replaces the list and the page becomes 2; a second
        // page of 3 is appended, ends loading and moves the page to 3.
        if (mParams.page == 1) {
            mQueAdapter.setList(ques.data)
        } else {
            mQueAdapter.addData(ques.data)
        }
        // The list stays visible after page 1 even if a later page is empty, and the empty view
        // appears only for an empty first page.
        mBind.recyclerView.isVisible = mParams.page > 1 || ques.data.isNotEmpty()
        mBind.emptyView.llEmpty.isVisible = mParams.page == 1 && ques.data.isEmpty()
        mBind.refreshLayout.finishRefresh()
        // A page shorter than perPage is taken as the last one, so load-more stops until
        // refreshData clears that state.
        if (ques.data.size < mParams.perPage) {
            mBind.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBind.refreshLayout.finishLoadMore()
        }
        ++mParams.page
    }

    /**
     * The page is not advanced on failure, so the next load-more asks for the same page again.
     */
    private fun onFail(e: AppException){
        if (mParams.page > 1){
            mBind.refreshLayout.finishRefresh(false)
            mBind.refreshLayout.finishLoadMore(false)
        }else{
            mBind.refreshLayout.finishRefresh(false)
            // A 401 on the first page shows the empty view and turns off refresh and load-more;
            // nothing in this class turns them back on.
            if (e.errCode == 401) {//无权限错单本
                //显示空布局
                mBind.recyclerView.isVisible = false
                mBind.emptyView.llEmpty.isVisible = true
                //禁止刷新 禁止加载
                mBind.refreshLayout.setEnableRefresh(false)
                mBind.refreshLayout.setEnableLoadMore(false)
            }
        }

    }

    override fun createObserver() {
        //监听错题集更新
        eventViewModel.wrongQuestionSet.observe(this) { data ->
                when (data.eventType) {
                    // Saving, deleting or editing a wrong question reloads the search from page 1
                    // with the text now in the field.
                    RnEventType.WRONG_QUESTION_SET_SAVE_SUCCESSFULLY,
                    RnEventType.WRONG_TITLE_DELETED_SUCCESSFULLY,
                    RnEventType.WRONG_TITLE_EDITED_SUCCESSFULLY -> refreshData()

                    else -> {
                    }
                }
        }
    }

    //设置历史记录数据
    private fun setHistoryAdapter() {
        // Reading storage again keeps the panel in line with the last save or clear.
        searchData = getSearchHistory() ?: arrayListOf()
        adapter.setList(searchData)
        mBind.layoutSearch.visibility = View.VISIBLE
    }

    //查询
    private fun searchQue() {
        // Clearing focus does not reopen the history, since the focus listener reacts only when
        // focus is gained.
        KeyboardUtils.hideSoftInput(this)
        mBind.etSearch.clearFocus()
        val value = mBind.etSearch.text.toString()
        // Empty text is not stored, but refreshData still runs with an empty keyword.
        if (value.isNotEmpty()) {
            // With [a,b,c,d,e], searching "f" drops e and gives [f,a,b,c,d]; searching "c" moves
            // it to the front, giving [c,a,b,d,e].
            if (searchData.contains(value)) {
                searchData.remove(value)
            } else if (searchData.size >= 5) {
                // The list is trimmed only when a new term is added, so a list of five stays at
                // five.
                searchData.removeAt(searchData.size - 1)
            }
            searchData.add(0, value)
            mmkvKey.putMmkvObject(searchData)
        }
        refreshData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivReturn -> finish()
            R.id.tvSearch -> {
                searchQue()
            }
            R.id.ivDel ->{
                // Requesting focus shows the history panel again when the field did not already
                // have focus.
                mBind.etSearch.requestFocus()
                mBind.etSearch.setText("")
            }
            R.id.tvDelHistory -> {
                // After the stored list is cleared, setHistoryAdapter reloads it, and the panel
                // falls back to an empty list when nothing valid is read.
                mmkvKey.putMmkvObject(null)
                setHistoryAdapter()
            }
        }
    }
    /**
     * Asks for camera permission through the scene interceptor; when it is granted, the
     * wrong-question camera route opens.
     */
    private fun shootQue() {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .interceptor(RequestPermissionInterceptor(PermissionScene.CAMERA))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    navigation("app/wrongshot")

                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // On denial, a dialog offers a button that opens the permission settings page
                    // for the denied permissions.
                    DialogPopup(
                        this@SearchQueActivity, getString(R.string.permission_camera_denied),
                        getString(R.string.permission_camera_denied_do_not_ask_again),
                        onPositive = {
                            XXPermissions.startPermissionActivity(
                                this@SearchQueActivity,
                                permissions
                            )
                        }
                    ).showPopupWindow()
                }
            })

    }

}
