/*
 * Holds the home screen's binding fields: the view model variable and the views that binding code
 * writes to or attaches clicks to. The constructor receives every view the layout maps, keeps some
 * of them as fields, and registers the included pending-messages binding with the base class. A
 * subclass supplies setViewModel() and the binding logic.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.countdown.HomeViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomescreenBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel(), which also schedules a rebind. Writing this field
     * directly schedules nothing.
     */
    public HomeViewModel viewModel;

    public final ConstraintLayout rootContainer;

    public final NestedScrollView scrollView;

    public final TextView headerTitle;

    public final ImageView headerIcon;

    public final RoundedImageView avatarImage;

    public final PendingMessagesBinding pendingMessages;

    public final RoundedImageView weddingImage;

    public final TextView bannerText;

    public final TextView weddingInfo;

    public HomescreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ConstraintLayout rootContainer, View blankSpace, NestedScrollView scrollView,
                             TextView headerTitle, ImageView headerIcon,
                             ImageView covid19AnnouncementIcon, TextView notificationTitle,
                             ConstraintLayout headerContainer, RoundedImageView avatarImage,
                             PendingMessagesBinding pendingMessages, RecyclerView rvCards,
                             ImageView semicircle, ImageView semicircleArrow,
                             RoundedImageView weddingImage, TextView bannerText,
                             RelativeLayout weddingInfoLayout, TextView weddingInfo) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.scrollView = scrollView;
        this.headerTitle = headerTitle;
        this.headerIcon = headerIcon;
        this.avatarImage = avatarImage;
        this.pendingMessages = pendingMessages;
        // Makes this binding the container of the included one, so that binding's rebind requests
        // go through this binding.
        setContainedBinding(pendingMessages);
        this.weddingImage = weddingImage;
        this.bannerText = bannerText;
        this.weddingInfo = weddingInfo;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
