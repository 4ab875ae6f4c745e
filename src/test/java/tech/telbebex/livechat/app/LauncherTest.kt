package tech.telbebex.livechat.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.telbebex.livechat.app.common.WebViewActivity
import tech.telbebex.livechat.app.common.WelcomeActivity

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Before
    fun setUp() = resetAppState()

    @Test
    fun launcherOpensTheHomePageWithTheBridge() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val opened = shadowOf(welcome).nextStartedActivity
        val homeUrl = RuntimeEnvironment.getApplication().getString(R.string.home_url)
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(homeUrl, opened.getStringExtra("url"))
        assertTrue(welcome.isFinishing)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        assertEquals(homeUrl, shadowOf(web.binding.webview).lastLoadedUrl)
        assertNotNull(shadowOf(web.binding.webview).getJavascriptInterface("qtJs"))
    }
}
