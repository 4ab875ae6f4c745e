/*
 * Holds the state of one call. load fills the call and its tokens from JSON, and messages keeps
 * the chat list that the screen observes.
 */
package tech.telbebex.livechat.app.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import tech.telbebex.livechat.app.api.call.Call
import tech.telbebex.livechat.app.api.chat.RoomMessage
import tech.telbebex.livechat.app.api.user.User
import tech.telbebex.livechat.app.app.AppData

class CallState : ViewModel() {
    var call: Call? = null
    var roomToken: String? = null
    var uploadToken: String? = null
    var liveStartRequested = false
    val messages = MutableLiveData<List<RoomMessage>>(emptyList())

    fun load(json: String) {
        // Gson leaves absent keys null, so JSON without "roomToken" yields a null token.
        val state = Gson().fromJson(json, CallJson::class.java)
        call = state.call
        roomToken = state.roomToken
        uploadToken = state.uploadToken
    }

    private class CallJson(val call: Call?, val roomToken: String?, val uploadToken: String?)

    fun currentUser(): User = AppData.currentUser!!

    fun addMessage(message: RoomMessage) {
        // Builds a new list instead of changing the old one, so observers receive a fresh value.
        // As a LiveData setter, this must run on the main thread.
        messages.value = messages.value!! + message
    }
}
