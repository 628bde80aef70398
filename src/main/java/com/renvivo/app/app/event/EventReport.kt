/*
 * Defines the analytics events for the login, bottom tab, mistakes, photo and profile screens as
 * enum constants, each carrying an event name string. A caller picks a constant and calls
 * report(), which hands that name to Umeng's MobclickAgent.onEvent together with the application
 * context from Utils.getApp(), so no Activity is needed. The constructor also accepts an integer
 * code and an extras list, but every constant here supplies only the name.
 */
package com.renvivo.app.app.event

import android.util.Pair
import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent

/**
 * The name string, not the constant, is what the analytics service counts, so editing a string
 * starts a new event series while renaming a constant changes nothing that is reported.
 */
enum class EventReport(
        private val eventName: String,
        private val hBaseCode: Int = 0,
        private val eventExtras: ArrayList<Pair<String, Any>>? = null) {
    LOGIN_LOCAL("login_local"),         //直接登录
    LOGIN_ELSE("login_else"),                   //新的用户登录
    LOGIN_ELSE_COUNTRY("login_else_country"),   //选择其他地区
    LOGIN_ELSE_COUNTRY_HONGKONG("login_else_country_hongkong"),     //搜索国家和地区——香港
    LOGIN_ELSE_COUNTRY_TAIWAN("login_else_country_taiwan"),         //搜索国家和地区——台湾
    LOGIN_ELSE_COUNTRY_MACAO("login_else_country_macao"),           //搜索国家和地区——澳门
    /**
     * Strings are sent exactly as written, so the capitalised country names here stay distinct
     * from all-lowercase spellings of the same words.
     */
    LOGIN_ELSE_COUNTRY_JAPAN("login_else_country_Japan"),           //搜索国家和地区——日本
    LOGIN_ELSE_COUNTRY_KOREA("login_else_country_Korea"),           //搜索国家和地区——韩国
    LOGIN_ELSE_COUNTRY_SINGAPORE("login_else_country_Singapore"),   //搜索国家和地区——新加坡
    LOGIN_ELSE_COUNTRY_AMERICA("login_else_country_America"),       //搜索国家和地区——美国
    LOGIN_ELSE_CODE("login_else_code"),                             //获取验证码
    LOGIN_ELSE_CODE_AGAIN("login_else_code_again"),                 //重新发送验证码
    BOTTOMNAV_MIS("bottomnav_mis"),                     //tab - 错题
    BOTTOMNAV_PHO("bottomnav_pho"),                         //tab - 拍照
    BOTTOMNAV_MY("bottomnav_my"),                           //tab - 我的
    MISTAKES_PHOTOGRAPH("mistakes_photograph"),             //错题 - 拍照按钮
    MISTAKES_PHOTOGRAPH_PERMISSION("mistakes_photograph_permission"),    //错题 - 拍照权限授予
    MISTAKES_SWEEP("mistakes_sweep"),                       //错题 - 搜索框
    MISTAKES_SEARCH("mistakes_search"),                     //错题 - 搜就选框
    MISTAKES_SCHOOL("mistakes_school"),                     //首页 - 学校
    MISTAKES_GRADE("mistakes_grade"),                       //首页 - 学科
    MISTAKES_DATA("mistakes_data"),                         //首页 - 时间
    MISTAKES_EXAMINATION("mistakes_examination"),           //筛选-考试
    MISTAKES_RECORD("mistakes_record"),                     //筛选-做题记录
    MISTAKES_MORE("mistakes_more"),                             //错题-更多
    MISTAKES_MORE_MANAGE("mistakes_more_manage"),               //更多-管理
    MISTAKES_MORE_SCREEN("mistakes_more_screen"),               //更多-筛选

    PHOTOGRAPH_BUTTON("photograph_button"),                     //拍照-拍照按钮
    PHOTOGRAPH_ALBUM("photograph_album"),                       //拍照-相册图片
    PHOTOGRAPH_ALBUM_PERMISSION("photograph_album_permission"), //拍照-相册授权
    PHOTOGRAPH_CLOSE("photograph_close"),                       //拍照-关闭
    PHOTOGRAPH_CHECK("photograph_check"),                       //拍照b-检查
    PHOTOGRAPH_CHECK_RETURN("photograph_check_return"),         //拍照-检查-返回上一层
    PHOTOGRAPH_CHECK_ADJUST("photograph_check_adjust"),         //拍照-检查-调整
    PHOTOGRAPH_CHECK_MANUAL("photograph_check_manual"),         //拍照-检查-手动调整
    PHOTOGRAPH_CHECK_ADD("photograph_check_add"),               //拍照-检查-添加图片
    PHOTOGRAPH_CHECK_ADD_FINISH("photograph_check_add_finish"),                     //拍照-检查-添加图片-完成
    PHOTOGRAPH_CHECK_ADD_FINISH_SURE("photograph_check_add_finish_sure"),           //拍照-检查-添加图片-确认新增

    MY_LOGIN("my_login"),               //我的-登录微信按钮
    MY_HEAD("my_head"),                           //我的-头像
    MY_USERNAME("my_username"),                 //我的-昵称
    MY_SHARE("my_share"),                       //我的-分享给朋友
    MY_SCHOOL("my_ school"),                    //我的-绑定学校
    MY_GRADE("my_ grade"),                      //我的-绑定年级
    MY_EVALUATE("my_evaluate"),                 //我的-评价
    MY_OPINION("my_opinion");                   //我的-意见反馈

    /**
     * Passing null lands in the vararg overload as a one-element array holding null, so both entry
     * points end in the same onEvent call.
     */
    fun report() = report(null)

    /**
     * Each call issues one onEvent hit for this constant's name, whatever params are given, so the
     * reported count equals the number of calls.
     */
    fun report(vararg params: Pair<String, Any>?) {
        //细节参数暂不上报，只上报事件名
        MobclickAgent.onEvent(Utils.getApp(), eventName)
    }

}
