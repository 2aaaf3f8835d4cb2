/*
 * Finds the four child views of the attachment-upload layout and keeps them as typed fields: the
 * cancel button, the error text, the file name and the progress bar. inflate adds the layout's
 * content directly into the given parent and then binds against that parent. bind works on any
 * view tree that already contains these IDs. If any ID is absent, it throws an exception that
 * names it.
 */
package app.inbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import app.inbox.res.LayoutIds;
import app.di2.ViewIds;

public final class AttachmentUploadBinding {
    @NonNull public final MaterialButton cancel;
    @NonNull public final TextView error;
    @NonNull public final TextView fileName;
    @NonNull public final ProgressBar progress;

    public AttachmentUploadBinding(@NonNull View rootView, @NonNull MaterialButton cancel,
            @NonNull TextView error, @NonNull TextView fileName, @NonNull ProgressBar progress) {
        this.cancel = cancel;
        this.error = error;
        this.fileName = fileName;
        this.progress = progress;
    }

    /**
     * The one-argument inflate with a non-null root attaches the inflated content to that root, so
     * no separate attach step is needed. The explicit null check fails fast before inflation is
     * tried.
     */
    @NonNull
    public static AttachmentUploadBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.view_inbox_conversation_attachment_upload, parent);
        // Binding against parent means the lookups search every child of the parent, not only the
        // content just inflated.
        return bind(parent);
    }

    @NonNull
    public static AttachmentUploadBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the first
        // view not found. The views are checked in a fixed order, and the first miss stops the
        // rest.
        missingId: {
            id = ViewIds.cancel;
            MaterialButton cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = ViewIds.error;
            TextView error = rootView.findViewById(id);
            if (error == null) {
                break missingId;
            }

            id = ViewIds.file_name;
            TextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = ViewIds.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            return new AttachmentUploadBinding(rootView, cancel, error, fileName, progress);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
