/*
 * A gift catalog entry from the server; svgaUrl may be null.
 */
package tech.telbebex.livechat.app.api.social

class Gift(val id: Long, val name: String, val price: Int, val type: Int, val svgaUrl: String?)
