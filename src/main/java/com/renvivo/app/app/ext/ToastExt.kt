package com.renvivo.app.app.ext

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.hjq.toast.Toaster

// Toasts go through Toaster, which uses the app-wide view set up in RenvivoApplication.initToast.

fun showToast(msg: String) {
    Toaster.show(msg)
}

fun showToast(@StringRes id: Int) {
    showToast(getString(id))
}

fun showSuccessToast(msg: String) = showToast(msg)

fun showErrorToast(msg: String) = showToast(msg)

fun showWarnToast(msg: String) = showToast(msg)

fun showSuccessBigToast(msg: String) = showToast(msg)

fun showErrorBigToast(msg: String) = showToast(msg)

fun showWarnBigToast(msg: String) = showToast(msg)

/**
 * A plain dialog with the message and an OK button.
 */
fun Activity.showMessage(message: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
