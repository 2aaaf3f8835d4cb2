/*
 * Wraps an already inflated event form setting row and exposes its title text and its on/off
 * switch, so a holder can fill them without looking the views up again.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

/**
 * Binding for view_holder_event_form_setting: a setting's title and its switch.
 */
public final class ViewHolderEventFormSettingBinding {
    private final View rootView;
    public final TextView title;
    public final CompoundButton value;

    private ViewHolderEventFormSettingBinding(View rootView, TextView title, CompoundButton value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Both views are looked up under rootView once, here. The caller keeps the returned binding
     * and reads title and value from it.
     */
    public static ViewHolderEventFormSettingBinding bind(View rootView) {
        return new ViewHolderEventFormSettingBinding(rootView, rootView.findViewById(R.id.title), rootView.findViewById(R.id.value));
    }
}
