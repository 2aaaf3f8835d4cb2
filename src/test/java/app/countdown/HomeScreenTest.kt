/*
 * Robolectric tests of the home tab that MainActivity shows. Each test registers and signs in an
 * account through HomeScreens and seeds the in-process backend routes (profile, inbox) before
 * opening the screen. It then opens MainActivity with HomeScreenFragment in its container and
 * polls with until for asynchronous answers to reach the views or the view model. Taps on menu
 * rows and the unread reminder are checked through the URL argument of the web tab MainActivity
 * switches to. Frames are paused before each test and the shared session is cleared after it.
 */
package app.countdown

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.styles.ViewIds
import backend.Backend
import backend.routes.HomeRoutes
import backend.routes.InboxRoutes
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import n.a.h.v.format.PreferencesUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import net.wellavik.launcher.until

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * Pausing the choreographer before every test means frames advance only with the looper clock,
     * so endless animations stay bounded.
     */
    @Before
    fun reset() = HomeScreens.reset()

    /**
     * Clearing the shared UserSession after each test keeps the next test from starting signed in
     * as this one's user.
     */
    @After
    fun signOut() = HomeScreens.signOut()

    @Test
    fun headerShowsTheCoupleCountsDownAndCelebratesOnce() {
        // With confettiSeen false, the per-account confetti flag stays unset, so the flag the last
        // assertion reads can only have been set by the screen.
        val account = HomeScreens.signedIn(confettiSeen = false)
        HomeRoutes.profile(account.visitor).apply {
            partnerName = "Luis"
            // The date is in seconds: now plus 10 days (864,000 s) plus 3,600 s. The extra hour
            // keeps it past a whole ten days when the screen counts, so the expected count is 10.
            weddingDate = System.currentTimeMillis() / 1000 + 10 * 86_400 + 3_600
        }
        val (activity, home) = HomeScreens.open()
        val view = home.requireView()

        // The title joins the account's name and the seeded partner name, so it appears only once
        // the profile answer is bound.
        until { view.findViewById<TextView>(ViewIds.toolbar_title).text.toString() == "Ana & Luis" }
        assertEquals(5, view.findViewById<RecyclerView>(ViewIds.rv_cards).adapter!!.itemCount)
        until { home.viewModel.state.daysCount.value == "10" }
        // The key carries the account id, so the flag cannot come from another test's account.
        assertTrue(PreferencesUtils.getBoolean(activity, "preferences_confetti_viewed_${account.id}"))
    }

    @Test
    fun aUserWithoutANameStillGetsTheCouplesDetails() {
        // An empty name registers an account without an owner name; the partner's details must
        // still reach the view model.
        val account = HomeScreens.signedIn(mail = "noname@example.com", name = "")
        HomeRoutes.profile(account.visitor).partnerName = "Luis"
        val (_, home) = HomeScreens.open()

        until { home.viewModel.state.partnerName.value == "Luis" }
    }

    @Test
    fun userMenuItemOpensItsUrl() {
        HomeScreens.signedIn()
        val (activity, home) = HomeScreens.open()
        val view = home.requireView()
        // The menu list fills asynchronously; clicking before a holder exists at position 2 would
        // find nothing.
        until { view.findViewById<RecyclerView>(ViewIds.rvItems)?.findViewHolderForAdapterPosition(2) != null }

        // the last group, with no items
        view.findViewById<View>(app.styles.R.id.toolbar_avatar_container).performClick()
        // The group at position 2 has no children, so a click opens its page instead of expanding
        // it.
        view.findViewById<RecyclerView>(ViewIds.rvItems).findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        assertEquals("https://${Backend.host}/settings", HomeScreens.webTabUrl(activity))
    }

    @Test
    fun aUserMenuGroupExpandsAndItsItemOpensItsUrl() {
        HomeScreens.signedIn()
        val (activity, home) = HomeScreens.open()
        val view = home.requireView()
        val items = view.findViewById<RecyclerView>(ViewIds.rvItems)
        until { items.findViewHolderForAdapterPosition(0) != null }

        view.findViewById<View>(app.styles.R.id.toolbar_avatar_container).performClick()
        // Clicking the group at position 0 expands it, inserting its items after it.
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var budget: View? = null
        // also stores the checked holder's view in budget, so the view clicked below is the one
        // whose title matched.
        until { items.findViewHolderForAdapterPosition(2)?.itemView.also { budget = it }?.findViewById<TextView>(app.styles.R.id.menu_item_title)?.text == "Budget" }
        budget!!.performClick()

        assertEquals("https://${Backend.host}/tools/Budget", HomeScreens.webTabUrl(activity))
    }

    @Test
    fun unreadMessagesShowTheReminderWhichOpensThem() {
        val account = HomeScreens.signedIn()
        // A request from the account followed by a vendor reply leaves one unread message.
        InboxRoutes.reply(InboxRoutes.request(account.visitor, InboxRoutes.Vendor(101, "Hacienda Los Olivos"), "Our date", "Is it free?"), "It is")
        val (activity, home) = HomeScreens.open()
        var reminder: TextView? = null
        // shown skips hidden views, so this waits until the reminder is displayed, not merely
        // inflated.
        until { HomeScreens.shown<TextView>(home.requireView(), app.styles.R.id.pending_messages_text).also { reminder = it } != null }
        assertEquals("1 unread messages", reminder!!.text.toString())

        (reminder!!.parent as View).performClick()

        assertEquals("https://${Backend.host}/inbox/", HomeScreens.webTabUrl(activity))
    }

    @Test
    fun theCovidBannerShowsWhenRemoteConfigTurnsItOnUntilClosed() {
        // Defaults are set before the screen opens, so the flag already reads true when the home
        // screen first checks it.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>("covid19_banner_enabled" to true))
        HomeScreens.signedIn()
        val (_, home) = HomeScreens.open()
        val banner = home.requireView().findViewById<View>(app.styles.R.id.covid_announcement)
        // Checked without until, so the banner must already be visible when open returns.
        assertEquals(View.VISIBLE, banner.visibility)

        home.requireView().findViewById<View>(app.styles.R.id.covid_close).performClick()

        until { banner.visibility == View.GONE }
    }

    @Test
    fun aCroppedPhotoIsUploadedAsTheOwnersAvatar() {
        val account = HomeScreens.signedIn()
        val (activity, home) = HomeScreens.open()
        val photo = java.io.File(activity.cacheDir, "picked.png")
        // Writes a decodable 8x8 PNG into the activity's cache dir for the file URI below.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }

        // Hands the URI and request code straight to the picker's result handling, bypassing the
        // picker UI.
        app.cover.sheet.PhotoPicker.onImageResult(home.viewModel, android.net.Uri.fromFile(photo), 13002)

        until { HomeRoutes.profile(account.visitor).ownerPhoto != null }
        // The stored photo URL is built from the account id.
        assertEquals("https://${Backend.host}/photos/${account.id}/1.jpg", HomeRoutes.profile(account.visitor).ownerPhoto)
    }
}
