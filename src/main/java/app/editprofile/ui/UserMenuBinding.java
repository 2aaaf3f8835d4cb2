/*
 * Binds the user menu. executeBindings reads the home view model's state and observes three
 * LiveData: avatar URL, badge colour and user name. It writes them into the avatar and name views.
 * The item list is found through sViewsWithIds and left unbound here. The cross is wired once to a
 * ClickListener that calls back into handleClick. Dirty bits 0x1, 0x2 and 0x4 mark the three
 * LiveData, 0x8 the view model and 0x10 the one-time listener install.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;

import com.makeramen.roundedimageview.RoundedImageView;

import app.binding.listener.ClickListener;
import app.countdown.HomeScreenViewModel;
import app.countdown.HomeViewModel;
import app.styles.BR;
import app.di2.ViewIds;
import app.swipe.view.ImageLoader;

/**
 * The user menu sliding over the home screen (view_user_menu): the user's avatar and name, the
 * menu's list (filled by the fragment) and the cross that closes it.
 */
public class UserMenuBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    /**
     * Maps the list's view id to slot 4 so mapBindings finds it by id. Its tag is left alone in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.rvItems, 4);
    }

    public final ConstraintLayout container;
    public final RoundedImageView avatar;
    public final TextView name;
    public final ImageView close;
    public final RecyclerView items;
    public HomeViewModel viewModel;
    private final View.OnClickListener closeListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 0x10.
     */
    private long dirtyFlags = -1L;

    public UserMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UserMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, for slots 0 to 2 registered in executeBindings.
        super(bindingComponent, root, 3);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        avatar = (RoundedImageView) bindings[1];
        avatar.setTag(null);
        name = (TextView) bindings[2];
        name.setTag(null);
        close = (ImageView) bindings[3];
        close.setTag(null);
        items = (RecyclerView) bindings[4];
        setRootTag(root);
        closeListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        // Returns true for sharedViewModel without storing it, so a parent setting that variable
        // sees it as accepted.
        return variableId == BR.sharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes raise a bit. For example, a new user name in slot 2 sets 1L <<
        // 2 = 0x4.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        HomeViewModel model = viewModel;
        // With no model or state, every LiveData is null. The registrations are cleared and null
        // values flow into the views below.
        HomeScreenViewModel state = model != null ? model.getState() : null;
        LiveData<String> avatarUrl = state != null ? state.getImageUrl() : null;
        LiveData<Integer> color = state != null ? state.getBadgeColor() : null;
        LiveData<String> userName = state != null ? state.getUserName() : null;
        updateLiveDataRegistration(0, avatarUrl);
        updateLiveDataRegistration(1, color);
        updateLiveDataRegistration(2, userName);
        // Bit 0x10 is only set by invalidateAll, so the listener is attached on the first pass and
        // after each later invalidateAll.
        if ((flags & 0x10L) != 0L) {
            close.setOnClickListener(closeListener);
        }
        Integer colorValue = color != null ? color.getValue() : null;
        // With no colour, the avatar's background is left as it was rather than cleared.
        if (colorValue != null) {
            ViewBindingAdapter.setBackground(avatar, Converters.convertColorToDrawable(colorValue));
        }
        // Called on every pass, even when the URL is null. The model and the possibly null colour
        // are passed along with it.
        ImageLoader.loadImage(avatar, avatarUrl != null ? avatarUrl.getValue() : null, null, model, Boolean.FALSE, colorValue);
        // A null name clears the text.
        TextViewBindingAdapter.setText(name, userName != null ? userName.getValue() : null);
    }

    @Override
    public void handleClick(int sourceId, View view) {
        // A click with no model does nothing. With a model, the cross calls disableDealsPrompt.
        if (viewModel != null) {
            viewModel.disableDealsPrompt();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Drops the variable and LiveData bits, yet executeBindings reads all three LiveData
            // on every pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
