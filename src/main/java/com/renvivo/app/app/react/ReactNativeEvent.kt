/*
 * Carries events in both directions between React Native and native code. The enum names events
 * that native code emits to JS through sendRnEvent. receiveRnEvents turns event type strings
 * coming from JS into RnEventType values posted on eventViewModel.wrongQuestionSet. sendRnEvent
 * works only once the application's native package has created its NativeJavaModule.
 */
package com.renvivo.app.app.react

import android.util.Log
import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.eventViewModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Each constant's event string is the name that JS listeners subscribe to.
 */
enum class ReactNativeEvent(val event: String) {
    ANSWER_SHOT_RESULT("answerShotResult"),
    ANSWER_EDIT_RESULT("answerEditResult")
}

/**
 * Emits to JS through RCTDeviceEventEmitter under the name event. data defaults to a new
 * empty map, so JS listeners get an empty object rather than null.
 */
fun ReactNativeEvent.sendRnEvent(data: WritableMap = Arguments.createMap()) {
    // The ReactApplicationContext is reached through the application singleton's
    // mCustomNativePackage.
    RenvivoApplication.instance.mCustomNativePackage.nativeJavaModule.context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(event, data)
    Log.e(
        "ReactNativeEvent",
        "sendEventData event: " + event
    )
}

/**
 *  接收RN发来的事件，jsonData 为事件携带的数据
 */
fun receiveRnEvents(eventType: String?, jsonData: String?) {
    try {
        if (eventType != null) {
            // Each known type posts an RnEventData that keeps the raw jsonData; for example,
            // "QuestionEditSuccess" becomes WRONG_TITLE_EDITED_SUCCESSFULLY. A null or unknown
            // type posts nothing.
            when (eventType) {
                "QuestionDeleteSuccess" -> {
                    // 删除错题集成功
                    eventViewModel.wrongQuestionSet.postValue(
                        RnEventData(
                            eventType = RnEventType.WRONG_TITLE_DELETED_SUCCESSFULLY,
                            jsonData
                        )
                    )
                }

                "QuestionEditSuccess" -> {
                    // 编辑错题集成功
                    eventViewModel.wrongQuestionSet.postValue(
                        RnEventData(
                            eventType = RnEventType.WRONG_TITLE_EDITED_SUCCESSFULLY,
                            jsonData
                        )
                    )
                }
                "QuestionCollectsSaveSuccess" -> {
                    // 保存错题集合成功
                    eventViewModel.wrongQuestionSet.postValue(
                        RnEventData(
                            eventType = RnEventType.WRONG_QUESTION_SET_SAVE_SUCCESSFULLY,
                            jsonData
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions are printed and swallowed, so publishEvent never fails back to JS.
        e.printStackTrace()
    }
}
