/*
 * Holds the state of a document-capture camera screen and the actions it starts. The plain
 * observable fields hold raw state: flash, auto-take, orientation, picture count, detection tip
 * and camera mode, where 0 is batch, 1 is splicing and 2 is single. The derived ObservableInt and
 * ObservableField objects compute drawables, colours, visibility and text from that state, so
 * bound views update when a dependency changes. Captured images build up in mQuesPicData.
 * jumpNextPage then either hands them to an add-picture listener or passes them to a route chosen
 * by mode. writingErase and quesCut report failure by calling their callback with null.
 */
package com.renvivo.app.ui.detect.vm

import renvivo.edge.documentlib.ImageFilter
import android.graphics.Bitmap
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest
import com.renvivo.app.data.model.bean.ques.QuesCutResponse
import com.renvivo.app.data.model.bean.ques.WritingEraseResponse
import com.renvivo.app.ui.detect.activity.DocumentDetectActivity
import com.renvivo.app.ui.detect.interfaces.OnAddPicListener
import com.renvivo.base.callback.databind.BooleanObservableField
import com.renvivo.base.callback.databind.IntObservableField
import com.renvivo.base.callback.databind.StringObservableField
import com.renvivo.base.viewmodel.BaseViewModel

open class DocmentDetectViewModel : BaseViewModel() {

    val mIsPreview = BooleanObservableField()
    /**
     * Read as degrees by mShowOrientationTips: 0 and 180 count as vertical, and every other value
     * counts as horizontal.
     */
    val mOrientation = IntObservableField(0)

    //是否开启闪光灯
    val mAutoFlash = BooleanObservableField()

    //是否开启自动拍照
    val mAutoTake = BooleanObservableField(true)

    //相机模式
    val mCameraModel = IntObservableField(0)

    // 当前相机模式选择的图片张数
    val mPicCount = IntObservableField()

    // 默认的提示
    val mDetectState = StringObservableField(getString(R.string.docment_detect_tips_find_document))

    /** 文档图片 */
    val mQuesPicData = MutableLiveData(QuesCollectionsRequest(collectType = "1", img = arrayListOf(), ques = arrayListOf()))

    /** AutoFlash 样式 */
    val mAutoFlashDrawable = object : ObservableInt(mAutoFlash) {
        // The stored int is ignored, and get computes the value on each read. Listing mAutoFlash
        // as a dependency makes its changes notify bound views, which then read get again.
        override fun get(): Int {
            return if (mAutoFlash.get()) R.drawable.icon_camera_preview_auto_flash_enable else R.drawable.icon_camera_preview_auto_flash_disable
        }
    }

    /** AutoTake 样式 */
    val mAutoTakeDrawable = object : ObservableInt(mAutoTake) {
        override fun get(): Int {
            return if (mAutoTake.get()) R.drawable.icon_camera_preview_auto_take_enable else R.drawable.icon_camera_preview_auto_take_disable
        }
    }

    /** 批量模式 字体颜色 */
    val mMultiModelColor = object : ObservableInt(mCameraModel) {
        override fun get(): Int {
            // Across the three mode-colour fields, only the one matching the current mode gets
            // ff666666. For mode 1, only mSpanningModelColor is non-transparent.
            return if (mCameraModel.get() == 0) R.color.ff666666 else R.color.transparent
        }
    }

    /** 拼接模式 字体颜色 */
    val mSpanningModelColor = object : ObservableInt(mCameraModel) {
        override fun get(): Int {
            return if (mCameraModel.get() == 1) R.color.ff666666 else R.color.transparent
        }
    }

    /** 单页模式 字体颜色 */
    val mSingleModelColor = object : ObservableInt(mCameraModel) {
        override fun get(): Int {
            return if (mCameraModel.get() == 2) R.color.ff666666 else R.color.transparent
        }
    }

    /** 批量模式 为空时不展示图片 */
    val mShowPic = object : ObservableInt(mPicCount) {
        override fun get(): Int {
            // With a count of 0 the thumbnail is GONE, and any positive count shows it.
            return if (mPicCount.get() > 0) View.VISIBLE else View.GONE
        }
    }

    /** 展示图片数量 批量模式 */
    val mPicCountText = object : ObservableField<String>(mPicCount) {
        override fun get(): String {
            return mPicCount.get().toString()
        }
    }

    /** 批量模式 检测状态提示框 */
    val mShowTipsView = object : ObservableInt(mIsPreview, mDetectState, mCameraModel) {
        override fun get(): Int {
            // All three conditions must hold. For example, preview on and mode 0 but an empty
            // mDetectState still gives GONE.
            return if (mIsPreview.get() && mCameraModel.get() == 0 && !mDetectState.get().isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** 批量模式是否展示自动拍照视图 */
    val mShowAutoTakeView = object : ObservableInt(mCameraModel) {
        override fun get(): Int {
            return if (mCameraModel.get() == 0) View.VISIBLE else View.GONE
        }
    }

    /** 非批量模式是否展示引导视图 */
    val mShowGuideView = object : ObservableInt(mCameraModel) {
        override fun get(): Int {
            // Any mode above 0 shows the guide, so splicing and single both show it.
            return if (mCameraModel.get() > 0) View.VISIBLE else View.GONE
        }
    }

    /** 横屏和竖屏扫描提示 */
    val mShowOrientationTips = object : ObservableField<String>(mOrientation, mCameraModel) {
        override fun get(): String {
            // For example, mode 1 with orientation 90 gives the horizontal tip, and mode 0 gives
            // an empty string whatever the orientation.
            return if (mCameraModel.get() > 0) {
                if (mOrientation.get() == 0 || mOrientation.get() == 180) {
                    getString(R.string.detect_vertical_model_tips)
                } else {
                    getString(R.string.detect_horizontal_model_tips)
                }
            } else {
                ""
            }
        }
    }


    /**
     * 擦除手写笔迹，可选题目切割
     * @param img 处理的照片
     * @param enableQuesCut 是否切割问题
     * @param isAddPic 是否是从追加页面调用，true 时在 appViewModel 中发起请求
     * @param onSuccess 成功返回擦除结果，失败返回 null
     */
    fun writingErase(
        img: Img,
        enableQuesCut: Boolean = true,
        isAddPic: Boolean = false,
        onSuccess: (WritingEraseResponse?) -> Unit
    ) {
        (if (isAddPic) appViewModel else this).request(
            {
                // quesCnt is "1" only when enableQuesCut is true. The other two flags are sent
                // with fixed values on every call.
                apiService.writingErase(
                    createParams(
                        "imageUrl" to img.imageURL,
                        "quesCnt" to (if (enableQuesCut) "1" else "0"),
                        "returnImageUrl" to "1",
                        "returnImageBase" to "0"
                    )
                )
            },
            loading = false,
            showErrorMsg = false,
            onFail = {
                //失败时回调 null
                onSuccess(null)
            },
            onSuccess = {
                //擦除成功，记录擦除后的图片地址
                img.apply {
                    // The passed Img is changed in place before the callback runs, so the caller's
                    // object already holds the erased URL. isAutoSelection is true only when the
                    // response has at least one position.
                    imageErasedUrl = it.imageURL
                    isAutoSelection = !it.positions.isNullOrEmpty()
                }
                onSuccess(it)
            }
        )
    }


    /**
     * 将图片切割成一道题目
     * @param img
     * @param onSuccess 成功返回切题结果，失败返回 null
     */
    fun quesCut(img: Img, onSuccess: (QuesCutResponse?) -> Unit) {
        // Always issued on this view model, unlike writingErase. A failure reaches the caller as a
        // null result.
        request(
            {
                apiService.quesCut(createParams("imageUrl" to img.imageURL))
            },
            loading = false,
            onFail = {
                onSuccess(null)
            },
            onSuccess = {
                onSuccess(it)
            }
        )
    }


    /**
     * When a listener is given and no images exist, it returns without calling onFinished.
     * onFinished is never called on the navigation branch.
     */
    fun jumpNextPage(onAddPicListener: OnAddPicListener?, onFinished: (() -> Unit)? = null) {
        if (onAddPicListener != null) {
            //回调追加的图片
            if (mQuesPicData.value?.img.isNullOrEmpty()) {
                return
            }
            // Only the first collected image is handed back, together with the full ques list.
            onAddPicListener.onAddPic(mQuesPicData.value?.img?.get(0)!!, mQuesPicData.value?.ques!!)
            onFinished?.invoke()
        } else {
            //跳转
            when (mCameraModel.get()) {
                // Batch uses request code REQUEST_CODE_QUE, splicing REQUEST_CODE_QUE_SPLICING and
                // single REQUEST_CODE_QUE_SINGLE, so returned results can be told apart.
                0 -> navigation("app/pictureSelection", DocumentDetectActivity.REQUEST_CODE_QUE, "request" to mQuesPicData.value)
                //至少两张图片时跳转
                1 -> {
                    // With fewer than two images, for example 1, nothing happens and no navigation
                    // occurs.
                    if ((mQuesPicData.value?.img?.size ?: 0) >= 2) navigation(
                        "app/pictureSplicing",
                        DocumentDetectActivity.REQUEST_CODE_QUE_SPLICING,
                        "request" to mQuesPicData.value
                    )
                }

                // A mode outside 0 to 2 matches no branch and does nothing.
                2 -> navigation("app/pictureSingle", DocumentDetectActivity.REQUEST_CODE_QUE_SINGLE, "request" to mQuesPicData.value)
            }
        }
    }


    /**
     * 增强亮度或锐化
     * @param bitmap
     * @param isEnhance true 增强 false 锐化
     * @return bitmap
     */
    fun imageEnhance(bitmap: Bitmap, isEnhance: Boolean): Bitmap? {
        val imageFilter = ImageFilter(bitmap)
        // The result is computed before release below, so the filter is still usable while the
        // bitmap is produced.
        val retBitmap = if (isEnhance) imageFilter.enhanceLight() else imageFilter.sharpen()
        imageFilter.release()
        return retBitmap
    }

    /** 获取最大可选择图片数 **/
    fun getMaxSelectNum(): Int {
        return when (mCameraModel.get()) {
            // Remaining slots are the limit minus the pictures already taken. For example, batch
            // with 5 taken gives 15, and splicing with 1 taken gives 1. A count above the limit
            // gives a negative number.
            0 -> 20 - mPicCount.get()
            1 -> 2 - mPicCount.get()
            else -> 1
        }
    }

}
