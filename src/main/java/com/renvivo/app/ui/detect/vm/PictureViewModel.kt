/*
 * Backs a screen for picking questions from photographed pages. It derives button colors, the
 * save-button state and the save-button label from two observable fields: the handwriting toggle
 * and the selected-question count. It also wraps the handwriting-erase, question-cut and
 * question-collection network calls. uploadImage mutates the QuesCollectionsRequest it is given:
 * for each question it crops the region from the original image and from the erased image, uploads
 * both crops, and stores the returned URLs on the question. It then clears local file data from
 * every image.
 */
package com.renvivo.app.ui.detect.vm

import android.graphics.Bitmap
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.renvivo.app.R
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.getDocImageCutCacheDir
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.uploader.HuaWeiFileUploader
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.Position
import com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest
import com.renvivo.app.data.model.bean.ques.QuesCutResponse
import com.renvivo.app.data.model.bean.ques.WritingEraseResponse
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import com.renvivo.base.callback.databind.BooleanObservableField
import com.renvivo.base.callback.databind.IntObservableField
import com.renvivo.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlin.math.max
import kotlin.math.min

class PictureViewModel : BaseViewModel() {

    //是否消除笔迹，true表示消除笔迹显示当前的图片，false表示显示原图
    val isRemoveHandwriting = BooleanObservableField(true)
    /**
     * Passing isRemoveHandwriting to the constructor makes this field notify bound views whenever
     * the toggle changes; get() is recomputed on each read rather than stored.
     */
    val mRemoveHandwritingTextColor = object : ObservableInt(isRemoveHandwriting) {

        override fun get(): Int {
            return if (isRemoveHandwriting.get()) {
                R.color.ff333333
            } else {
                R.color.ff999999
            }
        }
    }
    /**
     * The mirror of the field above, so the two labels always show opposite colors for the same
     * toggle state.
     */
    val mOriginalImageTextColor = object : ObservableInt(isRemoveHandwriting) {

        override fun get(): Int {
            return if (isRemoveHandwriting.get()) {
                R.color.ff999999
            } else {
                R.color.ff333333
            }
        }
    }
    /**
     * The selected tab gets a white background and the other stays transparent; the field below
     * gives the opposite result.
     */
    val mRemoveHandwritingBgColor = object : ObservableInt(isRemoveHandwriting) {

        override fun get(): Int {
            return if (isRemoveHandwriting.get()) {
                R.color.white
            } else {
                R.color.transparent
            }
        }
    }
    val mOriginalImageBgColor = object : ObservableInt(isRemoveHandwriting) {

        override fun get(): Int {
            return if (isRemoveHandwriting.get()) {
                R.color.transparent
            } else {
                R.color.white
            }
        }
    }

    /**
     * 选择了几题，默认选择了0题
     */
    val mReqCount = IntObservableField(0)

    /**
     * Depends on mReqCount, so it re-evaluates on every count change: 0 selected disables the
     * button, 1 or more enables it.
     */
    val mSaveBtnEnable = object : ObservableBoolean(mReqCount) {

        override fun get(): Boolean {
            return mReqCount.get() > 0
        }
    }

    /**
     * 确认按钮的文本
     */
    val mSaveBtnText = object : ObservableField<String>(mReqCount) {
        // The count is formatted into the string resource, e.g. 3 selected gives that resource
        // filled with 3.
        override fun get(): String {
            return getString(R.string.picture_selection_btn_text, mReqCount.get())
        }
    }

    val mQuesPicData = MutableLiveData<QuesCollectionsRequest>()

    /**
     * 消除笔迹，是否截取题目的数量
     */
    fun writingErase(
        img: Img,
        enableQuesCut: Boolean = true,
        onSuccess: (WritingEraseResponse?) -> Unit
    ) {
        // quesCnt is sent as "1" only when enableQuesCut is true. On failure the same callback
        // receives null, so callers handle both outcomes in one place.
        request(
            {
                val params = createParams(
                    "imageUrl" to img.imageURL,
                    "quesCnt" to if (enableQuesCut) "1" else "0",
                    "returnImageUrl" to "1"
                )
                // On success, clearing imageErasedFilePath leaves the returned URL as the only
                // erased source. isAutoSelection becomes true only when the response carries at
                // least one position.
                apiService.writingErase(params)
            },

            onFail = {
                onSuccess(null)
            },

            onSuccess = {
                img.imageErasedFilePath = null
                img.imageErasedUrl = it.imageURL
                img.isAutoSelection = it.positions.isNullOrEmpty().not()
                onSuccess(it)
            })
    }

    /**
     * 题目切割
     */
    fun quesCut(img: Img, onSuccess: (QuesCutResponse) -> Unit) {
        // No onFail is passed, so on failure the callback is never invoked.
        request(
            {
                val params = createParams(
                    "imageUrl" to img.imageURL
                )
                apiService.quesCut(params)
            },

            onSuccess = { onSuccess(it) }
        )
    }

    /**
     * 上传图片到华为云
     */
    fun uploadImage(
        request: QuesCollectionsRequest, onSuccess: () -> Unit
    ) {
        // onStart shows the loading dialog and onComplete dismisses it, wrapping the whole
        // crop-and-upload pass.
        launch(block = {

            request.ques.forEach {

                //没有图片时直接结束，不清理图片信息也不回调
                if (request.img.isEmpty()) {
                    return@launch request
                }

                // Questions whose image index is missing or out of range are skipped. For example,
                // index 2 with only two images is skipped.
                if (it.index == null || request.img.size <= it.index!!) {
                    return@forEach
                }

                // At least four corner points are needed, because uploadFile reads pos[0] and
                // pos[2] as opposite corners.
                if (it.pos == null || it.pos!!.size < 4) {
                    return@forEach
                }

                //获取题目切割原图
                var bitmapOriginal: Bitmap? = null
                // The original crop prefers imageFilePath and falls back to enhanceImageFilePath.
                // If both are empty, no original crop is uploaded.
                if (!request.img[(it.index)!!].imageFilePath.isNullOrEmpty()) {
                    bitmapOriginal =
                        ImageUtils.getBitmap(request.img[(it.index)!!].imageFilePath)
                } else if (!request.img[(it.index)!!].enhanceImageFilePath.isNullOrEmpty()) {
                    bitmapOriginal =
                        ImageUtils.getBitmap(request.img[(it.index)!!].enhanceImageFilePath)
                }


                //获取消除笔迹的图片
                var bitmapErase: Bitmap? = null
                // The erased crop prefers imageErasedFilePath and falls back to imageFilePath, so
                // it can come from the same file as the original.
                if (!request.img[(it.index)!!].imageErasedFilePath.isNullOrEmpty()) {
                    bitmapErase = ImageUtils.getBitmap(
                        request.img[(it.index)!!].imageErasedFilePath
                    )
                } else if (!request.img[(it.index)!!].imageFilePath.isNullOrEmpty()) {
                    bitmapErase = ImageUtils.getBitmap(request.img[(it.index)!!].imageFilePath)
                }

                Log.i("dddd", "pos: ${it.pos}")

                // The positions are deep-cloned so that scaling never alters it.pos, which the
                // erased-image branch below still needs unscaled.
                bitmapOriginal?.let { bitmap ->
                    val pos =
                        CloneUtils.deepClone(it.pos!!, object : TypeToken<ArrayList<Position>>() {}.type)
                    bitmapErase?.let { scaleBitmap ->

                        if (!it.isOriginalPos) {
                            val scaleX = bitmap.width.toFloat() / scaleBitmap.width
                            val scaleY = bitmap.height.toFloat() / scaleBitmap.height

                            Log.i("dddd", "pos: ${it.pos}")
                            pos.forEach {
                                it.x = (it.x * scaleX).toInt()
                                it.y = (it.y * scaleY).toInt()
                            }

                            Log.i("dddd", "scaleX: $scaleX, scaleY: $scaleY, pos: $pos")
                        }

                        it.originalImageURL = uploadFile(bitmap, pos, true)

                    } ?: kotlin.run {
                        it.originalImageURL = uploadFile(bitmap, pos, true)
                    }
                }

                bitmapErase?.let { bitmap ->
                    val pos =
                        CloneUtils.deepClone(it.pos!!, object : TypeToken<ArrayList<Position>>() {}.type)

                    bitmapOriginal?.let { scaleBitmap ->

                        if (it.isOriginalPos) {
                            val scaleX = bitmap.width.toFloat() / scaleBitmap.width
                            val scaleY = bitmap.height.toFloat() / scaleBitmap.height

                            pos.forEach {
                                it.x = (it.x * scaleX).toInt()
                                it.y = (it.y * scaleY).toInt()
                            }

                            Log.i("dddd", "scaleX: $scaleX, scaleY: $scaleY, pos: $pos")
                        }

                        it.imageURL = uploadFile(bitmap, pos, false)
                    } ?: kotlin.run {
                        it.imageURL = uploadFile(bitmap, pos, false)
                    }
                }

            }

            request.img.forEach {
                it.imageFilePath = null
                it.originalImageFilePath = null
                it.points = null
                it.isByAlbum = null
                it.isByAlbum = null
            }

            onSuccess()
            return@launch request
        }, onComplete = {
            //请求结束的时候把加载提示关闭掉
            loadingChange.dismissDialog.postValue(false)
        }, onStart = {
            //请求发起的时候先显示加载提示
            loadingChange.showDialog.postValue(getString(R.string.dialog_content_loading))
        })
    }

    /**
     * pos[0] is the top-left corner and pos[2] the bottom-right. x and y are clamped at 0, and the
     * size is clipped to the bitmap edge. Example: bitmap width 1000, pos[0].x 900, pos[2].x 1200
     * gives x 900 and width min(300, 100) = 100.
     */
    private fun uploadFile(bitmap: Bitmap, pos: MutableList<Position>, isOriginal: Boolean): String {
        val mBitmapHeight = bitmap.height
        val mBitmapWidth = bitmap.width
        Log.i("dddd", "mBitmapWidth: $mBitmapWidth, mBitmapHeight: $mBitmapHeight")


        Log.i("dddd", "pos: $pos")

        val x = max(pos[0].x, 0)
        val y = max(pos[0].y, 0)
        val width = min(pos[2].x - pos[0].x, mBitmapWidth - x)
        val height = min(pos[2].y - pos[0].y, mBitmapHeight - y)
        Log.i("dddd", "x: $x, y: $y, width: $width, height: $height")
        val createBitmap = Bitmap.createBitmap(bitmap, x, y, width, height)

        val docImageCacheDir = getDocImageCutCacheDir()
        // The file name comes from the current time in milliseconds, under the cut-image cache
        // directory. The crop is saved as JPEG at quality 80.
        val filePath = "${docImageCacheDir}${File.separator}${System.currentTimeMillis()}.jpg"
        ImageUtils.save(createBitmap, filePath, Bitmap.CompressFormat.JPEG, 80)
        Log.i(
            "DocumentDetectActivity", "uploadFile: 图片大小：${FileUtils.getSize(filePath)}"
        )

        // The same path serves as both the source and the compressed file, and the upload
        // directory type is "ques".
        val file = UploaderFile()
        file.dirType = "ques"
        file.filePath = filePath
        file.compressFilePath = filePath

        //将图片路径传入华为云上传的方法中
        HuaWeiFileUploader.sInstance.startUpload(file)

        // The returned value is whatever file.url holds once startUpload returns.
        Log.i("dddd", "url: ${file.url}")
        return file.url
    }

    /**
     * The whole request object is turned into parameters, and the caller's callback is handed
     * straight through as the success handler.
     */
    fun quesCollections(request: QuesCollectionsRequest, onSuccess: (Any?) -> Unit) {
        request(
            {
                val params = createParams(request)
                apiService.quesCollections(params)
            },
            onSuccess = onSuccess
        )
    }
}
