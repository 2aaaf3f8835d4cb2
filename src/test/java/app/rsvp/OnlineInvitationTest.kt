/*
 * Takes RsvpInvitationViewModel from Koin, records every ViewState it publishes, and waits for a
 * content state after clearing the selection. The test then clears the title, empties the record
 * and dismisses the dialog, and checks the sequence of error states that follows. Koin is stopped
 * after each test.
 */
package app.rsvp

import app.rsvp.editonlineinvitations.viewmodel.RsvpInvitationViewModel
import backend.routes.HomeRoutes
import guestlist.invitation.state.InvitationAction
import guestlist.invitation.state.InvitationFailure
import net.wellavik.launcher.eventually
import net.wellavik.libraries.base.classes.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnlineInvitationTest {

    private val visitor = device()
    private lateinit var editor: RsvpInvitationViewModel
    private val states = ArrayList<ViewState>()

    @Before
    fun setUp() {
        HomeRoutes.profile(visitor).apply { ownerName = "Ana"; partnerName = "Luis" }
        editor = GlobalContext.get().get()
        // observeForever needs no lifecycle owner, so every state the view model emits is appended
        // to states.
        editor.viewState.observeForever { states += it }
        editor.clearSelection()
        eventually { states.last() is ViewState.Content<*> }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachMissingFieldOfTheInvitationIsReported() {
        editor.submitAction(InvitationAction.TitleAction(""))
        // Clearing here keeps only the states that dismissDialog produces.
        states.clear()
        editor.dismissDialog()

        // Every recorded state must be an Error; the cast fails the test on any other state.
        val failures = states.map { (it as ViewState.Error<*>).error::class }
        assertEquals(listOf(InvitationFailure.ParseFailure::class, InvitationFailure.StorageFailure::class,
            InvitationFailure.ValidationFailure::class, InvitationFailure.CacheFailure::class, InvitationFailure.IoFailure::class,
            InvitationFailure.AuthFailure::class, InvitationFailure.UnknownFailure::class), failures)
    }
}
