package inbox.conversation

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.inbox.changevendor.ChangeVendorSheet
import app.json.stream.JsonStream
import app.core.environment.DeviceInfo
import backend.Backend
import backend.routes.InboxRoutes
import br.com.casamentos.launcher.R
import inbox.conversation.fragment.InboxConversationFragment
import inbox.tap
import inbox.waitUntil
import net.wellavik.planner.features.inbox.presentation.views.InboxConversationStateView
import net.wellavik.planner.ui.views.reviewsummary.ReviewSummaryView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConversationTest {

    /** The app asks as this device (its ANDROID_ID) while nobody is signed in. */
    private val visitor = Backend.users.device(DeviceInfo.getAndroidId(RuntimeEnvironment.getApplication()))
    private lateinit var conversation: InboxRoutes.Conversation
    private lateinit var fragment: InboxConversationFragment

    @Before
    fun setUp() {
        conversation = InboxRoutes.request(visitor, InboxRoutes.Vendor(7, "Brightlens Studio", "Farmington, MN"), "YOUR REQUEST", "We marry in May")
        InboxRoutes.reply(conversation, "Congratulations! We are free that day.")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = InboxConversationFragment.newInstance(conversation.id)
        fragment.show(activity.supportFragmentManager, "conversation")
        waitUntil { items().isNotEmpty() }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <T : android.view.View> view(id: Int): T = fragment.requireView().findViewById(id)

    /** The item types the conversation list shows: 0 day, 1 request, 2 text message, 3 file. */
    private fun items(): List<Int> = view<RecyclerView>(R.id.conversation).adapter!!.run { (0 until itemCount).map(::getItemViewType) }

    @Test
    fun theConversationShowsTheVendorAndTheDayAndASentMessageReachesTheVendor() {
        assertEquals("Brightlens Studio", view<ReviewSummaryView>(R.id.vendor).title)
        assertEquals(listOf(0, 1, 2), items())

        view<EditText>(R.id.messageInput).setText(" Can we meet on Friday? ")
        tap(view(R.id.sendMessage))
        waitUntil { items().size == 4 }

        val sent = conversation.messages.last()
        assertEquals("user" to "Can we meet on Friday?", sent.owner to sent.body)
        assertEquals("", view<EditText>(R.id.messageInput).text.toString())
    }

    @Test
    fun theVendorIsMarkedBookedAndThenNotAGoodFitFromTheChangeVendorSheet() {
        val state = view<InboxConversationStateView>(R.id.stateHeader)
        tap(state.findViewById(R.id.markAsBooked))
        waitUntil { state.markAsBooked == true }
        assertEquals(1, conversation.state)

        tap(state.findViewById(R.id.selectedState))
        val sheet = fragment.childFragmentManager.findFragmentByTag(ChangeVendorSheet::class.java.simpleName) as ChangeVendorSheet
        tap(sheet.requireView().findViewById(R.id.notAGoodFitTitle))
        waitUntil { state.markAsBooked == false }
        assertEquals(2, conversation.state)
    }

    @Test
    fun aRealtimeMessageOfThisConversationIsShownAndOneOfAnotherIsNot() {
        val stream: JsonStream = GlobalContext.get().get()
        stream.postJson("""{"body":"Another couple","url":"${InboxRoutes.conversationUrl("other")}"}""")
        stream.postJson("""{"body":"Are you still there?","url":"${InboxRoutes.conversationUrl(conversation.id)}"}""")

        waitUntil { items().size == 4 }
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(listOf(0, 1, 2, 2), items())
    }
}
