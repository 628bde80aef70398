package com.renvivo.app.app.react

/**
 * An event received from RN; jsonData is the event's raw JSON payload and may be null.
 */
data class RnEventData(val eventType: RnEventType, val jsonData: String?)
