/*
 * Keeps at most one large and one small loading popup alive through two file-level slots shared by
 * every caller. Each show call first dismisses whatever its own slot holds, then builds a centered
 * popup from a layout, shows it and stores it in that slot. Each dismiss call clears its slot, so
 * a repeated dismiss does nothing. The two slots are independent, so a small and a large popup can
 * be on screen together.
 */
package com.renvivo.app.app.ext

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.renvivo.app.R
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

private var loadingPopup: QuickPopup? = null
private var loadingPopupSmall: QuickPopup? = null

/**
 * 打开等待框
 */
fun showLoadingDialog(context: Context?, message: String? = null, config: QuickPopupConfig = QuickPopupConfig().gravity(Gravity.CENTER).backgroundColor(Color.TRANSPARENT)) {
    Log.i("DialogExt", "showDialog: ")
    dismissLoadingDialog()
    loadingPopup = QuickPopupBuilder.with(context)
        .contentView(R.layout.view_dialog_loading)//设置显示的contentView
        .config(config).show()

    // The tip text is set only when a message is given and the content view is a ViewGroup holding
    // that TextView; otherwise the layout's own text stays.
    if (message != null) {
        if ((loadingPopup?.contentView) is ViewGroup) {
            ((loadingPopup?.contentView) as ViewGroup).findViewById<TextView>(R.id.loading_tips)?.run {
                text = message
            }
        }
    }
}

/**
 * 关闭等待框
 */
fun dismissLoadingDialog() {
    loadingPopup?.run {
        Log.i("DialogExt", "dismissDialog: ")
        this.dismiss()
        // Clearing the slot makes a second dismiss a no-op and lets the next show start fresh.
        loadingPopup = null
    }
}

/**
 * 打开等待框
 */
fun showSmallLoadingDialog(context: Context?) {
    dismissSmallLoadingDialog()
    loadingPopupSmall = QuickPopupBuilder.with(context)
        .contentView(R.layout.view_dialog_small_loading)//设置显示的contentView
        .config(QuickPopupConfig().gravity(Gravity.CENTER).backgroundColor(Color.TRANSPARENT)).show()
}

/**
 * 关闭等待框
 */
fun dismissSmallLoadingDialog() {
    loadingPopupSmall?.run {
        this.dismiss()
        loadingPopupSmall = null
    }
}
