/*
 * Seeds pending guests on the backend, opens the address collector link and uses the sheet it
 * shows. Guests are confirmed one at a time, rejected, and then confirmed all together. It checks
 * the backend's pending and guest lists after each tap.
 */
package guestlist

import backend.routes.GuestListRoutes
import br.com.casamentos.launcher.R
import elrinia.bottomsheet.PendingGuestsBottomSheet
import inbox.tap
import net.wellavik.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Guests who signed themselves up through the shared link: listed, confirmed one by one or all, ignored. */
@RunWith(RobolectricTestRunner::class)
class PendingGuestsTest {

    @Before
    fun setUp() {
        GuestBook.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAddressCollectorLinkListsThePendingGuestsToConfirmOneByOneOrAllOrIgnore() {
        val book = GuestBook.book
        // Four guests wait in `pending`, not yet in `guests`.
        listOf("Ann", "Bob", "Cid", "Dee").forEach { book.pending += GuestListRoutes.Guest(book.id(), it, email = "$it@mail.test") }
        val screen = GuestBook.open("https://localhost/tools/Guests/AddressCollector/")
        val sheet = shown<PendingGuestsBottomSheet>(screen).requireView()
        // The sheet loads its rows after it shows, so the test waits for the last seeded name.
        until { sheet.withText("Dee") != null }

        // Confirming moves Ann from pending to the guest list.
        tap(sheet.rowOf("Ann", R.id.iv_confirm))
        until { book.guests.map { it.name } == listOf("Ann") }
        tap(sheet.rowOf("Bob", R.id.iv_reject))
        // Rejecting Bob removes him from pending without adding him as a guest, so Cid and Dee are
        // left.
        until { book.pending.size == 2 }
        tap(sheet.findViewById(R.id.btn_confirm_all))
        until { book.pending.isEmpty() }
        // Confirm-all adds the remaining two after Ann.
        assertEquals(listOf("Ann", "Cid", "Dee"), book.guests.map { it.name })
    }
}
