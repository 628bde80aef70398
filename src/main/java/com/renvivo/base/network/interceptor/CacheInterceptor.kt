/*
 * Serves each outgoing request from the HTTP cache alone whenever the device reports no
 * connection. Connected requests pass through untouched.
 */
package com.renvivo.base.network.interceptor

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存拦截器：无网络时改为只读缓存（配合 OkHttpClient 设置的 Cache），有网络时照常请求
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkUtils.isConnected()) {
            // With FORCE_CACHE, OkHttp answers from the cache, or with a 504 when nothing is
            // cached, and never touches the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
