/*
 * Shows one captured question image in a crop view, lets the user switch between the original and
 * a handwriting-erased version, adjust the image on another screen, and then tag the crop with
 * subject, grade and term before uploading it. initView copies the passed request into the view
 * model's mQuesPicData, and the img getter reads from there. setImageBitmap decides which picture
 * to show from the view model's isRemoveHandwriting flag, and it runs again on every toggle, on
 * each wrongQuestionEvent and after writingErase finishes. Submitting deep-clones the request so
 * the upload carries only the current image and one crop quad.
 */
package com.renvivo.app.ui.detect.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.downloadImage
import com.renvivo.app.app.ext.mapToJson
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.weight.popu.detect.ChooseSubjectsAndGradesPickerPopup
import com.renvivo.app.app.weight.popu.detect.CreateWrongPopup
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.Position
import com.renvivo.app.data.model.bean.ques.Que
import com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest
import com.renvivo.app.databinding.ActivityPictureSingleBinding
import com.renvivo.app.ui.detect.interfaces.OnCropListener
import com.renvivo.app.ui.detect.vm.PictureViewModel
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.ImageUtils

/**
 * 拍照单题扫描
 */
class PictureSingleCameraActivity : BaseActivity<PictureViewModel, ActivityPictureSingleBinding>(), View.OnClickListener {
    /**
     * Reads the first image on every access and throws if no request or no image is set. Because
     * `initView()` stores `request` itself, replacing `request.img[0]` changes what this returns.
     */
    private val img: Img
        get() = mViewModel.mQuesPicData.value?.img?.get(0)!!

    /**
     * Must hold at least one image before initView runs, because initView's own img reads fail
     * otherwise.
     */
    @JvmField
    var request: QuesCollectionsRequest? = null

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.title = getString(R.string.picture_selection_title)
        titleBar?.setOnTitleBarListener(DefaultTitleBarListener({
            onBackPressed()
            EventReport.PHOTOGRAPH_CHECK_RETURN.report()
        }))
        mBind.vm = mViewModel
        // Has to come before setImageBitmap and every img read below, since the img getter reads
        // this value.
        mViewModel.mQuesPicData.value = request
        setImageBitmap()

        // The spinner appears only while no erased URL exists yet, and createObserver dismisses it
        // when an event with isSplit arrives.
        if (img.imageErasedUrl.isNullOrEmpty()) {
            showLoading()
        }

        mBind.apply {
            // The counter is fixed at 1 of 1 because this screen holds a single question.
            stvIndex.text = getString(R.string.picture_selection_index_text, 1, 1)
            setOnClick(arrayOf(tvOriginalImage, tvRemoveHandwriting, layoutAdjust, tvBtn))
        }
    }


    override fun createObserver() {
        eventViewModel.run {
            // Each event redraws in whichever mode is selected, so an erased image that arrives
            // later replaces the original only if erase mode is on.
            wrongQuestionEvent.observe(this@PictureSingleCameraActivity) {
                Log.i("DocumentDetectActivity", "createObserver: ${it.index}")
                setImageBitmap()
                if (it.isSplit) {
                    dismissLoading()
                }
            }
        }
    }

    private fun setRemoveHandwriting(isRemove: Boolean) {
        mViewModel.isRemoveHandwriting.set(isRemove)
        setImageBitmap()
    }

    private fun setImageBitmap() {
        val booleanValue: Boolean = mViewModel.isRemoveHandwriting.get()
        if (booleanValue) {
            setRemoveHandwritingImage()
        } else {
            setOriginalImage()
        }
    }

    private fun setRemoveHandwritingImage() {
        // With no erased URL, the original is shown even though erase mode stays selected.
        if (img.imageErasedUrl.isNullOrEmpty()) {
            setOriginalImage()
            return
        }
        // A path saved by an earlier download is reused, so switching modes again does not
        // download a second time.
        if (!img.imageErasedFilePath.isNullOrEmpty()) {
            mBind.cropView.setImageBitmap(ImageUtils.getBitmap(img.imageErasedFilePath))
        } else {
            // The original stays visible while the download runs. If the callback gets a null
            // file, the original remains and no path is cached.
            setOriginalImage()
            downloadImage(this, img.imageErasedUrl) {
                it?.let {
                    img.imageErasedFilePath = it.absolutePath
                    mBind.cropView.setImageBitmap(ImageUtils.getBitmap(it))
                }
            }
        }
    }

    /**
     * Tries imageFilePath, then enhanceImageFilePath, then originalImageFilePath. If all three are
     * empty, the crop view keeps whatever it showed before.
     */
    private fun setOriginalImage() {
        if (!img.imageFilePath.isNullOrEmpty()) {
            mBind.cropView.setImageBitmap(ImageUtils.getBitmap(img.imageFilePath))
        } else if (!img.enhanceImageFilePath.isNullOrEmpty()) {
            mBind.cropView.setImageBitmap(ImageUtils.getBitmap(img.enhanceImageFilePath))
        } else if (!img.originalImageFilePath.isNullOrEmpty()) {
            mBind.cropView.setImageBitmap(ImageUtils.getBitmap(img.originalImageFilePath))
        }
    }

    private fun setImageData() {
        // When writingErase calls back, the top tip is revealed and the image is redrawn in the
        // current mode.
        mViewModel.writingErase(img, false) {
            mBind.tvTopTips.visibility = View.VISIBLE
            setImageBitmap()
        }
    }


    override fun onBackPressed() {
        DialogPopup(
            this,
            getString(R.string.dialog_pictrue_selection_title),
            getString(R.string.dialog_pictrue_selection_content),
            getString(R.string.dialog_cancel),
            getString(R.string.dialog_ok)
        ) {
            // Only the confirm action sets RESULT_OK and closes the screen. Cancelling keeps the
            // user here.
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }.showPopupWindow()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOriginalImage -> {
                setRemoveHandwriting(false)
            }
            R.id.tvRemoveHandwriting -> {
                setRemoveHandwriting(true)
            }
            R.id.layoutAdjust -> {
                // While the adjust icon is disabled, a tap does nothing and reports no event.
                if (!mBind.ivAdjust.isEnabled) return
                navigation("app/pictureAdjust", "img" to img, "onCropListener" to object : OnCropListener {
                    override fun onComplete(img: Img) {
                        // request is the same object initView stored in mQuesPicData, so after
                        // this swap the img getter returns the adjusted image. Old question areas
                        // are cleared because they belonged to the previous image.
                        request?.img?.set(0, img)
                        request?.ques?.clear()
                        setImageData()
                    }
                })
                EventReport.PHOTOGRAPH_CHECK_ADJUST.report()
            }
            R.id.tvBtn -> {
                EventReport.PHOTOGRAPH_CHECK_ADD.report()
                ChooseSubjectsAndGradesPickerPopup(this) { subject, grade, term, position ->
                    EventReport.PHOTOGRAPH_CHECK_ADD_FINISH.report()
                    CreateWrongPopup(this, subject?.name ?: "", grade?.name ?: "", term, { title ->
                        EventReport.PHOTOGRAPH_CHECK_ADD_FINISH_SURE.report()
                        // The local clone shadows the field, so the clears and field changes below
                        // leave this screen's request untouched.
                        val request = CloneUtils.deepClone(request, QuesCollectionsRequest::class.java)
                        request?.let {
                            it.subjectID = subject?.subjectID
                            it.gradeID = grade?.gradeID
                            // A non-empty term is stored as the one-based picker position, for
                            // example position 0 gives "1". An empty term gives "0".
                            it.term = if (term.isNotEmpty()) {
                                (position + 1).toString()
                            } else {
                                "0"
                            }
                            it.title = title
                            it.ques.clear()
                            it.img.clear()
                            // The crop rectangle becomes four corners in clockwise order from
                            // top-left: (left,top), (right,top), (right,bottom), (left,bottom).
                            val rect = mBind.cropView.cropRect()
                            val positions: MutableList<Position> = arrayListOf()
                            positions.add(Position(rect.left, rect.top))
                            positions.add(Position(rect.right, rect.top))
                            positions.add(Position(rect.right, rect.bottom))
                            positions.add(Position(rect.left, rect.bottom))
                            it.img.add(img)
                            // isOriginalPos is true exactly when erase mode is off, so it records
                            // which image the coordinates were drawn on.
                            it.ques
                                .add(
                                    Que(index = 0, pos = ArrayList(positions), isOriginalPos = !mViewModel.isRemoveHandwriting.get())
                                )
                            // After the upload callback runs, the marking screen opens with the
                            // request fields as JSON, and this screen finishes.
                            mViewModel.uploadImage(it) {

                                JumpUtils.wrongQuestionMark(this, mapToJson("title" to it.title, "subjectId" to (it?.subjectID
                                        ?: ""), "gradeId" to (it?.gradeID
                                        ?: ""), "term" to it?.term, "img" to it?.img, "questionUrls" to it?.ques))

                                finish()
                            }
                        }
                    }) {
                        // When CreateWrongPopup invokes this trailing callback, tvBtn is clicked
                        // again after 500 ms, which reopens the subject and grade picker.
                        mBind.tvBtn.postDelayed({
                            mBind.tvBtn.performClick()
                        }, 500)
                    }.showPopupWindow()
                }.showPopupWindow()


            }
        }
    }
}
