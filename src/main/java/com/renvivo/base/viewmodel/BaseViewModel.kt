/*
 * Gives every view model two event channels for a loading dialog, one to show it and one to
 * dismiss it. Both are posted with postValue, so either can be called off the main thread. The
 * hosting screen observes loadingChange.
 */
package com.renvivo.base.viewmodel

import androidx.lifecycle.ViewModel
import com.renvivo.base.callback.livedata.event.EventLiveData

/**
 * ViewModel 基类：loadingChange 由 BaseActivity / BaseFragment 观察，用于显示和关闭加载弹窗
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        //显示加载框
        val showDialog by lazy { EventLiveData<String>() }
        //隐藏
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }

    fun showDialog(message: String) {
        loadingChange.showDialog.postValue(message)
    }

    fun dismissDialog() {
        // The Boolean sent is always false.
        loadingChange.dismissDialog.postValue(false)
    }
}
