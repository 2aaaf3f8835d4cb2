/*
 * Tests the media slider as a page opens it through the bridge. openTab boots MainActivity on a
 * web tab and takes the WebBridge registered as the androidAppUsersProxy JavaScript interface.
 * Each test sends a Base64 gallery payload, then a Base64 item index, through appGallery. slider
 * polls until MainActivity has started an activity and builds SliderActivity from that Intent. The
 * checks cover the vendor actions of an extended gallery, the filtering of a mixed gallery down to
 * its videos with the right position and counter, and an embedded video surviving a recreate.
 */
package net.wellavik.launcher.views.activities

import android.content.Intent
import android.os.Looper
import android.util.Base64
import app.core.environment.ApiEnvironment
import app.share.WebBridge
import app.ui.actionbarslider.ActionBarSliderView
import app.ui.adapters.ChatPagerAdapter
import gallery.video.player.VideoSliderFragment
import net.wellavik.launcher.eventually
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.fragments.EmbeddedVideoFragment

/** The media slider, as a web tab's page opens it through the bridge's gallery calls. */
@RunWith(RobolectricTestRunner::class)
class SliderActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * NO_WRAP keeps the encoded payload on one line, however long the JSON is.
     */
    private fun encode(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    private fun openTab(): Pair<MainActivity, WebBridge> {
        val tab = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("URL", ApiEnvironment.getWebBaseUrl() + "/community")
        val main = Robolectric.buildActivity(MainActivity::class.java, tab).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main to shadowOf(main.getHomeTabsView()!!.getWebView()).getJavascriptInterface("androidAppUsersProxy") as WebBridge
    }

    private fun slider(main: MainActivity): SliderActivity {
        var started: Intent? = null
        // The start is polled with eventually instead of being read right after the bridge calls.
        // The lambda captures the Intent the first time one appears.
        eventually { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(SliderActivity::class.java.name, started!!.component!!.className)
        // Idles after setup so the pager and its fragments are in place before anything is
        // asserted.
        return Robolectric.buildActivity(SliderActivity::class.java, started).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aVendorsGalleryOffersToRequestPricingAndToCallTheVendor() {
        val (main, bridge) = openTab()
        val lead = ApiEnvironment.getWebBaseUrl() + "/emp-SolicitudPresupuesto.php?id_empresa=7"
        // The extended payload carries the vendor actions. contactar_anchor becomes the request
        // button's label, phone feeds the call button and contactar_url is the page the request
        // opens. The item call then selects index 0.
        bridge.appGallery("GALLERY_EXTENDED", encode("""{"use_analytics":false,"contactar_url":"$lead",
            "contactar_anchor":"Request pricing","use_lead":true,"phone":"555 0101","reduced":"Hall","path":"/hall",
            "id_empresa":7,"gallery":[{"type":"photo","url":"https://img.example/1.jpg","position":0,"title":"Hall"}]}"""))
        bridge.appGallery("GALLERY_EXTENDED_ITEM", encode("0"))
        val activity = slider(main)

        assertEquals(View.VISIBLE, activity.binding.callVendor.visibility)
        activity.binding.callVendor.performClick()
        // The phone number goes into the tel: URI unchanged, space included.
        assertEquals("tel:555 0101", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals("Request pricing", activity.binding.requestBudget.text.toString())
        activity.binding.requestBudget.performClick()
        // Requesting pricing loads the lead URL in the tab's WebView, not in the slider, and
        // closes the slider.
        assertEquals(lead, shadowOf(main.getHomeTabsView()!!.getWebView()).lastLoadedUrl)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTappedVideoOpensTheSliderOfTheVideosAtItWithACounter() {
        val (main, bridge) = openTab()

        bridge.appGallery("GALLERY", encode("""[{"type":"photo","url":"https://img.example/1.jpg","position":0,"title":"Venue"},
            {"type":"video","url":"https://img.example/2.mp4","position":1,"title":"Party"},
            {"type":"embedded","url":"<iframe src='https://video.example/3'></iframe>","position":2,"title":"Film"},
            {"type":"tour","url":"https://tour.example/4","position":3,"title":"Tour","screenshot":"https://img.example/4.jpg"}]"""))
        // Index 2 is the embedded item among four entries. Once photo and tour are dropped, it
        // becomes item 1 of 2, so the counter reads current item plus one over the count: "2/2".
        bridge.appGallery("GALLERY_ITEM", encode("2"))
        val activity = slider(main)

        // Videos and embedded videos share a slider; photos and tours are left out of it.
        val adapter = activity.binding.viewPager.adapter as ChatPagerAdapter
        assertEquals(2, adapter.count)
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertTrue(adapter.getItem(0) is VideoSliderFragment)
        assertTrue(adapter.getItem(1) is EmbeddedVideoFragment)
        val bar = activity.supportActionBar!!.customView as ActionBarSliderView
        assertEquals("2/2", bar.viewBinding.subtitleText.text.toString())
    }

    @Test
    fun anEmbeddedVideoIsShownAgainWhenTheSliderIsRecreated() {
        val (main, bridge) = openTab()
        bridge.appGallery("GALLERY", encode("""[{"type":"embedded","url":"<iframe src='https://video.example/3'></iframe>","position":0,"title":"Film"}]"""))
        bridge.appGallery("GALLERY_ITEM", encode("0"))
        var started: Intent? = null
        eventually { shadowOf(main).nextStartedActivity?.also { started = it } != null }

        // recreate() destroys the slider and builds it again, so the embedded video page must be
        // restored by the rebuilt fragments.
        val activity = Robolectric.buildActivity(SliderActivity::class.java, started).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        val pages = activity.supportFragmentManager.fragments.filterIsInstance<EmbeddedVideoFragment>()
        // The loaded data is decoded from Base64 before the iframe URL is searched for. Every
        // restored EmbeddedVideoFragment must contain that URL, and at least one must exist.
        assertTrue(pages.isNotEmpty() && pages.all { String(Base64.decode(shadowOf(it.webView).lastLoadData.data, Base64.DEFAULT)).contains("https://video.example/3") })
    }
}
