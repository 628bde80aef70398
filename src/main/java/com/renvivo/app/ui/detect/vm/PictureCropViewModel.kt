/*
 * Holds the switch between the handwriting-removed image and the original image, and derives four
 * colour resource IDs from it for data binding. Each ObservableInt lists isRemoveHandwriting as
 * its dependency, so changing the switch notifies all four bindings, which then call get() for the
 * new colour.
 */
package com.renvivo.app.ui.detect.vm

import androidx.databinding.ObservableInt
import com.renvivo.app.R
import com.renvivo.base.callback.databind.BooleanObservableField
import com.renvivo.base.viewmodel.BaseViewModel

class PictureCropViewModel : BaseViewModel() {

    /**
     * 去手写痕迹
     */
    val isRemoveHandwriting = BooleanObservableField(true)

    /**
     * 去手写痕迹字体颜色
     */
    val mRemoveHandwritingTextColor = object : ObservableInt(isRemoveHandwriting) {
        // Returns a colour resource ID, not a colour value; with the switch true, its start value,
        // this text gets ff333333 and the original's text gets ff999999.
        override fun get(): Int {
            //被观察者发生变化时，会回调到这里，这里可以把新的文字颜色返回给DataBinding
            return if (isRemoveHandwriting.get())
                R.color.ff333333 else R.color.ff999999
        }
    }

    /**
     * 原图字体颜色
     */
    val mOriginalImageTextColor = object : ObservableInt(isRemoveHandwriting) {
        override fun get(): Int {
            return if (isRemoveHandwriting.get())
                R.color.ff999999 else R.color.ff333333
            //被观察者发生变化时，会回调到这里，这里可以把新的文字颜色返回给DataBinding
        }
    }

    /**
     * 去手写痕迹背景颜色
     */
    val mRemoveHandwritingBgColor = object : ObservableInt(isRemoveHandwriting) {
        override fun get(): Int {
            return if (isRemoveHandwriting.get())
                R.color.white else R.color.transparent
        }
    }

    /**
     * 原图背景颜色
     */
    val mOriginalImageBgColor = object : ObservableInt(isRemoveHandwriting) {
        override fun get(): Int {
            return if (isRemoveHandwriting.get())
                R.color.transparent else R.color.white
        }
    }

}
