/*
 * Builds MainActivity from a VIEW intent made of the web base url plus a path. Each test reads
 * which tab is selected and which url the home tabs' WebView last loaded. open idles the main
 * looper after setup, so the router's posted work has run before anything is read. Every url
 * checked ends in forceNoChat=1, joined with & when the link already has a query.
 */
package n.a.h.d0.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.core.environment.ApiEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** App links as MainActivity opens them: the router's web-tab side (tabs by pattern, the home pattern). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @After
    fun tearDown() {
        // Stops the Koin context each MainActivity's application started, so the next test can
        // start its own.
        stopKoin()
    }

    private fun open(path: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ApiEnvironment.getWebBaseUrl() + path))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The !! fails the test if the home tabs view is absent.
     */
    private fun MainActivity.loaded() = shadowOf(getHomeTabsView()!!.getWebView()).lastLoadedUrl

    @Test
    fun linksOpenInTheWebTabWhosePatternMatchesTheirPath() {
        val topic = open("/community/topic-3")
        // The /community path selects tab 3, and the loaded url is the link's own path with
        // forceNoChat=1 appended.
        assertEquals(3, topic.tabHost.getSelectedTab())
        assertEquals(ApiEnvironment.getWebBaseUrl() + "/community/topic-3?forceNoChat=1", topic.loaded())

        // A path of no tab's pattern goes to the first tab; a link with a query keeps it.
        val other = open("/inbox/conversation?authsolic=9")
        assertEquals(0, other.tabHost.getSelectedTab())
        // The link already has ?authsolic=9, so forceNoChat=1 is joined with &.
        assertEquals(ApiEnvironment.getWebBaseUrl() + "/inbox/conversation?authsolic=9&forceNoChat=1", other.loaded())
    }

    @Test
    fun homeLinkStaysOnTheHomeTabsOwnPageWhenTheNativeHomeIsOn() {
        // With the native home flag off, the home link loads as given, keeping from=mail.
        assertEquals(ApiEnvironment.getWebBaseUrl() + "/app_menu.php?from=mail&forceNoChat=1", open("/app_menu.php?from=mail").loaded())

        FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>("native_homescreen_enabled" to true))
        val home = open("/app_menu.php?from=mail")
        assertEquals(0, home.tabHost.getSelectedTab())
        // With native_homescreen_enabled on, the same link stays on tab 0 and loads the menu page
        // without from=mail.
        assertEquals(ApiEnvironment.getWebBaseUrl() + "/app_menu.php?forceNoChat=1", home.loaded())
    }
}
