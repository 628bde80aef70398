package com.renvivo.app.app.react

/**
 * These string values are the event names passed to JS, so renaming one breaks any JS listener
 * that matches on it.
 */
enum class ReactNativeEvent(val event: String) {
    ANSWER_SHOT_RESULT("answerShotResult"),
    ANSWER_EDIT_RESULT("answerEditResult")
}
