/*
 * Builds Retrofit services that share one lazily created OkHttpClient. Subclasses configure that
 * client and each Retrofit builder.
 */
package com.renvivo.base.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.renvivo.base.appContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 网络请求构建器基类：子类通过 setHttpClientBuilder / setRetrofitBuilder 配置 OkHttp 与 Retrofit
 */
abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
        // setRetrofitBuilder receives a builder that already has the baseUrl and client, and it
        // can add to it.
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    /**
     * The client is built on the first getApi call, so setHttpClientBuilder runs once and every
     * service from this instance shares the client.
     */
    private val okHttpClient: OkHttpClient by lazy {
        setHttpClientBuilder(OkHttpClient.Builder()).build()
    }

    /**
     * 持久化到 SharedPreferences 的 CookieJar
     */
    fun createCookieJar(): PersistentCookieJar {
        // Cookies are kept in an in-memory set cache and stored in SharedPreferences through
        // appContext.
        return PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }
}
