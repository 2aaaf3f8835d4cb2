/*
 * View binding for the add-guest-event card. inflate creates the layout and hands it to bind,
 * which looks up the icon and title views and wraps the root as a MaterialCardView. If a lookup
 * fails, bind throws with the name of the first missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.R.LayoutIds;
import app.di2.ViewIds;

public final class GuestEventCardBinding {
    public final MaterialCardView root;

    public GuestEventCardBinding(MaterialCardView rootView, ImageView ivHolderGuestEventIcon, TextView tvHolderGuestEventTitle) {
        this.root = rootView;
    }

    public static GuestEventCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root the parent's layout params without
        // attaching it; it is added afterwards only when asked.
        View root = inflater.inflate(LayoutIds.view_holder_guest_event_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuestEventCardBinding bind(View rootView) {
        // id always holds the view being looked up, so the exception names the icon if it is
        // missing, otherwise the title.
        int id = ViewIds.iv_holder_guest_event_icon;
        ImageView ivHolderGuestEventIcon = rootView.findViewById(id);
        if (ivHolderGuestEventIcon != null) {
            id = ViewIds.tv_holder_guest_event_title;
            TextView tvHolderGuestEventTitle = rootView.findViewById(id);
            if (tvHolderGuestEventTitle != null) {
                // The cast fails if the layout's root is not a MaterialCardView.
                return new GuestEventCardBinding((MaterialCardView) rootView, ivHolderGuestEventIcon, tvHolderGuestEventTitle);
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public MaterialCardView getRoot() {
        return root;
    }

}
