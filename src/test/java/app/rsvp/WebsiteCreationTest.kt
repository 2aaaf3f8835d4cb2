/*
 * Tests the dialog that creates the couple's wedding website. Before each test it is shown in a
 * bare AppCompatActivity with two names, a date value, a flag and a callback that stores the
 * created WeddingWebsite. The address field is prefilled from both names. Saving checks the format
 * locally and availability against RsvpRoutes on the backend, and a success both reaches the
 * callback and is stored for this device.
 */
package app.rsvp

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.rsvp.websitecreation.WebsiteCreationDialog
import backend.Backend
import backend.routes.RsvpRoutes
import guestlist.rebuilt
import br.com.casamentos.launcher.R
import inbox.tap
import net.wellavik.launcher.eventually
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingWebsite
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebsiteCreationTest {

    /**
     * Set only by the dialog's callback, so it stays null while every save fails.
     */
    private var created: WeddingWebsite? = null
    private lateinit var dialog: WebsiteCreationDialog

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the wedding date is known, so its field is hidden
        dialog = WebsiteCreationDialog.newInstance("Ana", "Luis", 1_780_000_000, true, null) { created = it }
        dialog.show(activity.supportFragmentManager, "website")
        eventually { true }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reads the StaticInputView with the given id from the dialog's current view.
     */
    private fun input(id: Int): StaticInputView = dialog.requireView().findViewById(id)

    @Test
    fun theWebsiteIsCreatedAtTheAddressMadeOfBothNames() {
        // Both names, lowercased and joined by -and-, give the prefilled address.
        assertEquals("ana-and-luis", input(R.id.url).text)
        tap(dialog.requireView().findViewById<TextView>(R.id.save))
        eventually { created != null }

        assertEquals("ana-and-luis", created?.couplePath)
        assertEquals("ana-and-luis", RsvpRoutes.rsvp(device()).website?.couplePath)
    }

    @Test
    fun anAddressWithSpacesIsRefusedAndOneOfAnotherCoupleIsShownAsTaken() {
        input(R.id.url).text = "ana and luis"
        tap(dialog.requireView().findViewById<TextView>(R.id.save))
        // The spaced address fails without a server round trip: the error is checked right after
        // the tap, with no waiting.
        assertEquals(dialog.getString(R.string.guest_list_rsvp_error_invalid_url), input(R.id.url).error)

        // Registering this path for another device makes it taken, so the server refuses it and
        // the field shows the used-address error.
        RsvpRoutes.paths[Backend.users.device("other")] = "bea-and-max"
        input(R.id.url).text = "bea-and-max"
        tap(dialog.requireView().findViewById<TextView>(R.id.save))
        eventually { input(R.id.url).error == dialog.getString(R.string.guest_list_rsvp_creation_website_url_used) }
        assertNull(created)
    }

    @Test
    fun aSheetRebuiltWithoutItsNamesAndCallbackCloses() {
        // The manager is read before rebuilding, because once the fragment is removed
        // parentFragmentManager would throw IllegalStateException.
        val manager = dialog.parentFragmentManager
        dialog.rebuilt()
        // Without its names and callback, the rebuilt dialog removes itself, so nothing is left
        // under its tag.
        eventually { manager.findFragmentByTag("website") == null }
    }
}
