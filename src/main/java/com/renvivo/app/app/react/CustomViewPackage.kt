package com.renvivo.app.app.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CustomViewPackage : ReactPackage {
    /**
     * JavaScript reaches these modules by their getName values, "MultipleImagePicker",
     * "NativeComponent" and "DatePicker"; this package supplies no view managers.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return mutableListOf(
            MultipleImagePickerModule(reactContext),
            NativeComponentModule(reactContext),
            DatePickerModule(reactContext)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return ArrayList()
    }
}
