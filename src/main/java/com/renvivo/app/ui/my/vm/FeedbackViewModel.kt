/*
 * Holds state for a feedback screen and sends a feedback submission to the API through the shared
 * request helper.
 */
package com.renvivo.app.ui.my.vm

import com.renvivo.app.app.event.ResponseLiveData
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.FeedbackItem
import com.renvivo.base.viewmodel.BaseViewModel

class FeedbackViewModel : BaseViewModel() {

    var curPage = 1

    var listData = ResponseLiveData<BaseResult<FeedbackItem>>()

    var detailData = ResponseLiveData<FeedbackItem>()

    var content: String = ""



    private val imgUrlData = ArrayList<String>()

    private var logFileUrl = ""
    /***
     * 提交反馈
     */
    fun submitFeedback(content: String, contactWay: String, onSuccess: (Any?) -> Unit) {
        // The request body is built from the two arguments, not from the class fields; onSuccess
        // is passed straight through, and no onFail handler is given here.
        request ({
            apiService.submitFeedback(
                createParams(
                    "content" to content, "contactWay" to contactWay
                )
            )
        }, onSuccess = onSuccess)
    }

}
