/*
 * Stores primary page data and one menu action (label, target, icon) set by the web layer, and
 * draws that action on the host toolbar when attach runs. attach clears the menu, then does one of
 * two things. For a "filter" icon, when the native catalog spotlight toggle is on and the web view
 * URL lacks "destCountry", it shows a snackbar. Otherwise it adds a tinted, always-visible icon
 * looked up among the mipmap resources. Both paths lead to performAction, which uses the label to
 * pick between running JavaScript, refreshing native vendors and loading a URL. setMenuItemData
 * must come before attach for anything to appear.
 */
package app.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import analytics.FeatureToggles;

import app.ui.base2.HomeTabsView;

import br.com.casamentos.launcher.R;

import androidx.core.content.ContextCompat;

import java.net.URL;

public class ToolbarActions implements ToolbarControl {

    public HomeTabsView host;
    public String primaryTitle;
    public String primaryUrl;
    public String primaryKey;
    public String label;
    public String target;
    public String icon;

    public ToolbarActions(HomeTabsView host) {
        this.host = host;
    }

    @Override
    public void attach(Context context) {
        // Without a host and tab navigator nothing is drawn, and the menu is not cleared either.
        if (host != null && host.getTabNavigator() != null) {
            Toolbar toolbar = host.getToolbar();
            Menu menu = toolbar.getMenu();
            // Clearing first keeps repeated attach calls from stacking duplicate icons.
            menu.clear();

            // Label and target are read at click time, so a later setMenuItemData changes what an
            // existing listener does.
            View.OnClickListener listener = view -> {
                if (getLabel() != null && getTarget() != null) {
                    performAction(getLabel(), getTarget());
                }
            };
            String drawableName = getIcon();
            if (drawableName != null) {
                if (drawableName.equalsIgnoreCase("filter") &&
                        FeatureToggles.isNativeCatalogSpotlightsEnabled() &&
                        !isDestCountry(host)) {
                    host.showSnackbar(drawableName, listener);
                } else if (getLabel() != null) {
                    // getIdentifier returns 0 when no mipmap has that name, and then no icon is
                    // added.
                    int identifier = context.getResources().getIdentifier(
                            drawableName,
                            "mipmap",
                            context.getPackageName());
                    Drawable drawable = identifier != 0 ? ContextCompat.getDrawable(context, identifier) : null;
                    if (drawable != null) {
                        drawable.setTint(context.getResources().getColor(R.color.color_accent));
                        // The resource identifier doubles as the menu item id, so the click
                        // listener below can recognise its own item.
                        MenuItem item = menu.add(Menu.NONE, identifier, Menu.NONE, "");
                        item.setIcon(drawable);
                        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                        // Replaces any earlier menu listener. It returns true only for this item's
                        // id and leaves other ids unhandled.
                        toolbar.setOnMenuItemClickListener(menuItem -> {
                            if (menuItem.getItemId() == identifier) {
                                if (getLabel() != null && getTarget() != null) {
                                    performAction(getLabel(), getTarget());
                                }
                                return true;
                            }
                            return false;
                        });
                    }
                }
            }
        }
    }

    @Override
    public String getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public void reset() {
        primaryTitle = null;
        primaryUrl = null;
        primaryKey = null;
        label = null;
        target = null;
        icon = null;
    }

    @Override
    public void setMenuItemData(String iLabel, String iTarget, String iIcon) {
        label = iLabel;
        target = iTarget;
        icon = iIcon;
    }

    @Override
    public String getPrimaryUrl() {
        return primaryUrl;
    }

    @Override
    public String getPrimaryTitle() {
        return primaryTitle;
    }

    @Override
    public void setPrimaryData(String primaryTitle, String primaryUrl, String primaryKey) {
        this.primaryTitle = primaryTitle;
        this.primaryUrl = primaryUrl;
        this.primaryKey = primaryKey;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getTarget() {
        return target;
    }

    /**
     * True only when the web view URL parses and its query string contains "destCountry" anywhere;
     * a URL that fails to parse counts as false.
     */
    public final boolean isDestCountry(HomeTabsView host) {
        boolean isDestCountry = false;
        if (host != null && host.getWebView() != null && host.getWebView().getUrl() != null) {
            try {
                URL url = new URL(host.getWebView().getUrl());
                if (url.getQuery() != null && url.getQuery().contains("destCountry")) {
                    isDestCountry = true;
                }
            } catch (Throwable ignore) {
            }
        }
        return isDestCountry;
    }

    /**
     * Labels with and without the "_NAVBAR" suffix behave alike. Upload labels and unknown labels
     * do nothing. A filter-form target refreshes native vendors when the native catalog toggle is
     * on, instead of running the script.
     */
    public final void performAction(String iLabel, String iTarget) {
        switch (iLabel) {
            case "JAVASCRIPT_NAVBAR":
            case "JAVASCRIPT":
                if (iTarget.contains("#app-mobile-vendors-filter-form") && FeatureToggles.isNativeCatalogEnabled()) {
                    host.getTabNavigator().refreshVendors();
                } else {
                    host.getTabNavigator().evaluateJavascript(iTarget);
                }
                break;
            case "LINKING_NAVBAR":
            case "LINKING":
                host.getTabNavigator().loadUrl(iTarget);
                break;
            case "UPLOAD_NAVBAR":
            case "UPLOAD":
                break;
        }
    }
}
