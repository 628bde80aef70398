/*
 * Declares the app's Retrofit endpoints as suspend functions, and its companion decides which
 * hosts they reach. Three inputs drive host choice: localServer overrides everything, isDebug
 * fixes the API base URL, and currentDoMain picks the H5 base. setDomain copies the chosen hosts
 * into OkDomain as a main domain and under the DOMAIN_API and DOMAIN_H5 names. Paged list
 * endpoints return BaseResult, others return a bean directly or Any, and write endpoints take a
 * prebuilt RequestBody.
 */
package com.renvivo.app.app.network

import androidx.annotation.IntDef
import com.renvivo.app.app.isDebug
import com.renvivo.app.data.model.bean.Grade
import com.renvivo.app.data.model.bean.LabelData
import com.renvivo.app.data.model.bean.Practises
import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.data.model.bean.UploadToken
import com.renvivo.app.data.model.bean.login.LoginResponse
import com.renvivo.app.data.model.bean.login.UserInfo
import com.renvivo.app.data.model.bean.pay.OrderInfo
import com.renvivo.app.data.model.bean.pay.PayParamsResponse
import com.renvivo.app.data.model.bean.pay.PayStateResponse
import com.renvivo.app.data.model.bean.ques.KnowledgePoint
import com.renvivo.app.data.model.bean.ques.QuesCutResponse
import com.renvivo.app.data.model.bean.ques.QuesData
import com.renvivo.app.data.model.bean.ques.SimilarQuestionResponse
import com.renvivo.app.data.model.bean.ques.TodayStat
import com.renvivo.app.data.model.bean.ques.WritingEraseResponse
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import libcore.net.okhttp.OkDomain
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    companion object {
        const val DOMAIN_RELEASE = 0  //发布
        const val DOMAIN_TEST = 1  //测试
        const val DOMAIN_BETA = 2

        /**
         * DomainType marks ints that must be one of the three constants above; with SOURCE
         * retention it only guides lint, and nothing checks the value at runtime.
         */
        @IntDef(DOMAIN_RELEASE, DOMAIN_TEST, DOMAIN_BETA)
        @Retention(AnnotationRetention.SOURCE)
        annotation class DomainType

        /**
         * When set, API and H5 requests go to this server instead of the hosts below, e.g.
         * "http://127.0.0.1:8080/" (system property renvivo.api.base, or assigned before first use).
         */
        var localServer: String? = System.getProperty("renvivo.api.base")

        /**
         * Example: with localServer unset and currentDoMain DOMAIN_TEST, path "user/agreement"
         * gives DOMAIN_URL_H5_TEST followed by "user/agreement". path is appended verbatim, and
         * since each host ends in a slash, a path starting with "/" produces a double slash. An
         * unknown domain value falls back to the release host.
         */
        fun getWebDomainNameUrl(path: String = ""): String {
            localServer?.let { return it + path }
            return when (currentDoMain) {
                DOMAIN_RELEASE -> DOMAIN_URL_H5 + path
                DOMAIN_TEST -> DOMAIN_URL_H5_TEST + path
                DOMAIN_BETA -> DOMAIN_URL_H5_BETA + path
                else -> DOMAIN_URL_H5 + path
            }
        }

        /**
         * This is a plain prefix match against the company API host, so it follows isDebug and
         * ignores currentDoMain and localServer.
         */
        fun isCompanyServer(serviceUrl: String): Boolean {
            // startsWith is called on the host with serviceUrl as the argument, so serviceUrl
            // matches only when it is a leading part of the host or the whole host; a longer URL,
            // such as the host plus an endpoint path, returns false.
            return (if (isDebug) DOMAIN_URL_API_TEST else DOMAIN_URL_API).startsWith(serviceUrl)
        }

        /**
         * Depends only on localServer and isDebug. A later setDomain(DOMAIN_BETA) does not change
         * this value.
         */
        fun getBaseUrl(): String {
            // Example: isDebug true and no localServer gives DOMAIN_URL_API_TEST; a set
            // localServer is returned unchanged whatever isDebug is.
            return localServer ?: if (isDebug) DOMAIN_URL_API_TEST else DOMAIN_URL_API
        }

        /**
         * DOMAIN_URL_API_BETA equals DOMAIN_URL_API_TEST and the three H5 hosts are all equal, so
         * switching between test and beta changes no API address, and no domain value changes the
         * H5 address.
         */
        private const val DOMAIN_URL_API = "https://api.app.example/"
        private const val DOMAIN_URL_API_TEST = "https://test-api.app.example/"
        private const val DOMAIN_URL_API_BETA = "https://test-api.app.example/"
        private const val DOMAIN_URL_H5 = "https://h5.app.example/"
        private const val DOMAIN_URL_H5_TEST = "https://h5.app.example/"
        private const val DOMAIN_URL_H5_BETA = "https://h5.app.example/"
        /**
         * Names under which setDomain registers hosts with OkDomain; they are labels, not URLs.
         */
        private const val DOMAIN_API = "DOMAIN_API"
        private const val DOMAIN_H5 = "DOMAIN_H5"
        /**
         * Defaults to test in debug builds and release otherwise. setDomain assigns it and
         * getWebDomainNameUrl reads it on every call, so H5 links follow the latest value while
         * getBaseUrl does not.
         */
        @DomainType
        var currentDoMain = if (isDebug) DOMAIN_TEST else DOMAIN_RELEASE

        /**
         * Sets currentDoMain first, then registers the main host and the DOMAIN_API and DOMAIN_H5
         * entries with OkDomain (all with localServer when it is set). Any value other than release
         * or test takes the beta branch.
         */
        fun setDomain(@DomainType type: Int) {
            currentDoMain = type
            // currentDoMain is already updated when this branch returns, but getWebDomainNameUrl
            // still ignores it while localServer is set.
            localServer?.let {
                OkDomain.setMainDomain(it)
                OkDomain.setDomain(DOMAIN_API, it)
                OkDomain.setDomain(DOMAIN_H5, it)
                return
            }
            when (type) {
                DOMAIN_RELEASE -> {
                    OkDomain.setMainDomain(DOMAIN_URL_API)
                    OkDomain.setDomain(DOMAIN_API, DOMAIN_URL_API)
                    OkDomain.setDomain(DOMAIN_H5, DOMAIN_URL_H5)
                }
                DOMAIN_TEST -> {
                    OkDomain.setMainDomain(DOMAIN_URL_API_TEST)
                    OkDomain.setDomain(DOMAIN_API, DOMAIN_URL_API_TEST)
                    OkDomain.setDomain(DOMAIN_H5, DOMAIN_URL_H5_TEST)
                }
                else -> {
                    OkDomain.setMainDomain(DOMAIN_URL_API_BETA)
                    OkDomain.setDomain(DOMAIN_API, DOMAIN_URL_API_BETA)
                    OkDomain.setDomain(DOMAIN_H5, DOMAIN_URL_H5_BETA)
                }
            }
        }
    }

    /** 科目
     */
    @GET("/app/v1/grades")
    suspend fun grades(): BaseResult<Grade>

    /**
     * withQuesCnt is a string defaulting to "0"; both parameters are sent even at their defaults.
     */
    @GET("/app/v1/subjects")
    suspend fun subjects(
        @Query("filterBy") filterBy: String = "",
        @Query("withQuesCnt") withQuesCnt: String = "0",
    ): BaseResult<Subject>

    @GET("/app/v1/labels")
    suspend fun labels(
        @Query("labelType") labelType: Int,
        @Query("subjectId") subjectId: String,
    ): BaseResult<LabelData>

    /**
     * Returns TodayStat directly rather than a BaseResult list.
     */
    @GET("/app/v1/ques-stat/today")
    suspend fun todayStat(): TodayStat

    /**
     * A null argument omits that parameter. Each list element becomes a
     * repeated key, and an empty list sends nothing. gradeId and term use bare keys, while the
     * other lists use the "[]" suffix.
     */
    @GET("/app/v1/ques")
    suspend fun ques(
        @Query("page") page: Int?,
        @Query("perPage") perPage: Int?,
        @Query("subjectId") subjectId: String?,
        @Query("gradeId") gradeId: List<String>?,
        @Query("term") term: List<String>?,
        @Query("knowledgePointId[]") knowledgePointId: List<String>?,
        @Query("incorrectLabelId[]") incorrectLabelId: List<String>?,
        @Query("familiarLabelId[]") familiarLabelId: List<String>?,
        @Query("sourceLabelId[]") sourceLabelId: List<String>?,
        @Query("createTime[]") createTime: List<String>?,
        @Query("sort") sort: Int?,
        @Query("keyword") keyword: String? = null,
    ): BaseResult<QuesData>

    /**
     * perPage defaults to 100000, so page 1 covers up to that many points; each list element is
     * sent as a repeated subjectId[] or gradeId[] key.
     */
    @GET("/app/v1/knowledge-points")
    suspend fun knowledgePoints(
        @Query("page") page: Int = 1,
        @Query("perPage") perPage: Int = 100000,
        @Query("subjectId[]") subjectId: List<String>,
        @Query("gradeId[]") gradeId: List<String>,
    ): BaseResult<KnowledgePoint>

    @DELETE("/app/v1/user")
    suspend fun deleteUser(): Any


    /**
     * quesId fills the {quesId} path segment and channel goes in the query string; both are
     * required.
     */
    @GET("/app/v1/ques/{quesId}/similar")
    suspend fun similar(@Path("quesId") quesId: String, @Query("channel") channel: String): SimilarQuestionResponse


    /**
     * quesCut and writingErase both post a caller-built body, whose content type comes from that
     * RequestBody.
     */
    @POST("/app/v1/ques-collections/ques-cut")
    suspend fun quesCut(@Body body: RequestBody): QuesCutResponse

    @POST("/app/v1/ques-collections/writing-erase")
    suspend fun writingErase(@Body body: RequestBody): WritingEraseResponse

    /** 登录注册相关
     */
    @POST("/app/v1/login")
    suspend fun login(@Body body: RequestBody): LoginResponse

    /**
     * Returns the same LoginResponse type as login.
     */
    @POST("/app/v1/login-by-sim")
    suspend fun loginBySim(@Body body: RequestBody): LoginResponse

    /**
     * Uses the /common prefix rather than /app, on the same base URL.
     */
    @POST("/common/v1/sms/verify-code")
    suspend fun verifyCode(@Body body: RequestBody): Any

    @GET("/app/v1/user/info")
    suspend fun getUserInfo(): UserInfo

    @PATCH("/app/v1/user/info")
    suspend fun updateUserInfo(@Body body: RequestBody): Any

    @PATCH("/app/v1/user/mobile")
    suspend fun updateMobile(@Body body: RequestBody): Any

    /** 个人中心的接口
     */

    /** 用户反馈
     */
    @POST("/app/v1/feedback")
    suspend fun submitFeedback(@Body body: RequestBody): Any

    /** 套卷相关接口
     */
    @GET("/app/v1/practises")
    suspend fun getPractises(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int = 20,
        @Query("keyword") keyword: String? = "",
    ): BaseResult<Practises>

    /**
     * The settings come back untyped as Any.
     */
    @GET("/app/v1/user/setting")
    suspend fun getSetting(): Any

    /** vip购买服务
     */
    @POST("/app/v1/payment/pay")
    suspend fun orderPayment(@Body params: RequestBody): PayParamsResponse?

    @GET("/app/v1/payment/pay-status")
    suspend fun isPay(@Query("orderId") orderId: String): PayStateResponse?


    /**出题服务
     */
    @POST("/app/v1/subjects/my")
    suspend fun saveSubject(@Body requestBody: RequestBody): Any

    /**题目的收藏接口
     */
    @POST("/app/v1/ques-collections")
    suspend fun quesCollections(@Body body: RequestBody): Any

    /**订单列表
     */
    @GET("/app/v1/order/vip-orders")
    suspend fun getOrders(
        @Query("page") page: Int = 1,
        @Query("perPage") perPage: Int = 1,
        @Query("status") status: Int = 0,
    ): BaseResult<Any>

    /**创建订单
     */
    @POST("/app/v1/order/vip-orders")
    suspend fun createVipOrder(@Body params: RequestBody): OrderInfo

    /**上传服务-获取临时凭证
     */
    @GET("/common/v1/storage/temporary-credential")
    suspend fun getTemporaryCredential(): UploadToken

    /**个推对接
     */
    @POST("/v1/toolkit/push/cid")
    suspend fun reportPushCid(@Body requestBody: RequestBody): Any

    /**
     * Like reportPushCid, this posts under /v1/toolkit with no /app segment; a leading slash makes
     * Retrofit resolve each path from the host root.
     */
    @POST("/v1/toolkit/push/click")
    suspend fun reportPushClick(@Body requestBody: RequestBody): Any
}
