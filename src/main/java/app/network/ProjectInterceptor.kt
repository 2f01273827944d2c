package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** The interceptor every words-API call passes through: asks for JSON answers. */
class ProjectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
