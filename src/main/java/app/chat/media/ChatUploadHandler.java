/*
 * Holds the values gathered during a pick and, when the pick returns successfully, builds an
 * AvatarUploader and feeds it a resized image through Picasso. Setters and getters pair across
 * different fields: the value given to setShareText comes back from getFileName, setMimeType's
 * from getShareText, and setFileName's from getPath. handleResult prefers the URI in the result
 * intent and otherwise keeps one stored earlier through setOutputUri.
 */
package app.chat.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.share.ApiClientProvider;
import app.share.AvatarUploader;
import app.share.ResizeTransformation;
import app.ui.base2.HomeTabsView;
import net.wellavik.launcher.helpers.NestedScrollWebView;
import net.wellavik.launcher.presentation.screens.main.MainActivity;
import ui.callbacks.FragmentHost;
import ui.callbacks.PickerCallbacks;

public class ChatUploadHandler implements PickerCallbacks {
    public FragmentHost activityProvider;
    public Target uploadTask;
    public final ApiClientProvider uploadCallbacks;
    public Uri fileUri;
    public String uploadTitle, mediaType, fileName;

    public ChatUploadHandler(FragmentHost activityProvider,
                             ApiClientProvider clientProvider) {
        this.activityProvider = activityProvider;
        this.uploadCallbacks = clientProvider;
    }

    @Override
    public void setFileName(String uploadTitle) {
        this.uploadTitle = uploadTitle;
    }

    @Override
    public String getFileName() {
        return mediaType;
    }

    @Override
    public void setMimeType(String mimeType) {
        this.fileName = mimeType;
    }

    @Override
    public void setShareText(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String getShareText() {
        return fileName;
    }

    @Override
    public void setOutputUri(Uri tempUri) {
        fileUri = tempUri;
    }

    @Override
    public void handleResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                setOutputUri(data.getData());
            }

            final Activity activity = activityProvider.getActivity();
            // The web view is passed only when the activity is a MainActivity with a non-null
            // HomeTabsView; otherwise the uploader receives null.
            NestedScrollWebView homeTabsView = null;
            if (activity instanceof MainActivity) {
                HomeTabsView view
                        = ((MainActivity) activity).getComponent().getHomeTabsView();

                if (view != null) {
                    homeTabsView = view.getWebView();
                }
            }

            // Arguments are taken from the getters at this moment, so later setter calls do not
            // affect this uploader.
            uploadTask = new AvatarUploader(
                    activityProvider.getContext(),
                    getShareText(),
                    homeTabsView,
                    getFileName(),
                    getPath(),
                    getOutputUri(),
                    uploadCallbacks);
            startUpload();
        } else {
            activityProvider.getActivity();
        }
    }

    @Override
    public Uri getOutputUri() {
        return fileUri;
    }

    @Override
    public String getPath() {
        return uploadTitle;
    }

    public void startUpload() {
        // With no URI, from neither the intent nor an earlier setOutputUri, nothing is uploaded
        // and no error is reported.
        if (uploadTask != null && fileUri != null) {
            // Picasso.with returns one shared instance, so this enables logging on the same
            // instance that loads the image below.
            Picasso.with(activityProvider.getContext())
                    .setLoggingEnabled(true);
            RequestCreator request = Picasso.with(activityProvider.getContext())
                    .load(fileUri);
            request.transform(new ResizeTransformation(1024));
            // Picasso keeps only a weak reference to a Target, so the uploadTask field keeps the
            // uploader reachable until the image arrives.
            request.into(uploadTask);
        }
    }
}
