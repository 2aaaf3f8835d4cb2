/*
 * Binds the checklist screen, whose root is a CoordinatorLayout, to typed fields for its app bar,
 * error and loading views, scroll container, task list, pull-to-refresh wrapper and toolbar, plus
 * nested binding objects. bind walks fourteen ids in a fixed order. The last five are include
 * roots, and for each of them it calls that layout's own bind on the found view before moving on.
 * The first lookup that returns null ends the walk and raises a NullPointerException naming that
 * id. A nested bind can also throw its own exception for a view missing inside an include.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.di2.ViewIds;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

/**
 * Holds the checklist screen's views plus bindings for five included layouts: the obvabex
 * banner, the empty list, the progress bar, the chip filters and the type selector.
 */
public final class ChecklistBinding {

    public final AppBarLayout appBar;
    public final ConnectionErrorView errorView;
    public final CorporateLoadingView loadingView;
    public final NestedScrollView contentScroll;
    @NonNull
    public final RecyclerView tasksList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Each nested binding wraps one included layout, and that layout's inner views are reached
     * through these objects rather than through direct fields here.
     */
    public final CloseableCardBinding bannerObvabexTasks;
    public final EmptyTasksBinding emptyListView;
    public final TasksProgressBinding progressBar;
    public final TaskChipFiltersBinding chipFilters;
    public final TaskTypeBinding typeSelector;

    /**
     * mainContainer and checklistSnackbar are required as arguments and checked for in bind, but
     * neither is kept in a field, and neither is root, so callers who need them must look them up
     * again.
     */
    public ChecklistBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
                            @NonNull ConnectionErrorView errorView, @NonNull CorporateLoadingView loadingView,
                            @NonNull NestedScrollView contentScroll, @NonNull FrameLayout mainContainer,
                            @NonNull LinearLayout checklistSnackbar, @NonNull RecyclerView tasksList,
                            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
                            @NonNull CloseableCardBinding bannerObvabexTasks, @NonNull EmptyTasksBinding emptyListView,
                            @NonNull TasksProgressBinding progressBar, @NonNull TaskChipFiltersBinding chipFilters,
                            @NonNull TaskTypeBinding typeSelector) {
        this.appBar = appBar;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.contentScroll = contentScroll;

        this.tasksList = tasksList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.bannerObvabexTasks = bannerObvabexTasks;
        this.emptyListView = emptyListView;
        this.progressBar = progressBar;
        this.chipFilters = chipFilters;
        this.typeSelector = typeSelector;
    }

    @NonNull

    public static ChecklistBinding bind(@NonNull View view) {
        // id is set right before each lookup so that on any failure it names the missing view, and
        // the lookups after it never run.
        int id;
        missingId:
        {
            id = ViewIds.appBarLayout;
            AppBarLayout appBarLayout = view.findViewById(id);
            if (appBarLayout != null) {
                id = ViewIds.ce_error;
                ConnectionErrorView errorView = view.findViewById(id);
                if (errorView != null) {
                    id = ViewIds.cl_loading;
                    CorporateLoadingView loadingView = view.findViewById(id);
                    if (loadingView != null) {
                        id = ViewIds.content_scroll;
                        NestedScrollView contentScroll = view.findViewById(id);
                        if (contentScroll != null) {
                            id = ViewIds.fl_main;
                            FrameLayout mainContainer = view.findViewById(id);
                            if (mainContainer != null) {
                                id = ViewIds.ll_checklist_snackbar;
                                LinearLayout checklistSnackbar = view.findViewById(id);
                                if (checklistSnackbar != null) {
                                    id = ViewIds.rv_tasks;
                                    RecyclerView tasksList = view.findViewById(id);
                                    if (tasksList != null) {
                                        id = ViewIds.swipe_to_refresh;
                                        SwipeRefreshLayout swipeRefresh = view.findViewById(id);
                                        if (swipeRefresh != null) {
                                            id = ViewIds.toolbar;
                                            MaterialToolbar toolbar = view.findViewById(id);
                                            if (toolbar != null) {
                                                id = ViewIds.view_banner_obvabex_tasks;
                                                // An included layout is found as a plain View by its
                                                // include id and then handed to the nested binding,
                                                // which does its own lookups inside that subtree.
                                                View viewBannerObvabexTasks = view.findViewById(id);
                                                if (viewBannerObvabexTasks != null) {
                                                    // The nested bind runs at once, so a view missing
                                                    // inside the banner include throws from
                                                    // CloseableCardBinding.bind with the inner id before
                                                    // the empty-list include is looked for. Example: if
                                                    // the banner is present but its inner view is gone,
                                                    // the message names the inner id, not
                                                    // view_checklist_empty_list.
                                                    CloseableCardBinding bannerObvabexTasks = CloseableCardBinding.bind(viewBannerObvabexTasks);
                                                    // Each remaining include is bound the same way
                                                    // (find, null-check, then bind), so nested failures
                                                    // surface in the order banner, empty list, progress
                                                    // bar, chip filters, type selector.
                                                    id = ViewIds.view_checklist_empty_list;
                                                    View viewChecklistEmptyList = view.findViewById(id);
                                                    if (viewChecklistEmptyList != null) {
                                                        EmptyTasksBinding emptyListView = EmptyTasksBinding.bind(viewChecklistEmptyList);
                                                        id = ViewIds.view_checklist_progress_bar;
                                                        View viewChecklistProgressBar = view.findViewById(id);
                                                        if (viewChecklistProgressBar != null) {
                                                            TasksProgressBinding progressBar = TasksProgressBinding.bind(viewChecklistProgressBar);
                                                            id = ViewIds.view_tasks_chip_filters;
                                                            View viewTasksChipFilters = view.findViewById(id);
                                                            if (viewTasksChipFilters != null) {
                                                                TaskChipFiltersBinding chipFilters = TaskChipFiltersBinding.bind(viewTasksChipFilters);
                                                                id = ViewIds.view_tasks_type_selector;
                                                                View viewTasksTypeSelector = view.findViewById(id);
                                                                if (viewTasksTypeSelector != null) {
                                                                    TaskTypeBinding typeSelector = TaskTypeBinding.bind(viewTasksTypeSelector);
                                                                    // The CoordinatorLayout cast is the last step, so a
                                                                    // root of another type passes every lookup and then
                                                                    // fails with ClassCastException.
                                                                    return new ChecklistBinding((CoordinatorLayout) view,
                                                                            appBarLayout, errorView, loadingView,
                                                                            contentScroll, mainContainer, checklistSnackbar, tasksList, swipeRefresh, toolbar,
                                                                            bannerObvabexTasks, emptyListView, progressBar, chipFilters, typeSelector);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when some lookup returned null, since every success path
            // returns from inside the nest.
            break missingId;
        }
        // getResourceName converts the numeric id into its full resource name for the message, so
        // a missing appBarLayout gives a message ending in that name.
        String missingId = view.getResources().getResourceName(id);
        // String.concat appends the resource name to the fixed prefix, so the message carries the
        // id name but not the expected view type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
