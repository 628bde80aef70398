/*
 * Shows a similar question's stem, answer and explanation, each passed through the view model's
 * htmlFormat and loaded into its own web view.
 */
package com.renvivo.app.ui.detect.activity

import android.os.Bundle
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.view.setWebView
import com.renvivo.app.data.model.bean.ques.SimilarQuestion
import com.renvivo.app.databinding.ActivitySimilarAnswerBinding
import com.renvivo.app.ui.home.vm.ErrorCourseFragmentViewModel

/**
 * 描述 : 开启参考答案的页面
 */
class SimilarAnswerActivity : BaseActivity<ErrorCourseFragmentViewModel, ActivitySimilarAnswerBinding>() {

    /**
     * Must be set before initView; when it is null, all three web views stay empty.
     */
    @JvmField
    var similarQuestion: SimilarQuestion? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            titleBar.bar.setTitle(getString(R.string.reference_answer_title))
            similarQuestion?.let {
                webViewTitle.setWebView(mViewModel.htmlFormat(it.stem))
                webViewAnswer.setWebView(mViewModel.htmlFormat(it.answer))
                webViewExplanation.setWebView(mViewModel.htmlFormat(it.explanation))
            }
        }
    }
}
