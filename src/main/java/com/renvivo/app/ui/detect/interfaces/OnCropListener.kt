/*
 * Callback that receives the image once cropping has completed.
 */
package com.renvivo.app.ui.detect.interfaces

import com.renvivo.app.data.model.bean.ques.Img

/**
 * 裁剪完成回调
 */
interface OnCropListener {
    fun onComplete(img: Img)
}
