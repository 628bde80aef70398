package com.renvivo.app.app.network.interceptor

import android.util.Base64
import com.renvivo.app.app.Constant
import com.renvivo.app.app.network.ApiService
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

/**
 * Decrypts (PRIVATE_KEY) the Base64 RSA body of responses from the company server. Responses from
 * any other host, and all responses while PRIVATE_KEY is not a usable key, pass unchanged.
 */
class ResponseDecryptInterceptor : Interceptor {

    private val key: PrivateKey? by lazy {
        runCatching {
            KeyFactory.getInstance("RSA")
                .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(Constant.PRIVATE_KEY, Base64.DEFAULT)))
        }.getOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val body = response.body
        val key = key
        if (key == null || body == null || !ApiService.isCompanyServer(request.url.resolve("/").toString())) {
            return response
        }
        val text = body.string()
        val plain = runCatching { rsa(Cipher.DECRYPT_MODE, key, Base64.decode(text, Base64.DEFAULT)) }.getOrNull()
            ?: return response.newBuilder().body(text.toResponseBody(body.contentType())).build()
        return response.newBuilder().body(plain.toResponseBody(body.contentType())).build()
    }
}
