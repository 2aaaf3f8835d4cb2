/*
 * Drives ConversationPresenter's attachment uploads against the in-process backend as a device
 * visitor with nobody signed in. Each test creates a new conversation, gets a presenter for its id
 * from Koin and records every viewState emission in states. The tests then poll
 * attachmentUploadMap through eventually until the upload completes or fails. The offline test
 * cuts the network with Robolectric's ConnectivityManager shadow so that the upload fails. It then
 * checks that a send waiting for that file errors without posting, and restores the network before
 * retrying.
 */
package inbox.conversation

import android.content.Context
import android.net.ConnectivityManager
import app.inbox.attachments.UploadEvent
import app.inbox.attachments.UploadResult
import app.core.environment.DeviceInfo
import backend.Backend
import backend.routes.InboxRoutes
import inbox.conversation.presenter.ConversationPresenter
import net.wellavik.launcher.eventually
import java.io.File
import net.wellavik.libraries.base.classes.ViewState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttachmentUploadTest {

    private val app = RuntimeEnvironment.getApplication()
    /** The app asks as this device (its ANDROID_ID) while nobody is signed in. */
    private val visitor = Backend.users.device(DeviceInfo.getAndroidId(app))
    private lateinit var conversation: InboxRoutes.Conversation
    private lateinit var presenter: ConversationPresenter
    /**
     * Every ViewState the presenter emits, in order: the progress check reads UploadProgress
     * values from the Content states, and the held-send check reads the last entry.
     */
    private val states = ArrayList<ViewState>()
    /**
     * Lazy, so the file is written only when a test first touches it, after the application
     * exists. It holds 50,000 bytes counting 0 to 255 over and over, so the backend's copy can be
     * compared byte for byte.
     */
    private val file by lazy { File(app.cacheDir, "floor-plan.pdf").apply { writeBytes(ByteArray(50_000) { it.toByte() }) } }

    @Before
    fun setUp() {
        conversation = InboxRoutes.request(visitor, InboxRoutes.Vendor(7, "Brightlens Studio"), "YOUR REQUEST", "We marry in May")
        // The presenter takes the conversation id as its Koin parameter, so the conversation has
        // to be created before this line.
        presenter = GlobalContext.get().get { parametersOf(conversation.id) }
        // observeForever needs no lifecycle owner, so states fills as soon as the presenter emits.
        presenter.viewState.observeForever { states += it }
    }

    @After
    fun tearDown() {
        // Stops the Koin context the application started, so the next test's application can start
        // its own.
        stopKoin()
    }

    @Test
    fun aFileIsUploadedWithItsProgressAndGoesWithTheNextMessage() {
        presenter.uploadAttachment(file)
        eventually { presenter.attachmentUploadMap[file]?.isComplete == true }

        // Keeps only the progress numbers of the Content states. For example, 12, 48, 100 passes
        // the next check, while 0, 100 (too few) or 48, 48, 100 (not rising) fails.
        val progress = states.mapNotNull { ((it as? ViewState.Content<*>)?.value as? UploadEvent.UploadProgress)?.progress }
        assertTrue(progress.size > 2 && progress.zipWithNext().all { (a, b) -> a < b } && progress.last() == 100f)
        // single() fails if the visitor's inbox holds no file or more than one, and the one file
        // must equal what was written.
        assertArrayEquals(file.readBytes(), InboxRoutes.inbox(visitor).files.values.single())

        presenter.sendMessage(true, "Here is the plan")
        // The conversation starts with the request's message, so a size of 2 means the send
        // reached the backend.
        eventually { conversation.messages.size == 2 }
        assertEquals(listOf("floor-plan.pdf"), conversation.messages.last().attachments.map { it.title })
    }

    @Test
    fun offlineTheUploadFailsAMessageWaitingForItIsHeldAndARetrySucceeds() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The connected network info is saved before it is set to null, so it can be put back for
        // the retry.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        presenter.uploadAttachment(file)
        eventually { presenter.attachmentUploadMap[file]?.failed == true }

        presenter.sendMessage(true, "Here is the plan")
        // With the upload failed, the send ends in an Error state carrying UploadResult.Unknown,
        // and the conversation keeps only its first message.
        assertTrue((states.last() as ViewState.Error<*>).error is UploadResult.Unknown)
        assertEquals(1, conversation.messages.size)

        connectivity.setActiveNetworkInfo(network)
        // The retry uploads the same File key again; completion is read from the same map entry.
        presenter.uploadAttachment(file)
        eventually { presenter.attachmentUploadMap[file]?.isComplete == true }
        assertEquals(listOf("floor-plan.pdf"), InboxRoutes.inbox(visitor).uploads.map { it.title })
    }
}
