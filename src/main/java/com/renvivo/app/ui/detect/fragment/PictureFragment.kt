/*
 * Shows one page image of a multi-page selection screen and keeps that page's entries in the
 * shared ques list in step with the picture view. lazyLoadData reads the page index, wires the
 * view's select and update callbacks, draws the image and this page's rectangles, then sets
 * initialized. After that, wrongQuestionEvent notifications for the same index redraw the image.
 * When the notification has isSplit set, they also run a scan animation that re-applies rectangles
 * and tips when it ends. updateCrop drops this page's entries and rebuilds them from writingErase
 * results, while addRect and updateRect edit rectangles on request.
 */
package com.renvivo.app.ui.detect.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.event.WrongQuestionNotify
import com.renvivo.app.app.ext.downloadImage
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.getEventViewModel
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.Position
import com.renvivo.app.data.model.bean.ques.Que
import com.renvivo.app.databinding.FragmentPictureSelectionBinding
import com.renvivo.app.ui.detect.activity.PictureSelectionActivity
import com.renvivo.app.ui.detect.interfaces.OnManualSelectionListener
import com.renvivo.app.ui.detect.vm.PictureViewModel
import com.blankj.utilcode.util.ImageUtils

class PictureFragment : BaseFragment<PictureViewModel, FragmentPictureSelectionBinding>() {

    lateinit var img: Img
    /**
     * Holds entries for several pages; each Que carries an index, so every read and removal here
     * filters on the page index.
     */
    lateinit var ques: ArrayList<Que>

    /**
     * Replaced in lazyLoadData by the "index" argument, falling back to 0 when absent.
     */
    var index = 0

    /**
     * Set only at the end of lazyLoadData, so events that arrive earlier are ignored while
     * listeners and rectangles are not yet in place.
     */
    private var initialized = false

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {
        getEventViewModel().wrongQuestionEvent.observe(this) {
            // Only the fragment whose page index matches reacts; an event for index 2 is ignored
            // by pages 0 and 1.
            if (initialized && index == it.index) {
                Log.i("DocumentDetectActivity", "createObserver: $index")
                setImageBitmap()
                if (it.isSplit) {
                    // Pairs with the showLoading in lazyLoadData, which runs while no erased image
                    // URL exists.
                    dismissLoading()
                    startScanAnima()
                }
            }
        }
    }

    override fun lazyLoadData() {

        (lifecycleActivity as? PictureSelectionActivity)?.mBind?.tvTopTips?.visibility = View.INVISIBLE
        arguments?.let { index = it.getInt("index", 0) }
        // The activity count moves by +1 or -1, and only the first Que whose corner list equals
        // pos gets the flag, because the loop breaks there.
        mBind.ivPic.onRectSelectListener = { isChoose, count, pos ->
            (lifecycleActivity as? PictureSelectionActivity)?.onRectSelect(if (isChoose) 1 else -1, count)
            for (que in ques) {
                if (pos == que.pos) {
                    que.isChoose = isChoose
                    break
                }
            }
        }
        // Corners 0 and 2 are read as top-left and bottom-right, so corners
        // (10,20),(110,20),(110,220),(10,220) give Rect(10,20,110,220).
        mBind.ivPic.onRectUpdateListener = {
            val mViewModel = (lifecycleActivity as? PictureSelectionActivity)?.mViewModel
            navigation(
                "app/pictureManualSelection",
                Pair("index", index),
                Pair(
                    "isRemoveHandwriting",
                    mViewModel?.isRemoveHandwriting?.get() ?: false
                ),
                Pair("img", img),
                Pair("rect", Rect(it[0].x, it[0].y, it[2].x, it[2].y)),
                Pair("onManualSelectionListener", object : OnManualSelectionListener {
                    override fun onManualSelection(rect: Rect?) {
                        // updateRect always runs first; mReqCount drops by one only when the view
                        // reports success and the returned rect is null.
                        if (updateRect(rect, it) && rect == null) {
                            mViewModel?.mReqCount?.set(mViewModel.mReqCount.get() - 1)
                        }
                    }
                })
            )
        }

        // The image is drawn before the loading check so the original appears at once while an
        // erased version may still be pending.
        setImageBitmap()
        if (img.imageErasedUrl.isNullOrEmpty()) {
            showLoading()
        }
        // Only this page's entries are passed, so other pages' rectangles never appear here.
        mBind.ivPic.setPositions(ques.filter { it.index == index })
        setTips()
        initialized = true
    }

    /**
     * isAutoSelection true picks the auto text, false the other text; null hides the tip entirely.
     */
    fun setTips() {
        (lifecycleActivity as? PictureSelectionActivity)?.mBind?.tvTopTips?.run {
            text =
                if (img.isAutoSelection == true) getString(R.string.picture_selection_top_tips_auto_selection) else getString(
                    R.string.picture_selection_top_tips_not_auto_selection
                )
            this.visibility = if (img.isAutoSelection == null) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * 展示扫描动画
     */
    private fun startScanAnima() {
        // No animation for pages with unknown auto-selection state or when the view does not
        // report a vertical rect.
        if (img.isAutoSelection == null || !mBind.ivPic.isVerticalRect()) {
            return
        }
        val measureView: View = mBind.ivPic
        // Because of the &&, it waits for layout only when both sizes are still zero or less; if
        // either is positive it animates at once.
        if (measureView.measuredWidth <= 0 && measureView.measuredHeight <= 0) {
            val vto = measureView.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measureView.measuredWidth <= 0 && measureView.measuredHeight <= 0) return
                    // Removed on the first measured layout so the animation starts only once.
                    measureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Slides the scan line from just above the picture to its bottom, e.g. a 40 px
                    // line over an 800 px picture moves from -40 to 800 in 2000 ms.
                    val animaY: ObjectAnimator = ObjectAnimator.ofFloat(
                        mBind.ivScan,
                        "translationY",
                        0F - mBind.ivScan.height,
                        measureView.height.toFloat()
                    )
                    animaY.duration = 2000
                    animaY.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            mBind.ivScan.visibility = View.VISIBLE
                        }

                        // At the end the scan line hides and rectangles and tips are redrawn from
                        // ques.
                        override fun onAnimationEnd(animation: Animator) {
                            mBind.ivScan.visibility = View.GONE
                            mBind.ivPic.setPositions(ques.filter { it.index == index })
                            setTips()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    animaY.start()
                }
            })
        } else {
            // Same animation as the delayed path, used when the view is already measured.
            val animaY: ObjectAnimator = ObjectAnimator.ofFloat(
                mBind.ivScan,
                "translationY",
                0F - mBind.ivScan.height,
                measureView.height.toFloat()
            )
            animaY.duration = 2000
            animaY.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mBind.ivScan.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    mBind.ivScan.visibility = View.GONE
                    mBind.ivPic.setPositions(ques.filter { it.index == index })
                    setTips()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animaY.start()
        }
    }

    private fun setImageData() {
        // The callback shows the tips, redraws the image, then appends any returned positions as
        // new entries for this page.
        mViewModel.writingErase(img) {
            ((lifecycleActivity as? PictureSelectionActivity)?.mBind?.tvTopTips?.run {
                this.visibility = View.VISIBLE
            })

            setImageBitmap()

            if (it == null) return@writingErase

            val positions = it.positions ?: return@writingErase
            // Each position uses its first four corners; with pos[2]=(10,200) and pos[3]=(300,200)
            // the swap makes list[2]=(300,200), the bottom-right corner the update listener
            // expects.
            positions.forEach { pos ->
                val list = arrayListOf(pos[0], pos[1], pos[2], pos[3])
                // Swap the bottom corners when they come in reversed order
                if (pos[3].x > pos[2].x) {
                    list[2] = pos[3]
                    list[3] = pos[2]
                }
                ques.add(Que(index = index, pos = list))
            }
            // The view is redrawn only when something was added; an empty list leaves it as
            // cleared by updateCrop.
            if (positions.isNotEmpty())
                mBind.ivPic.setPositions(ques.filter { it.index == index })
        }
    }

    /**
     * Exactly one branch runs, since the second condition is the negation of the first.
     */
    private fun setImageBitmap() {
        if (mViewModel.isRemoveHandwriting.get()) {
            setRemoveHandwritingImage()
        } else if (!mViewModel.isRemoveHandwriting.get()) {
            setOriginalImage()
        }
    }

    private fun setRemoveHandwritingImage() {
        if (!img.imageErasedUrl.isNullOrEmpty()) {
            // A cached erased file is used directly; without one, the original is shown while the
            // erased image downloads.
            if (!img.imageErasedFilePath.isNullOrEmpty()) {
                mBind.ivPic.setImageBitmap(ImageUtils.getBitmap(img.imageErasedFilePath))
            } else {
                setOriginalImage()
                downloadImage(requireContext(), img.imageErasedUrl) {
                    if (it != null) {
                        // Storing the path makes later calls read the file instead of downloading
                        // again.
                        img.imageErasedFilePath = it.absolutePath
                        mBind.ivPic.setImageBitmap(ImageUtils.getBitmap(it))
                        // Posts a non-split event for this index, so its observer redraws without
                        // animating; a failed download leaves the original in place.
                        getEventViewModel().wrongQuestionEvent.value =
                            WrongQuestionNotify(index, false, null)
                    }
                }
            }
        } else
            setOriginalImage()
    }

    private fun setOriginalImage() {
        // imageFilePath wins over enhanceImageFilePath; with both empty, the view keeps its
        // current bitmap.
        if (!img.imageFilePath.isNullOrEmpty()) {
            mBind.ivPic.setImageBitmap(ImageUtils.getBitmap(img.imageFilePath))
        } else if (!img.enhanceImageFilePath.isNullOrEmpty()) {
            mBind.ivPic.setImageBitmap(ImageUtils.getBitmap(img.enhanceImageFilePath))
        }
    }

    fun setRemoveHandwriting(isRemove: Boolean) {
        // The flag is stored before the redraw because setImageBitmap reads it.
        mViewModel.isRemoveHandwriting.set(isRemove)
        setImageBitmap()
    }

    /**
     * 重新裁剪
     */
    fun updateCrop(img: Img) {
        // The view is cleared first so stale rectangles disappear while writingErase runs.
        mBind.ivPic.setPositions(arrayListOf())
        this.img = img
        // Matches are collected first and removed afterwards, avoiding changes to ques while it is
        // iterated.
        val pendingDelete = ArrayList<Que>()
        for (que in ques) {
            if (que.index == index)
                pendingDelete.add(que)
        }
        ques.removeAll(pendingDelete.toSet())
        setImageData()
    }

    fun addRect(rect: Rect) {
        mBind.ivPic.addRect(rect)
        // Corners follow the top-left, top-right, bottom-right, bottom-left order that the update
        // listener reads through corners 0 and 2.
        ques.add(
            Que(
                null, null, null, null, null, null,
                index,
                null, null,
                arrayListOf(
                    Position(rect.left, rect.top),
                    Position(rect.right, rect.top),
                    Position(rect.right, rect.bottom),
                    Position(rect.left, rect.bottom)
                ),
                null,
                true
            )
        )
    }

    /**
     * 编辑截框
     */
    fun updateRect(rect: Rect?, pos: ArrayList<Position>) =
        mBind.ivPic.updatePosition(rect, pos)

    /**
     * The count comes from the picture view, not from the isChoose flags stored in ques.
     */
    fun getChooseRectCount() = mBind.ivPic.getChooseRectCount()
}
