/*
 * Carries a position, a split flag and an optional question list for observers.
 */
package com.renvivo.app.app.event

import com.renvivo.app.data.model.bean.ques.Que

data class WrongQuestionNotify(val index: Int, val isSplit: Boolean, val ques: ArrayList<Que>?)
