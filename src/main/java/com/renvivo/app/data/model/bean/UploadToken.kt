/*
 * Upload credentials and target location; bucket falls back to a fixed default when not supplied.
 */
package com.renvivo.app.data.model.bean

data class UploadToken(
    val ak:String,
    val sk:String,
    val securityToken:String,
    val domain:String,
    val bucket:String = "unicorn-media",
    val endpoint:String,
    val expiresAt:String,

)
