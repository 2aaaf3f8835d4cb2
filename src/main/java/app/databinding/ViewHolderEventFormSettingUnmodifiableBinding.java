/*
 * Wraps an already inflated read-only setting row: a title and a second text view that shows the
 * value as text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

/**
 * Binding for view_holder_event_form_setting_unmodifiable: a setting's title and its value as text.
 */
public final class ViewHolderEventFormSettingUnmodifiableBinding {
    private final View rootView;
    public final TextView title;
    public final TextView value;

    private ViewHolderEventFormSettingUnmodifiableBinding(View rootView, TextView title, TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Both views are looked up under rootView once, at bind time. getRoot later returns that same
     * rootView.
     */
    public static ViewHolderEventFormSettingUnmodifiableBinding bind(View rootView) {
        return new ViewHolderEventFormSettingUnmodifiableBinding(rootView, rootView.findViewById(R.id.title), rootView.findViewById(R.id.value));
    }
}
