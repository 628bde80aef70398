/*
 * Collects a feedback message and contact text and sends them through the view model, closing the
 * screen once the submission callback runs. A text watcher keeps a character counter beside the
 * message field up to date. submit checks the message's minimum length before any request is made,
 * and places no check on the contact field.
 */
package com.renvivo.app.ui.my.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.databinding.ActivityMyFeedbackBinding
import com.renvivo.app.ui.my.vm.FeedbackViewModel
import com.renvivo.base.ext.util.screenWidth
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle

class FeedbackActivity : BaseActivity<FeedbackViewModel, ActivityMyFeedbackBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            titleBar.bar.setTitle(getString(R.string.feedback))
            etContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Shows the current length over 100, for example 42/100; this class only
                    // displays the 100 and does not limit input itself.
                    tvCount.text = "${s?.length}/100"
                }

                // Only afterTextChanged does any work; the other two callbacks are required by
                // TextWatcher and are left empty.
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })
            btnSubmit.setOnClickListener { submit() }
        }

        setupRecyclerView()
        initData()
    }

    private fun setupRecyclerView() {
    }

    private var mItemWidth = 0

    private fun initData() {
        // Four items per row inside the horizontal padding
        mItemWidth = (screenWidth - getDp(32)) / 4
    }

    private fun submit() {
        // Messages under five characters are rejected with a toast, so "good" (4) fails and
        // "great" (5) passes; spaces count toward the length.
        if (mBind.etContent.text.toString().length < 5) {
            showToast(R.string.content_length_error)
            return
        }
        // finish runs only from the view model's callback, not straight after this call, so the
        // screen stays open until the view model calls back.
        mViewModel.submitFeedback(
            mBind.etContent.text.toString(),
            mBind.etContact.text.toString()
        ) {
            finish()
        }
    }


    private fun getStyle(): PictureSelectorStyle {
        val style = SelectMainStyle().apply {
            isSelectNumberStyle = true
            isPreviewSelectNumberStyle = true
            setSelectNormalTextColor(
                ContextCompat.getColor(
                    this@FeedbackActivity,
                    R.color.dialogButtonNegative
                )
            )
            setSelectTextColor(ContextCompat.getColor(this@FeedbackActivity, R.color.colorPrimary))
            setSelectBackground(R.drawable.ps_num_selector)
            setSelectText(R.string.completed)
            isAdapterItemIncludeEdge = true
            adapterItemSpacingSize = getDp(4)
        }
        return PictureSelectorStyle().apply {
            setSelectMainStyle(style)
        }
    }

    private fun openPictureSelector() {
    }
}
