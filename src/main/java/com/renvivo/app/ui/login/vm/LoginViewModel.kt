/*
 * View-model behind login and registration: each server call goes through the shared request
 * helper with parameters built by createParams, and success callbacks update local state before
 * the caller's callback runs. Login results store the token under "token", and logout clears that
 * key and the app-wide user info in eventViewModel. Area names come from string resources:
 * getAreas lists them, getCountryAreaCode turns a picked name into a dialing code, and sendEvent
 * reports on that numeric code.
 */
package com.renvivo.app.ui.login.vm

import com.renvivo.app.R
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.countDownCoroutines
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.login.LoginResponse
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 *     desc   : 登录 / 注册viewModel
 */
class LoginViewModel : BaseViewModel() {
    private val tag = "LoginViewModel"

    /**
     * 获取验证码
     */
    fun verifyCode(mobile: String, countryCode: String, onSuccess: (Any?) -> Unit) {
        // The server result is handed to the caller unchanged, with no local state touched.
        request(
            block = {
                val params = createParams("mobile" to mobile, "countryCode" to countryCode)
                apiService.verifyCode(params)
            },
            onSuccess = {
                onSuccess(it)
            }
        )
    }

    /**
     * 登录
     */
    fun login(
        mobile: String,
        countryCode: String,
        code: String,
        onSuccess: (LoginResponse) -> Unit
    ) {
        // saveUserInfo runs before the caller's callback, so code in that callback that reads the
        // stored token already sees the new one.
        request(
            block = {
                val params = createParams("mobile" to mobile, "code" to code, "countryCode" to countryCode)
                apiService.login(params)
            },
            onSuccess = {
                saveUserInfo(it)
                onSuccess(it)
            }
        )
    }

    /**
     * 登录sim
     */
    fun loginBySim(
        token: String,accessToken: String,onSuccess: (LoginResponse) -> Unit,onError: (error: AppException) -> Unit
    ) {
        // Only this call passes failures on to the caller, as an AppException through onError.
        request(
            block = {
                val params = createParams("token" to token, "accessToken" to accessToken)
                apiService.loginBySim(params)
            },
            onFail = onError,
            onSuccess = {
                saveUserInfo(it)
                onSuccess(it)
            }
        )
    }

    /**
     * 修改手机号
     */
    fun updateMobile(mobile: String, countryCode: String, code: String, onSuccess: () -> Unit) {
        // The mobile fields are changed in place on the current user object, then the value is set
        // to itself so that observers of userInfoEvent hear of the change; if no user is held, the
        // two field writes are skipped.
        request(
            block = {
                val params = createParams("mobile" to mobile, "code" to code, "countryCode" to countryCode)
                apiService.updateMobile(params)
            },
            onSuccess = {
                eventViewModel.userInfoEvent.value?.mobile = mobile
                eventViewModel.userInfoEvent.value?.reCode = countryCode
                eventViewModel.userInfoEvent.value = eventViewModel.userInfoEvent.value
                onSuccess()
            }
        )
    }

    /**
     * 注销
     */
    fun deleteUser(onSuccess: () -> Unit) {
        // After the server confirms deletion, the local session is cleared through logout, and
        // only then is onSuccess called.
        request(
            block = { apiService.deleteUser() },
            onSuccess = {
                logout(onSuccess)
            }
        )
    }

    /**
     * 开始计时
     */
    fun codeCountDown(lifecycleScope: CoroutineScope, onTick: (Int) -> Unit,onFinish: () -> Unit) {
        // Counts 60 ticks and is cancelled with the screen's lifecycleScope when it is destroyed.
        countDownCoroutines(60, lifecycleScope, onTick, onFinish = onFinish)
    }

    /**
     * 保存登录信息
     */
    private fun saveUserInfo(data: LoginResponse) {
        // Only the token is kept from the response; its other fields are not stored here.
        putMmkvString("token", data.token)
    }

    /**
     * 国际区号 / 国际区号常量
     */
    fun getCountryAreaCode(areaCode: String? = null): String {
        // The localized name is compared against each resource string in turn, and the first equal
        // one wins; for example, the Japan string gives "81", while null or any unknown name falls
        // back to "86".
        return when (areaCode) {
            getString(R.string.country_area_code_china) -> "86" // 中国大陆
            getString(R.string.country_area_code_hong_kong) -> "852" // 中国香港
            getString(R.string.country_area_code_taiwan) -> "886" // 中国台湾
            getString(R.string.country_area_code_macau) -> "853" // 中国澳门
            getString(R.string.country_area_code_japan) -> "81" // 日本
            getString(R.string.country_area_code_korea) -> "82" // 韩国
            getString(R.string.country_area_code_singapore) -> "65" // 新加坡
            getString(R.string.country_area_code_united_states) -> "1" // 美国
            else -> "86"
        }
    }

    /**
     * The order matches the branches of getCountryAreaCode, so any name picked from this list maps
     * back to its code.
     */
    fun getAreas(): Array<String> {
        return arrayOf(
            getString(R.string.country_area_code_china),
            getString(R.string.country_area_code_hong_kong),
            getString(R.string.country_area_code_taiwan),
            getString(R.string.country_area_code_macau),
            getString(R.string.country_area_code_japan),
            getString(R.string.country_area_code_korea),
            getString(R.string.country_area_code_singapore),
            getString(R.string.country_area_code_united_states)
        )
    }

    /**
     * 退出登录
     */
    fun logout(onFinish: () -> Unit) {
        // Key-only call on the same "token" key that saveUserInfo writes; it runs before the user
        // info is cleared and before onFinish.
        putMmkvString("token")
        // Setting null tells observers of userInfoEvent that no user is logged in.
        eventViewModel.userInfoEvent.value = null
        onFinish()
    }

    /**
     * 触发埋点事件
     */
    fun sendEvent(countryAreaCode: String) {
        // Takes the numeric code from getCountryAreaCode; "86" and any code not listed report
        // nothing, while "852", for example, reports the Hong Kong event.
        when (countryAreaCode) {
            "86" -> {} // 中国大陆不上报
            "852" -> EventReport.LOGIN_ELSE_COUNTRY_HONGKONG.report()//"中国香港"
            "886" -> EventReport.LOGIN_ELSE_COUNTRY_TAIWAN.report()//"中国台湾"
            "853" -> EventReport.LOGIN_ELSE_COUNTRY_MACAO.report()//"中国澳门"
            "1" -> EventReport.LOGIN_ELSE_COUNTRY_AMERICA.report()//"美国"
            "81" -> EventReport.LOGIN_ELSE_COUNTRY_JAPAN.report()//"日本"
            "82" -> EventReport.LOGIN_ELSE_COUNTRY_KOREA.report()//"韩国"
            "65" -> EventReport.LOGIN_ELSE_COUNTRY_SINGAPORE.report()//"新加坡"
        }
    }
}
