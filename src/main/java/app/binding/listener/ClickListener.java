package app.binding.listener;

import android.view.View;

/**
 * The click listener a binding gives its views: a click calls the binding's handleClick with the
 * id the listener was made with, so one handler serves every clickable view of a layout.
 */
public final class ClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void handleClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }
}
