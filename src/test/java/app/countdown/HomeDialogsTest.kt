/*
 * Opens the home screen's dialogs in Robolectric against the fake backend and checks what each one
 * saves or opens. Each test signs in, opens the home, triggers a dialog, finds it by its fragment
 * tag with dialog and then presses its buttons. One test swaps the profile API in Koin to fail
 * while offline; the special offer tests store a view count in the default preferences before
 * opening the home.
 */
package app.countdown

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.homescreen.vendorteam.VendorTeamItemEntity
import app.styles.R
import app.styles.ViewIds
import app.tools.api.ProfileApi
import backend.routes.HomeRoutes
import io.reactivex.Single
import java.io.IOException
import net.wellavik.data.network.models.homescreen.ProfileData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import net.wellavik.launcher.until
import guestlist.rebuilt
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {

    @Before
    fun reset() = HomeScreens.reset()

    @After
    fun signOut() = HomeScreens.signOut()

    /**
     * Polls the activity's fragment manager until the dialog fragment with this tag has a view,
     * then returns that view.
     */
    private fun dialog(home: HomeScreenFragment, tag: String): View {
        var view: View? = null
        until { (home.requireActivity().supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view.also { view = it } != null }
        return view!!
    }

    @Test
    fun editProfileSavesTheCouple() {
        val account = HomeScreens.signedIn()
        val (_, home) = HomeScreens.open()
        // Waits until the home has loaded the owner's name before opening the editor.
        until { home.viewModel.state.ownerName.value == "Ana" }

        home.requireView().findViewById<View>(R.id.toolbar_edit).performClick()
        val editor = dialog(home, "edit_profile_fragment")
        editor.findViewById<EditText>(R.id.edit_partner_name).setText("Marta")
        editor.findViewById<View>(R.id.edit_save).performClick()

        until { HomeRoutes.profile(account.visitor).partnerName == "Marta" }
        // Only the partner's name changes; the owner's name is saved unchanged.
        assertEquals("Ana", HomeRoutes.profile(account.visitor).ownerName)
    }

    @Test
    fun aProfileThatFailedToLoadIsLoadedOnRetryNotSaved() {
        val account = HomeScreens.signedIn()
        HomeRoutes.profile(account.visitor).ownerRole = "BRIDE"
        val (_, home) = HomeScreens.open()
        until { home.viewModel.state.ownerName.value == "Ana" }
        // the connection drops while the editor loads the profile, then comes back
        val api = GlobalContext.get().get<ProfileApi>()
        var offline = true
        // Overrides the registered API with one that delegates every call, except that loading the
        // profile fails while the flag is set.
        loadKoinModules(module(override = true) {
            single<ProfileApi> { object : ProfileApi by api { override fun getProfile(): Single<ProfileData> = if (offline) Single.error(IOException("offline")) else api.getProfile() } }
        })

        home.requireView().findViewById<View>(R.id.toolbar_edit).performClick()
        val editor = dialog(home, "edit_profile_fragment")
        lateinit var error: AlertDialog
        until { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull()?.also { error = it } != null }
        // The flag is cleared before the retry is pressed, so the retry's load succeeds.
        offline = false
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The role stored in capitals shows up in the editor in title case.
        until { editor.findViewById<EditText>(R.id.edit_owner_role).text.toString() == "Bride" }
    }

    @Test
    fun vendorSearchAddsTheBookedVendorToTheTeam() {
        val account = HomeScreens.signedIn()
        val (_, home) = HomeScreens.open()
        until { home.viewModel.state.ownerName.value == "Ana" }

        // Picking the category with id 1 opens the vendor search.
        home.viewModel.onVendorItemSelected(VendorTeamItemEntity("", "", "", "", "", "1", "icon_venues", "Venues", "/vendors/1", "/tools/Vendors/1", true))
        val search = dialog(home, "vendor_search_fragment")
        search.findViewById<EditText>(ViewIds.etVendorSearch).setText("olivos")
        val results = search.findViewById<RecyclerView>(ViewIds.rvItems)
        // Waits for both results, with the first one on screen.
        until { results.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true && results.adapter!!.itemCount == 2 }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Marks the vendor as booked before adding it.
        search.findViewById<View>(R.id.vendor_add_booked).performClick()
        search.findViewById<View>(R.id.vendor_add_action).performClick()

        until { HomeRoutes.home(account.visitor).team["1"] != null }
        val (vendor, booked) = HomeRoutes.home(account.visitor).team["1"]!!
        assertEquals("Hacienda Los Olivos", vendor.name)
        // The team entry holds the found vendor and booked is true.
        assertEquals(true, booked)
    }

    @Test
    fun specialOffersAcceptedOnTheSecondVisitAreOptedIn() {
        val account = HomeScreens.signedIn()
        // A stored view count of one makes this opening show the special offer dialog.
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putInt("homescreen_view_count_key", 1).commit()
        val (_, home) = HomeScreens.open()

        val offers = dialog(home, "special_offer")
        offers.findViewById<View>(R.id.special_offer_card).performClick()
        offers.findViewById<View>(R.id.special_offer_confirm).performClick()

        until { HomeRoutes.home(account.visitor).optedInDeals.isNotEmpty() }
        assertEquals(setOf(11), HomeRoutes.home(account.visitor).optedInDeals)
        // Once the deal is opted in, the completion dialog appears.
        dialog(home, "special_offer_completed")
    }

    @Test
    fun viewingAllSpecialOffersOpensTheDealsAndStopsTheDialog() {
        HomeScreens.signedIn()
        val preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
        preferences.edit().putInt("homescreen_view_count_key", 1).commit()
        val (activity, home) = HomeScreens.open()

        dialog(home, "special_offer").findViewById<View>(R.id.special_offer_title).performClick()

        assertEquals("https://${backend.Backend.host}/deals", HomeScreens.webTabUrl(activity))
        // Viewing all offers stops the dialog from being shown again.
        assertEquals(false, preferences.getBoolean("show_deals_dialog", true))
    }

    @Test
    fun specialOffersRebuiltByTheSystemCloseInsteadOfFailingOnViewAll() {
        HomeScreens.signedIn()
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putInt("homescreen_view_count_key", 1).commit()
        val (activity, home) = HomeScreens.open()
        dialog(home, "special_offer")

        // a process restore rebuilds the dialog without the home's view model that view all posts to
        val restored = (activity.supportFragmentManager.findFragmentByTag("special_offer") as DialogFragment).rebuilt()
        // Runs the main looper so the rebuilt dialog can settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The safe calls let the click be skipped when the rebuilt dialog has no view.
        restored.view?.findViewById<View>(R.id.special_offer_title)?.performClick()
        // The dialog must close rather than stay open.
        assertNull(activity.supportFragmentManager.findFragmentByTag("special_offer"))
    }
}
