package com.renvivo.base.callback.livedata.event

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 事件 LiveData：每个事件只分发一次，不会重放给之后才注册的观察者
 */
class EventLiveData<T> : UnPeekLiveData<T>()
