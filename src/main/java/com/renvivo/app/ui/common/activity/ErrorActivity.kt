/*
 * Crash screen whose data comes from the launching intent filled by CustomActivityOnCrash.
 * initView sets the title and sends both buttons to onClick, which either restarts the app with
 * the crash config or shows the full error details in a dialog that can copy them to the
 * clipboard.
 */
package com.renvivo.app.ui.common.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.databinding.ActivityErrorBinding
import com.renvivo.base.ext.util.getClipboardManager
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * 用于显示应用的错误信息
 */
class ErrorActivity :
    BaseActivity<BaseViewModel, ActivityErrorBinding>(),
    View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.error_details_title))

        setOnClick(this, mBind.errorRestart, mBind.errorDetails)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.errorRestart -> {
                // The config is read from the launching intent; if it is absent, the restart
                // button does nothing.
                val config = CustomActivityOnCrash.getConfigFromIntent(intent)
                if (config != null) {
                    CustomActivityOnCrash.restartApplication(this, config)
                }
            }

            R.id.errorDetails -> {
                // The close button has a null listener, so it only dismisses the dialog, while the
                // copy handler reads the details from the intent again.
                val alertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error_details_dialot_title)
                    .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent))
                    .setPositiveButton(R.string.error_details_dialog_close, null)
                    .setNeutralButton(R.string.error_details_dialog_copy) { dialog, which ->
                        val allcontent = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
                        val clip = ClipData.newPlainText("errorLog", allcontent)
                        // If no clipboard manager is returned, nothing is copied, but the toast
                        // still appears.
                        getClipboardManager(this)?.setPrimaryClip(clip)
                        showToast(R.string.error_details_copied)
                    }
                    .show()
                // The message view can be found only after show() has built the dialog, so the
                // 12sp text size must be set after that call.
                val textView = alertDialog.findViewById<TextView>(android.R.id.message)
                textView?.setTextSize(12f)
            }
        }
    }
}
