/*
 * Retrofit API that fetches beauty settings; it suspends, so call it from a coroutine.
 */
package tech.telbebex.livechat.app.api.other

import retrofit2.http.GET
import tech.telbebex.livechat.app.api.Response

interface OtherApi {
    @GET("api/beauty/setting")
    suspend fun getBeautySetting(): Response<BeautySetting>
}
