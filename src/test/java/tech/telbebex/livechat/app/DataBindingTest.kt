/*
 * Robolectric checks of the data binding mapper. Every layout it knows inflates to its binding
 * class and tags its root with the binding. Bad or missing tags are refused, and unknown ids and
 * view arrays yield null. The buy-VIP popup binds its buttons and runs its pending bindings.
 */
package tech.telbebex.livechat.app

import android.view.*
import androidx.databinding.ViewDataBinding
import app.databinding.LayoutDataBinderMapper
import app.databinding.popup.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(app)
    private val mapper = LayoutDataBinderMapper()

    @Test
    fun mapperBindsEachLayoutByItsRootTag() {
        val ids = LayoutDataBinderMapper.layoutIdToIndex
        for (id in (0 until ids.size()).map { ids.keyAt(it) }) {
            val binding = ViewDataBinding.inflateInternal<ViewDataBinding>(inflater, id, null, false, null)
            // The class name is the resource name in camel case: popup_buy_vip gives PopupBuyVip,
            // and BindingImpl is appended to it.
            val name = app.resources.getResourceEntryName(id).split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
            assertEquals(name + "BindingImpl", binding.javaClass.simpleName)
            assertSame(binding, binding.root.getTag(R.id.dataBinding))
        }
        // A tag naming another layout is rejected with the message below, and a view with no tag
        // fails with a plain RuntimeException.
        val wrong = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, View(app).apply { tag = "layout/x_0" }, R.layout.nav_common) }
        assertEquals("The tag for nav_common is invalid. Received: layout/x_0", wrong.message)
        assertEquals("view must have a tag", assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(app), R.layout.nav_common) }.message)
        // Layout id 0 is unknown and yields null, as does the array form for nav_common.
        assertNull(mapper.getDataBinder(null, View(app), 0))
        assertNull(mapper.getDataBinder(null, arrayOf(View(app).apply { tag = "layout/nav_common_0" }), R.layout.nav_common))
    }

    @Test
    fun buyVipPopupBindsItsButtonsAndRunsItsBindings() {
        val popup = PopupBuyVipBinding.inflate(inflater) as PopupBuyVipBindingImpl
        assertEquals(listOf(R.id.firstButton, R.id.secondButton), listOf(popup.firstButton.id, popup.secondButton.id))
        assertTrue(popup.hasPendingBindings())
        // Running the queued work executes the pending bindings.
        idle()
        assertFalse(popup.hasPendingBindings())
    }
}
