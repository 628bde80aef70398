/*
 * Gives the signed-in user's details without a view model reference. Login state is read from the
 * stored "token" string, and every other value comes from the current value of
 * eventViewModel.userInfoEvent. So the getters fall back to "" or false whenever no UserInfo is
 * held, even if isLogin returns true.
 */
package com.renvivo.app.app.ext

import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.data.model.bean.login.UserInfo

/**
 * 是否已登录
 */
fun isLogin(): Boolean {
    return getMmkvString("token").isNotEmpty()
}

/**
 * Returns null until a UserInfo has been set on the event.
 */
fun getUserInfo(): UserInfo? {
    return eventViewModel.userInfoEvent.value
}
fun getUserID(): String {
    return getUserInfo()?.userID ?:""
}
fun isVip(): Boolean {
    return getUserInfo()?.isVip ?:false
}
/**
 * 邀请码
 */
val reCode: String get() {
    return getUserInfo()?.reCode ?:""
}
/**
 * 昵称
 */
val nickName: String get() {
    return getUserInfo()?.nickname ?:""
}
/**
 * 头像
 */
val avatar: String get() {
    return getUserInfo()?.avatar ?:""
}
/**
 * 学校名称
 */
val schoolName: String get() {
    return getUserInfo()?.school ?:""
}
/**
 * 年级名称
 */
val gradeName: String get() {
    return getUserInfo()?.grade ?:""
}
/**
 * 得到user的手机号
 */
val mobile: String get() {
    return getUserInfo()?.mobile ?:""
}

fun getPackageName(): String {
    // Reads the package name from the application instance, so the application must already be
    // created.
    return RenvivoApplication.instance.packageName
}
