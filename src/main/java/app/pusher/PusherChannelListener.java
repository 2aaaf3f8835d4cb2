package app.pusher;

import f.m.a.e.e_2;
import f.m.a.e.f_2;

import i.b.o_2;

import app.pusher.error.PusherException;
import app.pusher.event.ConciergeEvent;
import app.pusher.event.LeadEvent;
import app.pusher.event.MessageEvent;
import app.pusher.event.PusherBody;

import net.wellavik.datalegacy.entities.Concierge;

import v.a.a;

/**
 * Turns channel events into PusherEvent values on the emitter. Every event, whatever its name,
 * also produces a MessageEvent with the raw data.
 */
public class PusherChannelListener implements e_2 {

    public final o_2 emitter;
    public final String userId;

    public PusherChannelListener(PusherManager manager, o_2 emitter, String userId) {
        this.emitter = emitter;
        this.userId = userId;
    }

    @Override
    public void a(String message) {
        a.g("PUSHER_USERS").a("SUBSCRIBING -> OK = %s", message);
    }

    @Override
    public void b(f_2 event) {
        a.g("PUSHER_USERS").a("onEvent: " + event.a() + ", event: " + event.c() + ", Data: " + event.b());

        if ("appLeadEvent".equals(event.c())) {
            // Unlike the "message" branch, a parse failure here is not caught.
            PusherBody body = new f.h.c.f_2().k(event.b(), PusherBody.class);
            emitter.e(new LeadEvent(body));

        } else if ("message".equals(event.c())) {
            try {
                Concierge concierge = new f.h.c.f_2().k(event.b(), Concierge.class);
                emitter.e(new ConciergeEvent(concierge));

            } catch (Throwable e) {
                // Do nothing
            }
        }
        // Runs after any typed event and also for event names not handled above.
        emitter.e(new MessageEvent(event.b()));
    }

    @Override
    public void c(String s, Exception e) {
        a.g("PUSHER_USERS").a("SUBSCRIBING -> error = %s", s);
        emitter.b(new PusherException(this.userId));
    }
}
