/*
 * Holds one video file's full path, its cache folder, size, play type and duration.
 */
package com.renvivo.app.data.model.bean

data class VideoFileData (
    var filePath: String = "",
    // filePath=视频文件的全路径，cacheFilePath=视频文件所在缓存文件夹
    var cacheFilePath :String = "",
    var fileSize: Long = 0,
    var videoPlayType: Int = 2,
    var duration :Long = 0//视频时长
)
