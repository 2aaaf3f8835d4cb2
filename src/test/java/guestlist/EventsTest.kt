/*
 * Drives the event form's view model, taken from Koin, through its calls and waits on its view
 * state for a matching value or error. After each step the test checks the signed-in account's
 * backend guest book. Each test signs a new account in first and stops Koin afterwards, so the
 * next test starts with a fresh Koin context. That fresh context also means a fresh wedding event.
 */
package guestlist

import dravanex.state.EventFormFailure
import net.wellavik.launcher.await
import dravanex.state.EventSaveState
import eventform.presenter.EventFormContract
import eventform.presenter.EventFormViewModel
import net.wellavik.libraries.base.classes.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The event form: create an event, edit its name and switches, delete it; the wedding stays. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    @Before
    fun setUp() {
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Hands `done` the value of a Content state or the error of an Error state. Any other state,
     * or a Content with a null value, counts as not done. The wait ends at the first state for
     * which `done` returns true.
     */
    private fun EventFormContract.await(done: (Any?) -> Boolean) = net.wellavik.launcher.await(viewState) {
        (it as? ViewState.Content<*>)?.value?.let(done) ?: (it as? ViewState.Error<*>)?.error?.let(done) ?: false
    }

    @Test
    fun anEventIsCreatedEditedAndDeleted() {
        val book = GuestBook.book
        val form: EventFormContract = GuestBook.get<EventFormViewModel>(null)
        // A two-character name is expected to come back as an InvalidEventName failure instead of
        // being saved.
        form.saveEvent("ab", false, false)
        form.await { it is EventFormFailure.InvalidEventName }
        form.saveEvent("Rehearsal dinner", false, true)
        // The CreatedEvent state carries the new event's id, which is then used to find the event
        // on the backend.
        val created = (form.await { it is EventSaveState.CreatedEvent } as ViewState.Content<*>).value as EventSaveState.CreatedEvent
        val event = book.events.single { it.id == created.id }
        // The switches are turned into strings so one list can compare them with the title. The
        // order is the second and third arguments of saveEvent.
        assertEquals(listOf("Rehearsal dinner", "false", "true"), listOf(event.title, event.trackMeals.toString(), event.seatingChart.toString()))

        // Passing the event's id gives a form that edits that event. The test loads it and waits
        // for ReceivedFormInfo before saving.
        val edit: EventFormContract = GuestBook.get<EventFormViewModel>(event.id)
        edit.loadEventForm()
        edit.await { it is EventSaveState.ReceivedFormInfo }
        edit.saveEvent("Brunch", true, false)
        edit.await { it == EventSaveState.Idle }
        // `event` is the backend object read above, so these fields show the edit without fetching
        // it again.
        assertEquals(listOf("Brunch", "true", "false"), listOf(event.title, event.trackMeals.toString(), event.seatingChart.toString()))

        edit.deleteEvent()
        edit.await { it == EventSaveState.Started }
        assertTrue(book.events.none { it.id == event.id })
    }

    @Test
    fun theWeddingCannotBeDeleted() {
        // A newly signed-in account's first event is its wedding.
        val wedding = GuestBook.book.events.first()
        val form: EventFormContract = GuestBook.get<EventFormViewModel>(wedding.id)
        form.deleteEvent()
        // Either a failure value or a thrown error ends the wait.
        form.await { it is EventFormFailure.EventNotRemoved || it is Throwable }
        // Comparing with a one-item list proves the wedding is still there and no other event was
        // added.
        assertEquals(listOf(wedding), GuestBook.book.events)
    }
}
