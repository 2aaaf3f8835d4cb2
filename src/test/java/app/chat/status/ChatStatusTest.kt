/*
 * Checks that a guest's chat status query targets the concierge chat. The test builds the query
 * params, seeds a concierge message on the fake backend for this device, then fetches the status
 * and expects it triggered with one pending message.
 */
package app.chat.status

import android.provider.Settings
import app.launcher.state.UserSession
import backend.Backend
import backend.routes.InboxRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatStatusTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The fake backend's device at 571 is looked up by this same id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() {
        // Stopping Koin keeps the global context from carrying over into the next test.
        stopKoin()
    }

    @Test
    fun aGuestsChatStatusIsItsChatWithTheConcierge() {
        val query = ChatStatusSender.getInstance().buildParams(app, UserSession.getInstance().user, "https://web.test/vendors")
        val guid = query["idItem"] as String
        // The chat item id must equal the guid derived from the site's origin.
        assertEquals("anonymous" to guid, query["type"] to ChatGuid.getGuid(app, "https://web.test"))
        InboxRoutes.conciergeMessage(Backend.users.device("device-1"), guid, "Anna", "Looking for a venue?")

        val status = ChatStatusService.getChatStatus(app, query).blockingGet().response!!

        assertTrue(status.trigger!! && status.showGlobe!!)
        assertEquals("Looking for a venue?" to 1, status.concierge!!.body to status.concierge!!.numPending)
    }
}
