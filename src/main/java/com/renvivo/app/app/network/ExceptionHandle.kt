/*
 * Maps any throwable from a request to an AppException that callers can show. HTTP errors have
 * their body logged and parsed as ApiResponseError. A 401 for the currently stored token also
 * signs the user out by clearing the token, posting null user info and tearing down push state.
 * Parse, connection, SSL and timeout failures get fixed error kinds, an existing AppException
 * passes through, and anything else becomes UNKNOWN.
 */
package com.renvivo.app.app.network

import android.app.NotificationManager
import android.content.Context
import android.net.ParseException
import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.launchScreenFile
import com.renvivo.app.app.push.TagAliasOperatorHelper
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.base.ext.util.loge
import com.renvivo.base.network.ApiResponseError
import com.renvivo.base.network.AppException
import com.blankj.utilcode.util.FileUtils
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.hjq.gson.factory.GsonFactory
import com.igexin.sdk.PushManager
import java.net.ConnectException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

/**
 * @description 异常类
 */
internal object ExceptionHandle {
    fun handleException(e: Throwable): AppException {
        return if (e is HttpException) {
            try {
                val responseBody = e.response()
                // The error body can be read only once, so its text is kept here for both the log
                // and Gson.
                val resultString = responseBody?.errorBody()?.string()
                if (resultString != null) {
                    loge(resultString,"HttpLog")
                }

                // A null body makes errorResp null; a body Gson cannot parse into ApiResponseError
                // throws into the catch below.
                val errorResp = GsonFactory.getSingletonGson()
                    .fromJson(resultString, ApiResponseError::class.java)
                //401时清除登录状态
                // Only while a token is stored: pages that reload on userInfoEvent would otherwise
                // get 401 again and post null without end. Only for a request sent with that token:
                // a late answer to one sent before the last sign-in leaves the new session alone.
                if (errorResp?.code ==  401 && isLogin() && e.response()?.raw()?.request?.header("Authorization") == getMmkvString("token")) {
                    //清空我的页面的用户信息
                    putMmkvString("token")
                    eventViewModel.userInfoEvent.value = null
                    // Clears notifications, the push alias and the stored push user id for the
                    // signed-out user.
                    clearPush()
                }
                AppException(errorResp, e)
            } catch (e1: Exception) {
                e1.printStackTrace()
                // Wraps the original HttpException, not e1, so the HTTP failure rather than the
                // parsing error is passed on.
                AppException(com.renvivo.base.network.Error.NETWORK_ERROR, e)
            }
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            AppException(com.renvivo.base.network.Error.PARSE_ERROR, e)
        } else if (e is ConnectException) {
            AppException(com.renvivo.base.network.Error.NETWORK_ERROR, e)
        } else if (e is javax.net.ssl.SSLException) {
            AppException(com.renvivo.base.network.Error.SSL_ERROR, e)
        } else if (e is ConnectTimeoutException) {
            AppException(com.renvivo.base.network.Error.TIMEOUT_ERROR, e)
        } else if (e is java.net.SocketTimeoutException) {
            AppException(com.renvivo.base.network.Error.TIMEOUT_ERROR, e)
        } else if (e is java.net.UnknownHostException) {
            // A failed host lookup is reported as TIMEOUT_ERROR, not NETWORK_ERROR.
            AppException(com.renvivo.base.network.Error.TIMEOUT_ERROR, e)
        } else if (e is AppException) {
            // An AppException thrown earlier is returned as is, so passing a result back through
            // here changes nothing.
            e
        } else {
            AppException(com.renvivo.base.network.Error.UNKNOWN, e)
        }
    }
    private fun clearAllData() {
        FileUtils.delete(launchScreenFile)
    }
    private fun clearPush() {
        val notificationManager =
            RenvivoApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        // Only the alias deletion depends on push being on; notifications are cancelled and
        // pushUserId is cleared in every case.
        if (PushManager.getInstance().isPushTurnedOn(RenvivoApplication.instance)) {
            val tagAliasBean = TagAliasOperatorHelper.TagAliasBean()
            tagAliasBean.apply {
                // 删除别名
                action = TagAliasOperatorHelper.ACTION_DELETE
                isAliasAction = true
            }
            TagAliasOperatorHelper.instance?.handleAction(
                RenvivoApplication.instance,
                1001,
                tagAliasBean
            )
        }
        putMmkvString("pushUserId", "")
    }

}
