/*
 * Binds the simple image-and-text view, whose root is a LinearLayout, to typed fields for a title
 * card, an icon, an action image with its container and a title text. inflate creates the layout
 * from LayoutIds and hands its root to bind. bind checks the five children in a fixed order and
 * returns a populated binding only when all exist. Otherwise it throws NullPointerException naming
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.card.MaterialCardView;

public final class SimpleImageTextBinding {
    public final MaterialCardView card;
    public final ImageView action;
    public final ImageView icon;
    public final RelativeLayout actionLayout;
    public final TextView title;

    public SimpleImageTextBinding(LinearLayout rootView, MaterialCardView card2, ImageView action2, ImageView icon2, RelativeLayout actionLayout2, TextView title2) {
        this.card = card2;
        this.action = action2;
        this.icon = icon2;
        this.actionLayout = actionLayout2;
        this.title = title2;
    }

    /**
     * Each nested check runs only if the previous lookup found its view, and id is reassigned just
     * before each lookup. If the action container is missing, for instance, card, action and icon
     * are found, id becomes rlImageTextAction, and that name ends up in the exception message. The
     * root is passed to the constructor but not stored in a field.
     */
    public static SimpleImageTextBinding bind(View view) {
        int id = ViewIds.cvImageTextTitleCard;
        MaterialCardView card = (MaterialCardView) view.findViewById(id);
        if (card != null) {
            id = ViewIds.ivImageTextAction;
            ImageView action = (ImageView) view.findViewById(id);
            if (action != null) {
                id = ViewIds.ivImageTextIcon;
                ImageView icon = (ImageView) view.findViewById(id);
                if (icon != null) {
                    id = ViewIds.rlImageTextAction;
                    RelativeLayout actionLayout = (RelativeLayout) view.findViewById(id);
                    if (actionLayout != null) {
                        id = ViewIds.tvImageTextTitle;
                        TextView title = (TextView) view.findViewById(id);
                        if (title != null) {
                            // The LinearLayout cast of the root runs only after all five lookups
                            // succeed, so a root of another type gives ClassCastException.
                            return new SimpleImageTextBinding((LinearLayout) view, card, action, icon, actionLayout, title);
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null, because no assignment follows a failed check.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The root is added to parent only when attachToParent is true, after detached inflation;
     * parent must then be non-null.
     */
    public static SimpleImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_simple_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
