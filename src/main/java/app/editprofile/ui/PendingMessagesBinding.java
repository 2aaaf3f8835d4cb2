/*
 * Binds the pending-message reminder. executeBindings reads the home view model's state and
 * observes its reminder visibility and text LiveData. It then shows or hides the container and
 * sets the text. Clicks go through two ClickListener instances whose source ids, 1 for the
 * container and 2 for the cross, come back to handleClick, which calls the model. Dirty bits 0x1
 * and 0x2 mark the two LiveData, 0x4 the view model and 0x8 the one-time install of the click
 * listeners.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.listener.ClickListener;
import app.countdown.HomeScreenViewModel;
import app.countdown.HomeViewModel;
import app.styles.BR;

/**
 * The message reminder of the home sheet (view_pending_messages_hsc): shown while the state's
 * messageReminderVisible is true, with messageReminderText; a tap opens the messages, the cross
 * hides the reminder.
 */
public class PendingMessagesBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    public final LinearLayout container;
    public final TextView messageText;
    public final ImageView closeIcon;
    public HomeViewModel viewModel;

    private final View.OnClickListener openListener;
    private final View.OnClickListener closeListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass.
     */
    private long dirtyFlags = -1L;

    public PendingMessagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PendingMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the visibility LiveData and slot 1 the text.
        super(bindingComponent, root, 2);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        messageText = (TextView) bindings[1];
        messageText.setTag(null);
        closeIcon = (ImageView) bindings[2];
        closeIcon.setTag(null);
        setRootTag(root);
        // The ids given here are the sourceId values that handleClick tells apart.
        openListener = new ClickListener(this, 1);
        closeListener = new ClickListener(this, 2);
        invalidateAll();
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count. For example, a new text in slot 1 sets 1L << 1 = 0x2.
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
        // A missing model or state leaves both LiveData null. That clears the registrations and
        // hides the reminder.
        HomeScreenViewModel state = viewModel != null ? viewModel.getState() : null;
        LiveData<Boolean> visible = state != null ? state.getMessageReminderVisible() : null;
        LiveData<String> text = state != null ? state.getMessageReminderText() : null;
        updateLiveDataRegistration(0, visible);
        updateLiveDataRegistration(1, text);
        // Bit 0x8 is only set by invalidateAll, so the listeners are attached on the first pass
        // and again after any later invalidateAll.
        if ((flags & 0x8L) != 0L) {
            container.setOnClickListener(openListener);
            closeIcon.setOnClickListener(closeListener);
        }
        // safeUnbox turns null into false, so an unset visibility hides the container.
        boolean shown = safeUnbox(visible != null ? visible.getValue() : null);
        container.setVisibility(shown ? View.VISIBLE : View.GONE);
        // A null text clears the message view.
        TextViewBindingAdapter.setText(messageText, text != null ? text.getValue() : null);
    }

    @Override
    public void handleClick(int sourceId, View view) {
        HomeViewModel model = viewModel;
        // Clicks while no model is set are ignored.
        if (model == null) {
            return;
        }
        // Source 1 is the container tap. Every other id, here only the cross's 2, hides the
        // reminder.
        if (sourceId == 1) {
            model.onMessageReminderClick();
        } else {
            model.hideMessageReminder();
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
            // Leaves out 0x4, but executeBindings reads viewModel on every pass regardless of
            // which bits are set.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
