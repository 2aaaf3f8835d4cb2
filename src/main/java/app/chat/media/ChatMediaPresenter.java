/*
 * Acts as the host activity's callback object for chat media. It passes share data to a
 * PickerCallbacks, forwards activity results to a Facebook callback manager and to the picker, and
 * checks runtime permissions. showMessage Base64-decodes two of its arguments on the UI thread and
 * stores them, with the third unchanged, in the picker before asking the host to refresh.
 * attachContext and detachContext either request the missing permissions or, when everything is
 * already granted, hide the splash or the drawer.
 */
package app.chat.media;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.share.FacebookLoginHelper;
import ui.callbacks.FragmentHost;
import ui.callbacks.HostActivityCallbacks;
import ui.callbacks.PickerCallbacks;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ChatMediaPresenter implements HostActivityCallbacks {
    public PickerCallbacks pickerCallbacks;
    public FragmentHost host;
    public FacebookLoginHelper loginHelper;
    
    public ChatMediaPresenter(FragmentHost host, PickerCallbacks pickerCallbacks) {
        this.host = host;
        this.host.getContext();
        this.pickerCallbacks = pickerCallbacks;
    }
    
    @Override
    public void showMessage(String shareText,
                            String fileName,
                            String mimeType) {
        // The work is posted to the UI thread and skipped entirely once the activity is finishing.
        host.getActivity().runOnUiThread(
                () -> {
                    if (!host.getActivity().isFinishing()) {
                        // Null or empty input becomes null without decoding; otherwise the decoded
                        // bytes become a string in the platform default charset.
                        String text = !TextUtils.isEmpty(fileName)
                                ? new String(Base64.decode(fileName, Base64.DEFAULT))
                                : null;
                        String name = !TextUtils.isEmpty(mimeType)
                                ? new String(Base64.decode(mimeType, Base64.DEFAULT))
                                : null;
                        // shareText is passed unchanged to setMimeType, the decoded fileName goes
                        // to setShareText, and the decoded mimeType goes to setFileName.
                        getPickerCallbacks().setMimeType(shareText);
                        getPickerCallbacks().setShareText(text);
                        getPickerCallbacks().setFileName(name);
                        host.refreshScreen();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // loginHelper is set only through setConfig; until then only the request-code check below
        // runs.
        if (loginHelper != null && loginHelper.getCallbackManager() != null) {
            loginHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
        
        // Results with other request codes reach only the callback manager, never the picker.
        if (requestCode == 100) {
            getPickerCallbacks().handleResult(resultCode, data);
        }
    }


    @Override
    public void applyDisplayMetrics(DisplayMetrics metrics) {
    
    }

    @Override
    public void attachContext(Context context) {
        // Only storage is checked here. When it is missing, permission is requested and the splash
        // is not hidden in this call.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    host.getActivity(),
                    new String[] {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    3);
        } else {
            host.hideSplash();
        }
    }

    @Override public void setConfig(FacebookLoginHelper loginHelper) {
        this.loginHelper = loginHelper;
    }
    
    @Override
    public void detachContext(Context context) {
        // Only missing permissions are requested: with camera granted and storage denied, the
        // array holds just WRITE_EXTERNAL_STORAGE.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ArrayList<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(
                    host.getActivity(), permissions.toArray(new String[0]), 1);
        } else {
            host.hideDrawer();
        }
    }
    
    @Override
    public PickerCallbacks getPickerCallbacks() {
        return pickerCallbacks;
    }
}
