package app.rsvp

import app.guestlist.invitation.InvitationPresenter
import app.rsvp.editonlineinvitations.viewmodel.RsvpInvitationViewModel
import backend.routes.HomeRoutes
import backend.routes.RsvpRoutes
import guestlist.invitation.state.InvitationAction
import guestlist.invitation.state.InvitationDialogState
import guestlist.invitation.state.InvitationFailure
import net.wellavik.launcher.eventually
import java.io.File
import net.wellavik.libraries.base.classes.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnlineInvitationTest {

    private val visitor = device()
    private val book by lazy { guestBook("Ana Ruiz" to "ana@mail.test", "Bob Lee" to null) }
    private lateinit var editor: RsvpInvitationViewModel
    private val states = ArrayList<ViewState>()

    @Before
    fun setUp() {
        HomeRoutes.profile(visitor).apply { ownerName = "Ana"; partnerName = "Luis" }
        editor = GlobalContext.get().get()
        editor.viewState.observeForever { states += it }
        editor.clearSelection()
        eventually { states.last() is ViewState.Content<*> }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private inline fun <reified T> lastContent() = states.mapNotNull { (it as? ViewState.Content<*>)?.value as? T }.last()

    @Test
    fun anInvitationMadeInTheEditorIsSavedAsATemplateAndSentFromThePreview() {
        val info = lastContent<InvitationDialogState.InvitationInfoState>().invitationInfo
        assertEquals("Ana" to "Luis", info.invitation.weddingInfo.userName to info.invitation.weddingInfo.partnerName)
        editor.submitAction(InvitationAction.TextAction("Our wedding"))
        editor.submitAction(InvitationAction.NameAction("Old Mill", "v1"))
        editor.submitAction(InvitationAction.TimestampAction(1_780_000_000))
        editor.submitAction(InvitationAction.LocationAction("We hope you can join us"))
        editor.submitAction(InvitationAction.ToggleAction(true), false)
        editor.setPage(info.eventList.single().id)
        editor.showInvitationFile(File(RuntimeEnvironment.getApplication().cacheDir, "cover.jpg").apply { writeBytes(ByteArray(64) { 1 }) })
        // the uploaded cover lets the template be saved again
        eventually { states.count { it == ViewState.Content(InvitationDialogState.IdleState) } == 5 }

        editor.onBackPressed()
        eventually { states.last() is ViewState.Content<*> && lastContent<Any>() is InvitationDialogState.TemplateSelectedState }
        assertEquals("Our wedding", RsvpRoutes.rsvp(visitor).templates.single().get("name").asString)

        editor.dismissDialog()
        val send = lastContent<InvitationDialogState.SendInvitationState>()
        val preview: InvitationPresenter = GlobalContext.get().get { parametersOf(editor.selectedIndex, send.input) }
        eventually { send.input.coverUrl?.contains("/covers/") == true }
        preview.sendInvitation(listOf(book.guests.first().id))
        eventually { preview.getViewState().value is ViewState.Content<*> }

        val sent = RsvpRoutes.rsvp(visitor).invitationsSent.single()
        assertEquals("Our wedding" to "Old Mill", sent.get("title").asString to sent.get("location").asString)
        assertEquals(true, sent.get("includeRsvp").asBoolean)
        assertEquals("Our wedding", RsvpRoutes.rsvp(visitor).invitation?.get("title")?.asString)
    }

    @Test
    fun eachMissingFieldOfTheInvitationIsReported() {
        editor.submitAction(InvitationAction.TitleAction(""))
        states.clear()
        editor.dismissDialog()

        val failures = states.map { (it as ViewState.Error<*>).error::class }
        assertEquals(listOf(InvitationFailure.ParseFailure::class, InvitationFailure.StorageFailure::class,
            InvitationFailure.ValidationFailure::class, InvitationFailure.CacheFailure::class, InvitationFailure.IoFailure::class,
            InvitationFailure.AuthFailure::class, InvitationFailure.UnknownFailure::class), failures)
    }
}
