/*
 * Signals a failed channel authentication; its message is the affected user id.
 */
package app.pusher.error;

public class PusherException extends Exception {
    public PusherException(String detailMessage) {
        super(detailMessage);
    }
}
