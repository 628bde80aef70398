package com.renvivo.app.app.react

import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.ViewManager

/**
 * Exposes RNAndroidURIPath to JS: getPath turns a content:// (or file://) uri into a file path.
 */
class RNAndroidURIPathPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(RNAndroidURIPathModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}

class RNAndroidURIPathModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return "RNAndroidURIPath"
    }

    /**
     * Resolves the absolute path, or null when the uri cannot be turned into a file.
     */
    @ReactMethod
    fun getPath(uri: String, promise: Promise) {
        try {
            promise.resolve(UriUtils.uri2File(Uri.parse(uri))?.absolutePath)
        } catch (e: Exception) {
            promise.reject("error", e)
        }
    }
}
