/*
 * The share payload that QtJsImpl.share parses from page JSON; the text fields may be null.
 */
package app.share

class ShareRequest(val type: Int, val title: String?, val description: String?, val url: String?, val image: String?)
