/*
 * Binds the recommended vendor card, rooted in a MaterialCardView, to typed fields for its images,
 * rating bar, texts and rating container. inflate takes the layout from the styles R class and
 * hands the root to bind, while bind reads child IDs from ViewIds. bind checks eight children in a
 * fixed order and returns a binding only when all are present. Otherwise it throws
 * NullPointerException naming the first missing child. The root is passed to the constructor but
 * not stored.
 */
package app.binding;


import app.styles.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.di2.ViewIds;

import com.google.android.material.card.MaterialCardView;

public final class ViewRecommendedVendorBinding {
    public final ImageView favouriteImage;
    public final ImageView itemImage;
    public final AppCompatRatingBar ratingBar;
    public final TextView counter;
    public final TextView location;
    public final TextView match;
    public final TextView title;
    public final LinearLayout ratingLayout;

    public ViewRecommendedVendorBinding(MaterialCardView rootView2, ImageView favouriteImage2, ImageView itemImage2, AppCompatRatingBar ratingBar2, TextView counter2, TextView location2, TextView match2, TextView title2, LinearLayout ratingLayout2) {
        this.favouriteImage = favouriteImage2;
        this.itemImage = itemImage2;
        this.ratingBar = ratingBar2;
        this.counter = counter2;
        this.location = location2;
        this.match = match2;
        this.title = title2;
        this.ratingLayout = ratingLayout2;
    }

    /**
     * id is overwritten before each of the eight lookups and left unchanged after a failed one.
     * If, for example, the location text is absent, favouriteImage, itemImage, ratingBar and
     * counter are found, id becomes tvLocation, the check fails and control falls out of the
     * nesting to the throw. Reordering these blocks changes which view is reported when several
     * are missing.
     */
    public static ViewRecommendedVendorBinding bind(View view) {
        int id = ViewIds.ivFavourite;
        ImageView favouriteImage = (ImageView) view.findViewById(id);
        if (favouriteImage != null) {
            id = ViewIds.ivItem;
            ImageView itemImage = (ImageView) view.findViewById(id);
            if (itemImage != null) {
                id = ViewIds.rbRating;
                AppCompatRatingBar ratingBar = (AppCompatRatingBar) view.findViewById(id);
                if (ratingBar != null) {
                    id = ViewIds.tvCounter;
                    TextView counter = (TextView) view.findViewById(id);
                    if (counter != null) {
                        id = ViewIds.tvLocation;
                        TextView location = (TextView) view.findViewById(id);
                        if (location != null) {
                            id = ViewIds.tvMatch;
                            TextView match = (TextView) view.findViewById(id);
                            if (match != null) {
                                id = ViewIds.tvTitle;
                                TextView title = (TextView) view.findViewById(id);
                                if (title != null) {
                                    id = ViewIds.vgRating;
                                    LinearLayout ratingLayout = (LinearLayout) view.findViewById(id);
                                    if (ratingLayout != null) {
                                        // The root is cast to MaterialCardView only after every
                                        // lookup succeeds, so a root of another type gives
                                        // ClassCastException rather than the missing-view message.
                                        return new ViewRecommendedVendorBinding((MaterialCardView) view, favouriteImage, itemImage, ratingBar, counter, location, match, title, ratingLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package, type and entry of the ID left in id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached and attaches only on request; parent must be non-null when attachToParent
     * is true.
     */
    public static ViewRecommendedVendorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_recommended_vendor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
