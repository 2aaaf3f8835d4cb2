/*
 * Binds a FilterExpandedGroup to the search input in both directions: its text LiveData fills the
 * input, its title fills bottomBorder, and its enabled LiveData hides the border when true. What
 * the user types flows back through textWatcher into the same text LiveData. LiveData slots 0 and
 * 1 are registered in executeBindings, and their change events return through onFieldChange, which
 * sets bit 1 or 2 so the next executeBindings pass refreshes only that part.
 */
package app.editprofile.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.styles.BR;
import app.di2.ViewIds;
import app.screen.page.VendorFiltersViewModel;
import app.filters.model.FilterExpandedGroup;

public class SearchInputBinding extends SearchInputBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;
    /**
     * Inverse half of the two-way text binding, attached to input only on a full rebind; if the
     * group or its text LiveData is null, the typed text is not stored.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SearchInputBinding.this.input);
            FilterExpandedGroup viewModel = SearchInputBinding.this.viewModel;
            boolean viewModelOnline = viewModel != null;
            if (viewModelOnline) {
                MutableLiveData<String> input = viewModel.getText();

                boolean inputOnline = input != null;
                if (inputOnline) {
                    input.setValue(textString);
                }

            }
        }
    };
    // Bits: 1 = text data, 2 = enabled data, 4 = view model, 16 = full rebind
    public long dirtyFlags = -1L;

    public SearchInputBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: tagged views take 0 to 3, and sViewsWithIds puts the arrow, the input
        // layout and the suggest border at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable LiveData slots: 0 for text and 1 for enabled; bindings[6] is the suggest
        // line border and bindings[3] the plain border.
        super(bindingComponent, root, 2, (View) bindings[6], (TextView) bindings[1], (AppCompatAutoCompleteTextView) bindings[2], (ConstraintLayout) bindings[5], (ImageView) bindings[4], (View) bindings[3]);
        this.bottomBorder.setTag((Object) null);
        this.input.setTag((Object) null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.border.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag;
        // localFieldId matches the slot number passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                flag = this.onTextChanged((MutableLiveData<String>) object, fieldId);
                break;
            case 1:
                flag = this.onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
                break;
            default:
                flag = false;
        }

        return flag;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.filterGroup == variableId) {
            this.setViewModel((FilterExpandedGroup) variable);
            return true;
        } else if (BR.viewModel == variableId) {
            this.setUserInput((VendorFiltersViewModel) variable);
            return true;
        }

        return false;
    }

    public final boolean onEnabledChanged(MutableLiveData<Boolean> object, int fieldId) {
        boolean result = true;
        // Only BR._all sets the enabled bit; any other id returns false, so no rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            result = false;
        }

        return result;
    }

    public final boolean onTextChanged(MutableLiveData<String> object, int fieldId) {
        boolean result = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            result = false;
        }

        return result;
    }

    public void setViewModel(FilterExpandedGroup viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.filterGroup);
        super.requestRebind();
    }

    public void setUserInput(VendorFiltersViewModel userInput) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FilterExpandedGroup viewModel = this.viewModel;
        String title = null;
        String s = null;
        int borderVisibility = 0;
        LiveData viewModelData = null;

        // 0x17 is any of text (1), enabled (2), view model (4) or full rebind (16); with none of
        // them set, nothing is read or written.
        if ((0x17L & dirtyFlagsLocal) != 0L) {

            // Text is read on a text, view model or full rebind change, and slot 0 is
            // re-registered so observation moves to the group's current LiveData.
            if ((dirtyFlagsLocal & 0x15L) != 0L) {
                if (viewModel != null) {
                    viewModelData = viewModel.getText();
                }

                this.updateLiveDataRegistration(0, viewModelData);
                if (viewModelData != null) {
                    s = (String) viewModelData.getValue();
                }
            }

            // The title comes straight from the group, not from a LiveData, so only a new group or
            // a full rebind refreshes it.
            if ((dirtyFlagsLocal & 0x14L) != 0L) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
            }


            if ((dirtyFlagsLocal & 0x16L) != 0L) {
                if (viewModel != null) {
                    viewModelData = viewModel.getEnabled();
                }

                this.updateLiveDataRegistration(1, viewModelData);
                // safeUnbox turns a null value or a missing LiveData into false, so the border
                // stays visible until enabled is true.
                boolean enabled = ViewDataBinding.safeUnbox(viewModelData != null ? (Boolean) viewModelData.getValue() : null);

                if ((dirtyFlagsLocal & 0x16L) != 0L) {
                    dirtyFlagsLocal |= enabled ? 0x40L : 0x20L;
                }

                // Example: enabled true gives 4 (INVISIBLE), which keeps the border's space in the
                // layout; false gives 0 (VISIBLE).
                if (enabled) {
                    borderVisibility = 4;
                } else {
                    borderVisibility = 0;
                }

            }
        }

        if ((0x14L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(this.bottomBorder, title);
        }

        if ((0x15L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(this.input, s);
        }

        if ((0x10L & dirtyFlagsLocal) != 0L) {
            // Attached once per full rebind; a new group needs no reattachment, because
            // textWatcher reads viewModel each time it fires.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.textWatcher);
        }

        if ((dirtyFlagsLocal & 0x16L) != 0L) {
            this.border.setVisibility(borderVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask executeBindings tests, so a full rebind refreshes all three
            // views, the watcher and both registrations.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // Keys are view ids and values are binding slots, for the views that are found by id
        // rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivArrow, 4);
        sViewsWithIds.put(ViewIds.inputLayout, 5);
        sViewsWithIds.put(ViewIds.borderAutoCompleteSuggestBottom, 6);
    }
}
