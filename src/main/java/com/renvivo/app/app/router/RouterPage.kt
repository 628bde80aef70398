/*
 * Gathers the route paths for the app's pages as string constants, one per page, so callers can
 * share these values. Every value begins with "app/". Pages in the "my" group share the longer
 * "app/my/" prefix, and "app/home/commonWeb" and the "app/common/" pages are nested the same way.
 * All forty values are distinct. Because they are compile-time constants, each value is copied
 * into the code that uses it.
 */
package com.renvivo.app.app.router

/**
 * Routes are matched by their exact string values, not by constant names, and matching is
 * case-sensitive, so "app/QrCodeScan" must keep its capitals. Some values do not follow their
 * names: DOCUMENT_DETECT, for example, maps to "app/wrongshot". Renaming a constant is harmless,
 * but changing a value breaks anything that still uses the old path.
 */
object RouterPage {
    /**修改密码页面 */
    const val MY_CHANGE_PASSWORD = "app/my/changePassword"

    /** 登录验证码页面 */
    const val LOGIN_SMS_VERIFICATION = "app/smsVerification"

    /** QrCodeScan */
    const val QR_CODE_SCAN = "app/QrCodeScan"

    /** 登录主页面 */
    const val LOGIN_MAIN = "app/login"

    /** 首页*/
    const val HOME_PAGE = "app/home"

    /**手机号登录页面*/
    const val LOGIN_PHONE = "app/loginPhone"

    /**
     * RN测试页面
     */
    const val TEST_PAGE = "app/test"

    /**
     * 默认公用Webview页面
     */
    const val COMMON_WEB_PAGE = "app/home/commonWeb"

    /**
     * 答疑頁面
     */
    const val ANSWER = "app/answer"

    /**拍照搜题  */
    const val ANSWERSHOT = "app/answershot"

    /**班级选择  */
    const val MY_CHOOSE_GRADE = "app/my/chooseGrade"

    /**家长信息  */
    const val MY_PARENT_INFO = "app/my/parentInfo"

    /**切换宝贝  */
    const val MY_SWITCH_BABY = "app/my/switchBaby"

    /**切换学校  */
    const val MY_SWITCH_SCHOOL = "app/my/switchSchool"

    /**关于我们  */
    const val MY_ABOUT_US = "app/my/aboutUs"


    /**权限设置  */
    const val MY_PERMISSION_SET = "app/my/permissionSet"

    /**修改手机号  */
    const val MY_CHANGE_PHONE = "app/my/changePhone"

    /** 账号安全  */
    const val MY_ACCOUNT_SECURITY = "app/my/accountSecurity"

    /** 用户信息 */
    const val MY_USER_INFO = "app/my/userInfo"

    /** 设置 */
    const val MY_SETUP = "app/my/setup"

    /** 消息订阅 */
    const val MY_MSG_SUBSCRIBE = "app/my/msgSubscribe"

    /** 清除缓存 */
    const val MY_CLEAR_CACHE = "app/my/clearCache"

    /** 退出登录*/
    const val MY_ACCOUNT_LOGOUT = "app/my/accountLogout"

    /**
     * 点题页
     */
    const val DOCUMENT_DETECT = "app/wrongshot"

    /**
     * 首页回切
     */
    const val BACK_TO_FRONT_PAGE = "app/backToFront"

    /**
     * 公用文本编辑
     */
    const val COMMON_EDIT_TEXT = "app/common/editText"

    /**
     * 公用图片
     */
    const val COMMON_PHOTO = "app/common/photo"

    /**
     * Like the other MY_ constants, this route sits under the "app/my/" prefix. It is the one
     * entry here with no doc comment.
     */
    const val MY_BABY_INFO = "app/my/babyInfo"

    /**
     * 问答搜索
     */
    const val SEARCH_QUE = "app/searchQue"

    /**
     * 意见反馈
     */
    const val MY_FEEDBACK = "app/my/feedback"

    /**
     * 意见反馈列表
     */
    const val MY_FEEDBACK_LIST = "app/my/feedbackList"

    /**
     * 意见反馈详情
     */
    const val MY_FEEDBACK_DETAIL = "app/my/feedbackDetail"
    /**
     * 图片剪裁
     */
    const val PICTURE_CROP = "app/pictureCrop"

    /**
     * 图片单选
     */
    const val PICTURE_SINGLE = "app/pictureSingle"

    /**
     * 图片手动选择
     */
    const val PICTURE_MANUAL_SELECTION = "app/pictureManualSelection"

    /**
     * 图片调整
     */
    const val PICTURE_ADJUST = "app/pictureAdjust"

    /**
     * 图片拼接
     */
    const val PICTURE_SPLICING = "app/pictureSplicing"

    /**
     * 图片选择
     */
    const val PICTURE_SELECTION = "app/pictureSelection"

    /** 相似答案 */
    const val SIMILAR_ANSWER = "app/similarAnswer"
    /** 学科管理 */
    const val SUBJECT_MANAGER = "app/subjectManager"
}
