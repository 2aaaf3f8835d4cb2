/*
 * Binds a LinearLayout holding two SwitchCardView children, request_card then wedding_card, and
 * keeps both. bind throws NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di2.ViewIds;

import net.wellavik.planner.ui.views.switchcard.SwitchCardView;

/**
 * Container binding for two switch cards.
 */
public final class SwitchCardsBinding {
    public final @NonNull SwitchCardView requestCard;
    public final @NonNull SwitchCardView weddingCard;

    /**
     * The root arrives twice and neither copy is stored; there is no getRoot.
     */
    public SwitchCardsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView2, @NonNull SwitchCardView requestCard, @NonNull SwitchCardView weddingCard) {
        this.requestCard = requestCard;
        this.weddingCard = weddingCard;
    }

    @NonNull
    public static SwitchCardsBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both cards exist. The other bindings here cast only after
        // their lookups succeed.
        LinearLayout rootView2 = (LinearLayout) rootView;
        int id = ViewIds.request_card;
        SwitchCardView requestCard = rootView.findViewById(id);
        if (requestCard != null) {
            id = ViewIds.wedding_card;
            SwitchCardView weddingCard = rootView.findViewById(id);
            if (weddingCard != null) {
                return new SwitchCardsBinding(rootView2, rootView2, requestCard, weddingCard);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
