/*
 * Binds a chat text bubble: the bubble card, an emoji-capable message text, and avatar and footer
 * views wrapped in nested OnlineImageBinding and SeenTimestampBinding objects. bind checks avatar,
 * bubble, footer and message in that order and creates each nested binding the moment its view is
 * found. inflate requires a parent, inflates the bubble layout into it and binds from that parent,
 * so the views must be reachable below parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class MessageBubbleBinding {

    public final OnlineImageBinding avatar;

    public final MaterialCardView bubble;

    public final SeenTimestampBinding footer;

    public final EmojiAppCompatTextView message;

    public MessageBubbleBinding(
            final View rootView,
            final OnlineImageBinding avatar,
            final MaterialCardView bubble,
            final SeenTimestampBinding footer,
            final EmojiAppCompatTextView message) {
        this.avatar = avatar;
        this.bubble = bubble;
        this.footer = footer;
        this.message = message;
    }

    public static MessageBubbleBinding bind(final View rootView) {
        // holds the id of the last looked-up view, reported if that view is missing
        int id = ViewIds.avatar;
        final View avatarVorrot = rootView.findViewById(id);
        if (avatarVorrot != null) {
            final OnlineImageBinding onlineImageBinding = OnlineImageBinding.bind(avatarVorrot);
            id = ViewIds.bubble;
            final MaterialCardView bubbleCard = rootView.findViewById(id);
            if (bubbleCard != null) {
                id = ViewIds.footer;
                final View rootView2 = rootView.findViewById(id);
                if (rootView2 != null) {
                    // The footer's nested binding is made before the message lookup, so if the
                    // message is missing this binding is still built and then dropped when the
                    // exception below is thrown.
                    final SeenTimestampBinding seenTimestampBinding = SeenTimestampBinding.bind(rootView2);
                    id = ViewIds.message;
                    final EmojiAppCompatTextView messageImpl = rootView.findViewById(id);
                    if (messageImpl != null) {
                        return new MessageBubbleBinding(rootView, onlineImageBinding, bubbleCard, seenTimestampBinding,
                                messageImpl);
                    }
                }
            }
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent is rejected up front, because the layout is added into parent and bind then
     * searches from it.
     */
    public static MessageBubbleBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater
                .inflate(LayoutIds.view_message_bubble, parent);
        return bind(parent);
    }

}
