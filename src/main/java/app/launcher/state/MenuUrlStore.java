/*
 * Process-wide singleton holding two URL lists taken from a menu Result, one for hiding bars and
 * one for stack-bottom handling; each load replaces its list with a new one filled from the
 * result.
 */
package app.launcher.state;

import java.util.ArrayList;

import net.wellavik.launcher.commons.legacycode.api.models.Menu;
import net.wellavik.launcher.commons.legacycode.api.models.Result;
import net.wellavik.launcher.commons.legacycode.api.models.UrlHideBar;
import net.wellavik.launcher.commons.legacycode.api.models.UrlStackBottom;

public class MenuUrlStore {
    public static MenuUrlStore instance = new MenuUrlStore();
    public ArrayList<UrlHideBar> hideBarUrls = new ArrayList<>();
    public ArrayList<UrlStackBottom> stackBottomUrls = new ArrayList<>();

    public static MenuUrlStore getInstance() {
        return instance;
    }

    public void loadHideBarUrls(Result<Menu> result) {
        // Reset assigns a new list rather than clearing, so a list obtained earlier from a getter
        // keeps its old contents; a null list in the result leaves the new list empty.
        resetHideBarUrls();
        if (result.getResult().getHideBarsUrls() != null) {
            hideBarUrls.addAll(result.getResult().getHideBarsUrls());
        }
    }

    public void loadStackBottomUrls(Result<Menu> result) {
        resetStackBottomUrls();
        if (result.getResult().getStackBottomUrls() != null) {
            stackBottomUrls.addAll(result.getResult().getStackBottomUrls());
        }
    }

    public ArrayList<UrlHideBar> getHideBarUrls() {
        // The fields are public and can be set to null from outside, so the getter replaces null
        // with an empty list before returning.
        if (hideBarUrls == null) {
            resetHideBarUrls();
        }
        return hideBarUrls;
    }

    public ArrayList<UrlStackBottom> getStackBottomUrls2() {
        if (stackBottomUrls == null) {
            resetStackBottomUrls();
        }
        return stackBottomUrls;
    }

    public void resetHideBarUrls() {
        hideBarUrls = new ArrayList<>();
    }

    public void resetStackBottomUrls() {
        stackBottomUrls = new ArrayList<>();
    }

}
