/*
 * Tests the sheet that shares the guest list's join link, opened from the add menu of the guest
 * list screen, and the presenter that tracks it. setUp replaces the AnalyticsTracker in Koin with
 * a recorder, so every tracked payload lands in tracked, which JUnit creates anew with each test
 * instance. The tests check the share intent, check that a rebuilt sheet still shares the link,
 * and check that repeated tracking calls record a single payload.
 */
package app.rsvp

import android.content.Intent
import app.analytics.tracking.AnalyticsTracker
import com.google.gson.JsonElement
import app.guestlist.sheet.AddGuestOptionsSheet
import com.google.android.material.appbar.MaterialToolbar
import guestlist.GuestBook
import guestlist.rebuilt
import guestlist.shown
import guestlist.tapText
import app.rsvp.sendlink.presentation.SendLinkTrackingPresenter
import br.com.casamentos.launcher.R
import inbox.tap
import net.wellavik.launcher.eventually
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendlink.SendLinkBottomSheet

@RunWith(RobolectricTestRunner::class)
class SendLinkTest {

    /**
     * Filled by the fake tracker from setUp; only its track method adds to it.
     */
    private val tracked = ArrayList<JsonElement>()

    @Before
    fun setUp() {
        // The tracking web view runs no script here: what the screen tracks is recorded.
        loadKoinModules(module(override = true) {
            // module(override = true) lets this single replace any AnalyticsTracker already
            // declared in Koin.
            single<AnalyticsTracker> {
                object : AnalyticsTracker {
                    override fun track(info: JsonElement) {
                        tracked += info
                    }

                    /**
                     * Event-style tracking is ignored, so only track payloads are counted.
                     */
                    override fun trackEvent(category: String, action: String, label: String, value: Int, hitCount: Int) = Unit
                }
            }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theGuestListSharesItsLinkAsTextAndTracksTheSheet() {
        GuestBook.signIn()
        val screen = GuestBook.open()
        screen.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add, 0)
        shown<AddGuestOptionsSheet>(screen).requireView().tapText("Send link")
        val sheet = shown<SendLinkBottomSheet>(screen)
        // Showing the sheet alone produces a tracking payload.
        eventually { tracked.isNotEmpty() }

        tap(sheet.requireView().findViewById(R.id.action))
        // The share is started for a result, so it is read from nextStartedActivityForResult; it
        // must be a plain-text ACTION_SEND whose text carries the join path.
        val share = shadowOf(screen.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT)?.contains("/guests/join/"))
    }

    @Test
    fun aSheetRebuiltAfterTheProcessEndsSharesTheSameLink() {
        GuestBook.signIn()
        val screen = GuestBook.open()
        screen.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add, 0)
        shown<AddGuestOptionsSheet>(screen).requireView().tapText("Send link")
        // The tap goes to the sheet returned by rebuilt(), so the link has to survive that
        // rebuild.
        val sheet = shown<SendLinkBottomSheet>(screen).rebuilt()

        tap(sheet.requireView().findViewById(R.id.action))
        val share = shadowOf(screen.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT)?.contains("/guests/join/"))
    }

    @Test
    fun onlyTheFirstSuccessfulReadIsTracked() {
        val tracking: SendLinkTrackingPresenter = GlobalContext.get().get()
        tracking.trackSendLink()
        eventually { tracked.size == 1 }
        tracking.trackSendLink()
        // The sleep leaves room for a late second payload, so a count of one shows that the second
        // call tracked nothing.
        Thread.sleep(500)
        eventually { true }
        assertEquals(1, tracked.size)
    }
}
