package app.binding.listener;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text watcher a binding gives its inputs: each change calls the binding's onTextChanged with
 * the id the listener was made with.
 */
public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {

    public interface TextChangeHandler {
        void onTextChanged(int sourceId, CharSequence text, int start, int before, int count);
    }

    private final TextChangeHandler handler;
    private final int sourceId;

    public TextChangeListener(TextChangeHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        handler.onTextChanged(sourceId, text, start, before, count);
    }
}
