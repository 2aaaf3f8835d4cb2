/*
 * Binds the options block of the vendor-state sheet: two sets of an icon, a title and a separator,
 * one for booked and one for not a good fit. There is no inflate method. ChangeVendorStateBinding
 * finds this block by ID and passes it here, so every lookup is limited to the block. The icons
 * and titles become fields, while the two separators only have to exist.
 */
package app.inbox.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class VendorStateOptionsBinding {
    @NonNull public final ImageView bookedIcon;
    @NonNull public final TextView bookedTitle;
    @NonNull public final ImageView notAGoodFitIcon;
    @NonNull public final TextView notAGoodFitTitle;

    public VendorStateOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookedIcon,
            @NonNull View bookedSeparator, @NonNull TextView bookedTitle,
            @NonNull ImageView notAGoodFitIcon, @NonNull View notAGoodFitSeparator,
            @NonNull TextView notAGoodFitTitle) {
        this.bookedIcon = bookedIcon;
        this.bookedTitle = bookedTitle;
        this.notAGoodFitIcon = notAGoodFitIcon;
        this.notAGoodFitTitle = notAGoodFitTitle;
    }

    @NonNull
    public static VendorStateOptionsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups go through the booked set and then the not-a-good-fit set. The first missing
        // view ends the block with id naming it; for example, a missing bookedTitle is reported
        // before any not-a-good-fit view is checked.
        missingId: {
            id = ViewIds.bookedIcon;
            ImageView bookedIcon = rootView.findViewById(id);
            if (bookedIcon == null) {
                break missingId;
            }

            id = ViewIds.bookedSeparator;
            View bookedSeparator = rootView.findViewById(id);
            if (bookedSeparator == null) {
                break missingId;
            }

            id = ViewIds.bookedTitle;
            TextView bookedTitle = rootView.findViewById(id);
            if (bookedTitle == null) {
                break missingId;
            }

            id = ViewIds.notAGoodFitIcon;
            ImageView notAGoodFitIcon = rootView.findViewById(id);
            if (notAGoodFitIcon == null) {
                break missingId;
            }

            id = ViewIds.notAGoodFitSeparator;
            View notAGoodFitSeparator = rootView.findViewById(id);
            if (notAGoodFitSeparator == null) {
                break missingId;
            }

            id = ViewIds.notAGoodFitTitle;
            TextView notAGoodFitTitle = rootView.findViewById(id);
            if (notAGoodFitTitle == null) {
                break missingId;
            }

            // The cast assumes the block root is a ConstraintLayout; any other type throws
            // ClassCastException only after all six lookups have succeeded.
            return new VendorStateOptionsBinding((ConstraintLayout) rootView, bookedIcon,
                    bookedSeparator, bookedTitle, notAGoodFitIcon, notAGoodFitSeparator,
                    notAGoodFitTitle);
        }
        // The error reaches the caller of ChangeVendorStateBinding.bind unchanged, so it names the
        // inner view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
