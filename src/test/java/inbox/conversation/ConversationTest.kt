package inbox.conversation

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.inbox.changevendor.ChangeVendorSheet
import app.json.stream.JsonStream
import app.launcher.state.UserSession
import backend.Backend
import backend.routes.InboxRoutes
import br.com.casamentos.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import inbox.conversation.fragment.InboxConversationFragment
import inbox.tap
import net.wellavik.launcher.eventually
import net.wellavik.planner.features.inbox.presentation.views.InboxConversationStateView
import net.wellavik.launcher.commons.legacycode.api.models.User
import net.wellavik.launcher.presentation.screens.main.MainActivity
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
import net.wellavik.launcher.signIn

@RunWith(RobolectricTestRunner::class)
class ConversationTest {

    private lateinit var conversation: InboxRoutes.Conversation
    private lateinit var fragment: InboxConversationFragment

    /**
     * A signed-in couple opens the link of a vendor's answer (`?authsolic=<conversation>`): MainActivity's
     * router shows the conversation once remote config turns the native inbox on.
     */
    @Before
    fun setUp() {
        val account = Backend.users.register("ana@example.com", "secret", "Ana")!!
        signIn(account)
        conversation = InboxRoutes.request(account.visitor, InboxRoutes.Vendor(7, "Brightlens Studio", "Farmington, MN"), "YOUR REQUEST", "We marry in May")
        InboxRoutes.reply(conversation, "Congratulations! We are free that day.")
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>("native_inbox_conversation_enabled" to true))

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(InboxRoutes.conversationUrl(conversation.id)))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        eventually { activity.supportFragmentManager.findFragmentByTag(InboxConversationFragment::class.java.simpleName) != null }
        fragment = activity.supportFragmentManager.findFragmentByTag(InboxConversationFragment::class.java.simpleName) as InboxConversationFragment
        eventually { items().isNotEmpty() }
    }

    @After
    fun tearDown() {
        UserSession.getInstance().user = User()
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
        eventually { items().size == 4 }

        val sent = conversation.messages.last()
        assertEquals("user" to "Can we meet on Friday?", sent.owner to sent.body)
        assertEquals("", view<EditText>(R.id.messageInput).text.toString())
    }

    @Test
    fun theVendorIsMarkedBookedAndThenNotAGoodFitFromTheChangeVendorSheet() {
        val state = view<InboxConversationStateView>(R.id.stateHeader)
        tap(state.findViewById(R.id.markAsBooked))
        eventually { state.markAsBooked == true }
        assertEquals(1, conversation.state)

        tap(state.findViewById(R.id.selectedState))
        val sheet = fragment.childFragmentManager.findFragmentByTag(ChangeVendorSheet::class.java.simpleName) as ChangeVendorSheet
        tap(sheet.requireView().findViewById(R.id.notAGoodFitTitle))
        eventually { state.markAsBooked == false }
        assertEquals(2, conversation.state)
    }

    @Test
    fun aRealtimeMessageOfThisConversationIsShownAndOneOfAnotherIsNot() {
        val stream: JsonStream = GlobalContext.get().get()
        stream.postJson("""{"body":"Another couple","url":"${InboxRoutes.conversationUrl("other")}"}""")
        stream.postJson("""{"body":"Are you still there?","url":"${InboxRoutes.conversationUrl(conversation.id)}"}""")

        eventually { items().size == 4 }
        Thread.sleep(300)
        eventually { true }
        assertEquals(listOf(0, 1, 2, 2), items())
    }
}
