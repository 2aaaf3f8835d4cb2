/*
 * Wraps an inflated row and exposes its title text and remove icon. The constructor is private, so
 * bind is the only way to create one, and it resolves both views by id a single time.
 */
package net.wellavik.planner.multi.guestlist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

/**
 * Binding for view_holder_event_form_setting_item: an item's name and its remove icon.
 */
public final class ViewHolderEventFormSettingItemBinding {
    private final View rootView;
    public final TextView title;
    public final ImageView ivReject;

    private ViewHolderEventFormSettingItemBinding(View rootView, TextView title, ImageView ivReject) {
        this.rootView = rootView;
        this.title = title;
        this.ivReject = ivReject;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Both lookups search inside rootView, so the ids must sit in the row layout itself.
     */
    public static ViewHolderEventFormSettingItemBinding bind(View rootView) {
        return new ViewHolderEventFormSettingItemBinding(rootView, rootView.findViewById(R.id.title), rootView.findViewById(R.id.iv_reject));
    }
}
