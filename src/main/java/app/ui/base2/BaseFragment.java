/*
 * Gives subclasses default MainView and LifecycleListener behaviour (not fullscreen, no tab
 * navigator, tab not visible, empty callbacks) and manages a loading overlay that is created
 * lazily inside a content container. setContentContainer must run before the first showLoading or
 * showLoadingWithMargins, because both build the overlay only when the container is set and the
 * fragment is attached to an activity. Hiding only changes visibility, so one overlay is reused
 * for the fragment's lifetime. The fragment also posts ShowEvent and HideEvent on the default
 * EventBus.
 */
package app.ui.base2;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import app.geolocation.ProvidersWebView;
import app.data.sections.ShowEvent;
import app.data.sections.HideEvent;
import app.common.lifecycle.LifecycleListener;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public class BaseFragment extends Fragment implements LifecycleListener, MainView {
    public ViewGroup contentContainer;
    public View loadingView = null;
    public ConnectionErrorView errorView = null;

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public void setTabEnabled(boolean tabEnabled) {

    }

    @Override
    public void setEnabledScroll(boolean scrollable) {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Returns null here, so callers of this default must cope with having no tab navigator.
     */
    @Override
    public ProvidersWebView getTabNavigator() {
        return null;
    }

    @Override
    public boolean isTabVisible() {
        return false;
    }

    @Override
    public void onTabSelected() {

    }

    @Override
    public void onTabReselected() {

    }

    @Override
    public void onTabUnselected() {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onRefresh2() {

    }


    /**
     * Hides the view without removing it, so the next show call reuses the same view.
     */
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The loading view is created at most once, and only after setContentContainer and while getActivity()
     * is non-null. Before that, nothing is shown.
     */
    public void showLoading() {
        if (contentContainer != null && loadingView == null && getActivity() != null) {
            loadingView = new CorporateLoadingView(getActivity());
            contentContainer.addView(loadingView);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts on EventBus.getDefault(); only subscribers registered on that default bus receive the
     * ShowEvent.
     */
    public void postShowEvent() {
        EventBus.getDefault().post(new ShowEvent());
    }

    public void postHideEvent() {
        EventBus.getDefault().post(new HideEvent());
    }

    public void setContentContainer(ViewGroup contentContainer) {
        this.contentContainer = contentContainer;
    }

    /**
     * Margins are applied only when this call creates the view. If showLoading created it earlier,
     * the call just makes it visible: showLoading() followed by showLoadingWithMargins(40, 60)
     * leaves the default margins.
     */
    public void showLoadingWithMargins(int topMargin, int bottomMargin) {
        if (contentContainer != null && loadingView == null && getActivity() != null) {
            loadingView = new CorporateLoadingView(getActivity());
            contentContainer.addView(loadingView);
            // The params come from contentContainer.addView, so the container must give children
            // MarginLayoutParams (FrameLayout and LinearLayout do), or this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) loadingView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = topMargin;
                layoutParams.bottomMargin = bottomMargin;
                loadingView.setLayoutParams(layoutParams);
            }
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }


}
