/*
 * Exposes a media gallery picker to JavaScript: openPicker merges caller options into fields held
 * on the module, launches PictureSelector with them, and resolves the promise with an array of
 * maps describing the chosen media. Options persist between calls, because setConfiguration
 * overwrites only the keys that are present, so a value set once stays in force until a later call
 * changes it. The last picked items are kept in selectedAssets and passed back as preselected data
 * on the next open, unless the caller supplies its own list. For videos, createAttachmentResponse
 * can also write a JPEG frame to the cache directory and add its file URI.
 */
package com.renvivo.app.app.react

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.core.content.ContextCompat
import com.renvivo.app.R
import com.renvivo.app.app.common.GlideEngine
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class MultipleImagePickerModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "MultipleImagePicker"
    }

    /**
     * Shared across calls; setStyle swaps in a fresh main style whenever options are given, and
     * with null options the style from an earlier call stays.
     */
    var style = PictureSelectorStyle()
    /**
     * Items shown as already selected when the gallery opens; replaced either by the caller's
     * selectedAssets array or by the last non-null result.
     */
    var selectedAssets: List<LocalMedia> = arrayListOf()
    private var maxVideoDuration: Int = 60
    private var numberOfColumn: Int = 4
    /**
     * Used as the overall limit only when mediaType is "image"; any other media type uses maxVideo
     * instead.
     */
    private var maxSelectedAssets = 9
    private var mediaType = "image"
    private var isPreview = true
    /**
     * When true, each video in a result gets a thumbnail file written while its response map is
     * built.
     */
    private var isExportThumbnail = false
    private var maxVideo = 1
    private var singleSelectedMode = false
    private var isCamera = true

    /**
     * Needs a foreground Activity, since currentActivity is handed to PictureSelector. The promise
     * settles once: resolved with the array on a result, rejected on cancel.
     */
    @ReactMethod
    fun openPicker(options: ReadableMap? = null, promise: Promise) {

        setConfiguration(options)

        PictureSelector.create(currentActivity)
            .openGallery(
                if (mediaType == "video") SelectMimeType.ofVideo() else if (mediaType == "image") SelectMimeType.ofImage() else SelectMimeType.ofAll()
            )
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(if (mediaType == "image") maxSelectedAssets else maxVideo)
            .setImageSpanCount(numberOfColumn)
            .isDirectReturnSingle(true)
            .isSelectZoomAnim(true)
            .isPageStrategy(true, 50)
            .isWithSelectVideoImage(false)
            .setRecordVideoMaxSecond(maxVideoDuration)
            .setMaxVideoSelectNum(maxVideo)
            .isMaxSelectEnabledMask(true)
            .setSelectedData(selectedAssets)
            .setSelectorUIStyle(style)
            .isPreviewImage(isPreview)
            .isPreviewVideo(isPreview)
            .isDisplayCamera(isCamera)
            .setSelectionMode(if (singleSelectedMode == false) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
            .setPermissionDescriptionListener(
                RequestPermissionInterceptor(PermissionScene.STORAGE_MEDIA)
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null result resolves an empty array and leaves selectedAssets as it was.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Remember the picked items so they show as selected next time
                    val localMedia = WritableNativeArray()
                    if (result != null) {
                        selectedAssets = result
                        for (item in result) {
                            localMedia.pushMap(createAttachmentResponse(item))
                        }
                    }
                    promise.resolve(localMedia)
                }

                override fun onCancel() {
                    // Code and message are both "user cancel", which JavaScript can match to tell
                    // a cancel from a failure.
                    promise.reject("user cancel", "user cancel")
                }
            })
    }

    /**
     * Null options change nothing, so every field keeps its prior value. Each key is read only if
     * present; a key of the wrong type makes its getter throw.
     */
    private fun setConfiguration(options: ReadableMap?) {
        // Set ImagePicker properties ...
        if (options != null) {

            // Runs before the other keys, so an empty array clears the preselection for this open.
            handleSelectedAssets(options)

            if (options.hasKey("singleSelectedMode")) {
                singleSelectedMode = options.getBoolean("singleSelectedMode")
            }
            if (options.hasKey("maxVideoDuration")) {
                maxVideoDuration = options.getInt("maxVideoDuration")
            }
            if (options.hasKey("numberOfColumn")) {
                numberOfColumn = options.getInt("numberOfColumn")
            }
            if (options.hasKey("maxSelectedAssets")) {
                maxSelectedAssets = options.getInt("maxSelectedAssets")
            }
            if (options.hasKey("mediaType")) {
                // A null string becomes "null" through toString, which openPicker treats as the
                // show-everything case.
                mediaType = options.getString("mediaType").toString()
            }
            if (options.hasKey("isPreview")) {
                isPreview = options.getBoolean("isPreview")
            }
            if (options.hasKey("isExportThumbnail")) {
                isExportThumbnail = options.getBoolean("isExportThumbnail")
            }
            if (options.hasKey("maxVideo")) {
                maxVideo = options.getInt("maxVideo")
            }

            if (options.hasKey("usedCameraButton")) {
                isCamera = options.getBoolean("usedCameraButton")
            }
            // Reached only with non-null options, so the first call with null options keeps the
            // library's default main style.
            setStyle(options)
        }
    }

    /**
     * Builds numbered selection badges, colours them from app resources, sets the completed-button
     * text and a 4 dp item spacing; the result is the same on every call.
     */
    private fun setStyle(options: ReadableMap) {
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = true
        selectMainStyle.selectNormalTextColor =
            ContextCompat.getColor(reactApplicationContext, R.color.dialogButtonNegative)
        selectMainStyle.selectTextColor =
            ContextCompat.getColor(reactApplicationContext, R.color.colorPrimary)
        selectMainStyle.selectBackground = R.drawable.ps_num_selector
        selectMainStyle.setSelectText(R.string.completed)
        // 是否显示item多选图片效果，仅针对有外边距的列表生效 Whether to display item multicheck image effects
        selectMainStyle.isAdapterItemIncludeEdge = true
        // 设置Item间距大小 Set the Item item spacing size
        selectMainStyle.adapterItemSpacingSize = getDp(4)
        style.setSelectMainStyle(selectMainStyle)
    }


    /**
     * An array replaces selectedAssets with LocalMedia built from each element's path; an empty
     * array clears it. A map only prints a line and keeps the previous selection, as does a
     * missing key.
     */
    private fun handleSelectedAssets(options: ReadableMap) {
        if (options.hasKey("selectedAssets")) {
            val type = options.getType("selectedAssets")

            if (type == ReadableType.Array) {
                // The cast assumes the bridge's native array implementation.
                val videos = options.getArray("selectedAssets") as ReadableNativeArray
                val size = videos.size()
                if (size > 0) {
                    val arrVideo: MutableList<LocalMedia> = java.util.ArrayList()
                    for (i in 0 until size) {
                        // Each element must be a map with a "path" key.
                        val ro = videos.getMap(i) as ReadableNativeMap
                        arrVideo.add(handleSelectedAssetItem(ro))
                    }
                    selectedAssets = arrVideo
                } else {
                    selectedAssets = emptyList()
                }
            }
            if (type == ReadableType.Map) {
                println("type Map")
            }
        }
    }

    /**
     * Builds the LocalMedia from the path alone through the library's generateLocalMedia.
     */
    private fun handleSelectedAssetItem(asset: ReadableNativeMap): LocalMedia {
        val path = asset.getString("path")    //passing the path
        return LocalMedia.generateLocalMedia(reactApplicationContext, path)
    }

    /**
     * Returns the directory as a File; when it does not exist, creates it with its parents plus an
     * empty .nomedia file, which tells the Android media scanner to skip it. IO failures are
     * printed and the File is still returned.
     */
    private fun createDirIfNotExists(path: String?): File {
        val file = File(path)
        if (file.exists()) return file
        try {
            file.mkdirs()
            File(path, ".nomedia").createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Flattens one LocalMedia into a bridge map. Any MIME type not starting with "video/" is
     * reported as "image", so "video/mp4" gives "video" and "image/gif" gives "image".
     */
    internal fun createAttachmentResponse(item: LocalMedia): WritableMap {
        val ret = WritableNativeMap()
        val mimeType = item.mimeType
        val type =
            if (mimeType.startsWith("video/")) "video" else "image"
        ret.putString("path", item.path)
        ret.putString("realPath", item.realPath)
        ret.putString("fileName", item.fileName)
        ret.putInt("width", item.width)
        ret.putInt("height", item.height)
        ret.putString("mime", item.mimeType)
        ret.putString("type", type)
        ret.putInt("localIdentifier", item.id.toInt()) //be careful this cast
        ret.putInt("position", item.position)
        ret.putInt("chooseModel", item.chooseModel)
        // Long fields go out as doubles because WritableMap has no long setter.
        ret.putDouble("duration", item.duration.toDouble())
        ret.putDouble("size", item.size.toDouble())
        ret.putDouble("bucketId", item.bucketId.toDouble())
        ret.putString("parentFolderName", item.parentFolderName)

        // The crop sub-map appears only for items the library marks as cut.
        if (item.isCut) {
            val croppedMap: WritableMap = WritableNativeMap()
            croppedMap.putString("path", item.cutPath)
            croppedMap.putDouble("width", item.cropImageWidth.toDouble())
            croppedMap.putDouble("height", item.cropImageHeight.toDouble())
            ret.putMap("crop", croppedMap)
        }

        // Needs both a video and isExportThumbnail; the frame is read from realPath.
        if ((type == "video") && isExportThumbnail) {
            val filePath = item.realPath
            val thumbnail = createThumbnail(filePath)
            ret.putString("thumbnail", thumbnail)
        }
        return ret
    }

    /**
     * Grabs the sync frame nearest 1,000,000 microseconds, that is one second in, and saves it as
     * a JPEG at quality 80. The retriever is released in finally, but an exception from
     * setDataSource still propagates to the caller.
     */
    private fun createThumbnail(filePath: String): String {
        val mmr = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            mmr.setDataSource(filePath)
            bitmap = mmr.getFrameAtTime(
                1000000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
        } finally {
            mmr.release()
        }
        // Thumbnails go under the app cache directory in a "thumbnails" folder, created on demand
        // below.
        val tmpDir = reactApplicationContext.applicationContext.cacheDir.absolutePath + "/thumbnails"
        try {
            // A random UUID name keeps repeated calls from overwriting one another's files.
            val filename = "thumb-" + UUID.randomUUID().toString() + ".jpeg"
            val f = File(tmpDir, filename)
            val parent = f.parentFile
            parent?.mkdirs()
            f.createNewFile()
            try {
                val out = FileOutputStream(f)
                // With a null bitmap nothing is written, and the empty file's URI is still
                // returned.
                bitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    80,
                    out
                )
                out.flush()
                out.close()

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            return "file://$tmpDir/$filename"
        } catch (e: Exception) {
            // Any other failure while creating the file falls through to an empty string.
            println("Error: " + e.message)
        }
        return ""
    }


}
