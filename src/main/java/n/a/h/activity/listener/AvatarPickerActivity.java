/*
 * Base activity for choosing an avatar image from the camera or a content picker, handing the
 * outcome to a ChatMediaPresenter. onCreate must run first: it injects uploadService and scope
 * through AvatarPickerComponent, then builds the presenter around a ChatUploadHandler that uses
 * uploadService. The presenter also serves as the activity's HostActivityCallbacks, receives every
 * activity result, and is told which source the user chose in the dialog.
 */
package n.a.h.activity.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import br.com.casamentos.launcher.R;

import app.ui.base2.BaseActivity;
import app.geolocation.LocationHelper;
import app.share.ApiClientProvider;
import app.share.FacebookLoginHelper;
import app.chat.media.ChatMediaPresenter;
import app.chat.media.ChatUploadHandler;
import analytics.MediaUtils;
import ui.callbacks.FragmentHost;
import ui.callbacks.HostActivityCallbacks;
import n.a.h.activity.AvatarPickerComponent;

import net.wellavik.launcher.MainApplication;

public abstract class AvatarPickerActivity extends BaseActivity  implements FragmentHost {
    @javax.inject.Inject
    ApiClientProvider uploadService;
    @javax.inject.Inject
    LocationHelper scope;
    /**
     * Created in onCreate; the methods that use it throw NullPointerException if they are called
     * earlier.
     */
    private HostActivityCallbacks presenter;

    public void deliverResult(final FacebookLoginHelper config) {
        presenter.setConfig(config);
    }

    @Override
    public HostActivityCallbacks getCallbacks() {
        return presenter;
    }

    @Override
    public void refreshScreen() {
        // The positive button is labelled for the camera and calls detachContext; the negative
        // button is labelled for the gallery and calls attachContext.
        final AlertDialog.Builder builder = new AlertDialog.Builder(AvatarPickerActivity.this);
        builder.setPositiveButton(R.string.alert_button_camera, (dialog, which) -> {
            presenter.detachContext(this);
        });
        builder.setNegativeButton(R.string.alert_button_gallery, (dialog, which) -> {
            presenter.attachContext(this);
        });
        builder.setMessage(R.string.alert_message_uploader);
        builder.setTitle(R.string.alert_title_uploader);
        builder.show();
    }

    @Override
    public void hideSplash() {
        // Uses request code 100, the same code as the camera intent, so results from both sources
        // arrive with the same code.
        final Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
        chooser.setType("image/*");

        startActivityForResult(chooser, 100);
    }

    @Override
    public void hideDrawer() {
        // The uri is stored on the picker callbacks before the camera starts and is where the
        // camera is told to write. If no uri could be created, nothing is launched.
        getCallbacks().getPickerCallbacks().setOutputUri(MediaUtils.createMediaUri(1, MainApplication.getAppContext()));

        if (getCallbacks().getPickerCallbacks().getOutputUri() != null) {
            final Intent chooser = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            chooser.putExtra(MediaStore.EXTRA_OUTPUT, getCallbacks().getPickerCallbacks().getOutputUri());

            startActivityForResult(chooser, 100);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request or result code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AvatarPickerComponent.Builder builder = AvatarPickerComponent.newBuilder();
        builder.setComponent(MainApplication.getAppContext().getComponent());
        // Injection must happen before the next line, which reads uploadService.
        builder.build().visit(this);
        final ChatUploadHandler scope = new ChatUploadHandler(this, uploadService);
        presenter = new ChatMediaPresenter(this, scope);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
