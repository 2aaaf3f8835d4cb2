package app.share;

/**
 * Held by a web dialog while it is on screen (from onStart to onStop): it asks whether the dialog's
 * session is to be kept alive, again on each update, until it is released.
 */
public class ChatSessionHandle {

    public interface Listener {
        boolean isKeepAlive();

        /** A listener that sizes its content to the screen (the chat dialog) takes the height here. */
        default void setHeight(int value) {
        }
    }

    public Listener listener;
    public boolean keepAlive;

    public ChatSessionHandle(Listener listener) {
        this.listener = listener;
        update();
    }

    public void update() {
        keepAlive = listener != null && listener.isKeepAlive();
    }

    public void release() {
        listener = null;
        keepAlive = false;
    }
}
