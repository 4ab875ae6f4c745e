/*
 * Lazily builds one Retrofit client on the configured API base and creates the API interfaces from
 * it. Its interceptor reads cookie on every request, so later changes apply at once. The base URL
 * is fixed on first access, and AppData.appConfig must be set by then.
 */
package tech.telbebex.livechat.app.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.telbebex.livechat.app.api.other.OtherApi
import tech.telbebex.livechat.app.api.social.SocialApi
import tech.telbebex.livechat.app.app.AppData

object ApiProvider {
    var cookie: String? = null

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                cookie?.let { request.header("Cookie", it) }
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(AppData.appConfig!!.apiBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val otherApi: OtherApi by lazy { retrofit.create(OtherApi::class.java) }

    val socialApi: SocialApi by lazy { retrofit.create(SocialApi::class.java) }
}
