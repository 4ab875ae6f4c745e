package tech.telbebex.livechat.app

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.telbebex.livechat.app.common.WelcomeActivity

/** Starts the app under Robolectric, as a launcher tap would, and prints what it opened (mvn -q -Pstart test). */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val opened = shadowOf(welcome).nextStartedActivity
        val page = Robolectric.buildActivity(Class.forName(opened.component!!.className).asSubclass(Activity::class.java), opened).setup().get()
        println("opened: " + page.javaClass.name + " url: " + opened.getStringExtra("url"))
    }
}
