/*
 * Backs the error-question screen: it fetches paged, filtered error questions, fetches questions
 * similar to one question, and wraps a question stem in an HTML page that renders formulas. Both
 * fetches pass the API call to request, which hands the result to the caller's callbacks. The view
 * model keeps no state of its own.
 */
package com.renvivo.app.ui.home.vm

import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.ques.QuesData
import com.renvivo.app.data.model.bean.ques.QuesRequestParams
import com.renvivo.app.data.model.bean.ques.SimilarQuestionResponse
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel

class ErrorCourseFragmentViewModel : BaseViewModel() {

    // 查询错题
    fun ques(
        params: QuesRequestParams,
        onSuccess: (BaseResult<QuesData>) -> Unit,
        onFail: ((AppException) -> Unit?)? = null
    ) {
        // Every field of params is passed by position, so this order must match apiService.ques.
        // The caller gets the whole BaseResult, not only QuesData.
        request(
            {
                apiService.ques(
                    params.page,
                    params.perPage,
                    params.subjectId,
                    params.gradeId,
                    params.term,
                    params.knowledgePointId,
                    params.incorrectLabelId,
                    params.familiarLabelId,
                    params.sourceLabelId,
                    params.createTime,
                    params.sort,
                    params.keyword
                )
            },
            false,
            onFail = onFail,
            onSuccess = onSuccess
        )
    }

    // 相似题
    fun similar(
        quesId: String,
        channel: String = "yd",
        onSuccess: (SimilarQuestionResponse) -> Unit
    ) {
        request(
            { apiService.similar(quesId, channel) },
            onSuccess = { onSuccess(it) }
        )
    }

    /**
     * The stem is inserted as-is, so its HTML markup is rendered. MathJax loads asynchronously and
     * typesets TeX, MathML and AsciiMath in it over a transparent background.
     */
    fun htmlFormat(stem: String): String {
        return """
        <html xmlns="http://www.w3.org/1999/xhtml" class=" js no-touch no-android chrome no-firefox no-iemobile no-ie no-ie10 no-ie11 no-ios" style="">
            <head>
                <script src="https://polyfill.io/v3/polyfill.min.js?features=es6"></script>
                <script type="text/javascript" async
                src="https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.7/MathJax.js?config=TeX-MML-AM_CHTML"></script>
            </head>
            <body style="background-color:rgba(0,0,0,0);">
                <div style="overflow:auto;">$stem</div>
            </body>
        </html>
        """
    }

}
