package com.renvivo.base.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 自定义的 Boolean 类型 MutableLiveData，getValue() 不返回 null
 */
class BooleanLiveData : MutableLiveData<Boolean>() {

    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
