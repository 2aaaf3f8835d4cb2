package app.countdown

import android.os.Looper
import app.chat.status.ChatTracker
import backend.Account
import backend.Backend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import n.a.h.v.format.PreferencesUtils
import java.time.Duration

/** Opening the home tab in its activity, signed in, and waiting for the backend's answers. */
object HomeScreens {

    val chat = object : ChatTracker {
        override fun sendEvent(category: String, action: String, nonInteraction: Boolean, label: String) {}
        override fun sendEventWithValue(category: String, action: String, value: Int, label: String) {}
        override fun getTimestamp(): Long = 0
        override fun flush() {}
    }

    /** An empty backend; frames on the looper's clock. */
    fun reset() {
        Backend.start().reset()
        // frames run as the looper clock advances (until), so endless animations (confetti, gifs) stay bounded
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    }

    /**
     * A registered account, signed in. Its welcome confetti counts as seen unless asked for: under
     * Robolectric the particles would animate for ever.
     */
    fun signedIn(mail: String = "ana@example.com", name: String = "Ana", confettiSeen: Boolean = true): Account =
        Backend.users.register(mail, "secret", name)!!.also {
            HomeTestApp.signIn(it)
            if (confettiSeen) PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "preferences_confetti_viewed_${it.id}", true)
        }

    /** The first view of the hierarchy with that id that is shown (or null). */
    fun <T : android.view.View> shown(root: android.view.View, id: Int): T? = findAll(root).firstOrNull { it.id == id && it.isShown } as T?

    private fun findAll(view: android.view.View): List<android.view.View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()

    /** The home screen as MainActivity shows it (HomeScreenFragment.create in the activity's container). */
    fun open(): Pair<HomeHostActivity, HomeScreenFragment> {
        val activity = Robolectric.buildActivity(HomeHostActivity::class.java).setup().get()
        val home = HomeScreenFragment.create(chat)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return activity to home
    }

    /** Runs the main looper (16 ms a step) until the condition holds; the backend answers on other threads. */
    fun until(condition: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
    }
}
