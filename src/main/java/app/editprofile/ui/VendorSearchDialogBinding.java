/*
 * Binds the vendor search dialog to a VendorSearchViewModel and a HomeViewModel, both held in
 * fields of the superclass. executeBindings reads seven LiveData values from the two models. It
 * registers each one under a local field id 0–6, so a change in any of them comes back through
 * onFieldChange as that id's dirty bit and schedules another pass. It then rewrites the
 * visibility, text and selected state of the views. Clicks and text edits come back through
 * handleClick and onTextChanged, which forward to the view model and do nothing while no model is
 * set.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.listener.ClickListener;
import app.binding.listener.TextChangeListener;
import app.countdown.HomeViewModel;
import app.homescreen.vendorsearch.ui.VendorSearchViewModel;
import app.styles.BR;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

/**
 * The vendor search dialog (dialog_vendor_search): the category being searched, the search input
 * (each change is a new search), its progress and clear icon, and, once a vendor is picked from the
 * home screen, the panel to add it (with the "booked" check).
 */
public class VendorSearchDialogBinding extends VendorSearchFragmentBinding
        implements ClickListener.ClickHandler, TextChangeListener.TextChangeHandler {

    /**
     * Source ids given to each listener and compared in handleClick to tell which view fired.
     */
    private static final int CLEAR = 1;
    private static final int ADD = 2;
    private static final int BOOKED = 3;
    private static final int SEARCH = 4;

    public final ConstraintLayout rootLayout;
    private final View.OnClickListener clearListener;
    private final View.OnClickListener addListener;
    private final View.OnClickListener bookedListener;
    private final TextViewBindingAdapter.OnTextChanged searchListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the first bind.
     */
    private long dirtyFlags = -1L;

    public VendorSearchDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen entries are mapped: index 0 is the root layout, and 1 to 16 go to the
        // superclass in the order its constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, null));
    }

    private VendorSearchDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8,
                (TextView) bindings[1], (ImageView) bindings[2], (EditText) bindings[3], (ImageView) bindings[4],
                (CorporateLoadingView) bindings[5], (ImageView) bindings[6], (ConstraintLayout) bindings[7],
                (RecyclerView) bindings[8], (ConstraintLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (ProgressBar) bindings[15],
                (ImageView) bindings[16]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Entries that are not Views, null ones included, are skipped.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        // One listener per source id, made once and reused on every bind.
        clearListener = new ClickListener(this, CLEAR);
        addListener = new ClickListener(this, ADD);
        bookedListener = new ClickListener(this, BOOKED);
        searchListener = new TextChangeListener(this, SEARCH);
        invalidateAll();
    }

    public void setViewModel(VendorSearchViewModel viewModel) {
        this.viewModel = viewModel;
        // Sets bit 0x100, which only makes the binding pending; executeBindings does not test that
        // bit and rewrites every view anyway.
        requestFullRebind();
        notifyPropertyChanged(BR.viewModel);
    }

    public void setState(HomeViewModel state) {
        this.state = state;
        requestFullRebind();
        notifyPropertyChanged(BR.hscVM);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((VendorSearchViewModel) variable);
            return true;
        } else if (variableId == BR.hscVM) {
            setState((HomeViewModel) variable);
            return true;
        }
        return variableId == BR.sharedViewModel;
    }

    private void requestFullRebind() {
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change arrives with BR._all, so only whole-value changes mark a bit and any
        // other field id is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // For example, loading is registered under id 2 and sets 0x4, and saving (id 3) sets
            // 0x8; bits 0x1–0x40 belong to the LiveData, 0x100 to a model swap and 0x200 to the
            // first bind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and cleared together under the lock, so a change arriving during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        VendorSearchViewModel model = viewModel;
        HomeViewModel home = state;
        LiveData<String> category = home != null ? home.getState().getCategoryDescription() : null;
        LiveData<Boolean> searchNotEmpty = model != null ? model.isSearchNotEmpty() : null;
        LiveData<Boolean> loading = model != null ? model.isLoading() : null;
        LiveData<Boolean> saving = model != null ? model.isSaving() : null;
        LiveData<Boolean> addShown = model != null ? model.getShowAddButton() : null;
        LiveData<String> vendorName = model != null ? model.getSelectedVendorName() : null;
        LiveData<Boolean> booked = model != null ? model.isExpanded() : null;
        // Each LiveData, or null, replaces what was registered under its id, so the data of a
        // swapped-out model no longer triggers rebinds.
        updateLiveDataRegistration(0, category);
        updateLiveDataRegistration(1, searchNotEmpty);
        updateLiveDataRegistration(2, loading);
        updateLiveDataRegistration(3, saving);
        updateLiveDataRegistration(4, addShown);
        updateLiveDataRegistration(5, vendorName);
        updateLiveDataRegistration(6, booked);
        // Bit 0x200 is set only by invalidateAll, so the listeners and the text watcher are
        // attached on that bind and not on every LiveData change.
        if ((flags & 0x200L) != 0L) {
            clearIcon.setOnClickListener(clearListener);
            emptyAction.setOnClickListener(addListener);
            filterIcon.setOnClickListener(bookedListener);
            TextViewBindingAdapter.setTextWatcher(searchInput, null, searchListener, null, null);
        }
        TextViewBindingAdapter.setText(titleText, category != null ? category.getValue() : null);
        // The clear and search icons are opposites: searchNotEmpty true shows the clear icon and
        // hides the search icon, and null data counts as false.
        clearIcon.setVisibility(value(searchNotEmpty) ? View.VISIBLE : View.GONE);
        searchIcon.setVisibility(value(searchNotEmpty) ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(value(loading) ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(value(saving) ? View.VISIBLE : View.GONE);
        // The add panel and the results list swap the same way on addShown.
        contentLayout.setVisibility(value(addShown) ? View.VISIBLE : View.GONE);
        resultsList.setVisibility(value(addShown) ? View.GONE : View.VISIBLE);
        TextViewBindingAdapter.setText(emptyTitle, vendorName != null ? vendorName.getValue() : null);
        // The isExpanded value drives both selected and activated, so either state of the icon's
        // drawable follows it.
        filterIcon.setSelected(value(booked));
        filterIcon.setActivated(value(booked));
    }

    private static boolean value(LiveData<Boolean> data) {
        // safeUnbox turns a null value into false, so a missing model or an unset LiveData reads
        // as false.
        return safeUnbox(data != null ? data.getValue() : null);
    }

    @Override
    public void handleClick(int sourceId, View view) {
        VendorSearchViewModel model = viewModel;
        if (model == null) {
            return;
        }
        if (sourceId == CLEAR) {
            // The clear icon calls triggerProgress, the add panel calls addVendor, and the filter
            // icon calls toggleExpanded, whose LiveData is bound back to that icon's selected
            // state.
            model.triggerProgress();
        } else if (sourceId == ADD) {
            model.addVendor();
        } else if (sourceId == BOOKED) {
            model.toggleExpanded();
        }
    }

    @Override
    public void onTextChanged(int sourceId, CharSequence text, int start, int before, int count) {
        if (viewModel != null) {
            // Every edit is forwarded, and null text is sent as an empty string so the model
            // always receives a string.
            viewModel.onTextChanged2(text != null ? text.toString() : "");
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
            // Replaces rather than adds to the flags; the pass rewrites every view anyway and
            // re-attaches the listeners.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
