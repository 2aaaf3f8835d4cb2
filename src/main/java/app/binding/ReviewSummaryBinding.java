/*
 * Binds the review summary layout, rooted in a ConstraintLayout, to typed fields for its image,
 * rating bar and three texts. inflate creates the layout and hands its root to bind. bind requires
 * six children, the image card among them, and checks them in a fixed order. It returns a binding
 * only when all are present and otherwise throws NullPointerException naming the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.card.MaterialCardView;

import net.wellavik.launcher.commons.widgets.FlexibleRatingBar;

public final class ReviewSummaryBinding {
    public final ImageView image;
    public final FlexibleRatingBar ratingBar;
    public final TextView reviews;
    public final TextView subtitle;
    public final TextView title;

    public ReviewSummaryBinding(ConstraintLayout rootView2, ImageView image2, MaterialCardView imageCard, FlexibleRatingBar ratingBar2, TextView reviews2, TextView subtitle2, TextView title2) {
        this.image = image2;
        this.ratingBar = ratingBar2;
        this.reviews = reviews2;
        this.subtitle = subtitle2;
        this.title = title2;
    }

    /**
     * id is overwritten before each lookup, so it always holds the ID of the view being checked.
     * If the rating bar is absent, for example, image and imageCard are found, id becomes
     * rating_bar, the check fails, and the message names rating_bar. The image card must exist
     * even though the binding keeps no field for it.
     */
    public static ReviewSummaryBinding bind(View view) {
        int id = ViewIds.image;
        ImageView image = (ImageView) view.findViewById(id);
        if (image != null) {
            id = ViewIds.imageCard;
            MaterialCardView imageCard = (MaterialCardView) view.findViewById(id);
            if (imageCard != null) {
                id = ViewIds.rating_bar;
                FlexibleRatingBar ratingBar = (FlexibleRatingBar) view.findViewById(id);
                if (ratingBar != null) {
                    id = ViewIds.reviews;
                    TextView reviews = (TextView) view.findViewById(id);
                    if (reviews != null) {
                        id = ViewIds.subtitle;
                        TextView subtitle = (TextView) view.findViewById(id);
                        if (subtitle != null) {
                            id = ViewIds.title;
                            TextView title = (TextView) view.findViewById(id);
                            if (title != null) {
                                // The ConstraintLayout cast of the root comes last, so a wrongly
                                // typed root is only detected when every child exists.
                                return new ReviewSummaryBinding((ConstraintLayout) view, image, imageCard, ratingBar, reviews, subtitle, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, with id left at that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without attaching, then adds the root itself only when attachToParent is true;
     * parent must not be null then.
     */
    public static ReviewSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_review_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
