/*
 * Opens native popups from JavaScript and returns the user's choice through a promise. Both
 * methods post the popup to the UI queue thread, where it must be created. datePicker resolves
 * with begin and end strings in "yyyy-MM-dd 00:00:00" form and rejects if the popup closes
 * unconfirmed; subjectGradeTermPicker resolves with ids and names, using empty strings when a
 * subject or grade is missing.
 */
package com.renvivo.app.app.react

import com.renvivo.app.app.weight.popu.common.DateRangePickerPopup
import com.renvivo.app.app.weight.popu.detect.ChooseSubjectsAndGradesPickerPopup
import com.renvivo.app.data.model.bean.Grade
import com.renvivo.app.data.model.bean.Subject
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import razerdp.basepopup.BasePopupWindow
import java.util.Calendar
import java.util.GregorianCalendar

class NativeComponentModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "NativeComponent"
    }

    @ReactMethod
    fun datePicker(promise: Promise) {
        // Bridge methods run off the UI thread, so the popup is built and shown on the UI queue.
        reactContext.runOnUiQueueThread {
            // Set in the confirm callback before resolving, so a dismiss after a confirm skips the
            // reject on an already settled promise.
            var confirmed = false
            // beginMonth is used as 1-based and zero-padded, so 3 becomes "03".
            DateRangePickerPopup(reactContext) { beginYear: Int,
                                                 beginMonth: Int,
                                                 beginDay: Int,
                                                 endYear: Int,
                                                 endMonth: Int,
                                                 endDay: Int ->
                val begin_date = "$beginYear-${String.format("%02d", beginMonth)}-${
                    String.format(
                        "%02d"
                        , beginDay
                    )
                } 00:00:00"
                // The end is midnight after the chosen end day, an exclusive bound; the calendar
                // rolls the 31st of January over to "02-01".
                val end = GregorianCalendar(endYear, endMonth - 1, endDay + 1)
                // GregorianCalendar months are zero-based, hence the -1 going in and +1 coming
                // out; its lenient mode carries day overflow into month and year.
                val end_date = "${end.get(Calendar.YEAR)}-${String.format("%02d", end.get(Calendar.MONTH) + 1)}-${
                    String.format(
                        "%02d", end.get(Calendar.DAY_OF_MONTH)
                    )
                } 00:00:00"
                // Keys beginDate and endDate are what the JavaScript caller reads.
                val response = WritableNativeMap().apply {
                    putString("beginDate", begin_date)
                    putString("endDate", end_date)
                }
                confirmed = true
                promise.resolve(response)
            }.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                // Closing the popup without confirming rejects, so the awaiting call does not hang.
                override fun onDismiss() {
                    if (!confirmed) promise.reject("user cancel", "user cancel")
                }
            }).showPopupWindow()
        }
    }

    @ReactMethod
    fun subjectGradeTermPicker(promise: Promise) {
        reactContext.runOnUiQueueThread {
            // Subject and grade may be null and then yield empty id and name strings; the term is
            // passed through as given.
            ChooseSubjectsAndGradesPickerPopup(reactContext) { subject: Subject?,
                                                               grade: Grade?,
                                                               term: String,
                                                               int: Int ->
                val response = WritableNativeMap().apply {
                    putString("subjectId", subject?.subjectID ?: "")
                    putString("subjectName", subject?.name ?: "")
                    putString("gradeId", grade?.gradeID ?: "")
                    putString("gradeName", grade?.name ?: "")
                    putString("term", term)
                }
                // Resolves only from the selection callback.
                promise.resolve(response)
            }.showPopupWindow()
        }
    }
}
