/*
 * Binds one guest row. bind finds six views by id inside a ConstraintLayout root, in a fixed
 * order, and the constructor keeps five of them plus the root. Field names differ from the ids
 * they come from, so the mapping is noted at each field below. A missing id ends bind with a
 * NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import net.wellavik.planner.ui.views.check.SquareCheckView;

import app.di2.ViewIds;

/**
 * Row binding for a guest item in the guest list.
 */
public final class GuestRowBinding {
    public final @NonNull ConstraintLayout rootView;

    /**
     * Set from the defaultTopDivider view.
     */
    public final @NonNull LinearLayout content;
    /**
     * Set from ivCheck.
     */
    public final @NonNull SquareCheckView invitationState;
    /**
     * Set from mcvAttendingDot.
     */
    public final @NonNull MaterialCardView invitationStateObtuse;
    /**
     * Set from relatedTopDivider.
     */
    public final @NonNull LinearLayout invitationStateTopDivider;
    /** Guest name in the row. */
    public final @NonNull TextView guestName;

    /**
     * guidelineInvitationState, the topGuideline view, is required by bind but not stored.
     */
    public GuestRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content, @NonNull SquareCheckView invitationState, @NonNull MaterialCardView invitationStateObtuse, @NonNull LinearLayout invitationStateTopDivider, @NonNull Guideline guidelineInvitationState, @NonNull TextView guestName) {
        this.rootView = rootView;
        this.content = content;
        this.invitationState = invitationState;
        this.invitationStateObtuse = invitationStateObtuse;
        this.invitationStateTopDivider = invitationStateTopDivider;
        this.guestName = guestName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestRowBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it names the view that was null.
        int id = ViewIds.defaultTopDivider;
        LinearLayout content = rootView.findViewById(id);
        if (content != null) {
            id = ViewIds.ivCheck;
            SquareCheckView invitationState = rootView.findViewById(id);
            if (invitationState != null) {
                id = ViewIds.mcvAttendingDot;
                MaterialCardView invitationStateObtuse = rootView.findViewById(id);
                if (invitationStateObtuse != null) {
                    id = ViewIds.relatedTopDivider;
                    LinearLayout invitationStateTopDivider = rootView.findViewById(id);
                    if (invitationStateTopDivider != null) {
                        id = ViewIds.topGuideline;
                        Guideline guidelineInvitationState = rootView.findViewById(id);
                        if (guidelineInvitationState != null) {
                            id = ViewIds.tvGuestName;
                            TextView guestName = rootView.findViewById(id);
                            if (guestName != null) {
                                // The ConstraintLayout cast happens only after all six lookups
                                // succeed; a root of another type throws ClassCastException here.
                                return new GuestRowBinding((ConstraintLayout) rootView, content, invitationState, invitationStateObtuse, invitationStateTopDivider, guidelineInvitationState, guestName);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
