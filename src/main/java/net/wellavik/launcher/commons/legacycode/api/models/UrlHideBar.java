/*
 * Links one URL to its bar visibility and lock mode strings; Menu keeps a list of these.
 */
package net.wellavik.launcher.commons.legacycode.api.models;

/**
 * Visibility and lock mode of the bars for a URL.
 */

public class UrlHideBar {

    public String mUrl;
    public String mVisibilityMode;
    public String mLockMode;

    /**
     * The only constructor, so every instance receives all three values, though any of them may
     * still be null.
     */
    public UrlHideBar(String url, String visibilityMode, String lockMode){
        this.mUrl = url;
        this.mVisibilityMode = visibilityMode;
        this.mLockMode = lockMode;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getLockMode() {
        return mLockMode;
    }

    public void setLockMode(String mLockMode) {
        this.mLockMode = mLockMode;
    }

    public String getVisibilityMode() {
        return mVisibilityMode;
    }

    public void setVisibilityMode(String mVisibilityMode) {
        this.mVisibilityMode = mVisibilityMode;
    }
}
