/*
 * Sends the chosen subject IDs through apiService.saveSubject inside request, and passes the
 * caller's callback on as request's onSuccess handler.
 */
package com.renvivo.app.ui.detect.vm

import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.base.viewmodel.BaseViewModel

class SubjectManagerViewModel : BaseViewModel(){

    /**
     * subjectId //[List<String>] 科目ID列表
     */
    fun saveSubject(subjects: List<String>,onSuccess: () -> Unit){
        request({
            // The whole list goes under the single key subjectId.
            apiService.saveSubject(createParams("subjectId" to subjects))
        }, onSuccess =  {
            onSuccess()
        })
    }

}
