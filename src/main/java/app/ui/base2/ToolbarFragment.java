/*
 * Adds to the base fragment an app bar and toolbar bound through bindViews, a lazily created
 * connection-error view, and a ScrollOffsetController that tracks how far the header has
 * collapsed. onActivityCreated installs FixAppBarLayoutBehavior on the app bar and sets the
 * toolbar's scroll flags, so bindViews must run before that callback or both steps do nothing. Any
 * setTabEnabled call resets the header by expanding the app bar and zeroing the collapse state.
 * showConnectionError shows the error view and retitles the toolbar; refreshTitle restores the
 * title once the error is visible.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.common.contract.Marker;
import app.common.refresh.Refreshable;
import app.geolocation.ScrollOffsetController;
import analytics.FeatureToggles;
import br.com.casamentos.launcher.R;
import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.presentation.utils.FixAppBarLayoutBehavior;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;

public class ToolbarFragment extends BaseFragment implements Marker {

    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public float scrollRange = 0F;
    public ScrollOffsetController collapsingHelper = null;

    /**
     * The behavior is attached before the flags are set. Both need the views from bindViews, which
     * is why they run after super has set up the activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attachScrollBehavior();
        configureToolbarFlags();
    }

    /**
     * Acts only while the error view is showing: it restores the vendors page title and hides the
     * error view. Otherwise it does nothing.
     */
    public void refreshTitle() {
        if (getActivity() != null && errorView != null && errorView.getVisibility() == View.VISIBLE) {
            if (toolbar != null) {
                toolbar.setTitle(MainApplication.getAppContext().getString(R.string.page_title_vendors));
            }
            if (errorView != null) {
                errorView.hide();
            }
        }
    }

    @Override
    public void setTabEnabled(boolean tabEnabled) {
        resetHeader();
    }

    /**
     * Moves the offset to position, shifts maxScroll by the same delta, clamps it to
     * 0..scrollRange and copies it to minScroll. Example with scrollRange 100, max 30 and scroll
     * 10: selectTab(50) gives max 70, scroll 50, min 70. With the default scrollRange of 0, max
     * always ends at 0.
     */
    public void selectTab(int position) {
        if (collapsingHelper != null) {
            collapsingHelper.setMaxScroll(collapsingHelper.getMaxScroll() + (position - collapsingHelper.getScroll()));
            collapsingHelper.setScroll(position);
            float scrollRange1 = scrollRange;
            if (collapsingHelper.getMaxScroll() > scrollRange1) {
                collapsingHelper.setMaxScroll(scrollRange1);
            }
            if (collapsingHelper.getMaxScroll() < 0) {
                collapsingHelper.setMaxScroll(0F);
            }
            collapsingHelper.setMinScroll(collapsingHelper.getMaxScroll());
        }
    }

    public final void configureToolbarFlags() {
        if (toolbar != null) {
            // The toolbar's layout params must be AppBarLayout.LayoutParams, or this cast throws
            // ClassCastException.
            AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            // Flags 0 keep the toolbar fixed while content scrolls.
            if (FeatureToggles.isFlagUS()) {
                toolbarParams.setScrollFlags(0);
            } else {
                // scroll | enterAlways
                toolbarParams.setScrollFlags(5);
            }
        }
    }

    public void bindViews(ViewGroup contentContainer, AppBarLayout appBarLayout, Toolbar toolbar) {
        setContentContainer(contentContainer);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }


    /**
     * appBarLayout's layout params must be CoordinatorLayout.LayoutParams for this cast to succeed.
     */
    public final void attachScrollBehavior() {
        if (appBarLayout != null) {
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new FixAppBarLayoutBehavior());
        }
    }

    /**
     * Zeroes max, min and current scroll together, so the helper returns to its fully expanded
     * state.
     */
    public void resetCollapsing() {
        if (collapsingHelper != null) {
            collapsingHelper.setMaxScroll(0);
            collapsingHelper.setMinScroll(0);
            collapsingHelper.setScroll(0);
        }
    }

    /**
     * setExpanded(true, false) expands the app bar fully with no animation.
     */
    public void collapseAppBar() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, false);
        }
    }

    /**
     * Expands the app bar first and then zeroes the tracked offsets, so the view and the helper
     * agree on a fully expanded header.
     */
    public final void resetHeader() {
        collapseAppBar();
        resetCollapsing();
    }

    /**
     * Does nothing when detached from an activity. The error view is created and added to
     * errorContainer only on the first call, so later calls reuse it wherever it was first added.
     * It is shown with scrollRange as both margins, and if that throws IllegalAccessException it
     * falls back to showError without margins. connectionError true sets the connectivity title;
     * false sets the API error title.
     */
    public void showConnectionError(ViewGroup errorContainer, final Refreshable refreshable, boolean connectionError, String errorDetails) {
        if (getActivity() != null) {
            if (errorView == null) {
                errorView = new ConnectionErrorView(getContext());
                errorView.attachRetryListener(refreshable, this);
                errorContainer.addView(errorView);
            }
            try {
                errorView.showWithMargins(connectionError, scrollRange, scrollRange, errorDetails);
            } catch (IllegalAccessException e) {
                errorView.showError(connectionError, errorDetails);
            }

            if (toolbar != null) {
                if (connectionError) {
                    toolbar.setTitle(MainApplication.getAppContext().getString(R.string.title_action_bar_connectivity));
                } else {
                    toolbar.setTitle(MainApplication.getAppContext().getString(R.string.api_error_connection_title));
                }

            }

        }
    }
}
