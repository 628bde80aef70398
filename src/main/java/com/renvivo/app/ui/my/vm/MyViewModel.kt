/*
 * Backs a profile screen in which observable login, profile, order and membership flags feed
 * derived ObservableInt values holding View.VISIBLE or View.GONE, for binding to view visibility.
 * Each derived value passes its source fields to the ObservableInt constructor as dependencies, so
 * a change to any of them notifies bound views, which then read the overridden get(). getOrders
 * sets unpaidOrder from the order API, and that flag in turn drives showUnpaidOrderView.
 */
package com.renvivo.app.ui.my.vm

import android.view.View
import androidx.databinding.ObservableInt
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.base.callback.databind.BooleanObservableField
import com.renvivo.base.callback.databind.StringObservableField
import com.renvivo.base.viewmodel.BaseViewModel

class MyViewModel : BaseViewModel() {

    // 根据登录状态  判断是否已登录
    var isLogin = BooleanObservableField()
    // 名称
    val nickName = StringObservableField()
    // 学校
    var schoolName = StringObservableField()
    // 班级、性别
    var gradeName = StringObservableField()
    // 是否有待支付订单
    var unpaidOrder = BooleanObservableField()
    // 是否为VIP
    var isVip = BooleanObservableField()
    // 是否自动续费
    var isAutoRenewal = BooleanObservableField()

    /**
     * 显示学校
     */
    val showSchool = object : ObservableInt(isLogin, schoolName) {
        // Example: logged in with an empty school name gives GONE here and VISIBLE from
        // schoolEmpty, so exactly one of the two shows while logged in; logged out hides both.
        override fun get(): Int {
            if (isLogin.get() && schoolName.get().isNotEmpty()) {
                return View.VISIBLE
            }
            return View.GONE
        }
    }

    /**
     * 显示班级
     */
    val showGrade = object : ObservableInt(isLogin, gradeName) {
        override fun get(): Int {
            if (isLogin.get() && gradeName.get().isNotEmpty()) {
                return View.VISIBLE
            }
            return View.GONE
        }
    }

    /**
     * 学校为空时显示
     */
    val schoolEmpty = object : ObservableInt(isLogin, schoolName) {
        override fun get(): Int {
            if (isLogin.get() && schoolName.get().isEmpty()) {
                return View.VISIBLE
            }
            return View.GONE
        }
    }

    /**
     * 班级为空时显示
     */
    val gradeEmpty = object : ObservableInt(isLogin, gradeName) {
        override fun get(): Int {
            if (isLogin.get() && gradeName.get().isEmpty()) {
                return View.VISIBLE
            }
            return View.GONE
        }
    }

    /**
     * 显示分割线
     */
    val showDiv = object : ObservableInt(isLogin, schoolName, gradeName) {
        // Visible only when both school and grade are non-empty, so the divider sits between two
        // shown fields; it depends on all three sources.
        override fun get(): Int {
            if (isLogin.get() && schoolName.get().isNotEmpty() && gradeName.get().isNotEmpty()) {
                return View.VISIBLE
            }
            return View.GONE
        }
    }

    /**
     * 展示未登录
     */
    val showLogin = object : ObservableInt(isLogin) {
        override fun get(): Int {
            return if (!isLogin.get()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 显示昵称等信息
     */
    val showNickName = object : ObservableInt(isLogin) {
        override fun get(): Int {
            return if (isLogin.get()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 显示待支付订单
     */
    val showUnpaidOrderView = object : ObservableInt(unpaidOrder) {
        override fun get(): Int {
            return if (unpaidOrder.get()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 是否显示进度条
     */
    val showProgressBar = object : ObservableInt(isLogin) {
        // Same rule as showNickName, driven only by isLogin.
        override fun get(): Int {
            return if (isLogin.get()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 未自动续费时显示开通按钮
     */
    val showOpenBtn = object : ObservableInt(isAutoRenewal) {
        // Complements showAutoRenewalBtn, so exactly one of the two buttons is visible for any
        // isAutoRenewal value.
        override fun get(): Int {
            return if (!isAutoRenewal.get()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 是否显示续费中按钮
     */
    val showAutoRenewalBtn = object : ObservableInt(isAutoRenewal) {
        override fun get(): Int {
            return if (isAutoRenewal.get()) View.VISIBLE else View.GONE
        }
    }

    fun getOrders() {
        // The false argument is passed positionally to request; a failed call clears unpaidOrder,
        // and a successful one sets it true only when the returned data list is non-empty.
        request({ apiService.getOrders() }, false, onFail = {
            unpaidOrder.set(false)
        }, onSuccess = {
            unpaidOrder.set(it.data.isNotEmpty())
        })
    }

}
