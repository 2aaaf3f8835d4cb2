/*
 * Checks that the page's isLogged bridge call drives the login state. The tutorial flag is preset
 * and the static UserSession reset before MainActivity is built. The WebView is then found by
 * walking the decor view and the bridge object taken from it. Bridge methods are invoked by
 * reflection by name, so the test does not depend on the bridge's class. Logging in with a UC
 * cookie on the domain stores the logged flag and the uc. Logging out clears the flag, resets
 * userId to "0" and leaves no stored cookies.
 */
package userSession

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import app.cookies.CookieHelper
import app.core.environment.ApiEnvironment
import n.a.h.v.format.PreferencesUtils
import net.wellavik.launcher.commons.legacycode.api.models.User
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.launcher.state.UserSession

/** The user session as the web tab's page reports it (androidAppUsersProxy.isLogged). */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {

    @Test
    fun theWebStatusLogsInAndOut() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the flag is in place before MainActivity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("TutorialActivity\$Show", true).commit()
        UserSession.getInstance().user = User() // a new process: nobody logged in yet (the session is static)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val page = shadowOf(webView(main.window.decorView)!!).getJavascriptInterface("androidAppUsersProxy")
        // Takes the first public method with that name, ignoring overloads, and passes the
        // arguments as given, for example "true" as a String.
        fun call(name: String, vararg args: Any?) = page.javaClass.methods.first { it.name == name }.invoke(page, *args)

        // The cookie is set before the login call, and the uc later read back ("uc-1") comes from
        // it.
        CookieManager.getInstance().setCookie(ApiEnvironment.getDomain(), "UC=uc-1")
        call("isLogged", "true")
        idle()
        assertEquals(true, PreferencesUtils.getBoolean(app, "PREFERENCE_KEY_IS_LOGGED_KEY"))
        assertEquals(true, UserSession.getInstance().user.isLogged)
        assertEquals("uc-1", UserSession.getInstance().user.uc)

        call("isLogged", "false")
        idle()
        assertEquals(false, PreferencesUtils.getBoolean(app, "PREFERENCE_KEY_IS_LOGGED_KEY"))
        assertEquals("0", UserSession.getInstance().user.userId)
        assertEquals(null, CookieHelper.getStoredCookies())
    }

    /**
     * A depth-first search that returns the view itself if it is a WebView. Otherwise it returns
     * the first match among the children, in child order, or null when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
