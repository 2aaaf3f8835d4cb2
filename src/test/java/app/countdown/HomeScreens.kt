package app.countdown

import android.os.Looper
import app.geolocation.WebViewFragment
import app.launcher.state.UserSession
import backend.Account
import backend.Backend
import br.com.casamentos.launcher.R
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import n.a.h.v.format.PreferencesUtils
import java.time.Duration
import net.wellavik.launcher.signIn
import net.wellavik.launcher.until

/** Opening the home tab in MainActivity, signed in, and waiting for the backend's answers. */
object HomeScreens {

    /** Frames on the looper's clock. */
    fun reset() {
        // frames run as the looper clock advances (until), so endless animations (confetti, gifs) stay bounded
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    }

    /**
     * A registered account, signed in. Its welcome confetti counts as seen unless asked for: under
     * Robolectric the particles would animate for ever.
     */
    fun signedIn(mail: String = "ana@example.com", name: String = "Ana", confettiSeen: Boolean = true): Account =
        Backend.users.register(mail, "secret", name)!!.also {
            signIn(it)
            if (confettiSeen) PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "preferences_confetti_viewed_${it.id}", true)
        }


    /** Signs out as the app's logout does (UserSessionManager.clearUserData): the user keeps its agent. */
    fun signOut() {
        UserSession.getInstance().user.apply {
            setIsLogged(false)
            setUc(null)
            setUserId("0")
            setUserType(null)
        }
    }

    /** The first view of the hierarchy with that id that is shown (or null). */
    fun <T : android.view.View> shown(root: android.view.View, id: Int): T? = findAll(root).firstOrNull { it.id == id && it.isShown } as T?

    private fun findAll(view: android.view.View): List<android.view.View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()

    /** The home tab as MainActivity shows it (selectTab: HomeScreenFragment.create in its container). */
    fun open(): Pair<MainActivity, HomeScreenFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = HomeScreenFragment.create(activity)
        activity.supportFragmentManager.beginTransaction().replace(R.id.containerLayout, home).commitNow()
        return activity to home
    }

    /** A finger's tap in the middle of the view (down, then up), as rows that listen to touches get it. */
    fun touch(view: android.view.View) {
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, it, view.width / 2f, view.height / 2f, 0))
        }
    }

    /** The URL of the web tab MainActivity shows once the home screen asked for one. */
    fun webTabUrl(activity: MainActivity): String {
        until { activity.supportFragmentManager.findFragmentById(R.id.containerLayout) is WebViewFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.containerLayout)!!.requireArguments().getString("WebViewFragment\$Url")!!
    }

}
