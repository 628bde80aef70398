/*
 * Holds app-wide observable state shared across screens: the user session, event streams for
 * home-tab switches, logout, theme colour and list animation, and the subject and grade lists.
 * Construction seeds the user, colour and list mode from stored settings. Request methods call
 * apiService through request. subjects and grades publish into LiveData, labels and
 * knowledgePoints pass results to caller callbacks, and getUserInfo posts to eventViewModel.
 * clearCache empties two image cache directories inside a launched coroutine.
 */
package com.renvivo.app.app.event

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.ext.getDocDetectImageCacheDir
import com.renvivo.app.app.ext.getDocImageCutCacheDir
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.SettingUtil
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.data.model.bean.Grade
import com.renvivo.app.data.model.bean.LabelData
import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import com.renvivo.app.data.model.bean.ques.KnowledgePoint
import com.renvivo.base.appContext
import com.renvivo.base.callback.livedata.BooleanLiveData
import com.renvivo.base.callback.livedata.event.EventLiveData
import com.renvivo.base.ext.lifecycle.KtxAppLifeObserver
import com.renvivo.base.network.manager.NetState
import com.renvivo.base.network.manager.NetworkStateManager
import com.renvivo.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.FileUtils

/**
 * 描述　: 主activity ViewModel全局共享通知类
 */
class AppViewModel : BaseViewModel() {

    val isForeground: BooleanLiveData = KtxAppLifeObserver.isForeground()

    /**
     * Exposes NetworkStateManager's own callback object, so observers here share the manager's
     * network-state stream.
     */
    val networkConnected: EventLiveData<NetState> = NetworkStateManager.instance.mNetworkStateCallback

    //用户数据
    val userData = EventLiveData<LoginUserResponse>()

    //跳转主页面tabIndex的通知
    var homePageChange = EventLiveData<Int>()

    //退出登录事件通知
    var logoutEvent = EventLiveData<Int>()

    //动态变化颜色
    var appColor = EventLiveData<Int>()

    //列表动画
    var appAnimation = EventLiveData<Int>()

    /**
     * Filled only by subjects() and grades(), so each stays null until its request succeeds.
     */
    val mSubject = MutableLiveData<List<Subject>>()
    val mGrade = MutableLiveData<List<Grade>>()

    init {
        // Reads the object stored under "userData" and falls back to an empty LoginUserResponse,
        // so userData never starts out null.
        userData.value = getMmkvObject("userData", LoginUserResponse::class.java) ?: LoginUserResponse()
        appColor.value = SettingUtil.getColor(appContext)
        appAnimation.value = SettingUtil.getListMode()
    }

    fun getUserInfo() {
        // The result goes to eventViewModel.userInfoEvent, not to userData, which keeps its stored
        // value.
        request({ apiService.getUserInfo() }, false) { eventViewModel.userInfoEvent.value = it }
    }

    /**
     * Both defaults go straight to the API, with filterBy empty and withQuesCnt set to "0".
     */
    fun subjects(filterBy: String = "", withQuesCnt: String = "0") {
        request({ apiService.subjects(filterBy, withQuesCnt) }, loading = false, onSuccess = {
            mSubject.value = it.data
        })
    }

    /**
     * Leaves request's loading argument at its default, unlike subjects, which passes false.
     */
    fun grades() {
        request({ apiService.grades() }, onSuccess = {
            mGrade.value = it.data
        })
    }

    fun labels(
        labelType: Int,
        subjectId: String,
        onSuccess: ((List<LabelData>) -> Unit)
    ) {
        // Only the data list reaches the caller's onSuccess, and no failure callback is passed.
        request({ apiService.labels(labelType, subjectId) }, onSuccess = {
            onSuccess(it.data)
        })
    }

    fun knowledgePoints(
        page: Int = 1,
        perPage: Int = 100000,
        subjectId: List<String>, gradeId: List<String>,
        onSuccess: ((MutableList<KnowledgePoint>) -> Unit)
    ) {
        request({ apiService.knowledgePoints(page, perPage, subjectId, gradeId) }, onSuccess = {
            onSuccess(it.data)
        })
    }

    fun clearCache() {
        // The deletions run in the launched coroutine, so this method returns before the cache
        // files are gone.
        launch {
            FileUtils.deleteFilesInDir(getDocDetectImageCacheDir())
            FileUtils.deleteFilesInDir(getDocImageCutCacheDir())
        }
    }

}
