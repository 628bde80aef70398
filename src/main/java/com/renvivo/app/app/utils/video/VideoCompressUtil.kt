/*
 * Declares a singleton object whose only member is a private log tag.
 */
package com.renvivo.app.app.utils.video

/**
 * 视频压缩工具
 */
object VideoCompressUtil {

    private const val TAG = "VideoCompressUtil"

}
