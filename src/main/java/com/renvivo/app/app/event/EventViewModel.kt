/*
 * Groups observable channels for a WeChat login string, user info, React Native event data and
 * mistake-question notices. Only userInfoEvent is a plain MutableLiveData; the others use
 * EventLiveData.
 */
package com.renvivo.app.app.event

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.react.RnEventData
import com.renvivo.app.data.model.bean.login.UserInfo
import com.renvivo.base.callback.livedata.event.EventLiveData
import com.renvivo.base.viewmodel.BaseViewModel

class EventViewModel : BaseViewModel() {
    val wechatLoginEvent = EventLiveData<String>()
    val userInfoEvent = MutableLiveData<UserInfo>()
    val wrongQuestionSet = EventLiveData<RnEventData>()
    val wrongQuestionEvent = EventLiveData<WrongQuestionNotify>()
}
