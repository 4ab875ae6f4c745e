/*
 * A user as parsed from page JSON; nickname and avatar may be null.
 */
package tech.telbebex.livechat.app.api.user

class User(val id: Long, val nickname: String?, val avatar: String?)
