/*
 * Drives a side menu shown in a sliding-up panel. It opens and closes the panel, fetches the user
 * menu from the web service, fills the expandable list and profile header with it, and turns taps
 * on menu entries into actions. bindClickListeners creates the ProfileHeaderView held in host, so
 * it must run first: until then setUserMenu2 does nothing and every loadUserMenu response is
 * handled like a failure. A successful load also fills the MenuUrlStore singleton and can trigger
 * one deferred tab refresh through refreshPending.
 */
package sideMenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import br.com.casamentos.launcher.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.share.ApiClientProvider;
import app.tabs.menu.ProfileHeaderView;
import app.ui.base2.HomeTabsView;
import app.launcher.presentation.main.MainViewContract;
import app.web.config.ConnectionStateMonitor;
import app.ui.adapters.MenuExpandableAdapter;
import app.launcher.state.MenuUrlStore;
import analytics.ClipboardHelper;
import chat.concierge.timers.ConciergeChatManager;

import net.wellavik.launcher.commons.legacycode.api.models.ItemMenu;
import net.wellavik.launcher.commons.legacycode.api.models.Menu;
import net.wellavik.launcher.commons.legacycode.api.models.Result;
import net.wellavik.launcher.commons.legacycode.api.models.UserMenu;
import net.wellavik.launcher.helpers.AnimatedExpandableListView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SideMenuPresenter implements SideMenuView {

    /**
     * Receives the adapter set in loadUserMenu and is read by selectGroup; both skip it when null.
     */
    public AnimatedExpandableListView listView;
    public Context context;
    /**
     * Panel given at construction and used by collapsePanel, expandPanel, togglePanel and
     * isPanelExpanded, while collapsePanelLayout and lockTouchWhileSliding ask the host fragment
     * for its panel on each call.
     */
    public SlidingUpPanelLayout slidingPanel;
    /**
     * Profile header made by createMenuHeader; null until then.
     */
    public ProfileHeaderView host;
    public MainViewContract hostFragment;
    public final ApiClientProvider api;
    /**
     * Used only by openExternalApp, to check for and launch installed packages.
     */
    public ClipboardHelper sessionHelper;

    /**
     * Set by setPendingRefresh; consumed and cleared by the next successful menu load that finds a
     * tab host.
     */
    public boolean refreshPending = false;


    public SideMenuPresenter(MainViewContract hostFragment, AnimatedExpandableListView listView, SlidingUpPanelLayout slidingPanel, ApiClientProvider api, ClipboardHelper sessionHelper) {
        this.hostFragment = hostFragment;
        this.context = hostFragment.getActivity2();
        this.listView = listView;
        this.slidingPanel = slidingPanel;
        this.api = api;
        this.sessionHelper = sessionHelper;
    }

    /**
     * Pushes a menu model straight into the header, without the badge and list updates that
     * loadUserMenu also performs.
     */
    public void setUserMenu2(UserMenu userMenu) {
        if (this.host != null) {
            this.host.setUserMenu(userMenu);
            this.host.bindUser();
        }
    }

    public void collapsePanel() {
        // The state check skips redundant setPanelState calls.
        if (this.slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    public void expandPanel() {
        if (this.slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
            this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    public void togglePanel() {
        // Only COLLAPSED expands; every other state, including EXPANDED and any intermediate one,
        // collapses.
        if (this.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            this.expandPanel();
        } else {
            this.collapsePanel();
        }
    }

    public void setPendingRefresh(boolean pending) {
        this.refreshPending = pending;
    }

    public void bindClickListeners() {
        this.createMenuHeader();
        final AnimatedExpandableListView expandableList = this.hostFragment.getExpandableList();
        // Added as a non-selectable header with no extra data, above the menu groups.
        expandableList.addHeaderView(this.getMenuHeader(), null, false);
        expandableList.setOnGroupClickListener((parent, view, groupPosition, id) -> {
            boolean handled;
            // Groups with children expand or collapse; leaf groups act as menu items
            if (((MenuExpandableAdapter) expandableList.getExpandableListAdapter()).getRealChildrenCount(groupPosition) != 0) {
                if (expandableList.isGroupExpanded(groupPosition)) {
                    expandableList.collapseGroupAnimated(groupPosition);
                } else {
                    expandableList.expandGroupAnimated(groupPosition);
                }

                handled = true;
            } else {
                // Leaf groups are dispatched like children; returning true in both branches stops
                // the list's own group click handling.
                this.handleMenuItem(((MenuExpandableAdapter) expandableList.getExpandableListAdapter()).getGroup(groupPosition));
                handled = true;
            }

            return handled;
        });
        expandableList.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            this.handleMenuItem(((MenuExpandableAdapter) expandableList.getExpandableListAdapter()).getChild(groupPosition, childPosition));
            return true;
        });
    }

    public void selectGroup(int position) {
        // Skipped when the list is missing or has no rows; otherwise the adapter updates the
        // message badge at that group position.
        if (this.listView != null && this.listView.getCount() > 0) {
            ((MenuExpandableAdapter) this.listView.getExpandableListAdapter()).updateMessageBadge(position);
        }

    }

    public void collapsePanelLayout() {
        SlidingUpPanelLayout panel = this.hostFragment.getSlidingPanel();
        if (panel.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

    }

    /**
     * Touch starts enabled. The listener turns it on in onPanelSlide, which receives a slide offset, and off
     * in onPanelStateChanged, which receives the previous and new panel state.
     */
    public void lockTouchWhileSliding() {
        SlidingUpPanelLayout panel = this.hostFragment.getSlidingPanel();
        panel.setTouchEnabled(true);
        panel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panelView, float slideOffset) {
                panel.setTouchEnabled(true);
            }

            @Override
            public void onPanelStateChanged(View panelView, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                panel.setTouchEnabled(false);
            }
        });
    }

    public boolean isPanelExpanded() {
        // Only EXPANDED counts; anchored or dragging states return false.
        boolean expanded = false;
        if (this.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            expanded = true;
        }

        return expanded;
    }

    public void loadUserMenu() {
        // The request is asynchronous, so results apply in the callback after this method returns.
        this.api.getWebService().menuUser(new Callback<Result<Menu>>() {
            public void success(Result<Menu> result, Response response) {
                // A null host also sends a successful response to the reset branch, so the header
                // must be created first.
                if (SideMenuPresenter.this.host != null && result != null && result.getError() == null) {
                    MenuUrlStore.getInstance().loadHideBarUrls(result);
                    MenuUrlStore.getInstance().loadStackBottomUrls(result);
                    UserMenu user = result.getResult().getUser();
                    SideMenuPresenter.this.updateHeaderUser(user);
                    SideMenuPresenter.this.host.setUserMenu(result.getResult().getUser());
                    SideMenuPresenter.this.host.bindUser();
                    if (SideMenuPresenter.this.listView != null) {
                        SideMenuPresenter.this.listView.setAdapter(new MenuExpandableAdapter(SideMenuPresenter.this.context, result.getResult().getMenu()));
                        // Bottom padding equals getHeaderHeight, e.g. 112 px at density 2.0 when
                        // the fallback applies.
                        SideMenuPresenter.this.listView.setPadding(0, 0, 0, SideMenuPresenter.this.getHeaderHeight());
                    }

                    if (SideMenuPresenter.this.refreshPending && SideMenuPresenter.this.hostFragment.getTabHost() != null) {
                        // Cleared before refreshing, so one pending flag yields a single refresh
                        // of tab index 4; without a tab host the flag stays set for a later load.
                        SideMenuPresenter.this.refreshPending = false;
                        SideMenuPresenter.this.hostFragment.getTabHost().refreshTab(4);
                    }

                    SideMenuPresenter.this.hostFragment.getMainView().getSearchState().setLegacyUser(result.getResult().getUser().isLegacyWebsiteUser());
                } else {
                    // Error results here and network failures below both reset the two URL lists,
                    // so lists from an earlier load do not linger.
                    MenuUrlStore.getInstance().resetHideBarUrls();
                    MenuUrlStore.getInstance().resetStackBottomUrls();
                }

            }

            public void failure(RetrofitError error) {
                MenuUrlStore.getInstance().resetHideBarUrls();
                MenuUrlStore.getInstance().resetStackBottomUrls();
            }
        });
    }

    public ProfileHeaderView getMenuHeader() {
        return this.host;
    }

    public void createMenuHeader() {
        this.host = new ProfileHeaderView(this.hostFragment);
    }

    public SlidingUpPanelLayout.PanelState getPanelState() {
        // Reads the state through the host fragment, not through the slidingPanel field.
        return this.hostFragment.getPanelState2();
    }

    /**
     * Dispatches on the item type, compared null-safely; a null item does nothing.
     */
    public final void handleMenuItem(ItemMenu item) {
        if (item != null && TextUtils.equals(item.getType(), "javascript")) {
            this.hostFragment.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            // When offline, javascript and pusher items only collapse the panel.
            if (ConnectionStateMonitor.INSTANCE.isConnected()) {
                HomeTabsView navigator = this.hostFragment.getMainView().getNavigator();
                if (navigator != null) {
                    // The item link is run as script in the navigator's web view.
                    navigator.getWebView().runJavascript(item.getLink());
                }
            }
        } else if (item != null && TextUtils.equals(item.getType(), "pusher")) {
            this.hostFragment.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            if (ConnectionStateMonitor.INSTANCE.isConnected()) {
                this.hostFragment.getMainView().getDrawerController().prepareChat();
                String avatar = item.getAvatar();
                // A null or empty avatar leaves the saved avatar unchanged.
                if (!TextUtils.isEmpty(avatar)) {
                    ConciergeChatManager.saveAvatarUrl(avatar);
                }

                this.hostFragment.getMainView().getDrawerController().openChat(item.getLink());
            }
        } else if (item != null && TextUtils.equals(item.getType(), "guest-app-wedshoots")) {
            this.openExternalApp("net.wellavik.android.wedshoots", item.getLink());
        } else if (item != null && TextUtils.equals(item.getType(), "guest-app-wwforguests")) {
            this.openExternalApp("com.weddingwire.guests", item.getLink());
        } else if (item != null && item.getLink() != null) {
            this.hostFragment.getMainView().showError(item.getLink());
        }

    }

    /**
     * Returns the bar height in pixels; the int cast drops the fraction, e.g. a fallback at
     * density 1.33 gives 74.48 and returns 74.
     */
    public final int getHeaderHeight() {
        float dimension;
        try {
            dimension = this.context.getResources().getDimension(R.dimen.bars_height);
        } catch (Exception e) {
            // Any exception while reading the resource falls back to 56 scaled by the screen
            // density.
            dimension = this.context.getResources().getDisplayMetrics().density * (float) 56;
        }

        int height = (int) dimension;
        return height;
    }

    public final void updateHeaderUser(UserMenu userMenu) {
        this.hostFragment.getMainView().updateBadge(userMenu.getIsLogged(), userMenu.getAvatar(), userMenu.getNumMessages());
        // The unread count also goes to the navigator when one exists.
        if (this.hostFragment.getNavigator() != null) {
            this.hostFragment.getNavigator().getUnreadMessages().setValue(userMenu.getNumMessages());
        }

    }

    public final void openExternalApp(String packageName, String fallbackLink) {
        // When the package is not installed, the fallback link goes to showError instead.
        if (this.sessionHelper.isPackageInstalled(packageName)) {
            this.sessionHelper.launchPackage(packageName);
        } else {
            this.hostFragment.getMainView().showError(fallbackLink);
        }

    }
}
