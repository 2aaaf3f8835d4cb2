/*
 * Binds a task detail layout rooted at a ConstraintLayout, holding an action button, error and
 * loading views, a close icon, a container for task rows, and the description and title texts.
 * bind looks up eight ids in a fixed order and constructs the binding only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first missing id. getRoot hands
 * back the same root view that was passed to bind.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public final class TaskDetailBinding {
    /**
     * This field is kept so getRoot can return it, and it holds the view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConnectionErrorView errorView;
    @NonNull
    public final CorporateLoadingView loadingView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout tasksContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    /**
     * iconView is required here and in bind but is not kept in a field, so callers who need it
     * must find iv_icon themselves.
     */
    public TaskDetailBinding(@NonNull ConstraintLayout rootView1, @NonNull MaterialButton actionButton,
                             @NonNull ConnectionErrorView errorView, @NonNull CorporateLoadingView loadingView,
                             @NonNull ImageView closeIcon, @NonNull ImageView iconView,
                             @NonNull LinearLayout tasksContainer, @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView1;
        this.actionButton = actionButton;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.closeIcon = closeIcon;
        this.tasksContainer = tasksContainer;
        this.description = description;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static TaskDetailBinding bind(@NonNull View view) {
        // Each id assignment comes before its lookup, so on failure id identifies the missing
        // view. For example, if bt_action and ce_error are found but cl_loading is not, the
        // message names cl_loading and the remaining five lookups never run.
        int id;
        missingId:
        {
            id = ViewIds.bt_action;
            MaterialButton actionButton = view.findViewById(id);
            if (actionButton != null) {
                id = ViewIds.ce_error;
                ConnectionErrorView errorView = view.findViewById(id);
                if (errorView != null) {
                    id = ViewIds.cl_loading;
                    CorporateLoadingView loadingView = view.findViewById(id);
                    if (loadingView != null) {
                        id = ViewIds.iv_close;
                        ImageView closeIcon = view.findViewById(id);
                        if (closeIcon != null) {
                            id = ViewIds.iv_icon;
                            ImageView iconView = view.findViewById(id);
                            if (iconView != null) {
                                id = ViewIds.ll_tasks_container;
                                LinearLayout tasksContainer = view.findViewById(id);
                                if (tasksContainer != null) {
                                    id = ViewIds.tv_description;
                                    TextView description = view.findViewById(id);
                                    if (description != null) {
                                        id = ViewIds.tv_title;
                                        TextView title = view.findViewById(id);
                                        if (title != null) {
                                            // The root cast happens only after all eight lookups
                                            // pass, so a wrong root type shows up as
                                            // ClassCastException rather than as a missing id.
                                            return new TaskDetailBinding((ConstraintLayout) view, actionButton,
                                                    errorView, loadingView, closeIcon, iconView, tasksContainer, description, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // This turns the numeric id into its resource name for the message, so when only the title
        // is absent the message ends in tv_title.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
