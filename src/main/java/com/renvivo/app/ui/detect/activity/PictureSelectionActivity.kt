/*
 * Shows each image of an incoming question-collection request as a page of a view pager and lets
 * the user switch handwriting removal, adjust the crop, draw extra question boxes or add more
 * photos, then uploads the selected boxes. The `request` field is copied into the view model's
 * mQuesPicData, and one PictureFragment is built per image. The fragments hold each image's state,
 * such as its boxes and handwriting mode, and the activity reads that state back on page changes
 * and on submit. mFragments and the pager adapter must stay in step: fragments are only ever
 * appended, and each append is announced to the adapter.
 */
package com.renvivo.app.ui.detect.activity

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.mapToJson
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.weight.popu.detect.ChooseSubjectsAndGradesPickerPopup
import com.renvivo.app.app.weight.popu.detect.CreateWrongPopup
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.Que
import com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest
import com.renvivo.app.databinding.ActivityPictureSelectionBinding
import com.renvivo.app.ui.detect.fragment.PictureFragment
import com.renvivo.app.ui.detect.interfaces.OnAddPicListener
import com.renvivo.app.ui.detect.interfaces.OnCropListener
import com.renvivo.app.ui.detect.interfaces.OnManualSelectionListener
import com.renvivo.app.ui.detect.vm.PictureViewModel
import com.renvivo.base.ext.util.setOnClick
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.blankj.utilcode.util.CloneUtils

//拍照选题
class PictureSelectionActivity : BaseActivity<PictureViewModel, ActivityPictureSelectionBinding>(),
    View.OnClickListener {

    /**
     * Must be set before initView runs, because initView copies it into the view model and builds
     * the pages from its img list; when it is null no pages are built.
     */
    @JvmField
    var request: QuesCollectionsRequest? = null

    /**
     * Holds one fragment per image in pager order, so list position equals page position.
     */
    private val mFragments = arrayListOf<PictureFragment>()
    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.picture_selection_title))
        titleBar?.setOnTitleBarListener(DefaultTitleBarListener({
            onBackPressed()
            EventReport.PHOTOGRAPH_CHECK_RETURN.report()
        }))
        mBind.vm = mViewModel
        //将数据放进Model,传递到Fragment
        mViewModel.mQuesPicData.value = request
        //初始化Fragment
        mViewModel.mQuesPicData.value?.let { quesImg ->
            quesImg.img.forEachIndexed { index, it ->
                val fragment = PictureFragment()
                // The "index" argument is the fragment's position in mFragments at the moment it
                // is created.
                fragment.arguments = Bundle().apply {
                    putInt("index", index)
                }
                fragment.img = it
                fragment.ques = quesImg.ques
                mFragments.add(fragment)
            }
        }
        // Runs on every page change; with 3 pages and position 0 the label is filled with 1 and 3.
        mBind.viewPager.init(this, mFragments) { position ->
            mBind.stvIndex.text =
                getString(R.string.picture_selection_index_text, position + 1, mFragments.size)
            if (mFragments.size > position) {
                // A fragment that is not yet initialized has no state to read, so defaults are
                // shown: handwriting removal on and adjust enabled, as with zero boxes.
                if (mFragments[position].isInitialized()) {
                    //判断当前页的去手写状态
                    mViewModel.isRemoveHandwriting.set(mFragments[position].mViewModel.isRemoveHandwriting.get())
                    //判断当前页是否有选题框，有则将调整按钮禁用
                    setAdjustView(mFragments[position].getChooseRectCount())
                } else {
                    mViewModel.isRemoveHandwriting.set(true)
                    setAdjustView(0)
                }
                mFragments[position].setTips()
            }
        }
        // Keeping every page alive lets each fragment keep its boxes and handwriting mode while
        // the user swipes; the size check avoids setting a limit of 0 when there are no images.
        if (mFragments.size > 0)
            mBind.viewPager.offscreenPageLimit = mFragments.size
        // All six views are routed to this activity's onClick.
        setOnClick(
            this,
            mBind.tvOriginalImage,
            mBind.tvRemoveHandwriting,
            mBind.layoutAdjust,
            mBind.layoutSelect,
            mBind.layoutAdd,
            mBind.tvBtn
        )
        // The label includes the mobile value, so the two-step guide, which highlights adjust and
        // then select, is tied to that label.
        NewbieGuide.with(this).setLabel("pictureSelection_$mobile")
            .addGuidePage(
                GuidePage.newInstance()
                    .setBackgroundColor(getColor(R.color.guide_background_color))
                    .addHighLight(mBind.layoutAdjust, HighLight.Shape.CIRCLE, getDp(6))
                    .setLayoutRes(R.layout.view_guide_picture_selection_step1, R.id.ivBtn)
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .setBackgroundColor(getColor(R.color.guide_background_color))
                    .addHighLight(mBind.layoutSelect, HighLight.Shape.CIRCLE, getDp(10))
                    .setLayoutRes(R.layout.view_guide_picture_selection_step2, R.id.ivBtn)
            ).show()
    }

    /**
     * 当裁剪框有选择后，不能再调整
     */
    fun setAdjustView(selectCount: Int) {
        // Zero boxes enables adjusting; with selectCount 2 the icon is disabled and both icon and
        // text are dimmed to 0.3 alpha.
        mBind.ivAdjust.isEnabled = selectCount <= 0
        mBind.ivAdjust.alpha = if (selectCount <= 0) 1f else 0.3f
        mBind.tvAdjust.alpha = if (selectCount <= 0) 1f else 0.3f
    }

    /**
     * 选题框数量变化时更新请求数量
     */
    fun onRectSelect(rectNum: Int, selectCount: Int) {
        // mReqCount is one running total across all pages, and rectNum is a delta added to it.
        // selectCount is only the current page's box count. The !! requires mReqCount to already
        // hold a value.
        mViewModel.mReqCount.set(mViewModel.mReqCount.get()!! + rectNum)
        setAdjustView(selectCount)
    }

    /**
     * 设置去抹手写模式
     *
     * @param isRemove 是否去除手写
     */
    private fun setRemoveHandwriting(isRemove: Boolean) {
        // The activity flag drives the toggle buttons, and only the current page's fragment is
        // changed; other pages keep their own mode, which is read back when they are shown.
        mViewModel.isRemoveHandwriting.set(isRemove)
        if (mFragments.size > mBind.viewPager.currentItem)
            mFragments[mBind.viewPager.currentItem].setRemoveHandwriting(isRemove)
    }

    /**
     * Back does not leave at once; leaving happens only through the popup's onNegative action,
     * which sets RESULT_OK before calling super. The title bar reports its return event even when
     * the user stays.
     */
    override fun onBackPressed() {
        DialogPopup(
            this,
            getString(R.string.dialog_pictrue_selection_title),
            getString(R.string.dialog_pictrue_selection_content),
            getString(R.string.dialog_cancel),
            getString(R.string.dialog_ok),
            onNegative = {
                setResult(Activity.RESULT_OK)
                super.onBackPressed()
            }
        ).showPopupWindow()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOriginalImage -> setRemoveHandwriting(false)
            R.id.tvRemoveHandwriting -> setRemoveHandwriting(true)
            R.id.layoutAdjust -> {
                // The click listener sits on layoutAdjust while the enabled flag is on ivAdjust,
                // so this check is what actually blocks adjusting once boxes exist.
                if (!mBind.ivAdjust.isEnabled)
                    return
                // The index is captured at click time, so the crop result updates the page that
                // was open when the adjust screen started.
                val index = mBind.viewPager.currentItem
                navigation(
                    "app/pictureAdjust",
                    "img" to mFragments[index].img,
                    "onCropListener" to object : OnCropListener {

                        override fun onComplete(img: Img) {
                            mFragments[index].updateCrop(img)
                        }
                    }
                )
                EventReport.PHOTOGRAPH_CHECK_ADJUST.report()
            }

            R.id.layoutSelect -> {
                Log.i("dddd", "onClick: " + "start")
                val index = mBind.viewPager.currentItem
                val img = mFragments[index].img
                // The manual-selection screen gets the activity flag, which mirrors the current
                // page's handwriting mode.
                navigation(
                    "app/pictureManualSelection",
                    "index" to index,
                    "isRemoveHandwriting" to mViewModel.isRemoveHandwriting.get(),
                    "img" to img,
                    "onManualSelectionListener" to object : OnManualSelectionListener {
                        override fun onManualSelection(rect: Rect?) {
                            // A null rect adds nothing. Otherwise the box is added to the captured
                            // page, the overall request count grows by 1, and the adjust state is
                            // refreshed from that page's box count.
                            rect?.let {
                                mFragments[index].addRect(it)
                                onRectSelect(1, mFragments[index].getChooseRectCount())
                            }
                        }

                    }
                )
                Log.i("dddd", "onClick: " + "end")
                EventReport.PHOTOGRAPH_CHECK_MANUAL.report()
            }
            // addIndex is the position the new page will take at the end of the list.
            R.id.layoutAdd -> navigation(
                "app/wrongshot",
                "addIndex" to mFragments.size,
                "onAddPicListener" to object : OnAddPicListener {
                    override fun onAddPic(img: Img, ques: ArrayList<Que>) {
                        // The fragment list and the adapter are changed on the UI thread. A page
                        // is added only while mQuesPicData holds a value.
                        runOnUiThread {
                            mViewModel.mQuesPicData.value?.let {
                                val fragment = PictureFragment()
                                fragment.arguments = Bundle().apply {
                                    putInt("index", mFragments.size)
                                }
                                fragment.img = img
                                fragment.ques = ques
                                mFragments.add(fragment)
                                // The adapter is told about the new last item, and the offscreen
                                // limit is raised so every page stays alive.
                                mBind.viewPager.adapter?.notifyItemInserted(mFragments.size - 1)
                                mBind.viewPager.offscreenPageLimit = mFragments.size;
                                // The jump to the new last page is posted to run 500 ms after the
                                // insert rather than right after it.
                                mBind.viewPager.postDelayed({
                                    mBind.viewPager.currentItem = mFragments.size - 1
                                }, 500)
                            }
                        }
                    }
                }
            )
            // Submit runs as a chain: a subject and grade picker, then a title popup, then
            // building the request and uploading it.
            R.id.tvBtn -> {
                EventReport.PHOTOGRAPH_CHECK_ADD.report()
                //弹出选择学科和年级
                ChooseSubjectsAndGradesPickerPopup(this) { subject, grade, term, chooseTermIndex ->
                    EventReport.PHOTOGRAPH_CHECK_ADD_FINISH.report()
                    CreateWrongPopup(
                        this,
                        subject?.name ?: "",
                        grade?.name ?: "",
                        term, { title ->
                            EventReport.PHOTOGRAPH_CHECK_ADD_FINISH_SURE.report()
                            // The deep clone lets the outgoing request be cleared and refilled
                            // while `request` itself keeps its original images and questions.
                            val mRequest =
                                CloneUtils.deepClone(request, QuesCollectionsRequest::class.java)
                            mRequest?.let { it ->
                                //初始化需要上传的数据结构
                                mFragments.forEach { fragment ->
                                    //还原图片缩放
                                    fragment.mBind.ivPic.attacher.setScale(
                                        1.0f,
                                        false
                                    )
                                }
                                it.subjectID = subject?.subjectID
                                it.gradeID = grade?.gradeID
                                // chooseTermIndex 0 gives "1" and 1 gives "2"; an empty term
                                // string gives "0".
                                it.term =
                                    if (term.isNotEmpty()) (chooseTermIndex + 1).toString() else "0"
                                it.title = title
                                it.ques.clear()
                                it.img.clear()
                                // Only pages with at least one box add an image. Each Que.index is
                                // the image's position in the final img list. Example: page 0 has
                                // no boxes and page 1 has two, so both questions get index 0.
                                // isOriginalPos is true when that page is not in
                                // handwriting-removal mode.
                                val tempImg = mutableMapOf<Img, ArrayList<Que>>()
                                //添加数据
                                mFragments.forEach { fragment ->
                                    val selectRects = fragment.mBind.ivPic.getChooseRect()
                                    if (selectRects.isNotEmpty()) {
                                        val queList = arrayListOf<Que>()
                                        selectRects.forEach { positions ->
                                            queList.add(
                                                Que(
                                                    index = tempImg.size,
                                                    pos = positions,
                                                    isOriginalPos = !fragment.mViewModel.isRemoveHandwriting.get()!!
                                                )
                                            )
                                        }
                                        tempImg[fragment.img] = queList
                                    }
                                }
                                // mutableMapOf keeps insertion order, so each image's position in
                                // the img list matches the Que.index values given above.
                                tempImg.forEach { entry ->
                                    it.img.add(entry.key)
                                    it.ques.addAll(entry.value)
                                }
                                // Once the upload completes, the request's fields are turned into
                                // JSON for the wrong-question marking screen, and this activity
                                // then finishes.
                                mViewModel.uploadImage(request = it) {
                                    //跳转错题标记
                                    val json = mapToJson(
                                        "title" to it.title,
                                        "subjectId" to (it.subjectID ?: ""),
                                        "gradeId" to (it.gradeID ?: ""),
                                        "term" to it.term,
                                        "img" to it.img,
                                        "questionUrls" to it.ques,
                                    )
                                    JumpUtils.wrongQuestionMark(
                                        this@PictureSelectionActivity,
                                        json
                                    )
                                    finish()
                                }
                            }
                        }
                    ) {
                        // When the title popup calls this lambda, submit is clicked again after
                        // 500 ms, which restarts the chain from the subject and grade picker.
                        mBind.tvBtn.postDelayed({
                            mBind.tvBtn.performClick()
                        }, 500)
                    }.showPopupWindow()
                }.showPopupWindow()
            }
        }
    }
}
