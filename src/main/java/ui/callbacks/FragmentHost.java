/*
 * Contract for the object hosting fragments: context, activity, callbacks, and control of screen
 * refresh, splash and drawer.
 */
package ui.callbacks;

import android.app.Activity;

public interface FragmentHost {
    android.content.Context getContext();
    HostActivityCallbacks getCallbacks();
    Activity getActivity();
    void refreshScreen();
    void hideSplash();
    void hideDrawer();
}
