/*
 * Lets the user step through captured pages, switch each page between its original image and a
 * handwriting-removed view, and then splice them into a wrong-question collection. The incoming
 * request fills the view model's page data, and one fragment is built per image, each given its
 * page index, its image and the request's ques. Swiping is off, so the Up and Next buttons move
 * between pages and relabel themselves. Splicing asks for subject and grade, then a title,
 * rebuilds ques from each fragment's state, and hands a deep copy to uploadImage, whose callback
 * sends JSON to the next screen and finishes.
 */
package com.renvivo.app.ui.detect.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.getStringForRes
import com.renvivo.app.app.ext.mapToJson
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.weight.popu.detect.ChooseSubjectsAndGradesPickerPopup
import com.renvivo.app.app.weight.popu.detect.CreateWrongPopup
import com.renvivo.app.data.model.bean.ques.Que
import com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest
import com.renvivo.app.databinding.ActivityPictureSplicingBinding
import com.renvivo.app.ui.detect.fragment.PictureSplicingFragment
import com.renvivo.app.ui.detect.vm.PictureSplicingViewModel
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.CloneUtils

/**
 * 描述 : 控制拍照后画面处理相关：上一步、下一步、或拼图功能等
 */
class PictureSplicingActivity : BaseActivity<PictureSplicingViewModel, ActivityPictureSplicingBinding>(),
    View.OnClickListener {

    /**
     * Pages in order; a fragment's position here matches its pager position and the index in its
     * arguments, which picSplicing uses as each Que's index.
     */
    private var mFragments = arrayListOf<PictureSplicingFragment>()
    /**
     * Must be set before initView; if it is null, no fragments are created and the pager stays
     * empty.
     */
    @JvmField
    var request: QuesCollectionsRequest? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Starts as 1 of 1; the page callback below rewrites it with the real position and count.
        titleBar?.setTitle(getStringForRes(R.string.picture_splicing_title, 1, 1))

        mBind.vm = mViewModel
        // The fragments below are built from this view model value rather than read straight from
        // request.
        mViewModel.mQuesPicData.value = request

        mViewModel.mQuesPicData.value?.let {
            it.img.forEachIndexed { index, img ->
                mFragments.add(PictureSplicingFragment().apply {
                    arguments = Bundle().apply {
                        putInt("index", index)
                    }
                    this.img = img
                    this.ques = it.ques
                })
            }
        }

        // On each page change the title shows the 1-based position, e.g. index 1 with 3 fragments
        // gives 2 of 3, and that page's handwriting mode is copied into the activity's view model
        // so the toggle buttons match the visible page.
        mBind.viewPager.init(this, mFragments, false) {
            mBind.titleBar.bar.setTitle(getStringForRes(R.string.picture_splicing_title, it + 1, mFragments.size))
            if (mFragments.size > it) {
                mViewModel.isRemoveHandwriting.set(mFragments[it].mViewModel.isRemoveHandwriting.get())
            }
        }

        if (mFragments.size > 0) {
            // Keeps every page alive so each fragment keeps its handwriting mode and points while
            // off screen; the size check avoids a limit of 0, which ViewPager2 rejects.
            mBind.viewPager.offscreenPageLimit = mFragments.size
        }

        // Only the Up and Next buttons change pages, which keeps their labels in step with the
        // current page.
        mBind.viewPager.isUserInputEnabled = false

        setOnClick(
            this, mBind.tvOriginalImage, mBind.tvRemoveHandwriting, mBind.tvBtnUp, mBind.tvBtnNext
        )
    }

    /**
     * Only the visible fragment receives the new mode; other pages keep theirs, and the page
     * callback reads it back when they become visible.
     */
    private fun setRemoveHandwriting(isRemoveHandwriting: Boolean) {
        mViewModel.isRemoveHandwriting.set(isRemoveHandwriting)
        if (mFragments.size > mBind.viewPager.currentItem) {
            mFragments[mBind.viewPager.currentItem].setRemoveHandwriting(isRemoveHandwriting)
        }
    }

    /**
     * Back leaves only through the dialog's onNegative action, which runs the default back
     * handling.
     */
    override fun onBackPressed() {
        DialogPopup(
            this,
            null,
            getString(R.string.dialog_reference_answer_unsaved_content),
            getString(R.string.dialog_cancel),
            getString(R.string.dialog_ok),
            onNegative = { super.onBackPressed() }
        ).showPopupWindow()
    }

    private fun picSplicing() {
        ChooseSubjectsAndGradesPickerPopup(
            this, onSelectedListener = { subject, grade, term, termIndex ->
                CreateWrongPopup(this, subject?.name ?: "", grade?.name ?: "", term, { title ->
                    request?.ques?.clear()
                    // Rebuilds ques with one Que per page, where index is the page position.
                    // isOriginalPos is true when that page still shows handwriting.
                    mFragments.forEachIndexed { index, fragment ->
                        request?.ques?.add(
                            Que(isOriginalPos = !fragment.mViewModel.isRemoveHandwriting.get(), index = index, pos = fragment.getPoint())
                        )
                    }
                    // Subject, term, title and URL changes below go onto this copy, so request
                    // itself only receives the rebuilt ques list.
                    val requestCopy = CloneUtils.deepClone(request, QuesCollectionsRequest::class.java)
                    requestCopy?.apply {
                        subjectID = subject?.subjectID
                        gradeID = grade?.gradeID
                        // termIndex is zero-based, so the first entry gives term "1".
                        this.term = (termIndex + 1).toString()
                        this.title = title
                        // In the callback, each question gets its page's image URLs, the JSON
                        // params are built, the next screen opens and this one finishes.
                        mViewModel.uploadImage(this) {
                            ques.forEach { que ->
                                que.imageURL = this.img[que.index ?: 0].imageURL
                                que.originalImageURL = this.img[que.index ?: 0].originalImageURL
                                que.pos = null
                            }
                            //保存接口 参数需要JSON格式提交
                            val params = mapToJson(
                                "title" to this.title,
                                "subjectId" to (this.subjectID ?: ""),
                                "gradeId" to (this.gradeID ?: ""),
                                "term" to this.term,
                                "img" to this.img,
                                "questionUrls" to this.ques
                            )
                            JumpUtils.wrongQuestionMark(this@PictureSplicingActivity, params)
                            finish()
                        }
                    }
                }, onNegative = {
                    mBind.tvBtnNext.postDelayed({
                        // After 500 ms Next is clicked again; the page has not changed, so on the
                        // last page this reopens the subject picker.
                        mBind.tvBtnNext.performClick()
                    }, 500)

                }).showPopupWindow()
            }
        ).showPopupWindow()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOriginalImage -> { //原图
                setRemoveHandwriting(false)
            }
            R.id.tvRemoveHandwriting -> { //去手迹
                setRemoveHandwriting(true)
            }
            R.id.tvBtnUp -> { //上一步/重拍
                // On the first page Up means retake: confirming sets RESULT_OK and finishes so the
                // caller sees that result.
                if (mBind.viewPager.currentItem == 0) {
                    DialogPopup(
                        this,
                        getString(R.string.dialog_pictrue_selection_title),
                        getString(R.string.dialog_pictrue_selection_content),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_ok),
                        onNegative = {
                            setResult(Activity.RESULT_OK)
                            this@PictureSplicingActivity.finish()
                        }
                    ).showPopupWindow()
                } else { //上一步
                    // Only pages 0 and 1 are reached by the buttons, so stepping back always lands
                    // on the first page and restores its labels.
                    mBind.viewPager.currentItem -= 1
                    mBind.tvBtnUp.text = getString(R.string.activity_picture_splicing_reshot_btn_text)
                    mBind.tvBtnNext.text = getString(R.string.activity_picture_splicing_next_btn_text)
                }
            }
            R.id.tvBtnNext -> { //下一步切换到第二张fragment/完成选择开始拼图
                // Next on the first page advances when a second page exists; otherwise it starts splicing.
                if (mBind.viewPager.currentItem == 0 && mFragments.size > 1) {
                    // From page 1 Next starts splicing, so the labels switch to Up and Splice.
                    mBind.viewPager.currentItem += 1
                    mBind.tvBtnUp.text = getString(R.string.activity_picture_splicing_up_btn_text)
                    mBind.tvBtnNext.text = getString(R.string.activity_picture_splicing_splicing_btn_text)
                } else {
                    picSplicing()
                }
            }
        }
    }
}
