package app.rsvp

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.guestlist.messaging.RequestRsvpDialogFragment
import app.rsvp.editonlineinvitations.RsvpEditOnlineInvitationsDialogFragment
import app.rsvp.websitecreation.WebsiteCreationDialog
import app.ui.binding2.ActivityFormBinding
import app.ui.binding2.ContactSelectionBottomSheetBinding
import app.ui.binding2.WeddingInfoBinding
import backend.Backend
import br.com.casamentos.launcher.R
import backend.routes.HomeRoutes
import backend.routes.RsvpRoutes
import com.google.gson.JsonObject
import inbox.tap
import inbox.waitUntil
import net.wellavik.planner.multi.guestlist.presentation.invitationpreview.InvitationPreviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The online invitation editor as the guest list opens it: the form, the template, the preview and the sending. */
@RunWith(RobolectricTestRunner::class)
class InvitationEditorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The editor as the guest list opens it, once the invitation is loaded. */
    private fun open(website: Boolean = true, onSuccess: () -> Unit = {}): RsvpEditOnlineInvitationsDialogFragment {
        if (website) RsvpRoutes.rsvp(device()).website = RsvpRoutes.Website("${Backend.host}/wedding", "ana-and-luis", "")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val editor = RsvpEditOnlineInvitationsDialogFragment.newInstance(onSuccess = onSuccess, legacyInfoProvider = null)
        editor.show(activity.supportFragmentManager, "editor")
        waitUntil { editor.view != null && ActivityFormBinding.bind(editor.requireView()).form.userName.text == "Ana" }
        return editor
    }

    @Test
    fun theFormIsSavedAsATemplateShownInThePreviewAndSentToThePickedGuests() {
        val book = guestBook("Ana Ruiz" to "ana@mail.test")
        HomeRoutes.profile(device()).apply { ownerName = "Ana"; partnerName = "Luis"; weddingDate = 1_780_000_000; venueName = "Old Mill" }
        val rsvp = RsvpRoutes.rsvp(device())
        // the last invitation sent: its event and cover come back in the editor
        rsvp.invitation = JsonObject().apply { addProperty("eventId", book.events.first().id); addProperty("coverUrl", "https://${Backend.host}/covers/1.jpg") }
        var sent = false
        val editor = open { sent = true }
        val screen = ActivityFormBinding.bind(editor.requireView())
        waitUntil { screen.form.eventSelector.text == book.events.first().title }
        assertEquals("Luis", screen.form.partnerName.text)

        screen.form.invitationTitle.getEditText().setText("Our wedding")
        screen.form.message.getEditText().setText("We hope you can join us")
        tap(screen.cards.requestCard)
        tap(screen.templateDropdown.templateSave)
        waitUntil { screen.templateDropdown.templateTitle.text == "Our wedding" }
        assertEquals("Our wedding", rsvp.templates.single().get("name").asString)

        tap(screen.send)
        val preview = editor.childFragmentManager.findFragmentByTag(InvitationPreviewFragment::class.java.simpleName) as DialogFragment
        waitUntil { preview.view != null }
        val card = WeddingInfoBinding.bind(preview.requireView())
        assertEquals("OUR WEDDING" to "Ana & Luis", card.title.text.toString() to card.couplesNames.text.toString())
        assertEquals(View.VISIBLE, card.confirmAssistance.visibility)

        tap(card.sendToYourGuests)
        val picker = preview.childFragmentManager.findFragmentByTag(RequestRsvpDialogFragment::class.java.name) as DialogFragment
        waitUntil { picker.view != null }
        val guests = ContactSelectionBottomSheetBinding.bind(picker.requireView())
        waitUntil { guests.contactsList.adapter?.itemCount == 2 }
        tap(row(guests.contactsList, 1))
        tap(guests.saveButton)
        waitUntil { sent }

        val invitation = rsvp.invitationsSent.single()
        assertEquals(listOf("Our wedding", "We hope you can join us", "Old Mill"), listOf("title", "message", "location").map { invitation.get(it).asString })
        assertEquals(true to listOf(book.guests.single().id), invitation.get("includeRsvp").asBoolean to invitation.getAsJsonArray("guestIds").map { it.asInt })
    }

    @Test
    fun eachMissingFieldIsMarkedOnItsOwnFieldAndAMissingCoverAsksForAPhoto() {
        HomeRoutes.profile(device()).ownerName = "Ana"
        val editor = open()
        val form = ActivityFormBinding.bind(editor.requireView())
        tap(form.send)

        val error = { id: Int -> editor.getString(id) }
        assertEquals(listOf(error(R.string.guest_list_rsvp_invitation_error_title), "", error(R.string.guest_list_rsvp_invitation_error_name),
            error(R.string.guest_list_rsvp_invitation_error_select_event), error(R.string.guest_list_rsvp_invitation_error_select_date),
            error(R.string.guest_list_rsvp_invitation_error_location), error(R.string.guest_list_rsvp_invitation_error_message)),
            form.form.run { listOf(invitationTitle, userName, partnerName, eventSelector, weddingDate, weddingLocation, message) }.map { it.error })
        val alert = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(error(R.string.guest_list_rsvp_select_photo), alert.text.toString())
    }

    @Test
    fun withoutAWebsiteTheWebsiteCardCreatesOneBeforeThePreview() {
        HomeRoutes.profile(device()).apply { ownerName = "Ana"; partnerName = "Luis"; weddingDate = 1_780_000_000 }
        val editor = open(website = false)
        val screen = ActivityFormBinding.bind(editor.requireView())
        tap(screen.send)
        val creation = editor.childFragmentManager.findFragmentByTag(WebsiteCreationDialog::class.java.simpleName) as DialogFragment
        waitUntil { creation.view != null }
        tap(creation.requireView().findViewById(R.id.save))
        waitUntil { RsvpRoutes.rsvp(device()).website?.couplePath == "ana-and-luis" }
        assertEquals(true, screen.cards.weddingCard.cardChecked)
    }
}
