package com.renvivo.app.app.event

import androidx.lifecycle.MutableLiveData

/**
 * LiveData that holds the latest response of a request.
 */
class ResponseLiveData<T> : MutableLiveData<T>()
