/*
 * Practice record holding answer counts, mark status, timestamps and its nested Subject; only
 * markTime may be null.
 */
package com.renvivo.app.data.model.bean

data class Practises(
    val correctCnt: Int,
    val createTime: String,
    val incorrectCnt: Int,
    val isNew: Int,
    val markStatus: Int,
    val markTime: String? = null,
    val name: String,
    val practiseId: String,
    val subject: Subject,
    val subjectId: String,
    val times: Int,
    val totalCnt: Int,
    val updateTime: String
)
