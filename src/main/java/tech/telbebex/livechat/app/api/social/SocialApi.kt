/*
 * Suspending Retrofit calls that list gifts and post a SendGiftRequest as a JSON body, each result
 * wrapped in Response.
 */
package tech.telbebex.livechat.app.api.social

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tech.telbebex.livechat.app.api.Response

interface SocialApi {
    @GET("api/gift/list")
    suspend fun getGiftList(): Response<List<Gift>>

    @POST("api/gift/send")
    suspend fun sendGift(@Body request: SendGiftRequest): Response<Any>
}
