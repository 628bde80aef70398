package com.renvivo.app.app.permission

/**
 * Chooses the title and content of the explanation popup shown by RequestPermissionInterceptor.
 */
enum class PermissionScene {
    /** 拍摄照片、视频等 */
    CAMERA,

    /** 录制语音 */
    RECORD_AUDIO,

    /** 下载文件到本地 */
    DOWNLOAD_FILE,

    /** Q 以上读取图片视频等 */
    STORAGE_MEDIA,

    /**
     *  Q 及以下读写文件
     *  [permission.WRITE_EXTERNAL_STORAGE]
     */
    STORAGE_FILE
}
