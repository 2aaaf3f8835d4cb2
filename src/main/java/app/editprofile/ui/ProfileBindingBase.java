/*
 * Holds the views of the home header for a subclass binding. The constructor receives the layout's
 * views in the order of their names and keeps thirteen of them as public fields. The avatars
 * container, the guideline and the three spaces are accepted but not stored. The view model lives
 * in a public field, while setViewModel is left abstract for the subclass to implement.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.countdown.HomeViewModel;

/**
 * Base of the home header's binding (view_profile_home): the cover photo, the couple's avatars,
 * names, date, venue and website. The constructor takes the views in the order of their layout
 * names.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final ImageView avatarImage;
    public final AppCompatButton backButton;
    public final AppCompatButton profileButton;
    public final AppCompatButton photoButton;
    public final RoundedImageView sheetButton;
    public final ImageView showBottomSheet;
    public final View swipeUpDetector;
    public final RoundedImageView badgeIcon;
    public final TextView dateText;
    public final LinearLayout weddingInfo;
    public final TextView namesText;
    public final TextView venueText;
    public final TextView websiteText;
    public HomeViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    public ProfileBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout avatarsContainer,
                              Guideline avatarsGuideline, ImageView avatarImage, Space bottomLimit, AppCompatButton backButton,
                              AppCompatButton profileButton, AppCompatButton photoButton, RoundedImageView sheetButton,
                              Space partnerSpace, ImageView showBottomSheet, View swipeUpDetector, RoundedImageView badgeIcon,
                              Space userSpace, TextView dateText, LinearLayout weddingInfo, TextView namesText, TextView venueText,
                              TextView websiteText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.profileButton = profileButton;
        this.photoButton = photoButton;
        this.sheetButton = sheetButton;
        this.showBottomSheet = showBottomSheet;
        this.swipeUpDetector = swipeUpDetector;
        this.badgeIcon = badgeIcon;
        this.dateText = dateText;
        this.weddingInfo = weddingInfo;
        this.namesText = namesText;
        this.venueText = venueText;
        this.websiteText = websiteText;
    }

    /**
     * Only the public viewModel field is declared here. Each implementation decides how a model
     * set through this method reaches the views.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
