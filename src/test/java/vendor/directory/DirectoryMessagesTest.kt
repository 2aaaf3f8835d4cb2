package vendor.directory

import android.provider.Settings
import backend.Backend
import backend.routes.InboxRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DirectoryMessagesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMessagesTabListsTheConversationsWithTheUnreadOnesPending() {
        val visitor = Backend.users.device("device-1")
        assertFalse(DirectoryMessagesApi.fetchMessages(app).blockingGet().hasMessages)
        val venue = InboxRoutes.request(visitor, InboxRoutes.Vendor(1, "Maplewood Hall"), "YOUR REQUEST", "Is June free?")
        InboxRoutes.reply(venue, "June 13 is free.")
        InboxRoutes.request(visitor, InboxRoutes.Vendor(2, "Brightlens Studio"), "YOUR REQUEST", "Prices?")

        val messages = DirectoryMessagesApi.fetchMessages(app).blockingGet()

        assertTrue(messages.isValidResponse && messages.hasPendingMessages)
        assertEquals(setOf("Brightlens Studio", "Maplewood Hall"), messages.messages.map { it.vendor }.toSet())
        val venueRow = messages.messages.single { it.vendor == "Maplewood Hall" }
        assertEquals("new" to "June 13 is free.", venueRow.status to venueRow.text)
        assertEquals(InboxRoutes.conversationUrl(venue.id), venueRow.url)
    }
}
