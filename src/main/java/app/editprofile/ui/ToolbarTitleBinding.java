/*
 * Abstract base for the toolbar title binding. It holds the toolbar's views and the two view
 * models, which ToolbarTitleBindingImpl reads when it binds values and handles clicks. The
 * constructor passes the observed-field count to ViewDataBinding and stores the views. Subclasses
 * supply the setters that replace a model and schedule a rebind.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.SharedViewModel;
import app.countdown.HomeViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RoundedImageView avatar;
    public final ConstraintLayout container;
    public final Toolbar toolbar;
    public final TextView badgeText;
    public final TextView counterText;

    /**
     * Set only through the setters below, and either may be null; the subclass reads them again in
     * each bind pass and at each click.
     */
    public HomeViewModel mHomeToolsViewModel;
    public SharedViewModel mTitleViewModel;

    public ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView arrow, TextView title, ImageView leftIcon, ImageView rightIcon,
                                  RoundedImageView avatar, ConstraintLayout container, Toolbar toolbar,
                                  TextView badgeText, TextView counterText, ConstraintLayout toolbarTitleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatar = avatar;
        this.container = container;
        this.toolbar = toolbar;
        this.badgeText = badgeText;
        this.counterText = counterText;
    }

    /**
     * The implementation stores the model, marks its dirty bit and requests a rebind.
     */
    public abstract void setHomeToolsViewModel(HomeViewModel homeToolsViewModel);

    public abstract void setTitleViewModel(SharedViewModel titleViewModel);
}
