/*
 * Binds a neutral chat message: a LinearLayout of extra info, an emoji-capable message text and a
 * title text. bind looks them up as extra_info, message and title, and throws a
 * NullPointerException naming the first missing id. inflate adds the neutral message layout into a
 * required parent and binds from that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class MessageNeutralBinding {

    public final LinearLayout extraInfo;

    public final EmojiAppCompatTextView message;

    public final TextView title;

    public MessageNeutralBinding(
            final View rootView,
            final LinearLayout extraInfo,
            final EmojiAppCompatTextView message,
            final TextView title) {
        this.extraInfo = extraInfo;
        this.message = message;
        this.title = title;
    }

    public static MessageNeutralBinding bind(final View rootView) {
        // holds the id of the last looked-up view, reported if that view is missing
        int id = ViewIds.extra_info;
        final LinearLayout extra = rootView.findViewById(id);
        if (extra != null) {
            id = ViewIds.message;
            final EmojiAppCompatTextView messageImpl = rootView.findViewById(id);
            if (messageImpl != null) {
                id = ViewIds.title;
                final TextView title = rootView.findViewById(id);
                if (title != null) {
                    // No cast is applied to rootView here, so any View type works as the root.
                    return new MessageNeutralBinding(rootView, extra, messageImpl, title);
                }
            }
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MessageNeutralBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to viewGroup, so the lookups in bind run over
        // viewGroup and its descendants; a null viewGroup is refused above with the message
        // parent.
        inflater.inflate(LayoutIds.view_message_neutral, viewGroup);
        return bind(viewGroup);
    }

}
