/*
 * Tests the dialog that composes and sends an RSVP request, both hosted alone in a bare
 * AppCompatActivity and reached through the guest list screen, and checks what RsvpRoutes on the
 * backend recorded as sent. guestId seeds the device's guest book with one guest on first use and
 * yields that guest's id. The tests cover the send and its payload, the presenter's validation
 * errors, a server refusal answered by the retry dialog, and a dialog recreated from saved state
 * after the process ends. Koin is stopped after each test.
 */
package app.rsvp

import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.guestlist.messaging.RequestRsvpFragment
import app.guestlist.sheet.MessageOptionsSheet
import app.guestlist.rsvp.requestmessage.RequestRsvpMessageDialogFragment
import backend.routes.RsvpRoutes
import br.com.casamentos.launcher.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import guestlist.GuestBook
import guestlist.shown
import guestlist.tapText
import guestlist.invitation.message.model.MessageError
import guestlist.invitation.message.presentation.InvitationPresenter
import inbox.tap
import net.wellavik.launcher.eventually
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.ui.views.checkcard.CheckCardView
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RequestRsvpMessageTest {

    /**
     * Lazy, so the book is seeded only by tests that read it and only inside the Robolectric
     * application; single() requires exactly one guest.
     */
    private val guestId by lazy { guestBook("Ana Ruiz" to "ana@mail.test").guests.single().id }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRequestIsSentToTheChosenGuestsWithTheRsvpForm() {
        var closed = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The callback flips closed, which is how the test learns that the send completed.
        val dialog = RequestRsvpMessageDialogFragment.newInstance(listOf(guestId)) { closed = true }
        dialog.show(activity.supportFragmentManager, "message")
        // Views are looked up again on each call, because the dialog's view is read after every
        // step.
        val view = { id: Int -> dialog.requireView().findViewById<android.view.View>(id) }
        // The website card starts checked once the dialog has loaded, and waiting on it keeps the
        // taps below from racing that load.
        eventually { (view(R.id.wedding_website) as CheckCardView).cardChecked }

        // Tapping the RSVP card changes what is included: the payload asserted at the end has
        // includeRsvp true and includeWeddingWebsite false, even though the website card started
        // checked.
        tap(view(R.id.request_rsvp))
        // a message under 10 characters gets the field's error and is not sent
        (view(R.id.message) as StaticInputView).getEditText().setText("Come!")
        (view(R.id.toolbar) as MaterialToolbar).menu.performIdentifierAction(R.id.send, 0)
        // "Come!" has 5 characters, fewer than the 10 the field demands, so send keeps the form
        // open with this error.
        eventually { (view(R.id.message) as StaticInputView).error == "Write a message of at least 10 characters" }
        (view(R.id.message) as StaticInputView).getEditText().setText("Please confirm before May")
        (view(R.id.toolbar) as MaterialToolbar).menu.performIdentifierAction(R.id.send, 0)
        // The 25-character message passes the check, and the test then waits for the closing
        // callback.
        eventually { closed }

        // single() asserts that exactly one message reached the server, so the refused short
        // message was never sent.
        val sent = RsvpRoutes.rsvp(device()).messagesSent.single()
        assertEquals("Please confirm before May", sent.get("message").asString)
        assertEquals(listOf(guestId), sent.getAsJsonArray("guestIds").map { it.asInt })
        // Both include flags are compared as one pair, so a failure shows them together.
        assertEquals(true to false, sent.get("includeRsvp").asBoolean to sent.get("includeWeddingWebsite").asBoolean)
    }

    @Test
    fun aShortMessageWithoutWhatToIncludeIsNotSent() {
        // The presenter is built from Koin with the guest ids as its parameter, with no UI
        // involved.
        val presenter: InvitationPresenter = GlobalContext.get().get { parametersOf(listOf(guestId)) }
        presenter.setMessage("Come!")
        presenter.sendInvitationMessage()
        // With a 5-character message and nothing chosen to include, sending yields a
        // MultipleErrors state instead of a request.
        eventually { presenter.viewState.value is ViewState.MultipleErrors }

        val errors = (presenter.viewState.value as ViewState.MultipleErrors).errors
        // The errors come in a fixed order: a WrappedThrowableError first, then a
        // ChainedThrowableError.
        assertTrue(errors[0] is MessageError.WrappedThrowableError && errors[1] is MessageError.ChainedThrowableError)
        // Nothing was recorded on the server for this device.
        assertTrue(RsvpRoutes.rsvp(device()).messagesSent.isEmpty())
    }

    @Test
    fun aSendTheServerRefusesOffersARetryThatSendsItAgain() {
        GuestBook.signIn()
        // The guest is seeded for the signed-in visitor so the screen lists it, and the test keeps
        // the object so it can change the guest's server-side e-mail in the middle of the flow.
        val guest = guestBook("Ana Ruiz" to "ana@mail.test", visitor = GuestBook.visitor).guests.single()
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("guestlist_rsvp_enabled" to true))
        val screen = GuestBook.open()
        screen.requireView().tapText("Message")
        shown<MessageOptionsSheet>(screen).requireView().tapText("Request RSVP")
        val picker = shown<RequestRsvpFragment>(screen).requireView()
        val list = picker.findViewById<RecyclerView>(R.id.rv_contacts)
        // Two rows, the letter header and the one guest, so the guest sits at position 1.
        eventually { list.adapter?.itemCount == 2 }
        tap(row(list, 1))
        picker.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.next, 0)
        val dialog = shown<RequestRsvpMessageDialogFragment>(screen).requireView()
        eventually { dialog.findViewById<CheckCardView>(R.id.wedding_website).cardChecked }
        tap(dialog.findViewById(R.id.request_rsvp))
        dialog.findViewById<StaticInputView>(R.id.message).getEditText().setText("Please confirm before May")

        // the guest's e-mail is removed meanwhile (another device), so the server refuses the send
        guest.email = null
        dialog.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.send, 0)
        // The refusal surfaces as an AlertDialog, so the latest dialog is polled until one is
        // showing.
        eventually { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val retry = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Your message could not be sent", retry.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The refused send left nothing recorded.
        assertTrue(RsvpRoutes.rsvp(GuestBook.visitor).messagesSent.isEmpty())

        guest.email = "ana@mail.test"
        // The e-mail is restored first, so the positive button resends the same text and the
        // server accepts it exactly once.
        tap(retry.getButton(AlertDialog.BUTTON_POSITIVE))
        eventually { RsvpRoutes.rsvp(GuestBook.visitor).messagesSent.size == 1 }
        assertEquals("Please confirm before May", RsvpRoutes.rsvp(GuestBook.visitor).messagesSent.single().get("message").asString)
    }

    @Test
    fun aDialogRestoredAfterTheProcessWasEndedStillSendsToTheChosenGuests() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        RequestRsvpMessageDialogFragment.newInstance(listOf(guestId)) { }.show(screen.get().supportFragmentManager, "message")
        // Idling commits the show transaction, so the fragment is in the manager when its state is
        // saved.
        shadowOf(Looper.getMainLooper()).idle()

        // the process ends in the background: a new activity is built from the saved state alone
        val saved = Bundle().also { screen.pause().stop().saveInstanceState(it) }
        // setup(saved) rebuilds the activity from the Bundle alone, and its fragment manager
        // recreates the dialog under its old tag.
        val restored = Robolectric.buildActivity(AppCompatActivity::class.java).setup(saved).get()
        val dialog = restored.supportFragmentManager.findFragmentByTag("message")!!
        val view = { id: Int -> dialog.requireView().findViewById<android.view.View>(id) }
        eventually { (view(R.id.wedding_website) as CheckCardView).cardChecked }
        tap(view(R.id.request_rsvp))
        (view(R.id.message) as StaticInputView).getEditText().setText("Please confirm before May")
        (view(R.id.toolbar) as MaterialToolbar).menu.performIdentifierAction(R.id.send, 0)
        eventually { RsvpRoutes.rsvp(device()).messagesSent.isNotEmpty() }
        // The restored fragment was never given the guest ids again, so they can only have come
        // from the dialog's saved state.
        assertEquals(listOf(guestId), RsvpRoutes.rsvp(device()).messagesSent.single().getAsJsonArray("guestIds").map { it.asInt })
    }
}
