/*
 * Binds an event-info layout whose root is a LinearLayout. bind looks up seven StaticInputView
 * children by id in a fixed order, from event_selector to wedding_location, and the constructor
 * stores each one. The first missing view stops the chain, and its resource name goes into a
 * NullPointerException message.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.wellavik.planner.ui.views.staticinputview.StaticInputView;

import app.di2.ViewIds;

/**
 * Exposes the seven input views as final public references. There is no getRoot, so callers keep
 * the root view they passed to bind.
 */
public final class EventInfoBinding {
    public final @NonNull StaticInputView eventSelector;
    public final @NonNull StaticInputView invitationTitle;
    public final @NonNull StaticInputView message;
    public final @NonNull StaticInputView partnerName;
    public final @NonNull StaticInputView userName;
    public final @NonNull StaticInputView weddingDate;
    public final @NonNull StaticInputView weddingLocation;

    /**
     * rootView and rootView2 receive the same object from bind, and neither is stored.
     */
    public EventInfoBinding(@NonNull LinearLayout rootView, @NonNull StaticInputView eventSelector, @NonNull LinearLayout rootView2, @NonNull StaticInputView invitationTitle, @NonNull StaticInputView message, @NonNull StaticInputView partnerName, @NonNull StaticInputView userName, @NonNull StaticInputView weddingDate, @NonNull StaticInputView weddingLocation) {
        this.eventSelector = eventSelector;
        this.invitationTitle = invitationTitle;
        this.message = message;
        this.partnerName = partnerName;
        this.userName = userName;
        this.weddingDate = weddingDate;
        this.weddingLocation = weddingLocation;
    }

    @NonNull
    public static EventInfoBinding bind(@NonNull View rootView) {
        int id = ViewIds.event_selector;
        StaticInputView eventSelector = rootView.findViewById(id);
        if (eventSelector != null) {
            // The cast runs right after the first lookup succeeds. A root that is not a
            // LinearLayout therefore throws ClassCastException before the other six ids are
            // checked. If event_selector is missing, the cast is never reached and the
            // missing-view error is thrown instead.
            LinearLayout rootView2 = (LinearLayout) rootView;
            id = ViewIds.invitation_title;
            StaticInputView invitationTitle = rootView.findViewById(id);
            if (invitationTitle != null) {
                id = ViewIds.message;
                StaticInputView message = rootView.findViewById(id);
                if (message != null) {
                    id = ViewIds.partner_name;
                    StaticInputView partnerName = rootView.findViewById(id);
                    if (partnerName != null) {
                        id = ViewIds.user_name;
                        StaticInputView userName = rootView.findViewById(id);
                        if (userName != null) {
                            id = ViewIds.wedding_date;
                            StaticInputView weddingDate = rootView.findViewById(id);
                            if (weddingDate != null) {
                                id = ViewIds.wedding_location;
                                StaticInputView weddingLocation = rootView.findViewById(id);
                                if (weddingLocation != null) {
                                    // rootView2 fills both root parameters; the seven views follow
                                    // in lookup order.
                                    return new EventInfoBinding(rootView2, eventSelector, rootView2, invitationTitle, message, partnerName, userName, weddingDate, weddingLocation);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the last id assigned into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
