/*
 * Plain subject record holding ids, a delete flag and create and update times.
 */
package com.renvivo.app.data.model.bean

data class SubjectX(
    val createTime: String,
    val delFlag: Int,
    val id: Int,
    val isDefault: Int,
    val name: String,
    val subjectId: String,
    val updateTime: String,
    val userId: String
)
