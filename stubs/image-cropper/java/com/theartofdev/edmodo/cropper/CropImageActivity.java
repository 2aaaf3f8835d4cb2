// Stand-in for Android Image Cropper (no registry serves it): crops the picture's centre to the fixed aspect ratio, if one is set, with no crop window, and returns the cropped file.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream((Uri) intent.getParcelableExtra(CropImage.EXTRA_SOURCE))) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            int x = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int y = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            if (x > 0 && y > 0) {
                int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * x / y);
                int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * y / x);
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            }
            File file = new File(getCacheDir(), "cropped.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        } catch (Exception e) {
            // The error result carries no Intent here, so getActivityResult gives null; the
            // library's error result holds the exception.
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }
}
