/*
 * Binds the inbox conversation screen, whose ConstraintLayout root holds many parts. These are an
 * app bar and toolbar, the message list and an attachment list. They also include a bottom area
 * with the input container, message input and presets, plus the loading, connection-error,
 * inactive-vendor, state-header and vendor-summary views. inflate creates the layout detached,
 * optionally attaches it, and passes it to bind. bind looks up fourteen IDs in a fixed order and
 * builds the binding only if all of them are present. Several lookups return feature-specific view
 * classes, so each one relies on the layout declaring that exact class for the ID.
 */
package app.inbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.wellavik.planner.features.inbox.presentation.views.InboxConversationStateView;
import net.wellavik.planner.features.inbox.presentation.views.MessageInputView;
import net.wellavik.planner.features.inbox.presentation.views.MessagePresetsView;
import net.wellavik.planner.features.inbox.presentation.views.VendorNotActiveView;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;
import net.wellavik.planner.ui.views.reviewsummary.ReviewSummaryView;

import app.inbox.res.LayoutIds;
import app.di2.ViewIds;

public final class InboxConversationBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final RecyclerView attachments;
    @NonNull public final ConstraintLayout bottomContainer;
    @NonNull public final LinearLayout containerInput;
    @NonNull public final FrameLayout content;
    @NonNull public final RecyclerView conversation;
    @NonNull public final ConnectionErrorView error;
    @NonNull public final MessageInputView input;
    @NonNull public final CorporateLoadingView loading;
    @NonNull public final VendorNotActiveView notActiveView;
    @NonNull public final MessagePresetsView presets;
    @NonNull public final InboxConversationStateView stateHeader;
    @NonNull public final ReviewSummaryView vendor;

    /**
     * Receives every looked-up view, including the toolbar, and stores each one except the toolbar
     * as a field.
     */
    public InboxConversationBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
                         @NonNull RecyclerView attachments,
                         @NonNull ConstraintLayout bottomContainer,
                         @NonNull LinearLayout containerInput, @NonNull FrameLayout content,
                         @NonNull RecyclerView conversation, @NonNull ConnectionErrorView error,
                         @NonNull MessageInputView input, @NonNull CorporateLoadingView loading,
                         @NonNull VendorNotActiveView notActiveView,
                         @NonNull MessagePresetsView presets,
                         @NonNull InboxConversationStateView stateHeader,
                         @NonNull Toolbar toolbar, @NonNull ReviewSummaryView vendor) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.attachments = attachments;
        this.bottomContainer = bottomContainer;
        this.containerInput = containerInput;
        this.content = content;
        this.conversation = conversation;
        this.error = error;
        this.input = input;
        this.loading = loading;
        this.notActiveView = notActiveView;
        this.presets = presets;
        this.stateHeader = stateHeader;
        this.vendor = vendor;
    }

    /**
     * Returns the view that bind received, which is the freshly inflated root when the binding
     * came from inflate.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with attach set to false lets the parent supply layout parameters for the
     * root without adding it. Adding happens only when attachToParent is true, and in that case
     * parent must not be null.
     */
    @NonNull
    public static InboxConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_inbox_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InboxConversationBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the ID it is about to search for, and a break skips the return so the
        // code below reports that ID. For example, if stateHeader is absent, id holds
        // ViewIds.stateHeader and the toolbar and vendor lookups never run.
        missingId: {
            // The view is found under the ID app_bar_layout but stored in the appBar field.
            id = ViewIds.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ViewIds.attachments;
            RecyclerView attachments = rootView.findViewById(id);
            if (attachments == null) {
                break missingId;
            }

            id = ViewIds.bottomContainer;
            ConstraintLayout bottomContainer = rootView.findViewById(id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = ViewIds.containerInput;
            LinearLayout containerInput = rootView.findViewById(id);
            if (containerInput == null) {
                break missingId;
            }

            id = ViewIds.content;
            FrameLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = ViewIds.conversation;
            RecyclerView conversation = rootView.findViewById(id);
            if (conversation == null) {
                break missingId;
            }

            id = ViewIds.error;
            // findViewById is generic, so the result is cast to ConnectionErrorView here. If the
            // view with this ID is of a different class, the assignment throws ClassCastException
            // instead of yielding null.
            ConnectionErrorView error = rootView.findViewById(id);
            if (error == null) {
                break missingId;
            }

            id = ViewIds.input;
            MessageInputView input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = ViewIds.loading;
            CorporateLoadingView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = ViewIds.notActiveView;
            VendorNotActiveView notActiveView = rootView.findViewById(id);
            if (notActiveView == null) {
                break missingId;
            }

            id = ViewIds.presets;
            MessagePresetsView presets = rootView.findViewById(id);
            if (presets == null) {
                break missingId;
            }

            id = ViewIds.stateHeader;
            InboxConversationStateView stateHeader = rootView.findViewById(id);
            if (stateHeader == null) {
                break missingId;
            }

            // The toolbar must be present for binding to succeed, even though the constructor does
            // not keep it.
            id = ViewIds.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = ViewIds.vendor;
            // This ReviewSummaryView ends up in the vendor field.
            ReviewSummaryView reviewSummaryView = rootView.findViewById(id);
            if (reviewSummaryView == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; a root of another type throws
            // ClassCastException after every lookup has passed.
            return new InboxConversationBinding((ConstraintLayout) rootView, appBarLayout, attachments, bottomContainer,
                    containerInput, content, conversation, error, input, loading, notActiveView,
                    presets, stateHeader, toolbar, reviewSummaryView);
        }
        // getResourceName converts the recorded ID into its package:type/entry name. It throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
