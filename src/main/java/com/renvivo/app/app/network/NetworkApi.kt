/*
 * Builds the app's single network setup: the lazily created NetworkApi singleton supplies the
 * OkHttp client and Retrofit builder from which apiService is made. The client adds interceptors
 * in this order: headers, request encryption, response decryption, cache, then logging. OkHttp
 * runs them in that order for requests and in reverse for responses, so the logger sees outgoing
 * requests after the earlier interceptors and incoming responses before them.
 */
package com.renvivo.app.app.network

import com.renvivo.app.app.network.interceptor.HttpLoggingInterceptor
import com.renvivo.app.app.network.interceptor.RequestEncryptInterceptor
import com.renvivo.app.app.network.interceptor.ResponseDecryptInterceptor
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.base.appContext
import com.renvivo.base.network.BaseNetworkApi
import com.renvivo.base.network.interceptor.CacheInterceptor
import com.blankj.utilcode.util.DeviceUtils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import libcore.net.okhttp.addOkDomain
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Created once on first access, using the base URL returned at that moment; the lazy value is not
 * recomputed afterwards.
 */
val apiService: ApiService by lazy {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, ApiService.getBaseUrl())
}

/**
 * 全局的网络请求库配置
 */
class NetworkApi : BaseNetworkApi() {

    companion object {
        /**
         * Synchronized lazy init means concurrent first callers still get one shared instance.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }


    /**
     * 创建CookieJar
     */
    private val cookieJar: PersistentCookieJar by lazy {
        createCookieJar()
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.run {
            addOkDomain(ApiService.getBaseUrl())
            // Disk cache capped at 10*1024*1024 = 10,485,760 bytes (10 MiB), kept in a
            // subdirectory of the app cache dir.
            cache(Cache(File(appContext.cacheDir,"cxk_cache"),10*1024*1024))

            //添加全局的cookie
            cookieJar(cookieJar)
            // The same headers NativeJavaModule.getDeviceInfo hands React Native
            addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("Accept-Language", "zh_CN")
                    .header("App-Type", "3")
                    .header("Authorization", getMmkvString("token"))
                    .header("Device-Identity", DeviceUtils.getUniqueDeviceId())
                    .header("Bid", "")
                    .header("Device-Model", "${DeviceUtils.getManufacturer()}/${DeviceUtils.getModel()}")
                    .header("Device-Name", DeviceUtils.getModel())
                    .header("Version", "1.1.0")
                    .header("Env", when (ApiService.currentDoMain) { ApiService.DOMAIN_TEST -> "test"; ApiService.DOMAIN_BETA -> "beta"; else -> "prod" })
                    .build())
            }
            // The header lambda above reads the token from MMKV on every request, so a new login
            // takes effect without rebuilding the client; Env maps DOMAIN_TEST to test,
            // DOMAIN_BETA to beta, and anything else to prod.
            addInterceptor(RequestEncryptInterceptor()) //请求体加密
            addInterceptor(ResponseDecryptInterceptor()) //响应体解密
            addInterceptor(CacheInterceptor())
            // 添加日志拦截器
            addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Level.BODY){ message ->
                ALog.dToFile("HttpLog", message)
            })

            //设置超时
            connectTimeout(10, TimeUnit.SECONDS)
            // Connect, read and write each time out after 10 seconds.
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
        }
        // Reapplies the currently selected domain each time a client builder is configured.
        ApiService.setDomain(ApiService.currentDoMain)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.run {
            // Gson is built with default settings and no extra type adapters.
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        }
        return builder
    }

}
