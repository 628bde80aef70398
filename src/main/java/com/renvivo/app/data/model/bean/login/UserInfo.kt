/*
 * Holds one user's account record as parsed from JSON with Gson; the "userId" key is mapped onto
 * the userID property, and vipExpireDate may be absent or null.
 */
package com.renvivo.app.data.model.bean.login

import com.google.gson.annotations.SerializedName

/**
 * Only avatar, grade, mobile, nickname, reCode and school are var, so only those profile fields
 * can be changed on an existing instance; capacity and usage each come as two Long fields, one of
 * them in MiB.
 */
data class UserInfo(
    val appPush: Int,
    val autoRenewal: Int,
    var avatar: String,
    val capacity: Long,
    val capacityInMiB: Long,
    val createTime: String,
    val delFlag: Int,
    val eraseWatermark: Int,
    val exportTimes: Int,
    var grade: String,
    val id: Long,
    val isCancel: Int,
    val isVip: Boolean,
    var mobile: String,
    var nickname: String,
    val pdfCompress: Int,
    var reCode: String,
    var school: String,
    val source: Int,
    val status: Int,
    val updateTime: String,
    val useCapacity: Long,
    val useCapacityInMiB: Long,
    @SerializedName("userId")
    val userID: String,
    val vipExpireDate: String? = null
)
