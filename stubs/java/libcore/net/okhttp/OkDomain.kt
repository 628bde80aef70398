// Stand-in for OkDomain (libcore.net.okhttp): keeps a main domain and named domains, and an OkHttp
// interceptor that sends requests aimed at the client's base URL to the current main domain (or to
// the named domain given in the OkDomain-Name header) by rewriting scheme, host and port.
package libcore.net.okhttp

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap

object OkDomain {
    const val HEADER_DOMAIN_NAME = "OkDomain-Name"

    @Volatile
    private var mainDomain: HttpUrl? = null
    private val domains = ConcurrentHashMap<String, HttpUrl>()

    @JvmStatic
    fun setMainDomain(url: String) {
        mainDomain = url.toHttpUrl()
    }

    @JvmStatic
    fun setDomain(name: String, url: String) {
        domains[name] = url.toHttpUrl()
    }

    internal class DomainInterceptor(private val baseUrl: HttpUrl) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val name = request.header(HEADER_DOMAIN_NAME)
            val target = when {
                name != null -> domains[name]
                request.url.host == baseUrl.host && request.url.port == baseUrl.port -> mainDomain
                else -> null
            }
            val builder = request.newBuilder().removeHeader(HEADER_DOMAIN_NAME)
            if (target != null) {
                builder.url(request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
            }
            return chain.proceed(if (name == null && target == null) request else builder.build())
        }
    }
}

fun OkHttpClient.Builder.addOkDomain(mainDomain: String): OkHttpClient.Builder {
    OkDomain.setMainDomain(mainDomain)
    return addInterceptor(OkDomain.DomainInterceptor(mainDomain.toHttpUrl()))
}
