package com.renvivo.app.app.network.interceptor

import android.util.Base64
import com.renvivo.app.app.Constant
import com.renvivo.app.app.network.ApiService
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.security.Key
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA-encrypts (SERVER_PUBLIC_KEY) the JSON body of requests to the company server, sent as
 * Base64 text. Requests to any other host, and all requests while the key is not usable, pass
 * unchanged.
 */
class RequestEncryptInterceptor : Interceptor {

    private val key: PublicKey? by lazy {
        runCatching {
            KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(Constant.SERVER_PUBLIC_KEY, Base64.DEFAULT)))
        }.getOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val key = key
        if (key == null || body == null || body.contentType()?.subtype != "json"
            || !ApiService.isCompanyServer(request.url.resolve("/").toString())
        ) {
            return chain.proceed(request)
        }
        val plain = Buffer().also { body.writeTo(it) }.readByteArray()
        val encrypted = Base64.encodeToString(rsa(Cipher.ENCRYPT_MODE, key, plain), Base64.NO_WRAP)
        return chain.proceed(request.newBuilder().method(request.method, encrypted.toRequestBody(body.contentType())).build())
    }
}

/**
 * RSA/ECB/PKCS1Padding over blocks the key size allows (input blocks of size - 11 bytes when
 * encrypting, of the key size when decrypting).
 */
internal fun rsa(mode: Int, key: Key, data: ByteArray): ByteArray {
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(mode, key) }
    val size = (key as RSAKey).modulus.bitLength() / 8
    val block = if (mode == Cipher.ENCRYPT_MODE) size - 11 else size
    val out = ByteArrayOutputStream()
    for (i in data.indices step block) {
        out.write(cipher.doFinal(data, i, minOf(block, data.size - i)))
    }
    return out.toByteArray()
}
