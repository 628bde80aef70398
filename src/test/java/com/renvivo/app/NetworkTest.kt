/*
 * Checks how the app turns failed network calls into AppException values.
 * ExceptionHandle.handleException maps each kind of throwable to an Error code and takes the code
 * and message from an HTTP error body. On a 401 it clears the saved token only when the failed
 * request carried that same token. The last test drives BaseViewModel.request against the test
 * backend: a failure must reach onFail, with its message shown as a toast, and never the success
 * block.
 */
package com.renvivo.app

import com.google.gson.JsonParseException
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.ExceptionHandle
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.base.network.AppException
import com.renvivo.base.network.Error
import com.renvivo.base.viewmodel.BaseViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * Shorthand for the error code handleException assigns, so the mapping table below reads one
     * throwable per line.
     */
    private fun code(e: Throwable) = ExceptionHandle.handleException(e).errCode

    /** A 401 answer to a request that was sent with [token]. */
    private fun unauthorized(token: String): HttpException {
        val body = """{"code":401,"message":"登录已过期，请重新登录"}""".toResponseBody("application/json".toMediaType())
        val request = Request.Builder().url("http://127.0.0.1/app/v1/user/info").header("Authorization", token).build()
        // The okhttp response wraps the request so its Authorization header travels with the
        // error. The first test shows this matters: identical bodies sent with header "" and with
        // "abc" treat the saved token differently.
        return HttpException(Response.error<Any>(body, okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()))
    }

    @Test
    fun httpErrorBodyGivesItsCodeAnd401ClearsToken() {
        putMmkvString("token", "abc")
        // A late answer to a request sent before this sign-in leaves the session.
        ExceptionHandle.handleException(unauthorized(""))
        assertEquals("abc", getMmkvString("token"))
        // Here the header matches the saved token "abc", so the token is cleared to an empty
        // string. errCode and errorMsg come from the JSON body, not from the HTTP status line.
        val e = ExceptionHandle.handleException(unauthorized("abc"))
        assertEquals(401, e.errCode)
        assertEquals("登录已过期，请重新登录", e.errorMsg)
        assertEquals("", getMmkvString("token"))
    }

    @Test
    fun otherFailuresMapToErrorCodes() {
        assertEquals(Error.PARSE_ERROR.code, code(JsonParseException("bad")))
        assertEquals(Error.NETWORK_ERROR.code, code(ConnectException()))
        assertEquals(Error.SSL_ERROR.code, code(SSLException("bad")))
        assertEquals(Error.TIMEOUT_ERROR.code, code(SocketTimeoutException()))
        // UnknownHostException is grouped with timeouts rather than with NETWORK_ERROR; any
        // throwable not listed falls to UNKNOWN.
        assertEquals(Error.TIMEOUT_ERROR.code, code(UnknownHostException()))
        assertEquals(Error.UNKNOWN.code, code(IllegalStateException()))
        // A throwable that is already an AppException comes back as the very same instance, not
        // wrapped again.
        val own = AppException(Error.PARSE_ERROR, null)
        assertSame(own, ExceptionHandle.handleException(own))
    }

    @Test
    fun requestHandsFailureToOnFailOnly() {
        AppHost.boot()
        val vm = BaseViewModel()
        var failure: AppException? = null
        var succeeded = false
        // The backend refuses carrier sign-in with a 400 and a message.
        vm.request({ apiService.loginBySim(createParams("token" to "t", "accessToken" to "a")) },
            onFail = { failure = it }) { succeeded = true }
        // The outcome arrives after request returns, so the test waits for onFail before
        // asserting.
        AppHost.waitUntil { failure != null }
        assertEquals(400, failure!!.errCode)
        assertTrue(failure!!.errorMsg in AppHost.toasts())

        failure = null
        // A block that yields null counts as a failure with the UNKNOWN code. succeeded stays
        // false across both requests, so neither reached the success block.
        vm.request({ null }, onFail = { failure = it }) { succeeded = true }
        AppHost.waitUntil { failure != null }
        assertEquals(Error.UNKNOWN.code, failure!!.errCode)
        assertFalse(succeeded)
    }
}
