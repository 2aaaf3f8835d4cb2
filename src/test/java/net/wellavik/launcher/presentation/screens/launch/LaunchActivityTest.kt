/*
 * Opens whichever activity the manifest declares as launcher, within the manifest's application,
 * and checks where it routes. It routes to onboarding on a first run and to MainActivity once the
 * onboarding preference is set. A deep link reaches MainActivity with the same VIEW data, and a
 * remote-config minimum above the app's version leads to the upgrade screen. launch polls the main
 * looper and the launcher's shadow for a started activity. Other tests build MainActivity from the
 * returned intent and drive its More tab and side menu, drawing frames until the sliding panel
 * settles.
 */
package net.wellavik.launcher.presentation.screens.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import app.core.environment.ApiEnvironment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.geolocation.WebViewFragment
import backend.Backend
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import inbox.tap
import br.com.casamentos.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.wellavik.launcher.MainApplication
import net.wellavik.launcher.presentation.screens.main.MainActivity
import net.wellavik.launcher.presentation.screens.onboarding.OnBoardingActivity
import net.wellavik.launcher.presentation.screens.updatinglayer.UpgradeLayerActivity
import net.wellavik.launcher.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's launcher, opened in the manifest's application, routes after its timer and the remote config.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the launcher with the intent's action and data, then waits for the screen it starts. */
    private fun launch(intent: Intent, beforeTimer: () -> Unit = {}): Intent {
        // Sends android.util.Log output to standard out, so the launcher's logs appear in the test
        // output.
        org.robolectric.shadows.ShadowLog.stream = System.out
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)[0]
        val type = Class.forName(launcher.activityInfo.name).asSubclass(Activity::class.java)
        // The test's intent keeps its action and data; only its class is set to the launcher's.
        val activity = Robolectric.buildActivity(type, intent.setClassName(app, launcher.activityInfo.name)).setup().get()
        // Runs after setup and before the first idle, so a value set here is in place when the
        // launcher's posted work runs.
        beforeTimer()
        // Up to 60 rounds of idling and sleeping 100 ms, about 6 seconds. The first started screen
        // is returned only if the launcher is also finishing.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let {
                assertTrue(activity.isFinishing)
                return it
            }
            Thread.sleep(100)
        }
        throw AssertionError("the launcher started no screen")
    }

    @Test
    fun firstRunOpensOnboarding() {
        // The launcher must run inside the manifest's MainApplication, not a plain Application.
        assertTrue(app is MainApplication)
        assertEquals(OnBoardingActivity::class.java.name, launch(Intent(Intent.ACTION_MAIN)).component!!.className)
    }

    @Test
    fun afterOnboardingMainActivityOpens() {
        // The \$ keeps a literal dollar sign in the preference key.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("TutorialActivity\$Show", true).commit()
        val next = launch(Intent(Intent.ACTION_MAIN))
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Runs the posted work of MainActivity's start before its state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Its side menu binds the logged-out header (no user menu) and the screen stays open.
        assertTrue(!main.isFinishing)
        // The first tab is selected: "My wedding", a web tab loading the web domain's menu page (without the chat).
        assertEquals(0, main.tabHost.getSelectedTab())
        val web = main.supportFragmentManager.findFragmentById(R.id.containerLayout) as WebViewFragment
        // The first tab's fragment sits in containerLayout; the cast fails if it is not a
        // WebViewFragment.
        assertEquals(ApiEnvironment.getWebBaseUrl() + "/app_menu.php?forceNoChat=1", shadowOf(web.getWebView()).lastLoadedUrl)
    }

    /** A returning user's MainActivity, as the launcher opens it. */
    private fun openMain(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("TutorialActivity\$Show", true).commit()
        // Routes through the launcher, so MainActivity gets the same intent a real start gives it.
        return Robolectric.buildActivity(MainActivity::class.java, launch(Intent(Intent.ACTION_MAIN))).setup().get()
    }

    /** Waits for the side menu to come to the state: its panel slides as its frames are drawn, as on a screen. */
    private fun MainActivity.panelSettles(state: PanelState) {
        val root = binding.rootLayout
        // The bitmap takes the root's laid-out size; createBitmap throws on a zero width or
        // height, so this is only called after setup().
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Each step draws the whole root once into the same canvas, then reads the panel's state.
        until { root.draw(frame); binding.slidingUpPanelLayout.panelState == state }
    }

    @Test
    fun theMoreTabOpensAndClosesTheSideMenu() {
        val main = openMain()
        // The fifth tab is More, checked by its label.
        val more = main.tabHost.getChildAt(4) as TextView
        assertEquals("More", more.text.toString())

        tap(more)
        main.panelSettles(PanelState.EXPANDED)
        tap(more)
        main.panelSettles(PanelState.COLLAPSED)
        // Opening and closing the menu leaves tab 0 selected.
        assertEquals(0, main.tabHost.getSelectedTab())
    }

    @Test
    fun aVisitorsSideMenuListsTheBackendsLinksAndOpensATappedOne() {
        val main = openMain()
        tap(main.tabHost.getChildAt(4))
        val list = main.binding.includeMenuMore.menuItems
        // texts collects the text of every TextView in a row, depth first. row returns the first
        // shown row that holds the text, or null.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun row(text: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.isShown && text in texts(it) }
        main.panelSettles(PanelState.EXPANDED)
        // The rows come from the backend, so the test waits until both appear.
        until { row("Vendors") != null && row("Inspiration") != null }

        val vendors = row("Vendors")!!
        val position = list.getPositionForView(vendors)
        // The click uses the row's own position and id from the list, as a real tap on that row
        // does.
        list.performItemClick(vendors, position, list.getItemIdAtPosition(position))
        main.panelSettles(PanelState.COLLAPSED)
        assertEquals(1, main.tabHost.getSelectedTab())
        // Vendors selects tab 1 and loads the backend host's vendors page with forceNoChat=1.
        assertEquals("https://${Backend.host}/vendors?forceNoChat=1", shadowOf(main.getHomeTabsView()!!.getWebView()).lastLoadedUrl)
    }

    @Test
    fun aDeepLinkOpensMainActivityWithTheSameLink() {
        val link = Uri.parse("https://www.example.com/some/page")
        val next = launch(Intent(Intent.ACTION_VIEW, link))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.ACTION_VIEW, next.action)
        // The action and the link's data both pass through to MainActivity unchanged.
        assertEquals(link, next.data)

        // MainActivity opens the link once its first tab's screen is made.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Runs the posted work, including the link's opening, before checking that MainActivity
        // stays open.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!main.isFinishing)
    }

    @Test
    fun aMinimumVersionAboveTheAppsOpensTheUpgradeScreen() {
        // The minimum version is set after the launcher exists but before it routes.
        val next = launch(Intent(Intent.ACTION_MAIN)) {
            FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>("upgrade_minimum_version" to "99.0"))
        }
        // Set back to "0" before the assertion, so the raised minimum does not stay behind even if
        // the assertion fails.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>("upgrade_minimum_version" to "0"))
        assertEquals(UpgradeLayerActivity::class.java.name, next.component!!.className)
    }
}
