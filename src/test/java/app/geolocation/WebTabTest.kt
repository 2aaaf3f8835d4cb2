package app.geolocation

import android.content.Intent
import android.os.Looper
import android.webkit.CookieManager
import org.robolectric.RuntimeEnvironment
import app.cookies.CookieHelper
import app.core.environment.ApiEnvironment
import app.launcher.state.MenuUrlStore
import inbox.tap
import net.wellavik.launcher.eventually
import net.wellavik.datalegacy.entities.Cookies
import net.wellavik.launcher.commons.legacycode.api.models.UrlHideBar
import net.wellavik.launcher.helpers.NestedScrollWebView
import net.wellavik.launcher.presentation.screens.main.MainActivity
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.exception.WebRequestException
import com.google.gson.Gson
import net.wellavik.launcher.eventually
import android.view.View
import java.time.Duration
import org.robolectric.shadows.ShadowLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's web tabs, opened on a page of the web domain as a "URL" extra opens them. */
@RunWith(RobolectricTestRunner::class)
class WebTabTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun url(path: String) = ApiEnvironment.getWebBaseUrl() + path

    private fun openTab(path: String): Pair<MainActivity, NestedScrollWebView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("URL", url(path))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.getHomeTabsView()!!.getWebView()
    }

    @Test
    fun tabLoadsItsPageOnTheWebDomainWithTheAppUserAgentAndTheSession() {
        CookieHelper.setStoredCookies(Cookies("php-1", "uc-1", "7", "user"))

        val (activity, webView) = openTab("/community")

        assertEquals(3, activity.tabHost.getSelectedTab())
        assertEquals(url("/community?forceNoChat=1"), shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.userAgentString.contains("##Android|8.13.5|"))
        assertTrue(CookieManager.getInstance().getCookie(ApiEnvironment.getWebBaseUrl()).contains("UC=uc-1"))
        // A page of the domain loads in the tab itself.
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url("/community/topic-3")))
    }

    @Test
    fun aTabKeepsItsPageWhileAnotherTabIsShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(activity.tabHost.getChildAt(3)) // Community
        val webView = activity.getHomeTabsView()!!.getWebView()
        // A thread the page opened in the tab itself.
        webView.loadUrl(url("/community/topic-3"))

        tap(activity.tabHost.getChildAt(2)) // Ideas
        assertFalse(webView.isShown)
        tap(activity.tabHost.getChildAt(3))
        assertEquals(3, activity.tabHost.getSelectedTab())
        assertTrue(webView.isShown)
        assertEquals(url("/community/topic-3"), shadowOf(activity.getHomeTabsView()!!.getWebView()).lastLoadedUrl)
    }

    @Test
    fun barsFollowTheHideBarModeOfThePage() {
        val (activity, webView) = openTab("/community")
        // The side menu's load sets the hide-bar paths (the backend's); the page's is added to them.
        eventually { MenuUrlStore.getInstance().hideBarUrls.isNotEmpty() }
        MenuUrlStore.getInstance().hideBarUrls.add(UrlHideBar("/community/photos", "none", "bottom"))

        shadowOf(webView).webViewClient.onPageStarted(webView, url("/community/photos/1"), null)
        MenuUrlStore.getInstance().hideBarUrls.clear()

        val bars = activity.getHomeTabsView()!!.tabNavigator.barsManager
        assertEquals("none", bars.visibilityMode)
        assertEquals("bottom", bars.lockMode)
    }

    @Test
    fun pullReloadsThePageAndItsSpinnerStopsWhenThePageFinishes() {
        val (_, webView) = openTab("/community")
        val swipe = webView.parent as SwipeRefreshLayout
        val x = swipe.width / 2f
        // The first load's spinner stops when its page finishes.
        assertTrue(swipe.isRefreshing)
        shadowOf(webView).webViewClient.onPageFinished(webView, url("/community?forceNoChat=1"))
        eventually { !swipe.isRefreshing }
        // A thread the page opened in the tab itself (Robolectric's WebView takes the page's javascript: calls for its URL).
        webView.loadUrl(url("/community/topic-3"))

        // A pull down from the top of the page.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 20f, 0))
        (1..10).forEach { swipe.dispatchTouchEvent(MotionEvent.obtain(0, 10L * it, MotionEvent.ACTION_MOVE, x, 20f + 60 * it, 0)) }
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x, 620f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The spinner's settle animation has run; Robolectric draws no frame, so the end a drawn frame reports is
        // reported here.
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.single { it !== webView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)

        // The page loads again, from itself.
        assertEquals(url("/community/topic-3"), shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("Referer" to url("/community/topic-3")), shadowOf(webView).lastAdditionalHttpHeaders)
        assertTrue(swipe.isRefreshing)
        shadowOf(webView).webViewClient.onPageFinished(webView, url("/community/topic-3"))
        eventually { !swipe.isRefreshing }
    }

    @Test
    fun failedPageIsReportedAsAFailedCallIs() {
        val (_, webView) = openTab("/community")
        ShadowLog.clear()

        shadowOf(webView).webViewClient.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url("/community/topic-3"))

        val report = ShadowLog.getLogsForTag("FirebaseCrashlytics").single().throwable as WebRequestException
        val params = Gson().fromJson(report.message, Map::class.java)
        assertEquals(url("/community/topic-3"), params["api_error_url"])
        assertEquals("-2", params["api_error_response_code"])
    }

    @Test
    fun backGoesBackInTheTabHistoryFirst() {
        val (activity, webView) = openTab("/community")
        // Robolectric's WebView keeps no history of its own: the two pages are pushed as the engine does.
        shadowOf(webView).pushEntryToHistory(url("/community?forceNoChat=1"))
        shadowOf(webView).pushEntryToHistory(url("/community/topic-3"))

        activity.onBackPressed()

        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
    }
}
