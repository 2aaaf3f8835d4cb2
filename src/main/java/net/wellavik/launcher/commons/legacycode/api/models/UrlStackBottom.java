package net.wellavik.launcher.commons.legacycode.api.models;

/**
 * A path of the website whose pages scroll to the bottom of the tab (the menu's stack-bottom URLs).
 */
public class UrlStackBottom {

    public String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
