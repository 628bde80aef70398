/*
 * Carries the token string from a login reply, empty by default.
 */
package com.renvivo.app.data.model.bean.login

data class LoginResponse(
    val token: String = ""
)
