package com.renvivo.app.app.ext

import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.data.model.bean.login.UserInfo

/**
 * 是否已登录
 */
fun isLogin(): Boolean {
    // Counts as logged in whenever a non-empty token is stored, without checking that it is still
    // valid.
    return getMmkvString("token").isNotEmpty()
}

fun getUserInfo(): UserInfo? {
    // Null until user info has been posted. The getters below then return "" or false.
    return eventViewModel.userInfoEvent.value
}
fun getUserID(): String {
    return getUserInfo()?.userID ?:""
}
fun isVip(): Boolean {
    return getUserInfo()?.isVip() ?:false
}
/**
 * 邀请码
 */
fun getReCode(): String {
    return getUserInfo()?.reCode ?:""
}
/**
 * 昵称
 */
fun getNickName(): String {
    return getUserInfo()?.nickname ?:""
}
/**
 * 头像
 */
fun getAvatar(): String {
    return getUserInfo()?.avatar ?:""
}
/**
 * 学校名称
 */
fun getSchoolName(): String {
    return getUserInfo()?.school ?:""
}
/**
 * 年级名称
 */
fun getGradeName(): String {
    return getUserInfo()?.grade ?:""
}
/**
 * 得到user的手机号
 */
fun getMobile(): String {
    return getUserInfo()?.mobile ?:""
}

fun getPackageName(): String {
    return RenvivoApplication.instance.packageName
}
