/*
 * Holds two observable flags, read by data binding, telling whether annotation may step back or
 * step forward.
 */
package com.renvivo.app.ui.detect.vm

import com.renvivo.base.callback.databind.BooleanObservableField
import com.renvivo.base.viewmodel.BaseViewModel

class PictureManualAnnotateViewModel : BaseViewModel() {
    /**
     * 是否可以上一步
     */
    val canUpStep = BooleanObservableField()

    /**
     * 是否可以下一步
     */
    val canNextStep = BooleanObservableField()

}
