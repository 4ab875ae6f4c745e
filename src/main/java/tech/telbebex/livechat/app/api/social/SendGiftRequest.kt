/*
 * Request body for sending a gift: which gift, how many, and the receiver.
 */
package tech.telbebex.livechat.app.api.social

class SendGiftRequest(val gift: Gift, val count: Int, val receiverId: Long)
