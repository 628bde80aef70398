/*
 * Mutable share inputs, all defaulted, so callers set only the fields a share needs; both bitmaps
 * may stay null.
 */
package com.renvivo.app.data.model.bean

import android.graphics.Bitmap

data class ThirdShareParam(
    var type: Int = 0,
    var title: String = "",
    var description: String = "",
    var thumbImage: String = "",//缩略图网络地址
    var url: String = "",
    var wxMiniUsername: String = "",
    var bitmap: Bitmap? = null,
    var thumbBitmap: Bitmap? = null
)
