/*
 * Android media helpers: getImageUriForFile finds or registers a file in the MediaStore image
 * table, and createMediaUri reserves a timestamped picture or video target, a MediaStore entry on
 * Android 10 and later or a plain file Uri in a public directory before that. The remaining
 * methods resolve MIME types from URLs, look up resource ids by name and recognise some
 * content-provider authorities from a Uri.
 */
package analytics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import n.a.h.v.format.UrlSchemes;

public class MediaUtils {
    public static Uri getImageUriForFile(Context context, File file) {
        String filePath = file.getAbsolutePath();
        // Matches rows whose DATA column equals the absolute path exactly.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        // A found row becomes a content Uri from its _ID, for example id 42 gives the image
        // collection Uri plus "/42"; a missing row for an existing file is inserted with only its
        // path; otherwise null is returned. The cursor is closed on every branch.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else if (file.exists()) {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    public static String getMimeType(String url) {
        // getMimeTypeFromExtension returns null when the extension has no known mapping.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }

    // mediaType: 1 = imagen, 2 = vídeo
    public static Uri createMediaUri(int mediaType, Context context) {
        // Subfolder name read from a string resource, placed under the Pictures or Movies
        // directory.
        String mediaPath = context.getString(UrlSchemes.customScheme);

        // Names have one-second resolution, so two calls of the same type within the same second
        // produce the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String mediaFileName = null;
        if (mediaType == 1) {
            mediaFileName = "IMG_" + timeStamp + ".jpg";
        } else if (mediaType == 2) {
            mediaFileName = "VID_" + timeStamp + ".mp4";
        } else {
            return null;
        }

        String directory = null;
        if (mediaType == 1) {
            directory = Environment.DIRECTORY_PICTURES;
        } else if (mediaType == 2) {
            directory = Environment.DIRECTORY_MOVIES;
        } else {
            return null;
        }

        // On Android 10 and later a row is inserted with a relative path such as
        // Pictures/subfolder, and the content Uri returned by insert, or null if it fails, is
        // handed back; no file data is written here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String mimeType;
            if (mediaType == 1) {
                mimeType = "image/jpg";
            } else if (mediaType == 2) {
                mimeType = "video/mp4";
            } else {
                return null;
            }
            ContentResolver resolver = context.getContentResolver();

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mediaFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, directory + File.separator + mediaPath);
            Uri uri =  resolver.insert(mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            return uri;
        } else {
            // Before Android 10 the directory is created when missing, with null returned if
            // mkdirs fails; only the Uri is built, not the file itself.
            File mediaDirectory = new File(Environment.getExternalStoragePublicDirectory(directory), mediaPath);
            if (!mediaDirectory.exists()) {
                if (!mediaDirectory.mkdirs()) {
                    return null;
                }
            }

            File mediaFile = new File(mediaDirectory, mediaFileName);

            Uri uri = Uri.fromFile(mediaFile);
            return uri;
        }
    }

    public static int getDrawableResId(Context context, String name) {

        return getResourceId(context, name, "drawable");
    }

    public static int getMipmapResId(Context context, String name) {

        return getResourceId(context, name, "mipmap");
    }

    public static int getResourceId(Context context, String name, String type) {
        int resId = 0;
        try {
            // Remove el png si viene
            name = name.replace(".png", "");
            name = name.replace("-", "_");
            resId = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return resId;
    }

    public static boolean isSamsungGalleryUri(Uri uri){
        // Matches the provider authority text anywhere in the full Uri string, not only in the
        // authority part.
        return uri != null && !TextUtils.isEmpty(uri.toString()) && uri.toString().contains("com.sec.android.gallery3d.provider");
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return uri != null && !TextUtils.isEmpty(uri.toString()) && uri.toString().contains("com.google.android.apps.photos.contentprovider");
    }

    public static boolean isMediaDocumentUri(Uri uri) {
        // Compares only the authority, exactly; unlike the two checks above it has no null guard
        // on uri.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
