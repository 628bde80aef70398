/*
 * Exposes a React Native method, registered under the name "DatePicker", that opens a date-range
 * popup and settles the caller's promise. It resolves with a map of "yyyy-MM-dd 00:00:00" begin
 * and end strings when a range is confirmed, and rejects if the popup is dismissed before that.
 * The end string is one day past the picked end day.
 */
package com.renvivo.app.app.react

import com.renvivo.app.app.weight.popu.common.DateRangePickerPopup
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import razerdp.basepopup.BasePopupWindow
import java.util.Calendar
import java.util.GregorianCalendar

class DatePickerModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "DatePicker"
    }

    @ReactMethod
    fun show(promise: Promise) {
        // The popup is built and shown on the UI queue thread, so show returns to the bridge at
        // once and the promise is settled later from the popup callbacks.
        reactContext.runOnUiQueueThread {
            // Shared by the confirm callback and the dismiss listener so that a confirmed pick is
            // not also rejected.
            var confirmed = false
            val popup = DateRangePickerPopup(reactContext) { beginYear, beginMonth, beginDay, endYear, endMonth, endDay ->
                val beginMonthStr = String.format("%02d", beginMonth)
                val beginDayStr = String.format("%02d", beginDay)
                val beginDate = "$beginYear-$beginMonthStr-$beginDayStr 00:00:00"
                // The end is the day after the picked day, so picked day 5 becomes "06" and the
                // last day of a month rolls over to the 1st of the next.
                val end = GregorianCalendar(endYear, endMonth - 1, endDay + 1)
                // Adding 1 turns Calendar's 0-based month back to 1-based; e.g. a picked end of 31
                // December gives the next year, month "01", day "01".
                val endMonthStr = String.format("%02d", end.get(Calendar.MONTH) + 1)
                val endDayStr = String.format("%02d", end.get(Calendar.DAY_OF_MONTH))
                val endDate = "${end.get(Calendar.YEAR)}-$endMonthStr-$endDayStr 00:00:00"
                with(WritableNativeMap()) {
                    putString("beginDate",beginDate)
                    putString("endDate", endDate)
                    // Confirming resolves; closing the popup any other way rejects below.
                    confirmed = true
                    promise.resolve(this)
                }

            }
            popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    if (!confirmed) promise.reject("user cancel", "user cancel")
                }
            })
            popup.showPopupWindow()
        }
    }





}
