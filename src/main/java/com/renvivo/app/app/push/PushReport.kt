package com.renvivo.app.app.push

import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService

/**
 * Reports a notification click of push task taskId to the server; a failed report is dropped.
 */
suspend fun reportPushClickData(taskId: String) {
    runCatching {
        apiService.reportPushClick(createParams("taskId" to taskId))
    }
}
