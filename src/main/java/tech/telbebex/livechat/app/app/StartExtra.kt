/*
 * Pairs an integer type with optional JSON text, both read-only once built.
 */
package tech.telbebex.livechat.app.app

class StartExtra(val type: Int, val json: String?)
