package com.renvivo.app.app.ext

import com.renvivo.app.R
import com.renvivo.app.app.network.ExceptionHandle
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a request in viewModelScope. block runs on the IO dispatcher; the callbacks run on the main
 * thread. A null result counts as a failure. Failures are mapped through ExceptionHandle, shown as
 * a toast when showErrorMsg, and handed to onFail.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> T?,
    loading: Boolean = true,
    showErrorMsg: Boolean = true,
    onFail: ((AppException) -> Unit?)? = null,
    onSuccess: (T) -> Unit
): Job = viewModelScope.launch {
    if (loading) showDialog(getString(R.string.dialog_content_loading))
    val result = try {
        checkNotNull(withContext(Dispatchers.IO) { block() }) { "response is null" }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        if (loading) dismissDialog()
        val error = ExceptionHandle.handleException(e)
        if (showErrorMsg) showToast(error.errorMsg)
        onFail?.invoke(error)
        return@launch
    }
    if (loading) dismissDialog()
    onSuccess(result)
}

/**
 * Runs block on the IO dispatcher in viewModelScope. onStart, success, onError and onComplete run
 * on the main thread; onComplete runs last whatever happened.
 */
fun <T> BaseViewModel.launch(
    onStart: (() -> Unit)? = null,
    success: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    block: suspend () -> T
): Job = viewModelScope.launch {
    try {
        onStart?.invoke()
        val result = withContext(Dispatchers.IO) { block() }
        success?.invoke(result)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        onError?.invoke(e)
    } finally {
        onComplete?.invoke()
    }
}

/**
 * Ticks total, total - 1, … 0 one second apart on the main thread, then calls onFinish. The job
 * ends with lifecycleScope.
 */
fun countDownCoroutines(
    total: Int,
    lifecycleScope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: (() -> Unit)? = null
): Job = lifecycleScope.launch(Dispatchers.Main) {
    for (i in total downTo 0) {
        onTick(i)
        if (i > 0) delay(1000)
    }
    onFinish?.invoke()
}
