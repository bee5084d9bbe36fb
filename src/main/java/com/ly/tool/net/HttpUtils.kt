package com.ly.tool.net

import com.ly.tool.BuildConfig
import com.ly.tool.util.CacheUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services on one OkHttp client. The base URL is the system property
 * com.ly.tool.baseUrl, else BuildConfig.BASE_URL; it is read on every getService, so a changed
 * property takes effect on the next call. A logged-in user's token travels in the "token" header.
 */
object HttpUtils {
    const val BASE_URL_PROPERTY = "com.ly.tool.baseUrl"
    const val TOKEN_HEADER = "token"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = CacheUtils.getLoginData().token
                val request = if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header(TOKEN_HEADER, token).build()
                chain.proceed(request)
            }
            .build()
    }

    private var retrofit: Retrofit? = null
    private var retrofitBaseUrl: String? = null

    @Synchronized
    fun <T> getService(service: Class<T>): T {
        val baseUrl = System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL)
        var current = retrofit
        if (current == null || baseUrl != retrofitBaseUrl) {
            current = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            retrofit = current
            retrofitBaseUrl = baseUrl
        }
        return current!!.create(service)
    }
}
