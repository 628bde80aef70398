/*
 * Extends DocmentDetectViewModel with only an isUnsaved flag that starts false.
 */
package com.renvivo.app.ui.detect.vm

import com.renvivo.base.callback.databind.BooleanObservableField

class PictureAdjustViewModel : DocmentDetectViewModel() {

    /**
     * 当前编辑的状态是否改变过
     */
    val isUnsaved = BooleanObservableField(false)


}
