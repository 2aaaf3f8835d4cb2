/*
 * Response body of WebService.menuDefault and menuUser. It combines user info, a tree of ItemMenu
 * entries and two per-URL lists, and all four fields stay null until set.
 */
package net.wellavik.launcher.commons.legacycode.api.models;

import java.util.List;

/**
 * Menu Class
 */

public class Menu {

    public UserMenu mUser;
    /**
     * Top level of the ItemMenu tree; deeper levels hang off each entry's submenu.
     */
    public List<ItemMenu> mMenu;
    /**
     * Per-URL bar settings, held as UrlHideBar entries.
     */
    public List<UrlHideBar> mHideBarsUrls;
    public List<UrlStackBottom> mStackBottomUrls;

    public UserMenu getUser() {
        return mUser;
    }

    public void setUser(UserMenu mUser) {
        this.mUser = mUser;
    }

    public List<ItemMenu> getMenu() {
        return mMenu;
    }

    public void setMenu(List<ItemMenu> mMenu) {
        this.mMenu = mMenu;
    }

    public List<UrlHideBar> getHideBarsUrls() {
        return mHideBarsUrls;
    }

    public void setHideBarsUrls(List<UrlHideBar> mHideBarsUrls) {
        this.mHideBarsUrls = mHideBarsUrls;
    }

    public List<UrlStackBottom> getStackBottomUrls() {
        return mStackBottomUrls;
    }

    public void setStackBottomUrls(List<UrlStackBottom> mStackBottomUrls) {
        this.mStackBottomUrls = mStackBottomUrls;
    }

}
