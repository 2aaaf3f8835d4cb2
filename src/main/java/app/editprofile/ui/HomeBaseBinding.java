/*
 * Keeps final references to the views of a profile-editing home layout, handed in by a subclass
 * constructor: two buttons, the Countdown widget, two rounded photos, two frames, the logo, the
 * loading view and the date button. It binds nothing itself; the binding component, root view and
 * observed-field count go straight to ViewDataBinding. Two view-model fields are left for a
 * subclass to fill.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.countdown.HomeViewModel;
import app.editprofile.dialog.EditProfileViewModel;

import net.wellavik.launcher.presentation.homescreen.widget.Countdown;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final AppCompatButton coverButton;
    public final AppCompatButton saveButton;
    public final Countdown countdown;
    public final ImageView logo;
    public final FrameLayout container;
    public final RoundedImageView photoPrimary;
    public final ConstraintLayout rootLayout;
    public final RoundedImageView photoSecondary;
    public final FrameLayout vendorFrame;
    public final CorporateLoadingView loading;
    public final ImageView dateButton;
    /**
     * Neither model field is assigned in this class; both stay null until a subclass sets them.
     */
    public HomeViewModel mViewModel;
    public EditProfileViewModel mCardModel;

    /** The views in the order of their layout names (bottomPart, btn..., countdown, coverImage, ...). */
    public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout bottomPart, AppCompatButton coverButton, AppCompatButton saveButton, Countdown countdown,
                           ImageView logo, FrameLayout container, RoundedImageView photoPrimary, Space partnerImageSpace,
                           ConstraintLayout rootLayout, ScrollView scrollEditProfile, RoundedImageView photoSecondary,
                           Space userImageSpace, FrameLayout vendorFrame, CorporateLoadingView loading, ImageView dateButton) {
        // The field count passed up sets how many observable slots ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverButton = coverButton;
        this.saveButton = saveButton;
        this.countdown = countdown;
        this.logo = logo;
        this.container = container;
        this.photoPrimary = photoPrimary;
        this.rootLayout = rootLayout;
        this.photoSecondary = photoSecondary;
        this.vendorFrame = vendorFrame;
        this.loading = loading;
        this.dateButton = dateButton;
    }
}
