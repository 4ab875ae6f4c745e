/*
 * Runs the gift API calls in the view model scope and posts both results to one LiveData. The
 * results are told apart by protocol: 1 for the gift list and 2 for a send result.
 */
package tech.telbebex.livechat.app.gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tech.telbebex.livechat.app.api.ApiProvider
import tech.telbebex.livechat.app.api.Response
import tech.telbebex.livechat.app.api.social.SendGiftRequest

class GiftViewModel : ViewModel() {
    val responseData = MutableLiveData<Any?>()

    fun loadGifts() {
        viewModelScope.launch {
            val result = ApiProvider.socialApi.getGiftList()
            // A null list becomes an empty one, so observers need no null check.
            responseData.value = Response(result.code, result.message, result.data ?: emptyList(), 1)
        }
    }

    fun sendGift(request: SendGiftRequest) {
        viewModelScope.launch {
            val result = ApiProvider.socialApi.sendGift(request)
            // The inner response keeps the original request, so the observer knows which gift the
            // result belongs to.
            responseData.value = Response(data = Response(result.code, result.message, request), protocol = 2)
        }
    }
}
