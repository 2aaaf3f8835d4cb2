/*
 * Renders one menu tab as either a tinted icon or a remote avatar image, with a text label and an
 * unread-count badge, inside a RelativeLayout. Construction inflates tab_menu, binds the four
 * child views, sets white badge text and puts a borderless ripple behind the icon. showIcon and
 * loadAvatar switch which of icon and avatar is visible, and a failed or missing avatar falls back
 * to the icon.
 */
package app.tabs.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class TabMenuView extends RelativeLayout {
    public TextView label;
    public ImageView icon;
    public RoundedImageView avatar;
    public TextView badgeMessages;

    public TabMenuView(Context context) {
        super(context);
        init();
    }

    /**
     * inflateAndBind must come first, because applyBadgeColor and applyRipple use the bound
     * fields.
     */
    public final void init() {
        inflateAndBind();
        applyBadgeColor();
        applyRipple();
    }
    public final void applyBadgeColor() {
        badgeMessages.setTextColor(getResources().getColor(android.R.color.white));
    }

    private void inflateAndBind() {
        View view = inflate(getContext(), R.layout.tab_menu, this);
        bindViews(view);
    }

    public final void bindViews(View view) {
        icon = view.findViewById(R.id.imageView);
        avatar = view.findViewById(R.id.ivAvatar);
        badgeMessages = view.findViewById(R.id.badgeMessages);
        label = view.findViewById(R.id.textView);
    }

    public final void applyRipple() {
        // On API 21 and above, the theme's selectableItemBackgroundBorderless is resolved to a
        // resource id for the icon background. Older versions get no background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();

            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
            icon.setBackgroundResource(typedValue.resourceId);

        } else {
            icon.setBackgroundResource(0);
        }
    }

    public void setBadgeCount(int count) {
        // Zero or negative counts hide the badge with INVISIBLE and clear its text.
        if (count > 0) {
            badgeMessages.setVisibility(VISIBLE);
            badgeMessages.setText(String.valueOf(count));
        } else {
            badgeMessages.setVisibility(INVISIBLE);
            badgeMessages.setText(null);
        }
    }

    /**
     * id is a drawable resource and color a color-state-list resource. The label gets the same
     * ColorStateList, so icon and text follow the same state colors.
     */
    public void showIcon(int id, int color) {
        avatar.setVisibility(INVISIBLE);
        icon.setVisibility(VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        ColorStateList colors = ContextCompat.getColorStateList(getContext(), color);
        Drawable drawableCompat = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawableCompat, colors);

        icon.setImageDrawable(drawableCompat);
        label.setTextColor(colors);
    }

    public void loadAvatar(String url) {
        if (getContext() != null) {
            if (url != null) {
                RequestCreator pic = Picasso
                        .with(getContext())
                        .load(url);

                // centerCrop combined with fit scales the image to the avatar view's bounds.
                pic.centerCrop();
                pic.fit();
                pic.into(avatar, new Callback() {
                    @Override
                    public void onError() {

                        // showAvatar hides the avatar and shows the icon, so a failed load leaves
                        // the icon in place.
                        showAvatar();
                    }

                    @Override
                    public void onSuccess() {
                        iconOf(TabMenuView.this).setVisibility(INVISIBLE);
                        avatarOf(TabMenuView.this).setVisibility(VISIBLE);
                    }
                });
            } else {
                showAvatar();
            }
        }

    }

    public TextView getBadgeMessages() {
        return badgeMessages;
    }

    public TextView getTextView() {
        return label;
    }

    /**
     * Static accessors let the anonymous Picasso callback reach the enclosing view's fields.
     */
    public static ImageView iconOf(TabMenuView tabMenuView) {
        return tabMenuView.icon;
    }

    public static RoundedImageView avatarOf(TabMenuView tabMenuView) {
        return tabMenuView.avatar;
    }

    public void showAvatar() {
        avatar.setVisibility(INVISIBLE);
        icon.setVisibility(VISIBLE);
    }

    public void setAvatarBorder() {
        // setAvatarBorder and hideAvatarBorder only swap the avatar's border color between the
        // color_accent and color_transparent resources.
        avatar.setBorderColor(getResources().getColor(R.color.color_accent));
    }

    public void hideAvatarBorder() {
        avatar.setBorderColor(getResources().getColor(R.color.color_transparent));
    }
}
