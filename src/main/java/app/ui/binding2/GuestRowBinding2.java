/*
 * Binds one guest row whose root must be a ConstraintLayout. bind requires five IDs: two divider
 * layouts, the check view, a guideline and the name text. Only the check view and the name
 * TextView are kept in fields for callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.di2.ViewIds;
import net.wellavik.planner.ui.views.check.SquareCheckView;

public final class GuestRowBinding2 {
    public final SquareCheckView checkIcon;

    public final TextView guestName;
    /**
     * Stores ivCheck and tvGuestName as given, without null checks; the remaining arguments are
     * only those bind required.
     */
    public GuestRowBinding2(ConstraintLayout rootView, LinearLayout defaultTopDivider, SquareCheckView ivCheck, LinearLayout relatedTopDivider, Guideline topGuideLine, TextView tvGuestName) {
        this.checkIcon = ivCheck;
        this.guestName = tvGuestName;
    }

    /**
     * Each lookup runs only if the previous one found a view. Example: a row layout lacking the
     * guideline fails with ViewIds.topGuideline's resource name, and tvGuestName is never looked
     * up.
     */
    public static GuestRowBinding2 bind(View rootView) {
        int id = ViewIds.defaultTopDivider;
        LinearLayout defaultTopDivider = rootView.findViewById(id);
        if (defaultTopDivider != null) {
            id = ViewIds.ivCheck;
            SquareCheckView ivCheck = rootView.findViewById(id);
            if (ivCheck != null) {
                id = ViewIds.relatedTopDivider;
                LinearLayout relatedTopDivider = rootView.findViewById(id);
                if (relatedTopDivider != null) {
                    id = ViewIds.topGuideline;
                    Guideline topGuideLine = rootView.findViewById(id);
                    if (topGuideLine != null) {
                        id = ViewIds.tvGuestName;
                        TextView tvGuestName = rootView.findViewById(id);
                        if (tvGuestName != null) {
                            // The cast throws ClassCastException if rootView is not a
                            // ConstraintLayout.
                            return new GuestRowBinding2((ConstraintLayout) rootView, defaultTopDivider, ivCheck, relatedTopDivider, topGuideLine, tvGuestName);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
