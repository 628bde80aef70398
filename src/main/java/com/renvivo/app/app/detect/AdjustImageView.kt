package com.renvivo.app.app.detect

import android.content.Context
import android.util.AttributeSet
import renvivo.edge.documentlib.view.CropImageView

/**
 * 图片处理页的四角点调整控件
 */
class AdjustImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CropImageView(context, attrs, defStyleAttr)
