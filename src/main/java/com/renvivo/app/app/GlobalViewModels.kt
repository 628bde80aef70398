package com.renvivo.app.app

import com.renvivo.app.app.event.AppViewModel
import com.renvivo.app.app.event.EventViewModel

// Function forms of the appViewModel / eventViewModel vals (kept out of RenvivoApplication.kt,
// whose facade already has getters with these JVM names).
fun getAppViewModel(): AppViewModel = appViewModel

fun getEventViewModel(): EventViewModel = eventViewModel
