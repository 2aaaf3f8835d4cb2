/*
 * Feeds two channel events straight into a PusherChannelListener inside Observable.create and
 * collects what it emits. take(3) ends the stream after three events. The message event yields a
 * parsed ConciergeEvent first and then a raw MessageEvent, and the typing event yields one more
 * raw MessageEvent.
 */
package app.pusher

import app.pusher.event.ConciergeEvent
import app.pusher.event.MessageEvent
import app.pusher.event.PusherEvent
import com.pusher.client.channel.PusherEvent as ChannelEvent
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class PusherChannelListenerTest {

    @Test
    fun eachChannelEventReachesTheSubscriberAsRawDataAndAConciergeMessageAlsoParsed() {
        val json = """{"body":"Hello from the concierge","numPending":2}"""
        val events = Observable.create<PusherEvent> { emitter ->
            PusherChannelListener(PusherManager.getInstance(), emitter, "5").apply {
                onEvent(ChannelEvent(mapOf("event" to "message", "channel" to "private-user-5", "data" to json)))
                onEvent(ChannelEvent(mapOf("event" to "client-typing", "channel" to "private-user-5", "data" to "{}")))
            }
        }.take(3).toList().blockingGet()

        assertEquals("Hello from the concierge", (events[0] as ConciergeEvent).concierge.body)
        assertEquals(listOf(json, "{}"), events.filterIsInstance<MessageEvent>().map { it.body })
    }
}
