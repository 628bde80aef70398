/*
 * Shows a popup where the user picks wrong-question filters (subject, grade, term, knowledge
 * point, reason, mastery, source, time and sort) and hands a filled QuesRequestParams back through
 * onChangeListener. The constructor stores its inputs and sets the layout. onViewCreated builds
 * the adapters, hooks each flow list to a fold-state callback, restores earlier choices from
 * params, and then calls changeSubject. changeSubject narrows the grade list through
 * setGradeAdapter and loads knowledge points and label lists from the app view model. The adapters
 * get this popup and read and write its internal selection and fold fields, so those fields are
 * shared state.
 */
package com.renvivo.app.app.weight.popu.detect

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivo.app.R
import com.renvivo.app.app.getAppViewModel
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.getAdjacentStartDate
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.getStringArray
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.weight.recycle.CustomFlexboxLayoutManager
import com.renvivo.app.data.model.bean.Grade
import com.renvivo.app.data.model.bean.LabelData
import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.data.model.bean.ques.KnowledgePoint
import com.renvivo.app.data.model.bean.ques.QuesRequestParams
import com.renvivo.app.databinding.PopupWrongQuestionFilterBinding
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.ScreenUtils
import razerdp.basepopup.BasePopupWindow

/**
 * 错题筛选弹框
 */
class WrongQuestionFilterPopup(
        context: Context,
        defIndex: Int,
        params: QuesRequestParams,
        subjects: List<Subject>?,
        grades: List<Grade>?,
        private val onChangeListener: (params: QuesRequestParams, isChangeSubject: Boolean) -> Unit)
    : BasePopupWindow(context) {

    /**
     * Assigned only at the end of onViewCreated, after every list and click handler is wired, so
     * it is null before that point.
     */
    private var mBinding: PopupWrongQuestionFilterBinding? = null

    /**
     * Passed unchanged as the second argument to onChangeListener on both reset and filter. It is
     * internal, so other classes in the module can set it.
     */
    internal var isChangeSubject = false // 是否选择了科目
    /**
     * Set to true just before dismiss on both the reset and the filter path.
     */
    private var isChangeParams = false // 是否选择了其他参数

    /**
     * Copied in setGradeAdapter from the first chosen grade. When the copied value is not 1, the
     * chosen terms are cleared and the term list is refreshed.
     */
    internal var hasTerms = 1 // 选中的年级,1-有学期为1，若为0则清空已经勾选的下的学期列表
    /**
     * Index into subjects, starting at defIndex. Every read goes through getOrNull or a size
     * check, so an out-of-range index yields no subject id rather than an exception.
     */
    internal var mChooseSubjectIndex = 0
    internal var subjects: List<Subject>? = null

    /**
     * The full grade list as given. initGrade splits it into the two narrowed lists, and
     * setGradeAdapter shows it whole when a subject has both primary and junior.
     */
    private val grades: List<Grade>?

    internal var mChooseGrade = ArrayList<String>()
    /**
     * Chosen term values, restored as a copy of params.term. Like the other selection lists, an
     * empty list means the "all" entry at position 0 counts as chosen (see isChoose).
     */
    internal var mChooseSemester = ArrayList<String>()
    /**
     * Chosen knowledge point ids. changeSubject clears this list when no grade is chosen, because
     * the knowledge points are only loaded for chosen grades.
     */
    internal var mChooseKnowledgePoint = ArrayList<String>()
    /**
     * Chosen reason label ids. The filter button sends them as incorrectLabelId.
     */
    internal var mChooseReason = ArrayList<String>()
    /**
     * Chosen mastery label ids. The filter button sends them as familiarLabelId.
     */
    internal var mChooseDegree = ArrayList<String>()
    /**
     * Chosen source label ids. The filter button sends them as sourceLabelId.
     */
    internal var mChooseSource = ArrayList<String>()

    /**
     * Custom range day strings. They are restored from params only when the time index is 5. The
     * filter button pads them to " 00:00:00" and " 23:59:59", so the custom range covers whole
     * days.
     */
    internal var startDate = ""
    internal var endDate = ""

    /**
     * Selects the time range: 0 means all time, 1 to 4 are the preset ranges, and any other value
     * uses startDate and endDate. It is saved into params so that reopening with those params
     * restores the choice.
     */
    internal var mChooseTimeIndex = 0
    /**
     * Zero-based position in the sort list, while params.sort is one-based. For example, position
     * 0 is sent as sort 1, and sort 1 is restored as position 0.
     */
    internal var mChooseOrderIndex = 0

    /**
     * The working request. The constructor replaces this default with the caller's object, so the
     * filter button writes into the same object the caller passed and then returns it.
     */
    private var params = QuesRequestParams()

    //年级是否折叠
    internal var mGradeAdapterFoldIndex: Int? = null // 转折状态位下标
    /**
     * Assigned in onViewCreated before setGradeAdapter first runs. The all-grades branch of
     * setGradeAdapter reads it, so that call must never come earlier.
     */
    internal lateinit var mGradeLayoutManager: CustomFlexboxLayoutManager // 已选年级区域样式

    //Subject是否折叠
    internal var mSubjectAdapterFoldIndex: Int? = null // 转折状态位下标
    /**
     * Set on FOLD to the lastIndex reported by the layout manager. Set on OPEN to the position of
     * the appended collapse entry.
     */
    internal lateinit var mSubjectLayoutManager: CustomFlexboxLayoutManager // 科目区域样式

    //知识点是否折叠
    internal var mKnowledgePointAdapterFoldIndex: Int? = null // 转折状态位下标
    /**
     * The knowledge point callback also uses this field's previous value: only a FOLD that arrives
     * while it is already non-null scrolls the page.
     */
    internal lateinit var mKnowledgePointLayoutManager: CustomFlexboxLayoutManager // 知识点区域样式

    //错题原因是否折叠
    internal var mReasonAdapterFoldIndex: Int? = null // 转折状态位下标
    /**
     * Holds the fold index for the reason list, updated by the same FOLD and OPEN rules as the
     * subject list.
     */
    internal lateinit var mReasonLayoutManager: CustomFlexboxLayoutManager // 错题原因区域样式

    //错题来源是否折叠
    internal var mSourceAdapterFoldIndex: Int? = null // 转折状态位下标
    /**
     * Holds the fold index for the source list, updated by the same FOLD and OPEN rules as the
     * subject list.
     */
    internal lateinit var mSourceLayoutManager: CustomFlexboxLayoutManager // 错题来源区域样式

    /**
     * Each of these flags has three values: true after FOLD, false after OPEN, and null for any
     * other state the layout manager reports.
     */
    internal var mIsGradeAdapterFold: Boolean? = null // 年级是否已经折叠
    internal var mIsSubjectAdapterFold: Boolean? = null // Subject是否折叠
    internal var mIsKnowledgePointAdapterFold: Boolean? = null // 知识点是否折叠
    internal var mIsReasonAdapterFold: Boolean? = null // 错题原因是否折叠
    internal var mIsSourceAdapterFold: Boolean? = null // 错题来源是否折叠

    // 各个adapter
    internal lateinit var mSubjectAdapter: BaseAdapter<Subject> // 科目
    /**
     * Every adapter is created in onViewCreated. Touching one before that throws, because it is
     * lateinit.
     */
    private lateinit var mGradeAdapter: BaseAdapter<Grade> // 年级
    private lateinit var mSemesterAdapter: BaseAdapter<String> // 学期
    private lateinit var mKnowledgePointAdapter: BaseAdapter<KnowledgePoint> // 知识点
    private lateinit var mReasonAdapter: BaseAdapter<LabelData> // 错题原因标签
    private lateinit var mDegreeAdapter: BaseAdapter<LabelData> // 掌握程度
    private lateinit var mSourceAdapter: BaseAdapter<LabelData> // 错题来源标签
    private lateinit var mTimeAdapter: BaseAdapter<String> // 时间
    private lateinit var mOrderAdapter: BaseAdapter<String> // 排序

    private var onDismissListener: (() -> Unit)? = null

    /**
     * Grades offered for subjects without primary: ids "7" to "12", plus any id outside "1" to
     * "12".
     */
    private val gradeNotHasPrimary = mutableListOf<Grade>()
    /**
     * Grades offered for subjects without junior: ids "1" to "6", plus any id outside "1" to "12".
     */
    private val gradeNotHasJunior = mutableListOf<Grade>()

    /**
     * The fields are assigned before setContentView, so they already hold the caller's values
     * whenever onViewCreated reads them.
     */
    init {
        this.subjects = subjects
        this.grades = grades
        this.params = params
        this.mChooseSubjectIndex = defIndex

        // The popup closes on back press or on a touch outside it, with a mask behind it.
        setContentView(R.layout.popup_wrong_question_filter)
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOverlayMask(true)
    }

    /**
     * Runs the base dismiss handling first, then the optional listener.
     */
    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.invoke()
    }

    /**
     * Sorts each grade by id. "1" to "6" go only to gradeNotHasJunior, "7" to "12" go only to
     * gradeNotHasPrimary, and any other id goes to both lists, so no grade is lost. A null grades
     * list leaves both lists empty.
     */
    private fun initGrade() {
        grades?.forEach {
            when (it.gradeID) {
                "1", "2", "3", "4", "5", "6" -> gradeNotHasJunior.add(it)
                "7", "8", "9", "10", "11", "12" -> gradeNotHasPrimary.add(it)
                else -> {
                    //正常不可能进入该分支
                    gradeNotHasJunior.add(it)
                    gradeNotHasPrimary.add(it)
                }
            }
        }
    }

    /**
     * The steps run in a fixed order: adapters are built first, then layouts and click handlers
     * are wired, then saved choices are restored, and changeSubject runs last so it sees the
     * restored grade and knowledge point choices.
     */
    override fun onViewCreated(contentView: View) {

        // 初始化不同年级
        initGrade()

        // 弹框宽度 16 为左右边距
        val width = ScreenUtils.getAppScreenWidth() - getDp(32)

        // The binding comes from the inflated content view. The click handlers capture it, and it
        // is also stored in mBinding.
        val binding = PopupWrongQuestionFilterBinding.bind(contentView)

        // Each adapter receives this popup so it can read and update the selection fields. Several
        // adapters also get the usable width, which is the app screen width minus getDp(32).
        mSubjectAdapter = WrongQuestionSubjectFilterAdapter(this, width, binding, subjects.orEmpty())
        mGradeAdapter = WrongQuestionGradeFilterAdapter(this, width, binding)
        mSemesterAdapter = WrongQuestionSemesterFilterAdapter(this, binding)
        mKnowledgePointAdapter = WrongQuestionKnowledgePointFilterAdapter(this, width, binding)
        mReasonAdapter = WrongQuestionReasonFilterAdapter(this, width, binding)
        mDegreeAdapter = DegreeFilterAdapter(this, binding)
        mSourceAdapter = SourceFilterAdapter(this, width, binding)
        // The position of each entry in this string array is what mChooseTimeIndex means. The
        // filter button's when branches depend on that order.
        mTimeAdapter = TimeFilterAdapter(this, binding,
                getStringArray(R.array.popup_wrong_question_filter_time_array).toMutableList())
        mOrderAdapter = OrderFilterAdapter(this, binding,
                getStringArray(R.array.popup_wrong_question_filter_sort_array).toMutableList())

        // 科目 adapter 初始化
        binding.rvSubject.adapter = mSubjectAdapter
        mSubjectLayoutManager = CustomFlexboxLayoutManager(context) // 横向流式的弹性布局样式
        // On OPEN, a label-only Subject with an empty subjectID is appended as the collapse entry.
        // The empty-id check on the last item stops a second one from being added. For example,
        // with 10 subjects the entry lands at index 10, which becomes the fold index.
        binding.rvSubject.setRvLayoutManager(mSubjectLayoutManager, object : OnStateChange {
            override fun onChange(state: CustomFlexboxLayoutManager.State, lastIndex: Int) {
                when (state) {
                    CustomFlexboxLayoutManager.State.FOLD -> {
                        // 折叠
                        mIsSubjectAdapterFold = true
                        mSubjectAdapterFoldIndex = lastIndex
                    }
                    CustomFlexboxLayoutManager.State.OPEN -> {
                        // 打开
                        mIsSubjectAdapterFold = false
                        // 打开状态 如果最后一个不是“收起”按钮，那就添加一个
                        if (mSubjectAdapter.getItem(mSubjectAdapter.data.lastIndex).subjectID.isNotEmpty()) {
                            mSubjectAdapter.data.add(Subject(false, 0,
                                    getString(R.string.popup_wrong_question_filter_fold_label),
                                    "", 0, 0, 0, 0, "", ""))
                        }
                        mSubjectAdapterFoldIndex = mSubjectAdapter.itemCount - 1
                    }
                    else -> mIsSubjectAdapterFold = null
                }
            }
        })

        // 年级 adapter 初始化
        binding.rvGrade.adapter = mGradeAdapter
        mGradeLayoutManager = CustomFlexboxLayoutManager(context) // 横向流式的弹性布局样式
        val size = mGradeLayoutManager.getMLineCount()
        Log.i("dddd", "size: $size, manager: $mGradeLayoutManager")
        // Follows the subject pattern. The collapse entry is a Grade with an empty gradeID, and an
        // existing one is recognised by that empty id.
        binding.rvGrade.setRvLayoutManager(mGradeLayoutManager, object : OnStateChange {
            override fun onChange(state: CustomFlexboxLayoutManager.State, lastIndex: Int) {
                when (state) {
                    CustomFlexboxLayoutManager.State.FOLD -> {
                        // 折叠
                        mIsGradeAdapterFold = true
                        mGradeAdapterFoldIndex = lastIndex
                    }
                    CustomFlexboxLayoutManager.State.OPEN -> {
                        // 打开
                        mIsGradeAdapterFold = false
                        // 打开状态 如果最后一个不是“收起”按钮，那就添加一个
                        if (mGradeAdapter.getItem(mGradeAdapter.data.lastIndex).gradeID.isNotEmpty()) {
                            mGradeAdapter.data.add(Grade("", 0, getString(R.string.popup_wrong_question_filter_fold_label)))
                        }
                        mGradeAdapterFoldIndex = mGradeAdapter.itemCount - 1
                    }
                    else -> mIsGradeAdapterFold = null
                }
            }
        })

        // 学期 adapter 初始化
        binding.rvSemester.adapter = mSemesterAdapter

        // 知识点 adapter 初始化
        binding.rvKnowledgePoint.adapter = mKnowledgePointAdapter
        mKnowledgePointLayoutManager = CustomFlexboxLayoutManager(context) // 横向流式的弹性布局样式
        // The scroll flag is true only for a FOLD that arrives after an earlier FOLD or OPEN has
        // set the fold index. The first fold reported at layout time leaves the page where it is.
        binding.rvKnowledgePoint.setRvLayoutManager(mKnowledgePointLayoutManager, object : OnStateChange {
            override fun onChange(state: CustomFlexboxLayoutManager.State, lastIndex: Int) {
                var scroll = false
                when (state) {
                    CustomFlexboxLayoutManager.State.FOLD -> {
                        // 折叠
                        mIsKnowledgePointAdapterFold = true
                        scroll = mKnowledgePointAdapterFoldIndex != null
                        mKnowledgePointAdapterFoldIndex = lastIndex
                    }
                    CustomFlexboxLayoutManager.State.OPEN -> {
                        // 打开
                        mIsKnowledgePointAdapterFold = false
                        // 打开状态 如果最后一个不是“收起”按钮，那就添加一个
                        if (mKnowledgePointAdapter.getItem(mKnowledgePointAdapter.data.lastIndex).id.isNotEmpty()) {
                            mKnowledgePointAdapter.data.add(KnowledgePoint("",
                                    getString(R.string.popup_wrong_question_filter_fold_label), ""))
                        }
                        mKnowledgePointAdapterFoldIndex = mKnowledgePointAdapter.itemCount - 1
                    }
                    else -> mIsKnowledgePointAdapterFold = null
                }
                // 再次收起时, 滚动到知识点顶部, 留出一定的空间展示
                binding.rvKnowledgePoint.postDelayed({
                    // The refresh runs 50 ms after the state change, so a collapse entry appended
                    // on OPEN is shown.
                    mKnowledgePointAdapter.notifyDataSetChanged()
                    if (scroll) {
                        // Scrolls so the list sits 60 dp below the top of the visible area. The
                        // value is clamped at 0, so a list near the top of the page scrolls to the
                        // very top.
                        val top = binding.rvKnowledgePoint.top - getDp(60)
                        binding.scrollView.scrollTo(0, if (top < 0) 0 else top)
                    }
                }, 50L)
            }
        })

        // 错题原因标签 adapter 初始化
        binding.rvReason.adapter = mReasonAdapter

        mReasonLayoutManager = CustomFlexboxLayoutManager(context) // 横向流式的弹性布局样式
        // Follows the subject pattern. The collapse entry is a LabelData with an empty labelID.
        binding.rvReason.setRvLayoutManager(mReasonLayoutManager, object : OnStateChange {
            override fun onChange(state: CustomFlexboxLayoutManager.State, lastIndex: Int) {
                when (state) {
                    CustomFlexboxLayoutManager.State.FOLD -> {
                        // 折叠
                        mIsReasonAdapterFold = true
                        mReasonAdapterFoldIndex = lastIndex
                    }
                    CustomFlexboxLayoutManager.State.OPEN -> {
                        // 打开
                        mIsReasonAdapterFold = false
                        // 打开状态 如果最后一个不是“收起”按钮，那就添加一个
                        if (mReasonAdapter.getItem(mReasonAdapter.data.lastIndex).labelID.isNotEmpty()) {
                            mReasonAdapter.data.add(LabelData(false, "", 0,
                                    getString(R.string.popup_wrong_question_filter_fold_label), "", ""))
                        }
                        mReasonAdapterFoldIndex = mReasonAdapter.itemCount - 1
                    }
                    else -> mIsReasonAdapterFold = null
                }
            }
        })

        // 掌握程度 adapter 初始化
        binding.rvDegree.adapter = mDegreeAdapter

        // 错题来源标签 adapter 初始化
        binding.rvSource.adapter = mSourceAdapter
        mSourceLayoutManager = CustomFlexboxLayoutManager(context)
        // Follows the same pattern as the reason list, including the empty-labelID collapse entry.
        binding.rvSource.setRvLayoutManager(mSourceLayoutManager, object : OnStateChange {
            override fun onChange(state: CustomFlexboxLayoutManager.State, lastIndex: Int) {
                when (state) {
                    CustomFlexboxLayoutManager.State.FOLD -> {
                        // 折叠
                        mIsSourceAdapterFold = true
                        mSourceAdapterFoldIndex = lastIndex
                    }
                    CustomFlexboxLayoutManager.State.OPEN -> {
                        // 打开
                        mIsSourceAdapterFold = false
                        // 打开状态 如果最后一个不是“收起”按钮，那就添加一个
                        if (mSourceAdapter.getItem(mSourceAdapter.data.lastIndex).labelID.isNotEmpty()) {
                            mSourceAdapter.data.add(LabelData(false, "", 0,
                                    getString(R.string.popup_wrong_question_filter_fold_label), "", ""))
                        }
                        mSourceAdapterFoldIndex = mSourceAdapter.itemCount - 1
                    }
                    else -> mIsSourceAdapterFold = null
                }
            }
        })

        // 时间 adapter 初始化
        binding.rvTime.adapter = mTimeAdapter

        // 排序 adapter 初始化
        binding.rvOrder.adapter = mOrderAdapter

        // 自定义时间已选时占两列
        (binding.rvTime.layoutManager as? GridLayoutManager)?.run {
            // This only applies if the time list's layout manager is a GridLayoutManager. Position
            // 5, the custom entry, spans two columns once both dates are set; every other cell
            // spans one.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                        if (position == 5 && startDate.isNotEmpty() && endDate.isNotEmpty()) 2 else 1
            }
        }

        setOnClick(binding.ivClose, binding.tvManager, binding.tvReset, binding.tvFilter) {
            when (it?.id) {
                R.id.ivClose -> this.dismiss()
                R.id.tvManager -> {
                    // Uses an empty id when the index is out of range. The listener passed to the
                    // subject manager route carries this popup and the current subject id.
                    val subjectId = subjects?.getOrNull(mChooseSubjectIndex)?.subjectID.orEmpty()
                    //科目变动数据回调
                    navigation("app/subjectManager", "onSubjectSelectListener" to
                            WrongQuestionSubjectSelectListener(this, subjectId))
                    EventReport.MISTAKES_MORE_MANAGE.report()
                }
                R.id.tvReset -> {
                    // 重置
                    isChangeParams = true
                    // The stored params are replaced, but the callback gets its own new
                    // QuesRequestParams, and the popup is dismissed before the callback runs.
                    params = QuesRequestParams()
                    this.dismiss()
                    onChangeListener.invoke(QuesRequestParams(), isChangeSubject)
                }
                R.id.tvFilter -> {
                    // 筛选
                    params.page = 1
                    params.perPage = 10
                    params.subjectId = subjects?.getOrNull(mChooseSubjectIndex)?.subjectID
                    // The selection lists are assigned directly, not copied, so params now shares
                    // them with this popup.
                    params.gradeId = mChooseGrade
                    params.term = mChooseSemester
                    params.knowledgePointId = mChooseKnowledgePoint
                    params.incorrectLabelId = mChooseReason
                    params.familiarLabelId = mChooseDegree
                    params.sourceLabelId = mChooseSource

                    // Each preset pairs a start from getAdjacentStartDate with an end from offset
                    // 1. The start offsets are 0, -6, -14 and -29, one less than each range's day
                    // count; for example, the seven-day case starts at -6.
                    params.createTime = when (mChooseTimeIndex) {
                        0 -> null // 全部时间
                        1 -> {
                            // 今天
                            val s = millis2String(getAdjacentStartDate(0).time)
                            val e = millis2String(getAdjacentStartDate(1).time)
                            arrayListOf(s, e)
                        }
                        2 -> {
                            // 近7天
                            val s = millis2String(getAdjacentStartDate(-6).time)
                            val e = millis2String(getAdjacentStartDate(1).time)
                            arrayListOf(s, e)
                        }
                        3 -> {
                            // 近15天
                            val s = millis2String(getAdjacentStartDate(-14).time)
                            val e = millis2String(getAdjacentStartDate(1).time)
                            arrayListOf(s, e)
                        }
                        4 -> {
                            //近30天
                            val s = millis2String(getAdjacentStartDate(-29).time)
                            val e = millis2String(getAdjacentStartDate(1).time)
                            arrayListOf(s, e)
                        }
                        else -> {
                            // 自定义时间
                            val s = startDate.let { "$it 00:00:00" }
                            val e = endDate.let { "$it 23:59:59" }
                            arrayListOf(s, e)
                        }
                    }
                    // The index and the raw dates are kept alongside createTime, so that reopening
                    // with these params can restore the custom range.
                    params.mChooseTimeIndex = mChooseTimeIndex
                    params.startDate = startDate
                    params.endDate = endDate
                    params.sort = mChooseOrderIndex + 1

                    isChangeParams = true
                    this.dismiss()

                    // The popup is dismissed before the caller gets the filled params.
                    onChangeListener.invoke(params, isChangeSubject)

                    EventReport.MISTAKES_MORE_SCREEN.report()
                }
            }
        }

        mBinding = binding

        // 恢复上次的参数
        mChooseGrade = if (params.gradeId == null) ArrayList() else ArrayList(params.gradeId!!)
        // The full grade list is set first. setGradeAdapter may then replace it with a narrowed
        // list for the chosen subject.
        mGradeAdapter.setList(grades)

        // 知识点
        mChooseKnowledgePoint = if (params.knowledgePointId == null) ArrayList() else ArrayList(params.knowledgePointId!!)

        // 错题原因
        mChooseReason = if (params.incorrectLabelId == null) ArrayList() else ArrayList(params.incorrectLabelId!!)

        // 掌握程度
        mChooseDegree = if (params.familiarLabelId == null) ArrayList() else ArrayList(params.familiarLabelId!!)

        // 错题来源
        mChooseSource = if (params.sourceLabelId == null) ArrayList() else ArrayList(params.sourceLabelId!!)

        // 学期
        mChooseSemester = if (params.term == null) ArrayList() else ArrayList(params.term!!)

        // 时间
        mChooseTimeIndex = params.mChooseTimeIndex
        // Custom dates are restored only for index 5. Any other index leaves them empty, which
        // keeps the span lookup at one column.
        if (mChooseTimeIndex == 5) {
            startDate = params.startDate
            endDate = params.endDate
        }
        // Refreshes the time list so the restored index, and the two-column custom cell, are
        // drawn.
        mTimeAdapter.notifyDataSetChanged()

        // setGradeAdapter runs here for the restored subject, and changeSubject at the end runs it
        // again.
        mChooseSubjectIndex.let {
            subjects?.getOrNull(it)?.let { subject -> setGradeAdapter(subject) }
        }

        // "All" is inserted at position 0, which matches the position isChoose treats as the
        // empty-selection entry.
        getStringArray(R.array.semester_array).toMutableList().apply {
            add(0, getString(R.string.popup_wrong_question_filter_all_label))
            mSemesterAdapter.setList(this)
        }

        // 排序
        mChooseOrderIndex = params.sort - 1

        // 科目
        changeSubject()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Every foldable list (subject, grade, knowledge point, reason and source) passes through this
     * helper. It caps the list at 2 shown lines and routes fold events to the given callback
     * through RecyclerFoldListener.
     */
    private fun RecyclerView.setRvLayoutManager(layoutManager: CustomFlexboxLayoutManager,
                                                onStateChange: OnStateChange) {
        layoutManager.setMaxShowLine(2)
        this.layoutManager = layoutManager
        itemAnimator = DefaultItemAnimator()
        // 折叠事件回调
        layoutManager.setFoldStateListener(RecyclerFoldListener(onStateChange, this))
    }

    /**
     * 刷新所有
     */
    private fun notifyDataSetChanged(vararg adapter: BaseAdapter<*>?) {
        adapter.forEach { it?.notifyDataSetChanged() }
    }

    /**
     * 标签是否被选中
     */
    internal fun isChoose(position: Int, list: List<String>, id: String): Boolean {
        // Position 0 is the "all" entry and counts as chosen exactly when the list is empty; any
        // other position is chosen when its id is in the list. For example, with an empty list
        // only position 0 shows as chosen.
        return if (position == 0) list.isEmpty() else id in list
    }

    /**
     * The callback each foldable list receives. lastIndex is the index of the last item shown.
     */
    interface OnStateChange {
        /**
         * state 状态
         * lastIndex 最后展示的ItemIndex
         */
        fun onChange(state: CustomFlexboxLayoutManager.State, lastIndex: Int)
    }

    /**
     * 切换科目
     */
    internal fun changeSubject() {
        // Does nothing when there is no subject at mChooseSubjectIndex, so the dependent lists
        // keep their current contents.
        if ((subjects?.size ?: 0) > mChooseSubjectIndex) {
            val selectSubject = subjects!![mChooseSubjectIndex]

            setGradeAdapter(selectSubject)

            getAppViewModel().run {
                //有选择年级则知识点才有数据
                if (mChooseGrade.isNotEmpty()) knowledgePoints(subjectId = listOf(selectSubject.subjectID), gradeId = mChooseGrade) {
                    it.add(0, KnowledgePoint(getString(R.string.popup_wrong_question_filter_all_label)))
                    mKnowledgePointAdapter.setList(it)
                } else {
                    mChooseKnowledgePoint.clear()
                    mKnowledgePointAdapter.setList(arrayListOf(KnowledgePoint(getString(R.string.popup_wrong_question_filter_all_label))))
                }
                // Label kind 1 fills the mastery list, 2 the source list and 3 the reason list.
                // Each result gets an "all" entry at the front.
                labels(1, selectSubject.subjectID) {
                    mDegreeAdapter.setList(listOf(LabelData(getString(R.string.popup_wrong_question_filter_all_label))) + it)
                }
                labels(2, selectSubject.subjectID) {
                    mSourceAdapter.setList(listOf(LabelData(getString(R.string.popup_wrong_question_filter_all_label))) + it)
                }
                labels(3, selectSubject.subjectID) {
                    mReasonAdapter.setList(listOf(LabelData(getString(R.string.popup_wrong_question_filter_all_label))) + it)
                }
            }
        }
    }

    /**
     * Only the first chosen grade is checked. hasPrimary is tested before hasJunior, so a subject
     * with neither flag set to 1 gets the primary-less list. A first grade that falls outside the
     * offered stage clears the whole grade selection.
     */
    private fun setGradeAdapter(selectSubject: Subject) {
        val hasChooseFirstGrade = mChooseGrade.isNotEmpty()
        var choseGradeID: String? = null
        if (hasChooseFirstGrade) {
            choseGradeID = mChooseGrade[0]
        }

        if (selectSubject.hasPrimary != 1) {
            //不包含小学
            if (isPrimary(choseGradeID)) {
                mChooseGrade.clear()
                choseGradeID = null
            }
            mGradeAdapter.setList(gradeNotHasPrimary)
        } else if (selectSubject.hasJunior != 1) {
            //不包含初中
            if (isJunior(choseGradeID)) {
                mChooseGrade.clear()
                choseGradeID = null
            }
            mGradeAdapter.setList(gradeNotHasJunior)
        } else {
            val size1 = mGradeLayoutManager.getMLineCount()
            Log.i("dddd", "size1: $size1, manager: $mGradeLayoutManager")

            //全包含
            mGradeAdapter.setList(grades)
            val size2 = mGradeLayoutManager.getMLineCount()
            Log.i("dddd", "size2: $size2, manager: $mGradeLayoutManager")
        }

        // setList replaces the data, which drops any collapse entry. When the grade list was open
        // and has more than 8 items, the entry is appended again. For example, with fold index 12
        // and a new list of 12 grades, 12 ≤ 12, so the entry goes in at index 12.
        if (mIsGradeAdapterFold == false && mGradeAdapterFoldIndex != null) {
            // 展开状态下列表中没有“收起”时需要加上
            if (mGradeAdapter.itemCount > 8 && mGradeAdapter.itemCount <= mGradeAdapterFoldIndex!!) {
                mGradeAdapter.data.add(Grade("", 0,
                        getString(R.string.popup_wrong_question_filter_fold_label)))
                mGradeAdapter.notifyDataSetChanged()
            }
        }

        // 根据年级是否有学期，切换学期选择区域显示
        if (!choseGradeID.isNullOrEmpty()) {
            // The lookup uses the full grades list, so a grade's hasTerms is found whichever
            // narrowed list is shown. After a clear, choseGradeID is null and this step is
            // skipped.
            val grade = grades?.filter { it.gradeID == mChooseGrade[0] }
            if (!grade.isNullOrEmpty()) {
                hasTerms = grade[0].hasTerms
                if (hasTerms != 1) {
                    // 没有学期，删除已经选中的学期
                    mChooseSemester.clear()
                    mSemesterAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * True only for ids "1" to "6". Null or any other id gives false, so nothing is cleared.
     */
    private fun isPrimary(choseGradeID: String?): Boolean {
        return when (choseGradeID) {
            "1", "2", "3", "4", "5", "6" -> true
            else -> false
        }
    }

    /**
     * True only for ids "7" to "12". Null or any other id gives false.
     */
    private fun isJunior(choseGradeID: String?): Boolean {
        return when (choseGradeID) {
            "7", "8", "9", "10", "11", "12" -> true
            else -> false
        }
    }

}
