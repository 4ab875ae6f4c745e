/*
 * Start screen that records the launch extras in AppData, opens the web view at the configured
 * home URL and finishes itself at once.
 */
package tech.telbebex.livechat.app.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import tech.telbebex.livechat.app.R
import tech.telbebex.livechat.app.app.AppData
import tech.telbebex.livechat.app.app.StartExtra

class WelcomeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        // Without a "type" extra the earlier startExtra is left as it was. A type that is not a
        // decimal integer makes toInt throw.
        intent.getStringExtra("type")?.let { AppData.startExtra = StartExtra(it.toInt(), intent.getStringExtra("json")) }
        // AppData.appConfig must already be set, or !! throws here.
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", AppData.appConfig!!.homeUrl))
        finish()
    }
}
