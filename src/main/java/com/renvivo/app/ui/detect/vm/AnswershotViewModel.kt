/*
 * Holds camera preview state: an auto-flash toggle, an unsaved flag, and a flash icon derived from
 * that toggle.
 */
package com.renvivo.app.ui.detect.vm

import androidx.databinding.ObservableInt
import com.renvivo.app.R
import com.renvivo.base.callback.databind.BooleanObservableField
import com.renvivo.base.viewmodel.BaseViewModel

class AnswershotViewModel : BaseViewModel() {

    // 自动闪光灯
    val mAutoFlash = BooleanObservableField()

    val isUnsaved = BooleanObservableField(false)

    /**
     * Built with mAutoFlash as a dependency, so a toggle change makes bound views re-read get()
     * and switch icons.
     */
    val mAutoFlashDrawable = object : ObservableInt(mAutoFlash) {
        override fun get(): Int {
            return if (mAutoFlash.get()) {
                R.drawable.icon_camera_preview_auto_flash_enable
            } else {
                R.drawable.icon_camera_preview_auto_flash_disable
            }
        }
    }
}
