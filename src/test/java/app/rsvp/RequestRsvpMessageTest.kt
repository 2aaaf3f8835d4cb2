package app.rsvp

import androidx.appcompat.app.AppCompatActivity
import app.guestlist.rsvp.requestmessage.RequestRsvpMessageDialogFragment
import backend.routes.RsvpRoutes
import br.com.casamentos.launcher.R
import com.google.android.material.appbar.MaterialToolbar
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

@RunWith(RobolectricTestRunner::class)
class RequestRsvpMessageTest {

    private val guestId by lazy { guestBook("Ana Ruiz" to "ana@mail.test").guests.single().id }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRequestIsSentToTheChosenGuestsWithTheRsvpForm() {
        var closed = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = RequestRsvpMessageDialogFragment.newInstance(listOf(guestId)) { closed = true }
        dialog.show(activity.supportFragmentManager, "message")
        val view = { id: Int -> dialog.requireView().findViewById<android.view.View>(id) }
        eventually { (view(R.id.wedding_website) as CheckCardView).cardChecked }

        tap(view(R.id.request_rsvp))
        // a message under 10 characters gets the field's error and is not sent
        (view(R.id.message) as StaticInputView).getEditText().setText("Come!")
        (view(R.id.toolbar) as MaterialToolbar).menu.performIdentifierAction(R.id.send, 0)
        eventually { (view(R.id.message) as StaticInputView).error == "Write a message of at least 10 characters" }
        (view(R.id.message) as StaticInputView).getEditText().setText("Please confirm before May")
        (view(R.id.toolbar) as MaterialToolbar).menu.performIdentifierAction(R.id.send, 0)
        eventually { closed }

        val sent = RsvpRoutes.rsvp(device()).messagesSent.single()
        assertEquals("Please confirm before May", sent.get("message").asString)
        assertEquals(listOf(guestId), sent.getAsJsonArray("guestIds").map { it.asInt })
        assertEquals(true to false, sent.get("includeRsvp").asBoolean to sent.get("includeWeddingWebsite").asBoolean)
    }

    @Test
    fun aShortMessageWithoutWhatToIncludeIsNotSent() {
        val presenter: InvitationPresenter = GlobalContext.get().get { parametersOf(listOf(guestId)) }
        presenter.setMessage("Come!")
        presenter.sendInvitationMessage()
        eventually { presenter.viewState.value is ViewState.MultipleErrors }

        val errors = (presenter.viewState.value as ViewState.MultipleErrors).errors
        assertTrue(errors[0] is MessageError.WrappedThrowableError && errors[1] is MessageError.ChainedThrowableError)
        assertTrue(RsvpRoutes.rsvp(device()).messagesSent.isEmpty())
    }
}
