/*
 * Gives typed access to the action text of an already-inflated row. bind looks tv_action up once
 * by id, so callers can use tvAction without searching the view tree again.
 */
package net.wellavik.planner.multi.guestlist.databinding;

import android.view.View;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

/**
 * Binding for view_holder_event_form_setting_button: the add-item action under a settings list.
 */
public final class ViewHolderEventFormSettingButtonBinding {
    /**
     * Kept only so getRoot can hand back the row view.
     */
    private final View rootView;
    public final TextView tvAction;

    private ViewHolderEventFormSettingButtonBinding(View rootView, TextView tvAction) {
        this.rootView = rootView;
        this.tvAction = tvAction;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewHolderEventFormSettingButtonBinding bind(View rootView) {
        return new ViewHolderEventFormSettingButtonBinding(rootView, rootView.findViewById(R.id.tv_action));
    }
}
