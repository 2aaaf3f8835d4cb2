/*
 * Tests groups through the guest list screen, and the lists and menus of the wedding through their
 * view models. Each flow adds, renames, then removes, checking the backend after every step.
 * Groups are driven by taps on the opened guest list, its bottom sheet and the confirm dialog.
 * Lists and menus share one helper that calls the entity view model and waits on its state. Koin
 * is stopped after each test so the next test's sign-in starts fresh.
 */
package guestlist

import androidx.appcompat.app.AlertDialog
import app.entities.events.BasicInputBottomSheet
import app.guestlist.map.addguest.GuestListFragment
import br.com.casamentos.launcher.R
import inbox.tap
import net.wellavik.launcher.until
import net.wellavik.planner.ui.views.staticinputview.StaticInputView
import org.robolectric.shadows.ShadowDialog
import app.entities.events.EntityEvent
import net.wellavik.launcher.await
import app.entities.events.EntityViewModel
import app.entities.events.InputError
import app.events.model.ConsumableEvent
import guestlist.lists.GuestListContract
import guestlist.lists.GuestListViewModel
import guestlist.menus.GuestMenuContract
import guestlist.menus.GuestMenuViewModel
import n.a.m.d.b.k.a.b.eventmenu.EventMenuViewModel
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.list.actions.GuestListPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Groups of the guest list (from the guest list its link opens), and the lists and menus of an event: add, rename, remove. */
@RunWith(RobolectricTestRunner::class)
class GroupsListsMenusTest {

    @Before
    fun setUp() {
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The entity state wraps each ViewState in a ConsumableEvent, so this unwraps it before
     * checking the value or error. It returns the ViewState that matched.
     */
    private fun EntityViewModel.await(done: (Any?) -> Boolean): ViewState =
        await(state) { event: ConsumableEvent<ViewState> ->
            when (val v = event.value) {
                is ViewState.Content<*> -> done(v.value)
                is ViewState.Error<*> -> done(v.error)
                else -> false
            }
        }.value

    /** Adds, renames and removes one entity through the sheet's calls; returns the added id. */
    private fun EntityViewModel.addRenameRemove(names: () -> List<String>) {
        // renameEntity with only a name is expected to add a new entity. The EntityAdded state
        // gives its id for the next two calls.
        renameEntity("Family")
        val added = (await { it is EntityEvent.EntityAdded } as ViewState.Content<*>).value as EntityEvent.EntityAdded
        assertEquals(listOf("Family"), names())
        // showEntity with an existing id and a new name is expected to update that entity.
        showEntity(added.entityId, "Friends")
        await { it is EntityEvent.EntityUpdated }
        assertEquals(listOf("Friends"), names())
        removeEntity(added.entityId)
        // Equality with EntityRemoved for this id means only the removal of the added entity ends
        // the wait.
        await { it == EntityEvent.EntityRemoved(added.entityId) }
        assertEquals(emptyList<String>(), names())
    }

    /** The group form the guest list opens, its name typed in and saved. */
    private fun GuestListFragment.saveGroup(name: String) {
        // Waits until the sheet has its view, because the tap that opens it may not have finished
        // showing it yet.
        val form = shown<BasicInputBottomSheet>(this).requireView()
        form.findViewById<StaticInputView>(R.id.sivEntityNameInput).getEditText().setText(name)
        tap(form.findViewById(R.id.tvBottomSheetSave))
    }

    @Test
    fun aGroupIsAddedRenamedAndRemovedFromTheGuestList() {
        val screen = GuestBook.open()
        val list = screen.requireView()
        until { list.withText("Add group") != null }
        list.tapText("Add group")
        screen.saveGroup("Family")
        // A group header shows its name and its guest count, which is 0 here.
        until { list.withText("Family (0)") != null }
        assertEquals(listOf("Family"), GuestBook.book.groups.map { it.name })

        // The pencil in the group's row opens the same sheet, this time to edit that group.
        tap(list.rowOf("Family", R.id.ivSectionPencil))
        screen.saveGroup("Friends")
        until { list.withText("Friends (0)") != null }
        assertEquals(listOf("Friends"), GuestBook.book.groups.map { it.name })

        tap(list.rowOf("Friends", R.id.ivSectionPencil))
        // Remove in the sheet asks for confirmation first, and the next line accepts the dialog.
        shown<BasicInputBottomSheet>(screen).requireView().tapText("Remove")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // withText matches a prefix, so null here means no header starting with the name is left.
        until { list.withText("Friends") == null }
        assertEquals(emptyList<String>(), GuestBook.book.groups.map { it.name })
    }

    @Test
    fun aListOfTheWeddingIsAddedRenamedAndRemovedAndTheEventFormListsIt() {
        val wedding = GuestBook.book.events.first()
        // The presenter is keyed by the wedding id, and the names are read back from the wedding
        // on the backend.
        GuestBook.get<GuestListPresenter>(wedding.id).addRenameRemove { wedding.lists.map { it.name } }

        // The list is seeded straight on the backend, after the add, rename and remove cycle left
        // none.
        wedding.lists += backend.routes.GuestListRoutes.Named(GuestBook.book.id(), "Kids")
        val lists: GuestListContract = GuestBook.get<GuestListViewModel>(wedding.id)
        // After onBackPressed the test expects a content state listing the wedding's lists.
        lists.onBackPressed()
        val shown = await(lists.viewState) { it is ViewState.Content<*> } as ViewState.Content<*>
        // Exactly the one seeded list is expected.
        assertEquals(1, (shown.value as List<*>).size)
    }

    @Test
    fun aMenuIsAddedRenamedAndRemovedAndAMissingOneCannotBeRenamed() {
        val wedding = GuestBook.book.events.first()
        val menus = GuestBook.get<EventMenuViewModel>(wedding.id)
        menus.addRenameRemove { wedding.menus.map { it.name } }

        // No menu has id 999 after the cycle above, so renaming it is expected to fail.
        menus.showEntity(999, "Vegan")
        // The UpdateError arrives as an Error state, not as content.
        assertTrue(menus.await { it is InputError.UpdateError } is ViewState.Error<*>)

        // A menu seeded on the backend, checked through the menu list view model the same way as
        // lists above.
        wedding.menus += backend.routes.GuestListRoutes.Named(GuestBook.book.id(), "Fish")
        val menuList: GuestMenuContract = GuestBook.get<GuestMenuViewModel>(wedding.id)
        menuList.onBackPressed()
        val shown = await(menuList.viewState) { it is ViewState.Content<*> } as ViewState.Content<*>
        assertEquals(1, (shown.value as List<*>).size)
    }
}
