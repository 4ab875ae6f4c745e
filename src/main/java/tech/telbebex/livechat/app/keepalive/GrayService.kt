/*
 * Runs the same foreground service as its parent, but posts its notification under id 2 instead of
 * 1.
 */
package tech.telbebex.livechat.app.keepalive

class GrayService : WhiteService() {
    override val notificationId = 2
}
