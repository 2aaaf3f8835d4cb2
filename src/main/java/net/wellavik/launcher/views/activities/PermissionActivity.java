/*
 * Shows a location-permission prompt screen with an animated icon and two buttons: enable asks for
 * fine location, and dismiss closes the screen. onCreate binds the buttons, injects the location
 * helper, hides the action bar, records the permission date through the helper and loads the icon.
 * Request code 2 is used both for the permission request and for matching activity results.
 * Permission results go to the shared permission handler, while an activity result with that code
 * closes the screen with RESULT_OK.
 */
package net.wellavik.launcher.views.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.casamentos.launcher.R;

import app.ui.binding.PermissionBinding;
import n.a.h.activity.listener.PermissionActivityComponent;
import app.ui.base2.BaseActivity;
import app.geolocation.LocationHelper;
import app.share.PermissionHandler;

import pl.droidsonroids.gif.GifDrawable;

import timber.log.Timber;

import net.wellavik.launcher.MainApplication;

public class PermissionActivity extends BaseActivity {

    public PermissionBinding binding;

    public LocationHelper locationHelper;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are bound before injection, but the helper is only read later, when a
        // permission result arrives.
        bindClickListeners();
        PermissionActivityComponent.Builder builder = PermissionActivityComponent.newBuilder();
        builder.setComponent(MainApplication.getAppContext().getComponent());
        builder.build().visit(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The date is saved on every creation of this screen, whether or not the user then grants
        // anything.
        locationHelper.savePermissionDate();
        showLocationIcon();
    }

    public final void showLocationIcon() {
        try {
            // A failure to decode the GIF is logged and leaves the image empty instead of ending
            // the screen.
            binding.gifImageView.setImageDrawable(new GifDrawable(getResources(), R.drawable.location));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void closeOnCancel() {
        finish();
    }

    public void requestLocationPermission() {
        // If fine location is already granted, tapping enable does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    2);
        }
    }

    public final void bindClickListeners() {
        binding.enable.setOnClickListener(v -> requestLocationPermission());
        binding.dismiss.setOnClickListener(v -> closeOnCancel());
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Make sure it's our location permission request
        if (requestCode == 2) {
            // A true answer from the handler shows the error toast; any other request code is
            // ignored.
            if (PermissionHandler.INSTANCE.onLocationPermissionResult(this, locationHelper, grantResults)) {
                Toast.makeText(this, getString(R.string.toast_error_permissions), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            // Result code and data are not checked: any result for request code 2 reports
            // RESULT_OK and closes the screen.
            case 2:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

}
