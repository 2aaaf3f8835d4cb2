/*
 * One entry of a Menu. Entries nest through mSubmenu, forming a tree whose depth is limited only
 * by the data.
 */
package net.wellavik.launcher.commons.legacycode.api.models;

import java.util.List;

/**
 * Menu Class
 */

public class ItemMenu {

    public String mAnchor;
    public String mBadge;
    public String mAvatar;
    public String mIcon;
    public String mLink;
    public String mType;
    /**
     * Null unless set, so code that walks the tree has to treat a null list as a leaf, just like
     * an empty one.
     */
    public List<ItemMenu> mSubmenu;

    public String getAnchor() {
        return mAnchor;
    }

    public void setAnchor(String mAnchor) {
        this.mAnchor = mAnchor;
    }

    public String getBadge() {
        return mBadge;
    }

    public void setBadge(String mBadge) {
        this.mBadge = mBadge;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String mLink) {
        this.mLink = mLink;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entry.
     */
    public List<ItemMenu> getSubmenu() {
        return mSubmenu;
    }

    public void setSubmenu(List<ItemMenu> mSubmenu) {
        this.mSubmenu = mSubmenu;
    }
}
