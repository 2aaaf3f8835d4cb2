/*
 * Tests the vendors messages in two ways. Through the UI, an account registered on Backend signs
 * UserSession in, and a conversation with a reply is seeded. Remote config defaults then turn the
 * native catalog on, and the vendors tab's hub is moved to its messages page. The test waits for a
 * list of three rows: header, conversation and "View all". The second test calls
 * DirectoryMessagesApi directly as the visitor of the device id that setUp writes. Teardown resets
 * the static UserSession and stops Koin.
 */
package vendor.directory

import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.launcher.state.UserSession
import br.com.casamentos.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.wellavik.launcher.eventually
import n.a.h.d0.vendors.messages.MessagesFragment
import net.wellavik.launcher.commons.legacycode.api.models.User
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.robolectric.Robolectric
import providers.hub.ProvidersHubFragment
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
        UserSession.getInstance().user = User()
        stopKoin()
    }

    /**
     * A signed-in couple with the native catalog (remote config) opens MainActivity's vendors tab and turns to
     * its messages page: a header, a row a conversation and "View all"; the hub's toolbar tells of the unread.
     */
    @Test
    fun theVendorsTabsMessagesPageShowsTheConversations() {
        // The !! fails the test if registration returns no account. The session is then filled
        // from that account's uc, id and session id.
        val account = Backend.users.register("ana@example.com", "secret", "Ana")!!
        UserSession.getInstance().user.apply {
            setIsLogged(true)
            setUc(account.uc)
            setUserId(account.id.toString())
            setUserType("user")
            setPhpSessionId(account.phpSessionId)
        }
        // One request to the hall plus the hall's reply makes one conversation, which the hub
        // reports as "1 unread".
        InboxRoutes.reply(InboxRoutes.request(account.visitor, InboxRoutes.Vendor(1, "Maplewood Hall"), "YOUR REQUEST", "Is June free?"), "June 13 is free.")
        // The defaults are set before MainActivity is built, so the native catalog flag holds when
        // the vendors tab is shown.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>("native_vendor_catalog_enabled" to true))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is found by its URL, built from Backend.host.
        activity.selectTab(activity.tabIndexOf("https://${Backend.host}/vendors/"))
        val hub = activity.supportFragmentManager.findFragmentById(R.id.containerLayout) as ProvidersHubFragment
        hub.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        // Waits until the pager has created the MessagesFragment and its view exists.
        eventually { hub.childFragmentManager.fragments.any { it is MessagesFragment && it.view != null } }
        val list = hub.childFragmentManager.fragments.single { it is MessagesFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both the item count and the attached children, because getChildAt only reaches
        // rows that are laid out.
        eventually { list.adapter!!.itemCount == 3 && list.childCount == 3 }

        assertEquals("Your messages", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("Maplewood Hall", list.getChildAt(1).findViewById<TextView>(R.id.tvVendor).text)
        assertEquals("View all", list.getChildAt(2).findViewById<Button>(R.id.btnViewAll).text)
        assertEquals("1 unread", hub.toolbar.subtitle)
    }

    @Test
    fun theMessagesTabListsTheConversationsWithTheUnreadOnesPending() {
        // The same device id that setUp writes, so the API calls below are answered as this
        // visitor.
        val visitor = Backend.users.device("device-1")
        // Before any request, the visitor has no messages.
        assertFalse(DirectoryMessagesApi.fetchMessages(app).blockingGet().hasMessages)
        val venue = InboxRoutes.request(visitor, InboxRoutes.Vendor(1, "Maplewood Hall"), "YOUR REQUEST", "Is June free?")
        InboxRoutes.reply(venue, "June 13 is free.")
        InboxRoutes.request(visitor, InboxRoutes.Vendor(2, "Brightlens Studio"), "YOUR REQUEST", "Prices?")

        val messages = DirectoryMessagesApi.fetchMessages(app).blockingGet()

        // Two conversations exist: the hall's has a reply, Brightlens Studio's has none.
        assertTrue(messages.isValidResponse && messages.hasPendingMessages)
        // Compared as a set, since the order of the rows is not part of the check.
        assertEquals(setOf("Brightlens Studio", "Maplewood Hall"), messages.messages.map { it.vendor }.toSet())
        val venueRow = messages.messages.single { it.vendor == "Maplewood Hall" }
        // The replied conversation's row has status "new" and shows the reply as its text.
        assertEquals("new" to "June 13 is free.", venueRow.status to venueRow.text)
        assertEquals(InboxRoutes.conversationUrl(venue.id), venueRow.url)
    }
}
