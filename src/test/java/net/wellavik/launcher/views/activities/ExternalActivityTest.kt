/*
 * Tests the in-app browser from end to end. Each test boots MainActivity on a web tab and makes
 * that tab's WebViewClient override an off-domain link. It then builds ExternalActivity with
 * Robolectric from the Intent that MainActivity started. The tests call the browser's own
 * WebViewClient directly (shouldOverrideUrlLoading, onPageFinished) and press its toolbar and
 * bottom-bar controls. They check what follows through the intents that were started and the
 * shadow WebView's counters. Koin's global context is stopped after every test, so no test
 * inherits another's.
 */
package net.wellavik.launcher.views.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.core.environment.ApiEnvironment
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app browser, as a web tab opens it for a link off the web domain. */
@RunWith(RobolectricTestRunner::class)
class ExternalActivityTest {

    /**
     * This one URL serves three roles: the link the tab is asked to override, the URL the browser
     * is expected to load, and the text the share action is expected to carry.
     */
    private val page = "https://vendor.example/offer"

    /**
     * Builds a fresh MainActivity each time. Idling the main looper runs the work queued during
     * setup, so the tab's WebView exists before it is looked up.
     */
    private fun open(): ExternalActivity {
        val tab = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("URL", ApiEnvironment.getWebBaseUrl() + "/community")
        val main = Robolectric.buildActivity(MainActivity::class.java, tab).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = main.getHomeTabsView()!!.getWebView()
        // A true result means the tab did not load the link itself. The link's destination is then
        // read from the activity that MainActivity started.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, page))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ExternalActivity::class.java.name, started.component!!.className)
        // Builds the browser from the exact Intent MainActivity sent, so it receives whatever
        // extras the tab put in it.
        return Robolectric.buildActivity(ExternalActivity::class.java, started).setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun offDomainLinkOfATabOpensTheBrowserWhichSharesThePage() {
        val activity = open()

        // The share menu item starts a chooser. The page URL sits as EXTRA_TEXT inside the Intent
        // wrapped in the chooser's EXTRA_INTENT.
        assertEquals(page, shadowOf(activity.binding.webView).lastLoadedUrl)
        activity.binding.toolbar.menu.performIdentifierAction(br.com.casamentos.launcher.R.id.share, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(page, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun mailLinksGoToTheMailAppAndTheClosePageClosesTheBrowser() {
        val activity = open()
        val mail = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:info@vendor.example"))
        // Registers an activity that resolves the mailto intent in the shadow package manager, so
        // the mail link has an app to go to in the test.
        shadowOf(activity.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose" }
        })
        val webView = activity.binding.webView
        val client = shadowOf(webView).webViewClient

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:info@vendor.example"))
        assertEquals("mailto:info@vendor.example", shadowOf(activity).nextStartedActivity.dataString)

        // A finished page whose path is app-close-external, even with a query string, must make
        // the browser finish.
        client.onPageFinished(webView, "https://vendor.example/app-close-external?ok=1")
        assertTrue(activity.isFinishing)
    }

    /**
     * Clicks through dispatchTouchEvent and the view's touch handling rather than performClick. It
     * sends a down and then an up at the same time and the same point.
     */
    private fun tap(button: View) {
        val time = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun bottomBarGoesBackForwardAndRefreshesAndTourLinksOpenTheTourApp() {
        val activity = open()
        val webView = activity.binding.webView
        val client = shadowOf(webView).webViewClient
        // With two history entries and the second one current, the back button is expected enabled
        // and forward disabled. The state is checked after onPageFinished reports the later page.
        shadowOf(webView).pushEntryToHistory(page)
        shadowOf(webView).pushEntryToHistory("$page/photos")
        client.onPageFinished(webView, "$page/photos")
        assertTrue(activity.backButton.isEnabled)
        assertFalse(activity.forwardButton.isEnabled)

        tap(activity.backButton)
        assertEquals(1, shadowOf(webView).goBackInvocations)
        // After one goBack, the test reports the earlier page as finished, and forward is then
        // expected to be enabled.
        client.onPageFinished(webView, page)
        assertTrue(activity.forwardButton.isEnabled)
        tap(activity.forwardButton)
        assertEquals(1, shadowOf(webView).goForwardInvocations)
        // The last child of tabHost acts as refresh, as the single reload it causes shows.
        tap(activity.binding.tabHost.getChildAt(activity.binding.tabHost.childCount - 1))
        assertEquals(1, shadowOf(webView).reloadInvocations)

        val tour = "https://my.matterport.com/show/?m=hall"
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(tour))
        // Registers a handler for this view intent, so the browser can hand the tour link to that
        // app instead of loading it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "tour.app"; name = "Viewer" }
        })
        assertTrue(client.shouldOverrideUrlLoading(webView, tour))
        assertEquals(tour, shadowOf(activity).nextStartedActivity.dataString)
    }
}
