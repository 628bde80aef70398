/*
 * Logs the request line and any text body first, then times only the downstream chain, logs a
 * failure and rethrows it, and logs the status line with elapsed milliseconds before peeking at
 * the response body.
 */
package com.renvivo.app.app.network.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import java.util.concurrent.TimeUnit

/**
 * Logs each exchange through [logger]: BASIC the request and response lines, BODY also the text
 * bodies.
 */
class HttpLoggingInterceptor(
    private val level: Level = Level.BASIC,
    private val logger: (String) -> Unit = { Log.d("HttpLog", it) }
) : Interceptor {

    enum class Level { NONE, BASIC, BODY }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // NONE skips all logging and timing and just forwards the request.
        if (level == Level.NONE) return chain.proceed(request)
        val body = request.body
        logger("--> ${request.method} ${request.url}")
        if (level == Level.BODY && body != null && isText(body.contentType())) {
            // The body is written into a fresh Buffer and read back as UTF-8.
            logger(Buffer().also { body.writeTo(it) }.readUtf8())
        }
        // The timer starts after request logging, so the duration covers only chain.proceed.
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger("<-- HTTP FAILED: $e")
            // Rethrown unchanged, so the caller sees the same failure.
            throw e
        }
        val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        logger("<-- ${response.code} ${response.message} ${response.request.url} (${ms}ms)")
        if (level == Level.BODY && isText(response.body?.contentType())) {
            // peekBody copies at most 1 MiB (1048576 bytes) without consuming the body, so the
            // caller can still read all of it.
            logger(response.peekBody(1024L * 1024).string())
        }
        return response
    }

    // For example "application/json; charset=utf-8" is text through its "json" subtype,
    // "image/png" is not, and a missing type is not.
    private fun isText(type: MediaType?) =
        type != null && (type.type == "text" || type.subtype.contains("json") || type.subtype.contains("form-urlencoded"))
}
