package app.countdown

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.status.ChatTracker
import app.styles.ViewIds
import backend.Backend
import backend.routes.HomeRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@Config(application = HomeTestApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeScreenTest {

    private val chat = object : ChatTracker {
        override fun sendEvent(category: String, action: String, nonInteraction: Boolean, label: String) {}
        override fun sendEventWithValue(category: String, action: String, value: Int, label: String) {}
        override fun getTimestamp(): Long = 0
        override fun flush() {}
    }

    @Before
    fun signIn() {
        Backend.start().reset()
    }

    @After
    fun signOut() = HomeTestApp.signOut()

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    @Test
    fun homeShowsTheCouplesHeaderAndCards() {
        val account = Backend.users.register("ana@example.com", "secret", "Ana")!!
        HomeRoutes.profile(account.visitor).apply {
            partnerName = "Luis"
            weddingDate = System.currentTimeMillis() / 1000 + 10 * 86_400 + 3_600
        }
        HomeTestApp.signIn(account)

        val activity = Robolectric.buildActivity(HomeHostActivity::class.java).setup().get()
        val home = HomeScreenFragment.create(chat)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val view = home.requireView()
        until { view.findViewById<RecyclerView>(ViewIds.rv_cards).adapter?.itemCount == 5 }

        assertEquals("Ana & Luis", view.findViewById<TextView>(ViewIds.toolbar_title).text.toString())
        until { home.viewModel.state.daysCount.value == "10" }
        assertTrue(view.findViewById<TextView>(app.styles.R.id.wedding_title).text.contains("Ana"))
    }
}
