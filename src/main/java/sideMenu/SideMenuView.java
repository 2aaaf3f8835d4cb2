/*
 * Contract of the side menu presenter: sliding-panel control, the profile header, loading and
 * binding the user menu, group badge updates and a pending tab refresh flag.
 */
package sideMenu;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.tabs.menu.ProfileHeaderView;

import net.wellavik.launcher.commons.legacycode.api.models.UserMenu;

public interface SideMenuView {

    void bindClickListeners();

    void collapsePanel();

    void collapsePanelLayout();

    ProfileHeaderView getMenuHeader();

    SlidingUpPanelLayout.PanelState getPanelState();

    boolean isPanelExpanded();

    void loadUserMenu();

    void lockTouchWhileSliding();

    void selectGroup(int i);

    void setPendingRefresh(boolean z);

    void setUserMenu2(UserMenu userMenu);

    void togglePanel();

}
