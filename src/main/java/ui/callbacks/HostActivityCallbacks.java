/*
 * Callbacks a host activity forwards to: activity results, display metrics, messages, context
 * attach and detach, login helper configuration, and access to the picker callbacks.
 */
package ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import app.share.FacebookLoginHelper;

public interface HostActivityCallbacks {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void applyDisplayMetrics(DisplayMetrics displayMetrics);
    void showMessage(String title, String message, String directive);
    void attachContext(Context context);
    void detachContext(Context context);
    void setConfig(FacebookLoginHelper config);
    PickerCallbacks getPickerCallbacks();
}
