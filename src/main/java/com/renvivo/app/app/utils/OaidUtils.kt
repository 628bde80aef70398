/*
 * Keeps one private string and returns it unchanged from getOAID.
 */
package com.renvivo.app.app.utils

object OaidUtils {
    private var mOAID: String = ""
    fun initOAID(){
        mOAID.length
    }

    fun getOAID(): String {
        return mOAID
    }
}
