/*
 * Runs the native conversation screen end to end under Robolectric. A registered, signed-in
 * account sends a request, the vendor replies, and MainActivity opens the conversation's link with
 * the native inbox flag on in remote config. Tests find InboxConversationFragment by its class's
 * simple name as tag and read its views; items() and cards() turn the two RecyclerViews into plain
 * lists to assert on. pickFiles answers the attach dialog and the system picker through the
 * activity and content resolver shadows. A lost network is made by setting the shadow's active
 * network info to null, and undone with the info saved at construction.
 */
package inbox.conversation

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.upload.card.FileProgressCard
import app.inbox.changevendor.ChangeVendorSheet
import app.json.stream.JsonStream
import app.launcher.state.UserSession
import backend.Account
import backend.Backend
import backend.routes.InboxRoutes
import br.com.casamentos.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import guestlist.rebuilt
import inbox.conversation.fragment.InboxConversationFragment
import inbox.tap
import net.wellavik.launcher.eventually
import net.wellavik.launcher.until
import net.wellavik.planner.features.inbox.presentation.views.InboxConversationStateView
import net.wellavik.launcher.commons.legacycode.api.models.User
import net.wellavik.launcher.presentation.screens.main.MainActivity
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView
import net.wellavik.planner.ui.views.reviewsummary.ReviewSummaryView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import net.wellavik.launcher.signIn
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class ConversationTest {

    private lateinit var account: Account
    private lateinit var conversation: InboxRoutes.Conversation
    private lateinit var activity: MainActivity
    private lateinit var fragment: InboxConversationFragment
    /**
     * Both are read when the test object is made, before any test clears the network, so network
     * keeps the connected info to restore.
     */
    private val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    private val network = (RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    /**
     * A signed-in couple opens the link of a vendor's answer (`?authsolic=<conversation>`): MainActivity's
     * router shows the conversation once remote config turns the native inbox on.
     */
    @Before
    fun setUp() {
        // The !! makes setUp fail at once if registration returns null.
        account = Backend.users.register("ana@example.com", "secret", "Ana")!!
        signIn(account)
        conversation = InboxRoutes.request(account.visitor, InboxRoutes.Vendor(7, "Brightlens Studio", "Farmington, MN"), "YOUR REQUEST", "We marry in May")
        // With the vendor's reply, the first list holds a day, the request and one text message.
        InboxRoutes.reply(conversation, "Congratulations! We are free that day.")
        // The flag is set before open(), so it is already on when MainActivity handles the link.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>("native_inbox_conversation_enabled" to true))
        open()
        eventually { items().isNotEmpty() }
    }

    private fun open() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(InboxRoutes.conversationUrl(conversation.id)))
        // setup() takes the activity to resumed, but the fragment can be added later, so it is
        // only looked up after eventually has seen it.
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        eventually { activity.supportFragmentManager.findFragmentByTag(InboxConversationFragment::class.java.simpleName) != null }
        fragment = activity.supportFragmentManager.findFragmentByTag(InboxConversationFragment::class.java.simpleName) as InboxConversationFragment
    }

    @After
    fun tearDown() {
        // An empty User replaces the signed-in one, so the next test starts signed out.
        UserSession.getInstance().user = User()
        stopKoin()
    }

    /**
     * requireView throws if the fragment has no view yet, so this is only used once the screen is
     * shown.
     */
    private fun <T : android.view.View> view(id: Int): T = fragment.requireView().findViewById(id)

    /** The item types the conversation list shows: 0 day, 1 request, 2 text message, 3 file. */
    private fun items(): List<Int> = view<RecyclerView>(R.id.conversation).adapter!!.run { (0 until itemCount).map(::getItemViewType) }

    /** The cards of the files picked for the next message. */
    private fun cards(): List<FileProgressCard> = view<RecyclerView>(R.id.attachments).run { (0 until childCount).map { getChildAt(it) as FileProgressCard } }

    /** Picks files with the input's attach button, the dialog's "File" and the system's file picker. */
    private fun pickFiles(vararg names: String) {
        tap(view(R.id.attachFile))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        // The attach action has already started the picker for a result, and the result sent back
        // below must answer that intent.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val uris = names.map { name ->
            Uri.parse("content://files.example/$name").also {
                // Each uri answers the name query with DisplayName and its content with 30,000
                // bytes, so the app reads a named, non-empty file.
                shadowOf(activity.contentResolver).setCursor(it, DisplayName(name))
                shadowOf(activity.contentResolver).registerInputStream(it, ByteArrayInputStream(ByteArray(30_000) { i -> i.toByte() }))
            }
        }
        // The first uri makes the ClipData and the rest are added as items, so the result carries
        // every picked file in the order given.
        val files = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = files })
    }

    /** The picker's answer to the query of a picked file: its display name. */
    private class DisplayName(private val name: String) : BaseCursor() {
        /**
         * Any column name maps to index 0 and any string read returns the name, so whatever column
         * the app asks for, it gets the display name.
         */
        override fun moveToFirst() = true
        override fun getColumnIndex(columnName: String) = 0
        override fun getString(columnIndex: Int) = name
        override fun close() {}
    }

    @Test
    fun theConversationShowsTheVendorAndTheDayAndASentMessageReachesTheVendor() {
        assertEquals("Brightlens Studio", view<ReviewSummaryView>(R.id.vendor).title)
        assertEquals(listOf(0, 1, 2), items())

        // The text has spaces around it: the message the backend receives must be trimmed, and the
        // input must be emptied afterwards.
        view<EditText>(R.id.messageInput).setText(" Can we meet on Friday? ")
        tap(view(R.id.sendMessage))
        // One new message takes the list from 3 items to 4.
        eventually { items().size == 4 }

        val sent = conversation.messages.last()
        assertEquals("user" to "Can we meet on Friday?", sent.owner to sent.body)
        assertEquals("", view<EditText>(R.id.messageInput).text.toString())
    }

    @Test
    fun theVendorIsMarkedBookedAndThenNotAGoodFitFromTheChangeVendorSheet() {
        val state = view<InboxConversationStateView>(R.id.stateHeader)
        // After the tap, the header shows booked and the backend's conversation state is 1.
        tap(state.findViewById(R.id.markAsBooked))
        eventually { state.markAsBooked == true }
        assertEquals(1, conversation.state)

        tap(state.findViewById(R.id.selectedState))
        // The sheet is a child fragment of the conversation; the cast fails if the tap did not
        // open it.
        val sheet = fragment.childFragmentManager.findFragmentByTag(ChangeVendorSheet::class.java.simpleName) as ChangeVendorSheet
        tap(sheet.requireView().findViewById(R.id.notAGoodFitTitle))
        eventually { state.markAsBooked == false }
        // Not a good fit clears the booked mark, and the backend's state becomes 2.
        assertEquals(2, conversation.state)
    }

    @Test
    fun theChangeVendorSheetOpenWhenTheScreenTurnsClosesInsteadOfReportingNothing() {
        val state = view<InboxConversationStateView>(R.id.stateHeader)
        tap(state.findViewById(R.id.markAsBooked))
        eventually { state.markAsBooked == true }
        tap(state.findViewById(R.id.selectedState))

        // the system keeps the screen's state and builds it again from that state, as after a rotation
        fragment = fragment.rebuilt()
        // Runs the pending fragment work of the rebuilt screen before checking that no sheet was
        // restored.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag(ChangeVendorSheet::class.java.simpleName))
    }

    @Test
    fun aConversationTheSystemRestoresAfterTheProcessEndsLoadsItsMessagesAgain() {
        fragment = fragment.rebuilt()
        // The rebuilt fragment must load its messages again, so the test waits for a view that
        // holds the same three items.
        eventually { fragment.view != null && items() == listOf(0, 1, 2) }
        assertEquals("Brightlens Studio", view<ReviewSummaryView>(R.id.vendor).title)
    }

    @Test
    fun aRealtimeMessageOfThisConversationIsShownAndOneOfAnotherIsNot() {
        val stream: JsonStream = GlobalContext.get().get()
        // The first message points to another conversation's url and must not be added to this
        // list.
        stream.postJson("""{"body":"Another couple","url":"${InboxRoutes.conversationUrl("other")}"}""")
        stream.postJson("""{"body":"Are you still there?","url":"${InboxRoutes.conversationUrl(conversation.id)}"}""")

        eventually { items().size == 4 }
        // Gives a late delivery of the other conversation's message time to arrive; eventually {
        // true } then idles the main looper once, so anything it posted is shown before the exact
        // list is checked.
        Thread.sleep(300)
        eventually { true }
        assertEquals(listOf(0, 1, 2, 2), items())
    }

    @Test
    fun aRemovedFileIsNotSentAndTheSentMessageShowsTheOtherFileAndEmptiesThePendingList() {
        pickFiles("menu.pdf", "floor-plan.pdf")
        // Both uploads must reach 100 first. kept is the second card's name, because the first
        // card is the one removed.
        until { cards().size == 2 && cards().all { it.progress == 100 } }
        val kept = cards()[1].fileName

        tap(cards()[0].findViewById(R.id.cancel))
        until { cards().size == 1 }
        view<EditText>(R.id.messageInput).setText("Our plans")
        tap(view(R.id.sendMessage))
        // Five items: the sent message shows as a file item followed by its text.
        eventually { items().size == 5 }

        assertEquals(listOf(kept), conversation.messages.last().attachments.map { it.title })
        assertEquals(listOf(0, 1, 2, 3, 2), items())
        // Once sent, the pending attachment list is hidden.
        assertFalse(view<View>(R.id.attachments).isShown)
    }

    @Test
    fun offlineAPickedFileShowsItsFailedCardAndTheInputAndATapOnTheCardUploadsItOnline() {
        connectivity.setActiveNetworkInfo(null)
        pickFiles("floor-plan.pdf")
        // Offline, only the card fails: its own error view shows, while the screen's connection
        // page stays hidden and the send icon stays shown.
        until { cards().singleOrNull()?.findViewById<View>(R.id.error)?.isShown == true }
        assertFalse(view<ConnectionErrorView>(R.id.error).isShown)
        assertTrue(view<View>(R.id.sendMessageIcon).isShown)

        connectivity.setActiveNetworkInfo(network)
        // With the network back, a tap on the failed card uploads the same file again.
        tap(cards().single())
        until { cards().single().progress == 100 }
        assertEquals(listOf("floor-plan.pdf"), InboxRoutes.inbox(account.visitor).uploads.map { it.title })
    }

    @Test
    fun aConversationThatFailsToLoadOfflineShowsTheConnectionPageWhoseRetryLoadsIt() {
        // A second MainActivity is built while offline, so the conversation fails to load and
        // shows the connection page.
        connectivity.setActiveNetworkInfo(null)
        open()
        val page = view<ConnectionErrorView>(R.id.error)
        until { page.isShown }
        assertEquals("No connection", page.findViewById<TextView>(R.id.tvTitle).text.toString())

        // Retry starts the page's heart pulse, which never ends: frames (and the messages they hold back) then run only
        // as the clock moves.
        ShadowChoreographer.setPaused(true)
        connectivity.setActiveNetworkInfo(network)
        tap(page.findViewById(R.id.btnRetry))
        // Both must hold: the three items loaded and the connection page hidden again.
        until { items() == listOf(0, 1, 2) && !page.isShown }
    }
}
