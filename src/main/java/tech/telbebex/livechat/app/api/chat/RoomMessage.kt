/*
 * A chat message. protocol and body are mutable so QtJsImpl can fill them in after parsing.
 */
package tech.telbebex.livechat.app.api.chat

import tech.telbebex.livechat.app.api.user.User

class RoomMessage(
    val senderId: Long,
    var currentUser: User?,
    val chatUser: User?,
    var protocol: Int,
    var body: Any?
)
