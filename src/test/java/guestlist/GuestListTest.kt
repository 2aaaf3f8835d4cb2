package guestlist

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.guestlist.map.guestrsvp.BridaVexDialog
import br.com.casamentos.launcher.R
import com.google.android.material.appbar.MaterialToolbar
import inbox.tap
import net.wellavik.launcher.until
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import searcher.fragment.SearcherFragment
import selectorsheet.SelectorBottomSheetDialogFragment
import backend.routes.GuestListRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The guest list as its link opens it: guests grouped by group, search, moving or deleting selected guests; the event detail. */
@RunWith(RobolectricTestRunner::class)
class GuestListTest {

    @Before
    fun setUp() {
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Ticks the box of the guest row that shows [name]. */
    private fun View.select(name: String) = tap(rowOf(name, R.id.ivCheck))

    @Test
    fun guestsAreGroupedByGroupFoundBySearchAndSelectedOnesMoveToAGroupOrAreDeleted() {
        val book = GuestBook.book
        val family = GuestListRoutes.Group(book.id(), "Family").also { book.groups += it }
        book.guests += GuestListRoutes.Guest(book.id(), "Ana", groupId = family.id)
        listOf("Bob", "Cid").forEach { book.guests += GuestListRoutes.Guest(book.id(), it) }
        val screen = GuestBook.open()
        val list = screen.requireView()
        until { list.withText("Family (1)") != null && list.withText("Unassigned (2)") != null }

        list.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.search, 0)
        val search = shown<SearcherFragment>(screen)
        search.requireView().findViewById<EditText>(R.id.etSearcherInput).setText("bo")
        until { search.requireView().withText("Bob") != null }
        assertNull(search.requireView().withText("Ana"))
        search.dismiss()

        list.tapText("Unassigned (2)")
        until { list.withText("Bob") != null }
        assertNotNull("the rows below the expanded one still show", list.withText("Add group"))
        list.select("Bob")
        shown<BridaVexDialog>(screen).requireView().tapText("Move")
        shown<SelectorBottomSheetDialogFragment>(screen).requireView().tapText("Family")
        until { list.withText("Family (2)") != null }
        assertEquals(family.id, book.guests.single { it.name == "Bob" }.groupId)

        list.tapText("Unassigned (1)")
        until { list.withText("Cid") != null }
        list.select("Cid")
        shown<BridaVexDialog>(screen).requireView().tapText("Remove")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { book.guests.size == 2 && list.withText("Cid") == null }
        assertEquals(listOf("Ana", "Bob"), book.guests.map { it.name })
    }
}
