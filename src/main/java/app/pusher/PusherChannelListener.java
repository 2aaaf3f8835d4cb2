/*
 * Turns raw events from one private Pusher channel into typed app events on an RxJava emitter.
 * PusherManager.subscribe creates one listener per subscription and passes in its emitter and user
 * id. The Pusher client then drives the callbacks, and an authentication failure ends the stream
 * with an error.
 */
package app.pusher;

import com.google.gson.Gson;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;

import io.reactivex.ObservableEmitter;

import app.pusher.error.PusherException;
import app.pusher.event.ConciergeEvent;
import app.pusher.event.LeadEvent;
import app.pusher.event.MessageEvent;
import app.pusher.event.PusherBody;

import net.wellavik.datalegacy.entities.Concierge;

import timber.log.Timber;
public class PusherChannelListener implements PrivateChannelEventListener {

    public final ObservableEmitter<app.pusher.event.PusherEvent> emitter;
    /**
     * Only used as the message of the PusherException raised on authentication failure.
     */
    public final String userId;

    public PusherChannelListener(PusherManager manager, ObservableEmitter<app.pusher.event.PusherEvent> emitter, String userId) {
        this.emitter = emitter;
        this.userId = userId;
    }

    @Override
    public void onSubscriptionSucceeded(String message) {
        Timber.tag("PUSHER_USERS").d("SUBSCRIBING -> OK = %s", message);
    }

    @Override
    public void onEvent(PusherEvent event) {
        Timber.tag("PUSHER_USERS").d("onEvent: " + event.getChannelName() + ", event: " + event.getEventName() + ", Data: " + event.getData());

        // These names match the events PusherManager.subscribe binds. A parsed "message" event is
        // emitted twice: first as ConciergeEvent, then as the raw MessageEvent below.
        if ("appLeadEvent".equals(event.getEventName())) {
            PusherBody body = new Gson().fromJson(event.getData(), PusherBody.class);
            emitter.onNext(new LeadEvent(body));

        } else if ("message".equals(event.getEventName())) {
            // A payload that is not a valid Concierge is dropped here, but it still reaches
            // observers as the MessageEvent below.
            try {
                Concierge concierge = new Gson().fromJson(event.getData(), Concierge.class);
                emitter.onNext(new ConciergeEvent(concierge));

            } catch (Throwable e) {
                // Do nothing
            }
        }
        emitter.onNext(new MessageEvent(event.getData()));
    }

    @Override
    public void onAuthenticationFailure(String s, Exception e) {
        Timber.tag("PUSHER_USERS").d("SUBSCRIBING -> error = %s", s);
        // onError terminates the Observable, so its observers receive nothing more from this
        // channel.
        emitter.onError(new PusherException(this.userId));
    }
}
