/*
 * Builds the state and actions for a screen that erases handwriting from question photos, finds
 * question boxes, and stitches the chosen questions into one image before saving them to a
 * collection. The isRemoveHandwriting flag feeds four derived colour fields, and mReqCount feeds
 * the save button's enabled state and label. These fields are built with their source as a
 * dependency, so a binding re-reads get() whenever the source changes. writingErase and quesCut
 * call the backend through request. uploadImage crops each question from an unerased and an erased
 * bitmap, and uploadFile stacks each set of crops, saves the result and uploads it.
 */
package com.renvivo.app.ui.detect.vm

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
import com.renvivo.app.data.model.bean.ques.Que
import com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest
import com.renvivo.app.data.model.bean.ques.QuesCutResponse
import com.renvivo.app.data.model.bean.ques.WritingEraseResponse
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import com.renvivo.base.callback.databind.BooleanObservableField
import com.renvivo.base.callback.databind.IntObservableField
import com.renvivo.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.reflect.TypeToken
import java.io.File

class PictureSplicingViewModel : BaseViewModel() {

    /**
     * 是否去除手写痕迹（默认去除）
     */
    val isRemoveHandwriting = BooleanObservableField(true)

    /**
     * 处理后的图片数据
     */
    val mQuesPicData = MutableLiveData<QuesCollectionsRequest>()

    /**
     * 请求的次数
     */
    val mReqCount = IntObservableField()

    /**
     * Because isRemoveHandwriting is passed as a dependency, this field notifies its binding
     * whenever the flag flips. get() is overridden, so the stored int is ignored and the colour
     * resource is chosen on every read. With the flag true, the erase tab gets dark text on white
     * and the original tab gets grey text on transparent; the next three fields give the mirror
     * pairing.
     */
    val mRemoveHandwritingTextColor = object : ObservableInt(isRemoveHandwriting) {
        override fun get(): Int {
            return if (isRemoveHandwriting.get()) R.color.ff333333 else R.color.ff999999
        }
    }

    val mOriginalImageTextColor = object : ObservableInt(isRemoveHandwriting) {
        override fun get(): Int {
            return if (isRemoveHandwriting.get()) R.color.ff999999 else R.color.ff333333
        }
    }

    val mRemoveHandwritingBgColor = object : ObservableInt(isRemoveHandwriting) {
        override fun get(): Int {
            return if (isRemoveHandwriting.get()) R.color.white else R.color.transparent
        }
    }

    val mOriginalImageBgColor = object : ObservableInt(isRemoveHandwriting) {
        override fun get(): Int {
            return if (isRemoveHandwriting.get()) R.color.transparent else R.color.white
        }
    }

    /**
     * Saving is enabled only when the count is above zero, so a count of 0 leaves the button
     * disabled.
     */
    val mSaveBtnEnable = object : ObservableBoolean(mReqCount) {
        override fun get(): Boolean {
            return mReqCount.get() > 0
        }
    }

    /**
     * The current count is formatted into the string resource on each read, so the label follows
     * mReqCount without being set by hand.
     */
    val mSaveBtnText = object : ObservableField<String>(mReqCount) {
        override fun get(): String {
            return getString(R.string.picture_selection_btn_text, mReqCount.get())
        }
    }

    /**
     * 擦除手写
     */
    fun writingErase(img: Img, enableQuesCut: Boolean = false, onSuccess: (WritingEraseResponse?) -> Unit) {
        // Error messages are suppressed, and a failure calls onSuccess(null), so callers must
        // treat null as a failed erase. On success the passed img is changed in place: imageURL
        // becomes the erased image URL, and isAutoSelection is true only when the response has at
        // least one position.
        request({
            apiService.writingErase(createParams(
                "imageUrl" to img.imageURL,
                "quesCnt" to if (enableQuesCut) "1" else "0",
                "returnImageUrl" to "1"
            ))
        }, showErrorMsg = false, onFail = {
            onSuccess(null)
        }, onSuccess = {
            img.imageURL = it.imageURL
            img.isAutoSelection = !it.positions.isNullOrEmpty()

            onSuccess(it)
        })
    }

    /**
     * 框题
     */
    fun quesCut(img: Img, onSuccess: (QuesCutResponse) -> Unit) {
        // This uses request's default error handling; the callback runs only on success, and img
        // is left unchanged.
        request({
            apiService.quesCut(
                createParams(
                    "imageUrl" to img.imageURL
                )
            )
        }, onSuccess = {
            onSuccess(it)
        })
    }

    /**
     * 上传裁剪后的图片
     *
     */
    fun uploadImage(request: QuesCollectionsRequest, onSuccess: () -> Unit) {
        // The block runs between the loading dialog shown in onStart and its dismissal in
        // onComplete, and returns the request. Two crop lists are filled in parallel, one from the
        // unerased source and one from the erased source, each with its own running width and
        // height.
        launch(block = {
            val bitmapList = arrayListOf<Bitmap>()
            val erasedBitmapList = arrayListOf<Bitmap>()
            var width = 0
            var height = 0
            var erasedWidth = 0
            var erasedHeight = 0

            request.ques.forEach { map ->
                if (request.img.isEmpty()) {
                    // This leaves the whole launch block, not just this question, so onSuccess is
                    // skipped and request keeps its original ques and img. It can only trigger
                    // when ques has at least one entry.
                    return@launch request
                }

                // Questions that point past the image list are skipped; with two images, index 2
                // is ignored.
                if (map.index == null || request.img.size <= map.index!!) {
                    return@forEach
                }

                // At least four corners are required, but only pos[0] (top-left) and pos[2]
                // (bottom-right) are used for the crop.
                if (map.pos == null || map.pos!!.size < 4) {
                    return@forEach
                }

                val img = request.img[map.index!!]
                // The unerased source tries imageFilePath, then enhanceImageFilePath, then
                // originalImageFilePath, taking the first that is set.
                val bitmap = if (img.imageFilePath.isNullOrEmpty().not()) {
                    ImageUtils.getBitmap(img.imageFilePath)
                } else if (img.enhanceImageFilePath.isNullOrEmpty().not()) {
                    ImageUtils.getBitmap(img.enhanceImageFilePath)
                } else if (img.originalImageFilePath.isNullOrEmpty().not()) {
                    ImageUtils.getBitmap(img.originalImageFilePath)
                } else null

                // 优先使用擦除手写后的图片
                val erasedBitmap = if (img.imageErasedFilePath.isNullOrEmpty().not()) {
                    ImageUtils.getBitmap(img.imageErasedFilePath)
                } else if (img.imageFilePath.isNullOrEmpty().not()) {
                    ImageUtils.getBitmap(img.imageFilePath)
                } else if (img.originalImageFilePath.isNullOrEmpty().not()) {
                    ImageUtils.getBitmap(img.originalImageFilePath)
                } else null

                if (bitmap != null) {
                    val pos = map.pos
                    // The clone lets scaling change posNew without touching map.pos, so the erased
                    // branch below can start again from the unscaled corners.
                    val posNew = CloneUtils.deepClone(
                        pos!!,
                        object : TypeToken<ArrayList<Position>>() {}.type
                    )

                    // 图片大小发生改变，需要重新计算坐标
                    if (erasedBitmap != null && map.isOriginalPos.not()) {
                        // pos is in the erased image's space unless isOriginalPos, so it is scaled
                        // into bitmap's size. Example: bitmap 2000 px wide, erasedBitmap 1000 px wide
                        // gives scaleX 2, and x 150 becomes 300.
                        val scaleX = bitmap.width.toFloat() / erasedBitmap.width.toFloat()
                        val scaleY = bitmap.height.toFloat() / erasedBitmap.height.toFloat()

                        Log.i("dddd", "pos: ${map.pos}")

                        posNew.forEach {
                            // toInt truncates, so a scaled 150.7 becomes 150.
                            it.x = (it.x * scaleX).toInt()
                            it.y = (it.y * scaleY).toInt()
                        }
                        Log.i("dddd", "scaleX: $scaleX, scaleY: $scaleY, pos: $posNew")
                    }

                    // 根据坐标获取题目
                    val x = posNew[0].x.coerceAtLeast(0)
                    val y = posNew[0].y.coerceAtLeast(0)
                    // The crop is clamped to the right and bottom edges. For example, with a width
                    // of 1000, x of 900 and pos[2].x of 1200, w = min(300, 100) = 100.
                    val w = (posNew[2].x - posNew[0].x).coerceAtMost(bitmap.width - x)
                    val h = (posNew[2].y - posNew[0].y).coerceAtMost(bitmap.height - y)
                    Log.i("dddd", "x: $x, y: $y, width: $w, height: $h")

                    // createBitmap with an offset and size returns only that region of the source.
                    val desBitmap = Bitmap.createBitmap(bitmap, x, y, w, h)
                    // Each crop is also written to the cut cache as a JPEG at quality 80, named by
                    // the current time in milliseconds.
                    ImageUtils.save(
                        desBitmap,
                        getDocImageCutCacheDir() + File.separator + System.currentTimeMillis() + ".jpg",
                        Bitmap.CompressFormat.JPEG,
                        80
                    )

                    bitmapList.add(desBitmap)
                    // The crops will be stacked vertically, so the widest crop sets the width and
                    // the heights add up. For example, crops of 600x200 and 800x300 give 800x500.
                    width = width.coerceAtLeast(w)
                    height += h
                }

                // This mirrors the block above for the erased source, with the scaling direction
                // reversed.
                if (erasedBitmap != null) {
                    val pos = map.pos
                    val posNew = CloneUtils.deepClone(
                        pos!!,
                        object : TypeToken<ArrayList<Position>>() {}.type
                    )

                    // 图片大小发生改变，需要重新计算坐标
                    if (bitmap != null && map.isOriginalPos) {
                        // Inverse case: pos is in bitmap's space, so it is scaled into erasedBitmap's
                        // size before cropping the erased image.
                        val scaleX = erasedBitmap.width.toFloat() / bitmap.width.toFloat()
                        val scaleY = erasedBitmap.height.toFloat() / bitmap.height.toFloat()

                        posNew.forEach {
                            it.x = (it.x * scaleX).toInt()
                            it.y = (it.y * scaleY).toInt()
                        }
                        Log.i("dddd", "scaleX: $scaleX, scaleY: $scaleY, pos: $posNew")
                    }

                    // 根据坐标获取题目
                    val x = posNew[0].x.coerceAtLeast(0)
                    val y = posNew[0].y.coerceAtLeast(0)
                    val w = (posNew[2].x - posNew[0].x).coerceAtMost(erasedBitmap.width - x)
                    val h = (posNew[2].y - posNew[0].y).coerceAtMost(erasedBitmap.height - y)
                    Log.i("dddd", "x: $x, y: $y, width: $w, height: $h")

                    val desBitmap = Bitmap.createBitmap(erasedBitmap, x, y, w, h)
                    ImageUtils.save(
                        desBitmap,
                        getDocImageCutCacheDir() + File.separator + System.currentTimeMillis() + ".jpg",
                        Bitmap.CompressFormat.JPEG,
                        80
                    )

                    // These totals size the erased stack and also become the corners of the single
                    // rewritten question.
                    erasedBitmapList.add(desBitmap)
                    erasedWidth = erasedWidth.coerceAtLeast(w)
                    erasedHeight += h
                }
            }

            request.ques = arrayListOf(
                Que(
                    index = 0,
                    pos = arrayListOf(
                        Position(0, 0),
                        Position(erasedWidth, 0),
                        Position(erasedWidth, erasedHeight),
                        Position(0, erasedHeight)
                    )
                )
            )

            val img = Img(originalImageFilePath = null, imageFilePath = null, points = null)

            img.originalImageURL = uploadFile(bitmapList, width, height)

            img.imageURL = uploadFile(erasedBitmapList, erasedWidth, erasedHeight)

            request.img = arrayListOf(img)

            onSuccess()
            request
        }, onStart = {
            showDialog(getString(R.string.dialog_content_loading))
        }, onComplete = {
            dismissDialog()
        })
    }

    /**
     * 创建收藏
     */
    fun quesCollections(request: QuesCollectionsRequest, onSuccess: (Any) -> Unit) {
        // The whole request, including the rewritten ques and img when uploadImage has run, is
        // turned into parameters.
        request({
            apiService.quesCollections(createParams(request))
        }, onSuccess = {
            onSuccess(it)
        })
    }

    /**
     * The crops are drawn top to bottom onto a white canvas, all aligned to the left, so narrower
     * crops leave white space on their right.
     */
    private fun uploadFile(
        bitmapList: List<Bitmap>,
        width: Int,
        height: Int,
    ): String? {
        // Zero width or height means no crop was added, so nothing is drawn or uploaded and the
        // caller stores a null URL.
        if (width <= 0 || height <= 0) return null
        val canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        canvas.drawColor(Color.WHITE)
        var top = 0f
        for (bitmap in bitmapList) {
            canvas.drawBitmap(bitmap, 0f, top, null)
            // Each crop starts where the previous one ended; crops of height 200 and 300 are drawn
            // at tops 0 and 200.
            top += bitmap.height.toFloat()
        }
        val path = getDocImageCutCacheDir() + File.separator + System.currentTimeMillis() + ".jpg"
        ImageUtils.save(canvasBitmap, path, Bitmap.CompressFormat.JPEG)

        val uploaderFile = UploaderFile()
        // The same saved path is used as both the source and the compressed file, so the stitched
        // JPEG is uploaded as saved.
        uploaderFile.dirType = "ques"
        uploaderFile.filePath = path
        uploaderFile.compressFilePath = path

        HuaWeiFileUploader.sInstance.startUpload(uploaderFile)

        // The returned value is whatever startUpload has left in uploaderFile.url.
        return uploaderFile.url
    }
}
