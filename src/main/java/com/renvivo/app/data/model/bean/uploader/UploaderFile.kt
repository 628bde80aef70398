/*
 * Mutable record for one file upload: it holds the original, cropped, compressed and cover paths,
 * the storage key and the upload outcome. generateHuaWeiKey builds hwKey from dirType, debug or
 * release mode, the mobile value and today's date, so dirType and a path must be set before
 * calling it. deleteCacheFile removes the three derived local files once they are no longer needed
 * and logs each result to file.
 */
package com.renvivo.app.data.model.bean.uploader

import com.renvivo.app.app.ext.getFileSuffix
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.isDebug
import com.renvivo.app.app.utils.log.ALog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.File

class UploaderFile {

    var filePath: String = ""

    //文件id
    var fileId: Long = 0

    //默认是头像的路径
    var dirType: String = "avatar"

    //截取后的缓存文件地址
    var cacheFilePath: String = ""

    //压缩后的文件地址
    var compressFilePath: String = ""
    //压缩后封面的地址
    var coverFilePath :String = ""

    //用于华为上传的key
    var hwKey: String = ""

    //是否上传成功
    var upSuccessFlag: Boolean = false
    var upFailedFlag: Boolean = false

    //文件类型
    var type = 1

    //文件大小
    var fileSize :Long = 0

    //视频封面路径地址
    var cover: String = ""

    //上传成功后得到的地址
    var url: String = ""


    /**
     * 视频播放类型
     */
    var videoPlayType: Int = 2

    /**
     * 视频时长
     */
    var duration: Long = 0

    /**
     * When the given path is empty, compressFilePath is used instead; if that is also empty, the
     * name becomes a millisecond timestamp plus the suffix from getFileSuffix.
     */
    fun generateHuaWeiKey(path: String = this.filePath) {
        // 传入路径为空时使用压缩后的文件
        val filePath = if (path.isEmpty()) compressFilePath else path

        val fileSuffix = getFileSuffix(filePath)
        var fileName = if (filePath.isEmpty()) "" else File(filePath).name

        val env = if (!isDebug) "prod/" else "test/"
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))



        // Example: in a release build with path /a/b.jpg, dirType "log" gives prod/log/b.jpg and
        // "avatar" gives palm-note/prod/app/{mobile}/avatar/{yyyyMMdd}/b.jpg; any other dirType
        // gets the same layout as avatar.
        hwKey = when (dirType) {
            "log" ->
                env + dirType + "/" + if (fileName.isEmpty()) "${System.currentTimeMillis()}.$fileSuffix" else fileName
            "avatar" -> "palm-note/" + env + "app/" + mobile + "/" + dirType + "/" + today + "/" + if (fileName.isEmpty()) "${System.currentTimeMillis()}.$fileSuffix" else fileName
            else -> {
                "palm-note/" + env + "app/" + mobile + "/" + dirType + "/" + today + "/" + if (fileName.isEmpty()) "${System.currentTimeMillis()}.$fileSuffix" else fileName
            }
        }

    }

    /**
     * Only the cropped, cover and compressed copies are deleted, and filePath is left in place;
     * each result is only logged, so one failed delete does not stop the others.
     */
    fun deleteCacheFile() {
        val result = FileUtils.delete(cacheFilePath)
        ALog.eToFile("UploaderFile", "删除文件 result：$result path: $cacheFilePath")

        val resultCover = FileUtils.delete(coverFilePath)
        ALog.eToFile("UploaderFile", "删除文件 result：$resultCover path: $coverFilePath")

        val resultCompress = FileUtils.delete(compressFilePath)
        ALog.eToFile("UploaderFile", "删除文件 result：$resultCompress path: $compressFilePath")

    }

    override fun toString(): String {
        return "UploaderFile(filePath='$filePath', fileId=$fileId, dirType='$dirType', cacheFilePath='$cacheFilePath', compressFilePath='$compressFilePath', coverFilePath='$coverFilePath', hwKey='$hwKey', upSuccessFlag=$upSuccessFlag, upFailedFlag=$upFailedFlag, type=$type, fileSize=$fileSize, cover='$cover', url='$url', videoPlayType=$videoPlayType, duration=$duration)"
    }
}
