/*
 * Event that carries the raw data string of every channel event received.
 */
package app.pusher.event;

public class MessageEvent extends PusherEvent {
    public String body;

    public MessageEvent(String body) {
        this.body = body;
    }

    public String getBody() { return body; }
}
