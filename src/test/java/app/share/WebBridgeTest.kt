/*
 * Drives the JavaScript bridge that the home tab's web view in MainActivity registers as
 * androidAppUsersProxy, calling its methods directly and checking what the app does in response.
 * openTab starts MainActivity on a web URL and fetches the registered bridge object. The tests
 * cover toasts, snack bars and bottom alerts, notifications, settings and share intents, toolbar
 * actions, native tracking, login and logout, and picture uploads. Each call is followed by idle()
 * so that work posted to the main looper runs before the checks, and tearDown resets the session
 * user and stops Koin.
 */
package app.share

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import backend.routes.OnboardingRoutes
import backend.routes.WebRoutes
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.webkit.CookieManager
import app.launcher.state.UserSession
import backend.Backend
import net.wellavik.launcher.commons.legacycode.api.models.User
import net.wellavik.launcher.eventually
import org.robolectric.RuntimeEnvironment
import app.core.environment.ApiEnvironment
import app.notice.BottomAlert
import net.wellavik.launcher.presentation.screens.main.MainActivity
import androidx.appcompat.widget.ActionMenuView
import app.tracking.AnalyticsTracker
import net.wellavik.launcher.MainApplication
import net.wellavik.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The page's calls on androidAppUsersProxy, made as the page makes them (off the UI thread's turn). */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    private lateinit var activity: MainActivity
    private lateinit var bridge: WebBridge

    /**
     * The bridge receives some arguments as Base64 text, so test strings are encoded the same way,
     * and NO_WRAP keeps the result on one line.
     */
    private fun encode(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The URL extra points the home tab at a page of the web host; after setup and idling, the
     * interface is read from the web view's shadow and cast, which fails if another type was
     * registered under that name.
     */
    private fun openTab(path: String = "/community") {
        val url = ApiEnvironment.getWebBaseUrl() + path
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("URL", url)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        bridge = shadowOf(activity.getHomeTabsView()!!.getWebView()).getJavascriptInterface("androidAppUsersProxy") as WebBridge
    }

    @After
    fun tearDown() {
        // A fresh User keeps a login in one test from leaking into the next through the
        // UserSession singleton.
        UserSession.getInstance().user = User()
        stopKoin()
    }

    @Test
    fun pageMessagesShowAsToastSnackbarAndBottomAlert() {
        openTab()

        // The toast text is Base64 encoded, while the snack bar and the bottom alert take plain
        // strings.
        bridge.showToast(encode("Saved to your favourites"), "short")
        bridge.showSnackBar("Vendor added", "")
        bridge.showBottomAlert("Your guests", "Three answered", ApiEnvironment.getWebBaseUrl() + "/tools/Guests")
        idle()

        assertEquals("Saved to your favourites", ShadowToast.getTextOfLatestToast())
        val bar = activity.binding.includeFloatingButtonsSection.flBottomSnackBar
        // The snack bar and the bottom alert are both added as children of the same floating
        // container.
        assertTrue((0 until bar.childCount).any { bar.getChildAt(it) is BottomAlert })
        assertTrue((0 until bar.childCount).any { bar.getChildAt(it) is app.notice.Snackbar2 })
    }

    @Test
    fun pageCanPostANotificationOpenTheAppSettingsAndShare() {
        openTab()

        bridge.createPushNotification("Payment due", "The venue deposit is due tomorrow", "")
        bridge.appOpenApplicationDetailsSettings()
        bridge.appShare("Our wedding", "https://planner.example/w/ana-leo")
        idle()

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals("Payment due", shadowOf(manager).allNotifications.single().extras.getString("android.title"))
        // Two activities are started, and keying them by action keeps the check independent of the
        // order they started in.
        val started = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity).associateBy { it.action }
        // The settings intent targets this app through a package: data URI.
        assertEquals("package:" + activity.packageName, started[Settings.ACTION_APPLICATION_DETAILS_SETTINGS]!!.dataString)
        val share = started[Intent.ACTION_CHOOSER]!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps the share, whose text is the title, a space and the link.
        assertEquals("Our wedding https://planner.example/w/ana-leo", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun vendorsPageFilterActionShowsAToolbarButtonThatRunsIt() {
        openTab("/vendors")
        val webView = activity.getHomeTabsView()!!.getWebView()
        // The page's load starts, then the page hands its toolbar action.
        shadowOf(webView).webViewClient.onPageStarted(webView, ApiEnvironment.getWebBaseUrl() + "/vendors", null)
        // filter is an icon the app has, so a toolbar button appears that carries the page's
        // script.
        bridge.setMenuItemData("JAVASCRIPT_NAVBAR", "openFilters('#app-mobile-vendors-filter-form')", "filter")
        idle()

        val toolbar = activity.getHomeTabsView()!!.toolbar
        val menu = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ActionMenuView>().single()
        // The button is clicked only after it has been laid out with a width.
        until { menu.childCount == 1 && menu.getChildAt(0).width > 0 }
        menu.getChildAt(0).performClick()
        idle()

        // Clicking runs the handed script in the web view unchanged.
        assertEquals("openFilters('#app-mobile-vendors-filter-form')", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun pageToolbarActionWithAnIconTheAppLacksAddsNoButton() {
        openTab("/vendors")
        val webView = activity.getHomeTabsView()!!.getWebView()
        shadowOf(webView).webViewClient.onPageStarted(webView, ApiEnvironment.getWebBaseUrl() + "/vendors", null)
        // map is an icon the app lacks, so no menu item is added.
        bridge.setMenuItemData("JAVASCRIPT_NAVBAR", "openMap()", "map")
        idle()

        assertEquals(0, activity.getHomeTabsView()!!.toolbar.menu.size())
    }

    @Test
    fun pageNativeTrackingGoesToTheAppsTracker() {
        openTab()
        val tracked = ArrayList<List<String?>>()
        // The application's tracker is swapped for a recorder before the call is made.
        MainApplication.getInstance().analyticsUtils = object : AnalyticsTracker() {
            override fun trackEventAll(context: Context?, eventType: String?, key: String?, value: String?) {
                tracked += listOf(eventType, key, value)
            }
        }

        // A native event is passed on as trackEventAll, with the key info and the label as its
        // value.
        bridge.trackNative("vendor_saved", "Florist 12")
        idle()

        // Screens of the tests before this one, in the same process, may still be started: each gets the event.
        assertEquals(listOf("vendor_saved", "info", "Florist 12"), tracked.distinct().single())
    }

    @Test
    fun pageLoginTakesTheWebSessionAndLogoutDropsIt() {
        // The backend is reset and a fresh account registered, and that account's cookies stand in
        // for the page's sign-in.
        val account = Backend.start().apply { reset() }.users.register("login@example.com", "secret", "Ana")!!
        openTab()
        // The page signed in: the web host's session cookies.
        account.cookies().forEach { (name, value) -> CookieManager.getInstance().setCookie(ApiEnvironment.getDomain(), "$name=$value") }

        UserSession.getInstance().user.setDeviceToken("push-token-1")
        // With the cookies set, the page's sign-in report must fill the session user with the
        // account's uc and id and mark it logged in.
        bridge.isLogged("true")
        eventually { UserSession.getInstance().user.uc == account.uc }
        assertEquals(account.id.toString(), UserSession.getInstance().user.userId)
        assertTrue(UserSession.getInstance().user.isLogged)
        // The push device is bound to the signed-in user.
        eventually { OnboardingRoutes.devices[account] == "push-token-1" }

        // The reloaded side menu of a visitor has no avatar.
        bridge.isLogged("false")
        eventually { UserSession.getInstance().user.userId == "0" }
        // About half a second of idling lets the logout's pending work finish before uc is checked
        // to be cleared.
        repeat(20) { idle(); Thread.sleep(25) }
        assertEquals(null, UserSession.getInstance().user.uc)
    }

    @Test
    fun pageUploaderSendsThePickedPictureAndRunsThePagesCallback() {
        openTab()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Uploads are counted first, so the check below looks only for a new one.
        val uploaded = WebRoutes.uploads().size

        // Both callbacks are Base64 scripts: the first runs after a successful upload and the
        // second on failure.
        bridge.uploader("avatar", encode("mobile_dummy_avatar_front_upload('k1')"), encode("mobile_upload_failed()"))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Choosing the dialog's negative button leads to an ACTION_GET_CONTENT picker.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.parse("content://files.example/photo.png")
        // An 8 by 8 PNG is made in memory, served for the picked URI through the content resolver,
        // and then handed back as the picker's result.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png.toByteArray()) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))

        // Picasso hands its results over in batches, after a delay on its own thread's clock.
        eventually { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); WebRoutes.uploads().size > uploaded }
        val upload = WebRoutes.uploads().last()
        // The upload carries the type given to the bridge and, as its user id, the argument of the
        // success script.
        assertEquals("avatar" to "k1", upload.type to upload.userId)
        // Finally, the web view runs a script starting with mobile_uploader_done.
        eventually { shadowOf(activity.getHomeTabsView()!!.getWebView()).lastEvaluatedJavascript.orEmpty().startsWith("mobile_uploader_done") }
    }
}
