/*
 * Single-field text editor screen that callers configure by setting its public fields before it
 * starts; initView applies them to the EditText. A text watcher keeps the clear icon and the save
 * button in step with the content, and onClick either clears the text or saves it. Saving from the
 * button or from the exit dialog finishes the screen and passes the current text to
 * onCompleteListener. Back press asks for confirmation when returnTips is on and the text is
 * non-blank and differs from the starting text.
 */
package com.renvivo.app.ui.common.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.databinding.ActivityCommonEditTextBinding
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.viewmodel.BaseViewModel

class CommonEditTextActivity : BaseActivity<BaseViewModel, ActivityCommonEditTextBinding>(),
    View.OnClickListener {

    @JvmField
    var title: String? = null
    @JvmField
    var hint: String? = null
    @JvmField
    var text: String? = null
    /**
     * When non-null, a LengthFilter caps input at this many characters. Because the filter is set
     * before setText, a longer starting text is cut to fit.
     */
    @JvmField
    var maxLength: Int? = null
    @JvmField
    var onCompleteListener: OnCompleteListener? = null

    //提交不为空
    @JvmField
    var notSubmitEmpty = true
    /**
     * When true, leaving with unsaved non-blank edits shows a confirm dialog instead of closing at
     * once.
     */
    @JvmField
    var returnTips = true

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.title = title ?: getString(R.string.common_edittext_title)

        mBind.etText.apply {
            maxLength?.let {
                filters = arrayOf(InputFilter.LengthFilter(it))
            }
            setText(this@CommonEditTextActivity.text ?: "")
            hint = this@CommonEditTextActivity.hint ?: getString(R.string.common_edittext_def_hint)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mBind.ivDel.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // With notSubmitEmpty on, save is enabled only for non-blank text, so input that
                    // is only whitespace keeps it disabled.
                    mBind.btSave.isEnabled =
                        !notSubmitEmpty || mBind.etText.text.toString().trim().isNotEmpty()
                }
            })
        }



        setOnClick(this, mBind.ivDel, mBind.btSave)
        mBind.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The watcher is added before the setText call below, so it runs for the starting
                // text too, and the icon and button open in the right state.
                mBind.ivDel.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                mBind.btSave.isEnabled =
                    !notSubmitEmpty || mBind.etText.text.toString().trim().isNotEmpty()
            }

        })
        mBind.etText.setText(text ?: "")
        mBind.etText.hint = hint ?: getString(R.string.common_edittext_def_hint)
        setOnClick(this, mBind.ivDel, mBind.btSave)
    }

    override fun onBackPressed() {
        // Example: starting text "abc" edited to "abd" shows the dialog, while unchanged "abc" or
        // blank input goes straight back. The comparison uses untrimmed text, so an added trailing
        // space counts as a change.
        if (returnTips && mBind.etText.text.toString()
                .trim().isNotEmpty() && mBind.etText.text.toString() != text
        ) {
            val dialogPopup = DialogPopup(
                this,
                getString(R.string.dialog_title),
                getString(R.string.common_edittext_exit_dialog_content),
                getString(R.string.common_edittext_exit_dialog_positive_text),
                getString(R.string.common_edittext_exit_dialog_negative_text),
                onPositive = {
                    onComplete()
                },
                onNegative = {
                    finish()
                })
            dialogPopup.showPopupWindow()
            // Returning here skips super, so the screen stays open while the dialog decides.
            return
        }
        super.onBackPressed()
    }

    private fun onComplete() {
        // The listener runs after finish, which only schedules teardown, so the EditText can still
        // be read here.
        finish()
        onCompleteListener?.onComplete(mBind.etText.text.toString())
    }

    interface OnCompleteListener {
        fun onComplete(text: String)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clearing fires the watcher, which hides this icon and, with notSubmitEmpty on,
            // disables save.
            R.id.ivDel -> mBind.etText.setText("")
            R.id.btSave -> {
                // With notSubmitEmpty off even empty text is saved; with it on, blank input is
                // ignored here, matching the disabled button.
                if (!notSubmitEmpty) {
                    onComplete()
                } else if (mBind.etText.text.toString().trim().isNotEmpty()) {
                    onComplete()
                }
            }
        }
    }
}
