/*
 * Wraps an already inflated remove-event row and exposes its single title text view to the holder
 * that fills it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

/**
 * Binding for view_holder_event_form_setting_remove_event: the remove-event row.
 */
public final class ViewHolderEventFormSettingRemoveEventBinding {
    private final View rootView;
    public final TextView title;

    private ViewHolderEventFormSettingRemoveEventBinding(View rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Searches rootView and its descendants for the title id once, so later reads of title need no
     * lookup.
     */
    public static ViewHolderEventFormSettingRemoveEventBinding bind(View rootView) {
        return new ViewHolderEventFormSettingRemoveEventBinding(rootView, rootView.findViewById(R.id.title));
    }
}
