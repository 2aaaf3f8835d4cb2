/*
 * Common base for the items emitted by PusherManager.subscribe; it carries no data itself.
 */
package app.pusher.event;

public class PusherEvent {
    public PusherEvent() {

    }
}
