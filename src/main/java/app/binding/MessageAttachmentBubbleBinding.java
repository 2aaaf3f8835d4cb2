/*
 * Binds a chat attachment bubble: a card with a file name text, and an icon inside an icon card.
 * It also holds an avatar and a footer, each wrapped in its own nested binding, OnlineImageBinding
 * and SeenTimestampBinding. bind resolves six ids in order and builds the nested binding as soon
 * as the avatar or footer view is found, so a nested bind runs even if a later outer lookup then
 * fails. inflate adds the layout into the required parent and binds from parent itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class MessageAttachmentBubbleBinding {

    public final OnlineImageBinding avatar;

    public final MaterialCardView bubble;

    public final EmojiAppCompatTextView fileName;

    public final SeenTimestampBinding footer;

    public final AppCompatImageView icon;

    public final MaterialCardView iconContainer;

    public MessageAttachmentBubbleBinding(
            final View rootView,
            final OnlineImageBinding avatar,
            final MaterialCardView bubble,
            final EmojiAppCompatTextView fileName,
            final SeenTimestampBinding footer,
            final AppCompatImageView icon,
            final MaterialCardView iconContainer) {
        this.avatar = avatar;
        this.bubble = bubble;
        this.fileName = fileName;
        this.footer = footer;
        this.icon = icon;
        this.iconContainer = iconContainer;
    }

    public static MessageAttachmentBubbleBinding bind(final View rootView) {
        // holds the id of the last looked-up view, reported if that view is missing
        int id = ViewIds.avatar;
        final View avatarVorrot = rootView.findViewById(id);
        if (avatarVorrot != null) {
            // This runs before the bubble lookup, so anything this nested bind throws leaves bind
            // before the remaining ids are checked.
            final OnlineImageBinding onlineImageBinding = OnlineImageBinding.bind(avatarVorrot);
            id = ViewIds.bubble;
            final MaterialCardView bubbleCard = rootView.findViewById(id);
            if (bubbleCard != null) {
                id = ViewIds.file_name;
                final EmojiAppCompatTextView fileName = rootView.findViewById(id);
                if (fileName != null) {
                    id = ViewIds.footer;
                    final View rootView2 = rootView.findViewById(id);
                    if (rootView2 != null) {
                        final SeenTimestampBinding seenTimestampBinding = SeenTimestampBinding.bind(rootView2);
                        id = ViewIds.icon;
                        final AppCompatImageView iconImpl = rootView.findViewById(id);
                        if (iconImpl != null) {
                            id = ViewIds.icon_container;
                            final MaterialCardView iconContainer = rootView.findViewById(id);
                            if (iconContainer != null) {
                                return new MessageAttachmentBubbleBinding(rootView, onlineImageBinding, bubbleCard,
                                        fileName, seenTimestampBinding, iconImpl, iconContainer);
                            }
                        }
                    }
                }
            }
        }
        // Example: with avatar, bubble and file name present but no footer, id holds
        // ViewIds.footer here, and the avatar's nested binding that was already built is dropped.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MessageAttachmentBubbleBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so bind receives parent
        // and searches it and its descendants for the ids.
        inflater.inflate(LayoutIds.view_message_attachment_bubble, parent);
        return bind(parent);
    }

}
