/*
 * Wraps an already inflated ConstraintLayout and its BannerGenericView child, found by the
 * ViewIds.banner id, in one holder object; there is no inflate factory, so callers inflate the
 * layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.wellavik.planner.ui.views.banners.BannerGenericView;

import app.di2.ViewIds;

public final class BannerBinding {

    public final ConstraintLayout rootView;

    public final BannerGenericView banner;

    public BannerBinding(
            final ConstraintLayout rootView, final BannerGenericView banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    public static BannerBinding bind(final View rootView) {
        final int banner = ViewIds.banner;
        final BannerGenericView bannerImpl = rootView.findViewById(banner);
        if (bannerImpl != null) {
            // The cast throws ClassCastException when rootView is not a ConstraintLayout, even
            // though the banner itself was found.
            return new BannerBinding((ConstraintLayout) rootView, bannerImpl);
        }
        final String missingId = rootView.getResources().getResourceName(banner);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

}
