package com.renvivo.app.app.weight.photoview

import android.content.Context
import android.util.AttributeSet

/**
 * 可双指缩放、拖动的图片控件
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.luck.picture.lib.photoview.PhotoView(context, attrs, defStyleAttr)
