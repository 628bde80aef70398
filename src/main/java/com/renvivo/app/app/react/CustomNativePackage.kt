/*
 * Registers one NativeJavaModule with React Native and keeps a reference to it; no view managers
 * are supplied.
 */
package com.renvivo.app.app.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CustomNativePackage : ReactPackage {

    /**
     * Assigned only in createNativeModules; reading it before React builds the module list throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativeJavaModule: NativeJavaModule

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return ArrayList()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {

        nativeJavaModule = NativeJavaModule(reactContext)

        return mutableListOf(nativeJavaModule)
    }
}
