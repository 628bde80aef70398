/*
 * Holds string keys for stored values in one object, so that every reader and writer uses the same
 * spelling.
 */
package com.renvivo.app.app.utils

object MmkvConstant {
    //首次打开
    const val FIRST_OPEN = "first_open"

    // 是否同意隐私协议
    const val IS_AGREE_USER_PRIVACY = "is_agree_user_privacy"

    // 用户隐私保护
    const val USER_PRIVACY = "user_privacy"

    //用户数据
    const val KEY_USER_DATA = "userData"

    //签名，接口调用凭证
    const val TOKEN = "token"

    //账号
    const val ACCOUNT_NAME = "account_name"

    //密码
    const val ACCOUNT_PASS = "account_pass"

    // 是否是密码登录
    const val isPassLogin = "isPassLogin"

    // 是否是微信登录
    const val isWechatLogin = "isWechatLogin"

    //选中孩子
    const val STUDENT_ID = "studentId"

    //选中学校
    const val SCHOOL_ID = "schoolId"

    // 本地待发布的动态数据
    const val KEY_PUBLISH_MOMENT = "publishMoment"

    // 本地待发布的动态草稿
    const val KEY_PUBLISH_MOMENT_DRAFT = "publishMomentDraft"

    /**
     * Changing any value here makes code that reads by it look up a different key from the one
     * earlier data was saved under.
     */
    const val dynamicSearchHistoryData = "dynamicSearchHistoryData"

    const val KEY_IS_OPENED_FRIENDS_OF_WEEK = "isOpenedFriendsOfWeek"

    // homework upload token
    const val KEY_HW_UPLOAD_TOKEN = "hwUploadToken"

    /**
     * The stored key text differs from the constant's name, so search by the value when tracing
     * stored data.
     */
    const val KEY_PUSH_IS_LEADER = "pushIdLeader"

    const val KEY_PUSH_USER_ID = "pushUserId"
}
