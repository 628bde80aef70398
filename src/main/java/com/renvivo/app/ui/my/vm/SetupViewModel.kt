/*
 * Keeps a LiveData list of PushConfig entries for a settings screen.
 */
package com.renvivo.app.ui.my.vm

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.data.model.bean.PushConfig
import com.renvivo.base.viewmodel.BaseViewModel

class SetupViewModel: BaseViewModel() {

    val pushConfigData = MutableLiveData<List<PushConfig>> ()
    /***
     * @param cateId 推送类别id
     * @param status 是 开启/关闭推送
     */
    fun setConfigData(cateId: Int, status: Int){
        // Wraps cateId and status in a single-entry list of PushConfig.
        val list = ArrayList<PushConfig> ()
        list.add(PushConfig("", cateId, status))
    }

    fun getConfigData() {

    }
}
