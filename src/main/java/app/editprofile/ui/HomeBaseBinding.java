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

/**
 * Of the fifteen views passed in, eleven are stored. rootLayout, gdLeft, pager and gdRight are not
 * kept.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {

    public final AppCompatButton btnPrimary;

    public final AppCompatButton btnSecondary;

    public final Countdown countdown;

    public final ImageView logo;

    public final FrameLayout container;

    public final RoundedImageView photo;

    public final ConstraintLayout contentLayout;

    public final RoundedImageView photoSecondary;

    public final FrameLayout frame;

    public final CorporateLoadingView loading;

    public final ImageView logoImage;


    public HomeViewModel mViewModel;

    public EditProfileViewModel mCardModel;

    public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout rootLayout, AppCompatButton btnPrimary, AppCompatButton btnSecondary, Countdown countdown, ImageView logo,
                              FrameLayout container, RoundedImageView photo, Space gdLeft, ConstraintLayout contentLayout,
                              ScrollView pager, RoundedImageView photoSecondary, Space gdRight, FrameLayout frame, CorporateLoadingView loading, ImageView logoImage) {
        // mViewModel and mCardModel are not set by this constructor. They stay null until assigned
        // elsewhere.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.countdown = countdown;
        this.logo = logo;
        this.container = container;
        this.photo = photo;
        this.contentLayout = contentLayout;
        this.photoSecondary = photoSecondary;
        this.frame = frame;
        this.loading = loading;
        this.logoImage = logoImage;
    }

}
