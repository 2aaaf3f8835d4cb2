/*
 * Drives an AppBarLayout's expanded or collapsed state, drag permission and the host's offsets
 * from two string modes, visibilityMode and lockMode, each compared against "top", "bottom",
 * "both" or "none". URL events run resolveModes to pick modes from the host's UrlHideBar rules.
 * Then computeShouldHide (which may promote lockMode) and updateDragState run, followed by
 * applyLockState or applyHostState. The result goes to the WebViewHeightHelper. The Host interface
 * supplies orientation, scroll range and URL rules and receives offsets and swipe toggles. With a
 * null host, host-backed queries return defaults and host calls are skipped.
 */
package app.tabs.menu;

import android.content.res.Configuration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import app.navigation2.NavTabs;
import app.share.DisplayUtils;
import app.share.WebViewHeightHelper;
import timber.log.Timber;

import net.wellavik.launcher.commons.legacycode.api.models.UrlHideBar;

public class AppBarController {

    public AppBarLayout appBarLayout;

    /**
     * Starting height for computeAvailableHeight, before any status bar subtraction.
     */
    public int maxHeight;

    public float toolbarHeightDp;

    /**
     * Only compared with -1: at -1 the status bar height is not subtracted from maxHeight.
     */
    public int offsetAdjust;

    public float collapsedHeight;

    public Host host;

    public String visibilityMode = "";
    public String lockMode = "";

    /**
     * Holds the latest dy passed to onScrolled, not a running total.
     */
    public int scrollOffset = 0;

    public WebViewHeightHelper stateUpdater;

    public AppBarController(Host host, AppBarLayout appBarLayout, float toolBarHeight, int height, int offsetAdjust,
                            WebViewHeightHelper helper) {
        this.host = host;
        this.appBarLayout = appBarLayout;
        this.offsetAdjust = offsetAdjust;
        this.toolbarHeightDp = toolBarHeight;
        // collapsedHeight is toolBarHeight scaled by 56, so 3.0 gives 168.0. It serves both as the
        // locked offset handed to the host and as the extra height in computeShouldHide.
        this.collapsedHeight = toolBarHeight * 56.0F;
        this.maxHeight = height;
        this.stateUpdater = helper;
    }

    public void setModes(String visibilityMode, String lockMode) {
        this.visibilityMode = visibilityMode;
        this.lockMode = lockMode;

        // In landscape the && short-circuits, so computeShouldHide never runs and lockMode is not
        // promoted. In portrait it runs before updateDragState and applyLockState, so both see the
        // promoted lockMode.
        boolean shouldHide = isPortrait() && computeShouldHide();

        updateDragState();
        applyLockState();
        stateUpdater.update(this, shouldHide);
    }

    /**
     * Installs a DragCallback on the AppBarLayout's CoordinatorLayout behavior. When the layout
     * params carry no behavior, the call has no effect.
     */
    public final void setDraggable(final boolean draggable) {
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

        AppBarLayout.Behavior behavior =
                (AppBarLayout.Behavior) params.getBehavior();

        if (behavior != null) {
            behavior.setDragCallback(
                    new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(AppBarLayout appBarLayout) {
                            return draggable;
                        }
                    });
        }
    }

    public void setSelectedTab(Integer selectedTab) {
        if (host != null && selectedTab != null) {
            host.updateBottomBar(selectedTab);
        }
    }

    public void expandIfNeeded() {
        // Expands in every combination except visibility "bottom" or "none" with lock "top" or
        // "both", the same combination applyLockState collapses.
        if (!isBottomHiddenTopShown()) {
            expandAppBar();
        }
    }

    public float getCollapsedHeight() {
        return collapsedHeight;
    }

    public final ArrayList<UrlHideBar> getUrlHideBars() {
        // Never returns null: a missing host or a null list both yield a new empty list.
        if (host == null) return new ArrayList<>();

        ArrayList<UrlHideBar> result = host.getUrlHideBars();
        if (result == null) return new ArrayList<>();
        return result;
    }

    public String getLockMode() {

        return lockMode;
    }

    public String getVisibilityMode() {
        return visibilityMode;
    }

    public final int computeAvailableHeight() {
        int visibleHeight = maxHeight;

        // Example: maxHeight 1920 with a status bar of 72 gives 1848. With offsetAdjust -1 or no
        // host, 1920 is returned unchanged.
        if (offsetAdjust != -1 && host != null) {
            int statusBarHeight = DisplayUtils.getStatusBarHeight();
            visibleHeight = maxHeight - statusBarHeight;
        }

        return visibleHeight;
    }

    public final int getScrollRange() {
        if (host != null) return host.getScrollRange2();
        return 0;
    }

    public final int getScrollOffset() {
        return scrollOffset;
    }

    public final boolean isExcludedUrl(String currentUrl) {
        if (host != null) return host.isUrlExcluded(currentUrl);
        return false;
    }

    public final void expandAppBar() {
        if (appBarLayout != null) appBarLayout.setExpanded(true, true);
    }

    public final void collapseAppBar() {

        if (appBarLayout != null) appBarLayout.setExpanded(false, true);
    }

    public final boolean isBottomLocked() {
        // compareTo(...) == 0 is plain string equality. "both" matches on either side, so
        // visibility "both" with lock "bottom" counts as bottom-locked.
        return (visibilityMode.compareTo("bottom") == 0 ||
                visibilityMode.compareTo("both") == 0) &&
                (lockMode.compareTo("bottom") == 0 ||
                        lockMode.compareTo("both") == 0);
    }

    public final boolean isTopLocked() {
        return (visibilityMode.compareTo("top") == 0 ||
                visibilityMode.compareTo("both") == 0) &&
                (lockMode.compareTo("top") == 0 ||
                        lockMode.compareTo("both") == 0);
    }


    public final boolean isPortrait() {
        if (host != null)
            return host.getOrientation() == Configuration.ORIENTATION_PORTRAIT;
        return false;
    }

    public boolean isTopHiddenBottomShown() {
        // Visibility "top" or "none" with lock "bottom" or "both"; applyLockState then gives the
        // host a locked offset of collapsedHeight.
        return (visibilityMode.compareTo("top") == 0 ||
                visibilityMode.compareTo("none") == 0) &&
                (lockMode.compareTo("bottom") == 0 ||
                        lockMode.compareTo("both") == 0);
    }

    public boolean isBottomHiddenTopShown() {
        return (visibilityMode.compareTo("bottom") == 0 ||
                visibilityMode.compareTo("none") == 0) &&
                (lockMode.compareTo("top") == 0 ||
                        lockMode.compareTo("both") == 0);
    }

    public void refreshState() {

        // Unlike setModes and the URL handlers, this runs computeShouldHide in any orientation and
        // applies no lock state.
        boolean shouldHide = computeShouldHide();
        updateDragState();
        stateUpdater.update(this, shouldHide);

    }

    public void setHideBarVisible(boolean visible) {
        // Visible gives visibility "top" with lock "both"; hidden gives visibility "both" with
        // lock "none". setModes then applies them.
        String newVisibility   = visible ? "top" : "both";
        String baseLockMode = visible ? "both" : "none";
        setModes(newVisibility, baseLockMode);
    }

    public void onUrlChanged(String currentUrl) {
        resolveModes(getUrlHideBars(), currentUrl);

        boolean shouldHide = isPortrait() && computeShouldHide();
        updateDragState();
        // In landscape the bar and offset follow visibilityMode alone through applyHostState. In
        // portrait neither applyHostState nor applyLockState runs here, unlike onUrlLoaded.
        if(!isPortrait()) {
            applyHostState();
        }
        stateUpdater.update(this, shouldHide);

    }

    public void onUrlLoaded(String url) {
        resolveModes(getUrlHideBars(), url);

        boolean shouldHide = isPortrait() && computeShouldHide();
        updateDragState();
        applyLockState();
        stateUpdater.update(this, shouldHide);
    }

    public final void resolveModes(ArrayList<UrlHideBar> hideBars, String currentUrl) {

        // A null URL and a host-excluded URL get fixed modes before any hide-bar rule is checked.
        // In both cases, whether NavTabs reports a planning tab decides the lock mode.
        if (currentUrl == null) {
            visibilityMode = "both";
            if(NavTabs.INSTANCE.getHasPlanningTab()) {
                lockMode = "both";
            } else {
                lockMode = "none";
            }
            return;
        }
        if (isExcludedUrl(currentUrl)) {
            visibilityMode = "bottom";
            if(NavTabs.INSTANCE.getHasPlanningTab()) {
                lockMode = "both";
            } else {
                lockMode = "top";
            }
            return;
        }

        try {
            URL url = new URL(currentUrl);
            // Only the path is matched, and each rule's url is treated as a prefix. The first
            // match in list order wins, so path "/a/b" takes a rule "/a" listed before a rule
            // "/a/b".
            String path = url.getPath();

            if (hideBars != null) {
                for (UrlHideBar ub : hideBars) {
                    if (path.startsWith(ub.getUrl())) {
                        visibilityMode = ub.getVisibilityMode();
                        lockMode = ub.getLockMode();
                        return;
                    }
                }
            }
        } catch (MalformedURLException e) {
            // A malformed URL is logged and falls through to the same defaults as an unmatched
            // path.
            Timber.e(e);
        }
        if(NavTabs.INSTANCE.getHasPlanningTab()) {
            visibilityMode = "both";
            lockMode = "both";
        } else {
            visibilityMode = "both";
            lockMode = "none";
        }

    }

    public final void applyHostState() {
        // The four checks test distinct values, so at most one runs, and an unrecognized
        // visibilityMode changes nothing. "top" expands with offset collapsedHeight, "both"
        // expands with 0, "none" collapses with collapsedHeight, and "bottom" collapses with 0.
        if (host != null && visibilityMode.compareTo("top") == 0) {
            expandAppBar();
            host.setLockedOffset(collapsedHeight);
        }

        if (host != null && visibilityMode.compareTo("both") == 0) {
            expandAppBar();
            host.setLockedOffset(0);
        }

        if (host != null && visibilityMode.compareTo("none") == 0) {
            collapseAppBar();
            host.setLockedOffset(collapsedHeight);
        }

        if (host != null && visibilityMode.compareTo("bottom") == 0) {
            collapseAppBar();
            host.setLockedOffset(0);
        }

    }

    public final void applyLockState() {

        // Example: visibility "both" with lock "both" is top- and bottom-locked, so the bar
        // expands and the host gets offset 0. Visibility "top" with lock "bottom" expands nothing
        // and gets offset collapsedHeight.
        if (isTopLocked()) {
            expandAppBar();
        } else if (isBottomHiddenTopShown()) {
            collapseAppBar();
        }

        if (isBottomLocked()) {
            if (host != null) host.setLockedOffset(0);
            return;
        }
        if (isTopHiddenBottomShown()) {
            if (host != null) host.setLockedOffset(collapsedHeight);
        }
    }

    public final void updateDragState() {
        if (host == null) return;

        // "top" and "both" lock the bar: no swiping and no dragging
        boolean allow = true;
        // Any other lockMode, including the initial empty string, keeps the default and allows
        // swipe and drag.
        switch (lockMode) {
            case "bottom":
                allow = true;
                break;
            case "top":
            case "both":
                allow = false;
                break;
            case "none":
                allow = true;
                break;
        }
        if (!allow) {
            host.setSwipeEnabled(false);
            setDraggable(false);
            return;
        }
        host.setSwipeEnabled(true);
        setDraggable(true);
    }

    public void onScrolled(int dy) {
        scrollOffset = dy;
        // Offsets are pushed only while lockMode is "bottom" and the host reports it can scroll.
        if (getLockMode().compareTo("bottom") == 0) {
            // alpha equals the same product applyScrollOffset divides by, so that method's first
            // term comes out as 0.
            float alpha = toolbarHeightDp * 56.0F;
            if (host != null && host.canScroll()) {

                applyScrollOffset(alpha);

            }
        }
    }

    public void applyScrollOffset(float alpha) {

        if (host != null) {

            // Example via onScrolled: toolbarHeightDp 2.0 and scrollOffset 30 give (1 - 1) * 56 =
            // 0. When not top-locked this becomes 0 + 15 + 56 = 71; when top-locked the host gets
            // 0.
            int baseOffset = (int) ((1f - (alpha / (toolbarHeightDp * 56.0F))) *
                    56.0F);

            if (!isTopLocked()) {
                baseOffset = baseOffset + (int) (getScrollOffset() / toolbarHeightDp) +
                        (int) 56.0F;
            }

            host.applyOffset(baseOffset);
        }

    }

    // Also unlocks the bottom bar in lockMode when the content fits on screen
    public final boolean computeShouldHide() {
        int scrollRange = getScrollRange();
        int availableHeight = computeAvailableHeight();
        int biggerBarSize = 0;

        if (isTopLocked()) {
            // When top-locked, subtracting and re-adding collapsedHeight leaves availableHeight,
            // possibly one less from int truncation. Otherwise the limit is availableHeight plus
            // collapsedHeight, e.g. 1848 + 168 = 2016.
            biggerBarSize = (int) (availableHeight - collapsedHeight);
        } else {
            biggerBarSize = availableHeight;
        }
        biggerBarSize = (int) (biggerBarSize + collapsedHeight);

        boolean shouldHide = !isBottomLocked() && scrollRange <= biggerBarSize;

        // When the content fits, lockMode "none" becomes "bottom" and "top" becomes "both". The
        // field itself changes, so later updateDragState and applyLockState calls act on the new
        // value, and resolveModes must run again to undo it.
        if (shouldHide) {
            if (lockMode.compareTo("none") == 0) {
                lockMode = "bottom";
            } else if (lockMode.compareTo("top") == 0) {
                lockMode = "both";
            }
        }
        return shouldHide;
    }


    /**
     * Callbacks into the screen hosting the bar; each use in the controller sits behind a host
     * null check.
     */
    public interface Host {
        void applyOffset(float offset);

        void setLockedOffset(float offset);

        int getOrientation();

        int getScrollRange2();

        boolean isUrlExcluded(String url);

        ArrayList<UrlHideBar> getUrlHideBars();

        void setSwipeEnabled(boolean enabled);

        void updateBottomBar(int selectedTab);

        void setWebViewHeight(int height);

        void resetState();

        boolean canScroll();
    }
}
