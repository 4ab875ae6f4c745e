/*
 * Call details: a liverId and a verifyInterval, both longs.
 */
package tech.telbebex.livechat.app.api.call

class Call(val liverId: Long, val verifyInterval: Long)
