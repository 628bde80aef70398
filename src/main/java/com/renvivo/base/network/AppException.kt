/*
 * Wraps a request failure as an Exception whose message is errorMsg.
 */
package com.renvivo.base.network

/**
 * 请求失败时统一抛出的异常，errCode 为接口错误码或 Error 中的错误码
 */
class AppException : Exception {

    var errCode: Int
    var errorMsg: String
    var errorLog: String?

    constructor(errorResp: ApiResponseError?, e: Throwable) : super(e) {
        // Without a response body, the code falls back to Error.UNKNOWN. The message prefers the
        // response text, then the cause's message, then UNKNOWN's text.
        errCode = errorResp?.code ?: Error.UNKNOWN.code
        errorMsg = errorResp?.message ?: e.message ?: Error.UNKNOWN.errorMsg
        errorLog = e.message
    }

    constructor(error: Error, e: Throwable?) : super(e) {
        errCode = error.code
        errorMsg = error.errorMsg
        errorLog = e?.message
    }

    override val message: String
        get() = errorMsg
}
