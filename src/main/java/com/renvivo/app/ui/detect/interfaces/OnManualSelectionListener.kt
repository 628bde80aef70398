/*
 * Callback that reports a manually selected rectangle, which may be null.
 */
package com.renvivo.app.ui.detect.interfaces

import android.graphics.Rect

interface OnManualSelectionListener {
    /**
     * 人工选择
     */
    fun onManualSelection(rect: Rect?)

}
