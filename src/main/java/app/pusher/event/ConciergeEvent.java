/*
 * Event that carries a Concierge parsed from the data of a channel "message" event.
 */
package app.pusher.event;

import net.wellavik.datalegacy.entities.Concierge;

public class ConciergeEvent extends PusherEvent {
    public Concierge concierge;

    public ConciergeEvent(Concierge message) {
        this.concierge = message;
    }

    public Concierge getConcierge() { return concierge; }
}
