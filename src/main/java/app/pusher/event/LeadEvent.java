/*
 * Event that carries the parsed body of an "appLeadEvent" channel event.
 */
package app.pusher.event;

public class LeadEvent extends PusherEvent {
    public PusherBody body;

    public LeadEvent(PusherBody body) {
        this.body = body;
    }

    public PusherBody getBody() {
        return body;
    }
}
