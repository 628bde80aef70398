/*
 * Builds the app's file and folder paths and offers small file helpers. Two base helpers join an
 * optional subfolder onto the app's private files or cache directory. Most named getters pass that
 * path through createFilePath, which creates the folder on first use, so just reading such a path
 * can create directories. The other helpers split names into base and suffix, map extensions to
 * MIME types, format byte counts, pick a numbered name that does not clash with an existing file,
 * and write a byte array to disk.
 */
package com.renvivo.app.app.ext

import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import com.renvivo.app.app.utils.log.ALog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * A null or empty path returns the files directory itself; otherwise the path is added after a
 * separator, e.g. "moment" gives "<filesDir>/moment". No folder is created here.
 */
fun getAppFileDir(path: String? = "") = if (path.isNullOrEmpty()) {
    Utils.getApp().filesDir.absolutePath
} else {
    Utils.getApp().filesDir.absolutePath + File.separator + path
}

fun getAppCacheDir(path: String? = "") = if (path.isNullOrEmpty()) {
    Utils.getApp().cacheDir.absolutePath
} else {
    Utils.getApp().cacheDir.absolutePath + File.separator + path
}

// ************************************************ 文件夹路径 *********************************************************

/**
 * 获取启动页目录
 */
fun getLaunchScreenDir() = createFilePath(getAppFileDir("launchScreen"))
/**
 * 获取启动页文件
 */
val launchScreenFile: File get() = File(createFilePath(getAppFileDir("launchScreen")), getLaunchScreenFileName())

/**
 * 动态缓存路径
 */
fun getMomentCacheDir() = createFilePath(getAppFileDir("moment"))

/**
 * 日志图片缓存路径
 */
fun getLogImgCacheDir() = createFilePath(getAppFileDir("LogImg"))

/**
 * 日志文件地址
 */
fun getLogFileDir(): String = createFilePath(getAppFileDir("Log"))
/**
 * 七牛云 缓存地址
 */
fun getQnCacheDir() = createFilePath(getAppFileDir("qiniu"))

/**
 * 获取人脸录入临时缓存路径
 * @return String
 */
fun getFaceCachePath(): String = File(createFilePath(getAppFileDir("faceImg")), "faceEntryCache.jpg").absolutePath

/**
 * 获取直播封面缓存路径
 * @return String
 */
fun getBabyOnlineCoverCachePath(fileName: String?): String = File(createFilePath(getAppFileDir("babyOnline")), fileName.orEmpty()).absolutePath

/**
 * 动态保存的图片目录, 外部目录
 */
fun getMomentPhotoDir() = "${Environment.getExternalStorageDirectory().absolutePath}/Pictures/ZhangXinZhiXiao/"

/**
 * 云盘缓存地址
 */
fun getCloudCacheDir(): String = createFilePath(getAppFileDir("cloud"))

/**
 * 缓存/下载
 */
val cacheDownloadDir: String get() = createFilePath(getAppCacheDir("download"))

/**
 * 云盘下载目录, 外部目录
 */
fun getCloudDownloadDir(): String = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/"

// ************************************** 文档检测 ************************
/**
 * 图片缓存地址
 */
fun getImageCacheDir() = createFilePath(getAppCacheDir("image"))

/**
 * 拍照图片缓存路径
 */
fun getCapturePath() = File(getImageCacheDir(), "capture.jpg").absolutePath

/**
 * 文档检测
 */
fun getDocDetectImageCacheDir() = createFilePath(getAppCacheDir("doc_detect"))
/**
 * The file is named by the current time in milliseconds, so two calls in the same millisecond
 * return the same path.
 */
fun getDocDetectImageCacheFilePath(): String {
    return getDocDetectImageCacheDir() + File.separator + System.currentTimeMillis() + ".jpg"
}

/**
 * 文档检测 原图裁剪缓存
 */
fun getDocImageCutCacheDir() = createFilePath(getAppCacheDir("doc_image_cut"))

// ************************************* 文件路径 **********************************************************

/**
 * 启动页文件名
 */
fun getLaunchScreenFileName() = "launchScreen.jpg"

/**
 * 获取文件后缀名, 有“.”
 */
fun getFileSuffix(fileName: String?): String {
    var endSuffix = ""
    // Uses the last dot, so "a.tar.gz" gives ".gz", and a name with no dot gives an empty string.
    // A dot in a folder part of a path also counts.
    if (!fileName.isNullOrEmpty() && fileName.lastIndexOf(".") != -1) {
        endSuffix = fileName.substring(fileName.lastIndexOf("."))
    }
    return endSuffix
}

/**
 * 获取文件后缀名, 无“.”
 */
fun getExt(fileName: String?): String {
    var endSuffix = ""
    if (!fileName.isNullOrEmpty() && fileName.lastIndexOf(".") != -1) {
        // Same last-dot rule as getFileSuffix but without the dot: "a.tar.gz" gives "gz", and a
        // trailing dot gives an empty string.
        endSuffix = fileName.substring(fileName.lastIndexOf(".") + 1)
    }
    return endSuffix
}

/**
 * 从 url 获取文件名, 有“.”
 */
fun getMiddlePath(url: String): String {
    val endSuffix = getFileSuffix(url)
    var middle = ""
    // With no dot anywhere in the url, middle and suffix stay empty and an empty string is
    // returned.
    if (endSuffix.isNotEmpty()) {
        if (url.lastIndexOf("/") != -1 && url.lastIndexOf(endSuffix) != -1 && url.lastIndexOf("/") < url.lastIndexOf(endSuffix)) {
            middle = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(endSuffix))
        } else {
            // Reached when there is no slash or the suffix starts before the last slash. Then
            // everything before the suffix is kept, e.g. "a.png" gives "a".
            if (url.lastIndexOf(endSuffix) == -1) {
                middle = url.substring(url.lastIndexOf("/") + 1)
            } else {
                middle = url.substring(0, url.lastIndexOf(endSuffix))
            }
        }
    }

    Log.i("getMiddlePath", "getMiddlePath: middle: $middle, endSuffix: $endSuffix")
    return middle + endSuffix
}

/**
 * 创建文件路径
 */
fun createFilePath(parent: String, child: String? = null): String {
    // An empty child means the parent path itself. The result of mkdirs is not checked, so the
    // returned path may not exist if creation fails.
    val file = if (child.isNullOrEmpty()) File(parent) else File(parent, child)
    if (!file.exists()) {
        file.mkdirs()
    }

    return file.absolutePath
}

/**
 * 获取文件类型
 * @param filePath String
 * @return String
 */
fun getMimeType(filePath: String): String = getMimeType(File(filePath))

/**
 * 获取文件类型
 * @param file File
 * @return String
 */
fun getMimeType(file: File): String {
    val name = file.name
    // A name without a dot gets the wildcard type without any lookup.
    if (!name.contains(".")) return "*/*"

    // The extension is lowercased, so "PHOTO.JPG" is looked up as "jpg"; an unknown extension
    // falls back to the wildcard.
    val substring = name.substring(name.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
    val mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring) ?: "*/*"
    ALog.eToFile("file type: $mimeTypeFromExtension, extension: $substring")
    return mimeTypeFromExtension
}

/**
 * 将字节数转为合适内存大小，B/K 保留整数，M/G 保留一位小数
 */
fun byte2FitMemorySize(byteSize: Long): String {
    // Thresholds are powers of 1024. For example, 1536 gives "2K" because %.0f rounds 1.5 up, and
    // 1572864 gives "1.5M". String.format uses the default locale, so the decimal mark can differ.
    return when {
        byteSize < 0       -> "0B"
        byteSize < 1024    -> String.format("%.0fB", byteSize.toDouble())
        byteSize < 1048576 -> String.format("%.0fK", byteSize.toDouble() / 1024)
        byteSize < 1073741824 -> String.format("%.1fM", byteSize.toDouble() / 1048576)
        else                  -> String.format("%.1fG", byteSize.toDouble() / 1073741824)
    }
}

/**
 * 获取一个不存在的文件路径, 使用方式：getNotExistsFilePath("demo.txt")
 */
fun getNotExistsFilePath(filePath: String, count: Int = 0): String {
    // A count above zero means a retry. Each round tries "name (count+1).ext" in the same folder
    // and recurses with count+1 while that name exists. With demo.txt and demo (1).txt present,
    // the result is demo (2).txt. A free path with count 0 is returned as is.
    if (count != 0 || FileUtils.isFileExists(filePath)) {
        val file = File(filePath)
        val fileNameNoExtension = FileUtils.getFileNameNoExtension(filePath)
        val fileExtension = FileUtils.getFileExtension(filePath)
        val path = file.parent + File.separator + fileNameNoExtension + " (${count + 1})." + fileExtension
        return if (FileUtils.isFileExists(path)) {
            getNotExistsFilePath(filePath, count + 1)
        } else {
            path
        }
    }
    return filePath
}

/**
 * 将数据字节数组转写入到文件中 [byte2File]
 * @param buf ByteArray
 * @param filePath String
 * @return File?
 */
fun byte2File(buf: ByteArray?, filePath: String): File? {
    var bos: BufferedOutputStream? = null
    var fos: FileOutputStream? = null
    var file: File? = null
    try {
        // The parent folders are created before the stream opens, since FileOutputStream fails
        // when the folder is missing.
        file = File(filePath).also {
            File(filePath).parentFile?.apply {
                if (!this.exists()) {
                    mkdirs()
                }
            }
        }
        fos = FileOutputStream(file)
        bos = BufferedOutputStream(fos)
        // A null buf makes write throw. Like any other exception, it is only printed and the File
        // is still returned, so callers get a File even when nothing was written.
        bos.write(buf)
        bos.close()
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // The finally block covers the path where an exception skipped the explicit closes; a
        // failure while closing is printed, not thrown.
        if (bos != null) {
            try {
                bos.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        if (fos != null) {
            try {
                fos.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
    }
    return file
}
