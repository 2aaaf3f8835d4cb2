/*
 * Binds the message input bar: an attach-file icon, the text field, and a send frame with its own
 * icon and progress bar. inflate builds the layout detached, optionally adds it to the parent, and
 * passes it to bind. bind checks the five IDs in order and throws with the name of the first one
 * absent.
 */
package app.inbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.inbox.res.LayoutIds;
import app.di2.ViewIds;

public final class MessageInputBinding {
    @NonNull public final ImageView attachFile;
    @NonNull public final EditText messageInput;
    @NonNull public final FrameLayout sendMessage;
    @NonNull public final ImageView sendMessageIcon;
    @NonNull public final ProgressBar sendMessageLoading;

    public MessageInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachFile,
            @NonNull EditText messageInput, @NonNull FrameLayout sendMessage,
            @NonNull ImageView sendMessageIcon, @NonNull ProgressBar sendMessageLoading) {
        this.attachFile = attachFile;
        this.messageInput = messageInput;
        this.sendMessage = sendMessage;
        this.sendMessageIcon = sendMessageIcon;
        this.sendMessageLoading = sendMessageLoading;
    }

    @NonNull
    public static MessageInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the parent supplies only layout parameters. The optional
        // addView then attaches the root, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.view_message_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageInputBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when a break leaves the block, it holds exactly
        // the ID that returned null.
        missingId: {
            id = ViewIds.attachFile;
            ImageView attachFile = rootView.findViewById(id);
            if (attachFile == null) {
                break missingId;
            }

            id = ViewIds.messageInput;
            EditText messageInput = rootView.findViewById(id);
            if (messageInput == null) {
                break missingId;
            }

            id = ViewIds.sendMessage;
            FrameLayout sendMessage = rootView.findViewById(id);
            if (sendMessage == null) {
                break missingId;
            }

            id = ViewIds.sendMessageIcon;
            ImageView sendMessageIcon = rootView.findViewById(id);
            if (sendMessageIcon == null) {
                break missingId;
            }

            // This ID is checked last, so when several views are missing, the error names
            // whichever comes earliest in this order.
            id = ViewIds.sendMessageLoading;
            ProgressBar sendMessageLoading = rootView.findViewById(id);
            if (sendMessageLoading == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only to match the constructor, which does not
            // keep it; a root of another type still throws ClassCastException here.
            return new MessageInputBinding((ConstraintLayout) rootView, attachFile, messageInput,
                    sendMessage, sendMessageIcon, sendMessageLoading);
        }
        // The exception message carries the resource name of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
