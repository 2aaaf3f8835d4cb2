/*
 * Turns a bitmap delivered by Picasso into a JPEG in the app cache and uploads it through
 * Retrofit, reporting each stage to a web view by running script strings. When Picasso calls
 * onBitmapLoaded, prepareAvatarFile chooses a plain save or an EXIF-corrected save depending on
 * how MediaUtils classifies imageUri. The file then goes to WebService.appUploader with the user
 * token and a key parsed out of imageUrl. The web view receives imageUrl before the upload, the
 * server's callback script on success, and fallbackUrl on a save or upload failure. Each instance
 * holds the data for one upload, and none of its fields change after construction.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import br.com.casamentos.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.wellavik.datalegacy.legacycode.api.WebService;
import net.wellavik.launcher.commons.legacycode.api.models.UploadResponse;
import net.wellavik.launcher.helpers.NestedScrollWebView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

import timber.log.Timber;
import analytics.MediaUtils;

import androidx.exifinterface.media.ExifInterface;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class AvatarUploader implements Target {
    /**
     * Supplies the WebService used for the upload; it is read once per loaded bitmap.
     */
    private final ApiClientProvider component;
    private Context context;
    private String userToken;
    /**
     * Optional: when null, neither imageUrl, fallbackUrl nor the server callback script is run.
     */
    private NestedScrollWebView webView;
    /**
     * Script run on the web view just before uploading; it is also the text the service key is
     * parsed from.
     */
    private String imageUrl;
    /**
     * Script run when the file cannot be written or the upload fails; it is skipped when null.
     */
    private String fallbackUrl;
    /**
     * Source of the picked image, consulted only to choose the save path and to read its EXIF
     * orientation.
     */
    private Uri imageUri;

    public AvatarUploader(final Context context,
                          final String userToken,
                          final NestedScrollWebView webView,
                          final String imageUrl,
                          final String fallbackUrl,
                          final Uri imageUri,
                          final ApiClientProvider component
    ) {

        this.context = context;
        this.userToken = userToken;
        this.webView = webView;
        this.imageUrl = imageUrl;
        this.fallbackUrl = fallbackUrl;
        this.imageUri = imageUri;
        this.component = component;
    }

    /**
     * Picasso load failures are ignored: no fallback script runs and no toast is shown.
     */
    @Override
    public void onBitmapFailed(final Drawable drawable) {
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        final File f = prepareAvatarFile(bitmap);
        // A null file means writing the JPEG failed, so the upload is abandoned after the page and
        // the user are notified.
        if (f == null) {
            if(webView != null && fallbackUrl != null)
                webView.runJavascript(fallbackUrl);

            Toast.makeText(context, context.getString(R.string.toast_error_uploader), Toast.LENGTH_LONG).show();
            return;
        }

        final WebService service = component.getWebService();
        final TypedFile file = new TypedFile("image/jpeg", f);

        // Runs before the request is sent, so the page gets this script even when the upload later
        // fails and fallbackUrl follows it.
        if(webView != null && imageUrl != null)
            webView.runJavascript(imageUrl);

        service.appUploader(file, userToken, extractServiceKey(), new Callback<UploadResponse>(){
            @Override
            public void success(UploadResponse uploadResponse, Response response) {
                // Only a response with error code 0 and a callback script counts as success. Any
                // other response reaches neither branch, so the page gets no script and the user
                // no toast.
                if (uploadResponse != null && uploadResponse.getErrorCode() == 0 && uploadResponse.getCallback() != null) {
                    Timber.tag("LauncherUsersAndroid").i("success: %s", uploadResponse.getCallback());
                    if(webView!=null)
                        webView.runJavascript(uploadResponse.getCallback());

                    System.gc();
                    System.runFinalization();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(webView != null && fallbackUrl != null)
                    webView.runJavascript(fallbackUrl);

                Toast.makeText(context, context.getString(R.string.toast_error_uploader), Toast.LENGTH_LONG).show();
                Timber.tag("LauncherUsersAndroid").e(error, "appUploader failure");
            }
        });
    }

    @Override
    public void onPrepareLoad(final Drawable drawable) {
    }

    /**
     * Reads the service key from the imageUrl script, but only when it contains one of two marker
     * substrings; the key is the text between the first two single quotes. For example, f('abc')
     * splits on the quote into "f(", "abc", ")", which is three parts, so "abc" is returned. With
     * no marker, or with fewer than three parts (as when nothing follows the second quote), the
     * empty string is returned and still sent with the upload.
     */
    private String extractServiceKey() {
        String serviceKey = "";

        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.contains("mobile_dummy_avatar_front_upload")) {
                String[] array = imageUrl.split("'");
                if (array.length > 2) {
                    serviceKey = array[1];
                }
            }
            else if (imageUrl.contains("mobile_tools_ureq_render_attachment_upload")) {
                String[] array = imageUrl.split("'");
                if (array.length > 2) {
                    serviceKey = array[1];
                }
            }
        }

        return serviceKey;
    }

    private File saveBitmap(
            final File dir,
            final Bitmap b
    ) {
        // The name uses the current time in milliseconds, so two saves in the same millisecond
        // write to the same path and the later one overwrites the earlier.
        final File f = new File(dir, "avatar-" + System.currentTimeMillis() + ".jpg");
        try {
            final Matrix matrix = new Matrix();

            // An identity matrix leaves orientation and size unchanged, so the image is written
            // exactly as the loaded bitmap shows it.
            final Bitmap bitmap = Bitmap.createBitmap(
                    b,
                    0,
                    0,
                    b.getWidth(),
                    b.getHeight(),
                    matrix,
                    true
            );

            try (final FileOutputStream out = new FileOutputStream(f)) {
                // Written as JPEG at quality 90. Any IOException from opening or writing the
                // stream makes the method return null, which onBitmapLoaded treats as failure.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            }
        } catch (IOException e) {
            Timber.tag("LauncherUsersAndroid").e(e, "saveBitmap failure");
            return null;
        }

        return f;
    }

    private File saveRotatedBitmap(
            final File dir,
            final Bitmap b
    ) {
        final File f = new File(dir, "avatar-" + System.currentTimeMillis() + ".jpg");
        // If imageUri cannot be opened, a FileNotFoundException (an IOException) is thrown, and
        // the outer catch returns null.
        try (final InputStream inputStream = context.getContentResolver().openInputStream(imageUri)) {

            final Matrix matrix = new Matrix();

            // A null stream or an unreadable EXIF block leaves the matrix as identity, so the
            // image is saved unrotated instead of the save failing.
            if (inputStream != null) {
                try {
                    final ExifInterface exif = new ExifInterface(inputStream);
                    // A missing tag yields the default 0, which matches none of the rotations
                    // below.
                    final int orientation = exif.getAttributeInt("Orientation", 0);

                    Timber.tag("LauncherUsersAndroid").d("EXIF: %d", orientation);

                    // EXIF orientation values 6, 3 and 8 mean rotated by 90, 180 and 270 degrees
                    if (orientation == 6)
                        matrix.setRotate(90);
                    else if (orientation == 3)
                        matrix.setRotate(180);
                    else if (orientation == 8)
                        matrix.setRotate(270);

                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }

            // A 90 or 270 degree rotation swaps width and height: a 400x300 bitmap is written as
            // 300x400.
            final Bitmap bitmap = Bitmap.createBitmap(
                    b,
                    0,
                    0,
                    b.getWidth(),
                    b.getHeight(),
                    matrix,
                    true
            );

            try (final FileOutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            }
        } catch (final IOException e) {
            Timber.tag("LauncherUsersAndroid").e(e, "saveRotatedBitmap failure");
            return null;
        }

        return f;
    }

    private File prepareAvatarFile(final Bitmap bitmap) {
        // Files go in an Avatar folder under the app cache directory.
        final File dir = new File(context.getCacheDir(), "Avatar");

        // cria o diretorio
        if (!dir.exists())
            dir.mkdir();

        // Only these three uri kinds get the EXIF check; every other uri is saved as loaded.
        if (MediaUtils.isSamsungGalleryUri(imageUri) ||
                MediaUtils.isMediaDocumentUri(imageUri) ||
                MediaUtils.isGooglePhotosUri(imageUri)
        ) {
            return saveRotatedBitmap(dir, bitmap);
        }

        return saveBitmap(dir, bitmap);
    }
}
