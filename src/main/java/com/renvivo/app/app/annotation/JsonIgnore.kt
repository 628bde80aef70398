package com.renvivo.app.app.annotation

/**
 * Marks a field that stays local: false means it is not written to (serialize) or read from
 * (deserialize) JSON.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonIgnore(val serialize: Boolean = true, val deserialize: Boolean = true)
