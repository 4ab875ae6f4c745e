/*
 * The gift name and count carried as the body of protocol 7 room messages.
 */
package tech.telbebex.livechat.app.api.chat

class GiftRecordMessage(val name: String, val count: Int)
