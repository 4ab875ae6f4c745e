/*
 * Settings that MyApp reads from resources at startup: home URL, API base and beauty setting
 * status.
 */
package tech.telbebex.livechat.app.app

class AppConfig(val homeUrl: String, val apiBaseUrl: String, val beautySettingStatus: Int)
