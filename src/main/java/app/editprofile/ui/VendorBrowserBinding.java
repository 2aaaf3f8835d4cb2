/*
 * Binds a VendorFiltersViewModel to the vendor search box: the query LiveData fills the input,
 * titleVisible shows or hides the title label, loading shows the progress bar, and the suggestion
 * container is visible only while nothing is loading and the query is non-empty. User actions flow
 * back through the listeners: typing updates the query LiveData and calls onQueryChanged, the
 * search icon calls onSearchIconClick, and a container click calls clearInput. LiveData slots 0, 1
 * and 2 are registered in executeBindings, and their updates return through onFieldChange as dirty
 * bits 1, 2 and 4, which the next pass reads and clears under the object's lock.
 */
package app.editprofile.ui;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.styles.BR;
import app.di2.ViewIds;
import app.binding.listener.ClickListener;
import app.binding.listener.TextChangeListener;
import app.screen.page.VendorFiltersViewModel;

public class VendorBrowserBinding extends VendorSearchBaseBinding implements TextChangeListener.Callback, ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final TextView titleLabel;
    public final TextViewBindingAdapter.OnTextChanged textWatcher;
    public final View.OnClickListener clearClickListener;
    /**
     * Created lazily on the first binding with a non-null model, then reused and rebound to each
     * new model.
     */
    public VendorBrowserBinding.ContainerClickListener suggestionClickHandler;
    /**
     * Inverse half of the query binding: copies the typed text into getQuery(); nothing is stored
     * while the model or its query LiveData is null.
     */
    public InverseBindingListener textWatcherCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(VendorBrowserBinding.this.input);
            VendorFiltersViewModel viewModel = VendorBrowserBinding.this.viewModel;
            boolean viewModelOnline = viewModel != null;
            if (viewModelOnline) {
                MutableLiveData<String> input = viewModel.getQuery();

                boolean inputOnline = input != null;
                if (inputOnline) {
                    input.setValue(textString);
                }

            }
        }
    };
    // Bits: 1 = title visibility data, 2 = loading data, 4 = query data, 8 = view model, 16 = full rebind
    public long dirtyFlags = -1L;

    public VendorBrowserBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: tagged views fill 0 to 5, and sViewsWithIds puts the views found by id at 6
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public VendorBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for title visibility, 1 for loading and 2 for query;
        // bindings[5] becomes titleLabel below, separate from bindings[6], which goes to the base
        // class as title.
        super(bindingComponent, root, 3, (View) bindings[7], (RelativeLayout) bindings[3], (AppCompatAutoCompleteTextView) bindings[2], (AppCompatImageView) bindings[8], (RecyclerView) bindings[9], (TextView) bindings[6], (ProgressBar) bindings[4], (LinearLayout) bindings[0], (ImageView) bindings[1]);
        this.container.setTag((Object) null);
        this.input.setTag((Object) null);
        this.titleLabel = (TextView) bindings[5];
        this.titleLabel.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.suggestionList.setTag((Object) null);
        this.searchIcon.setTag((Object) null);
        this.setRootTag(root);
        // Callback id 2 routes every text change to onTextChanged; id 1 on clearClickListener
        // routes search icon clicks to handleClick.
        this.textWatcher = new TextChangeListener(this, 2);
        this.clearClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag;
        // Slot numbers match the registrations in executeBindings; slot 2 is the query LiveData,
        // so onHintChanged sets the query bit 4.
        switch (localFieldId) {
            case 0:
                flag = this.onVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
                break;
            case 1:
                flag = this.onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
                break;
            case 2:
                flag = this.onHintChanged((MutableLiveData<String>) object, fieldId);
                break;
            default:
                flag = false;
        }

        return flag;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((VendorFiltersViewModel) variable);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void setViewModel(VendorFiltersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onLoadingChanged(MutableLiveData<Boolean> object, int fieldId) {
        boolean result = true;
        // Only BR._all counts; any other id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            result = false;
        }

        return result;
    }

    public final boolean onVisibilityChanged(MutableLiveData<Boolean> object, int fieldId) {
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

    public final boolean onHintChanged(MutableLiveData<String> object, int fieldId) {
        boolean result = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final void onTextChanged(int i, CharSequence charSequence, int start, int before, int count) {
        VendorFiltersViewModel viewModel = this.viewModel;
        boolean viewModelOnline = viewModel != null;
        if (viewModelOnline) {
            // The model receives the input view itself, not the text and range arguments of the
            // change.
            viewModel.onQueryChanged(this.input);
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        VendorFiltersViewModel viewModel = this.viewModel;
        boolean viewModelOnline = viewModel != null;
        // Clicks that arrive before a model is set are ignored.
        if (viewModelOnline) {
            viewModel.onSearchIconClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        VendorFiltersViewModel viewModel = this.viewModel;

        int titleVisibility = 0;
        int suggestionsVisibility = 0;
        int progressVisibility = 0;
        boolean inputVisibility = false;
        VendorBrowserBinding.ContainerClickListener suggestionClickHandler = null;
        String inputText = null;
        LiveData viewModelData = null;

        // 0x1f is any of bits 1, 2, 4, 8 or 16; with none of them set, no view is touched.
        if ((0x1fL & dirtyFlagsLocal) != 0L) {

            // The listener follows a model change or a full rebind; a null model leaves the local
            // handler null, which clears the container's click listener.
            if ((dirtyFlagsLocal & 0x18L) != 0L) {
                if (viewModel != null) {
                    if (this.suggestionClickHandler == null) {
                        this.suggestionClickHandler = new VendorBrowserBinding.ContainerClickListener();
                    }

                    suggestionClickHandler = this.suggestionClickHandler.bind(viewModel);
                }
            }

            if ((dirtyFlagsLocal & 0x19L) != 0L) {
                if (viewModel != null) {
                    viewModelData = viewModel.getTitleVisible();
                }

                this.updateLiveDataRegistration(0, viewModelData);
                // inputVisibility holds titleVisible here and is overwritten with loading in the
                // next block, which runs whenever a bit that affects the container is set.
                inputVisibility = ViewDataBinding.safeUnbox(viewModelData != null ? (Boolean) viewModelData.getValue() : null);

                if ((dirtyFlagsLocal & 0x19L) != 0L) {
                    dirtyFlagsLocal |= inputVisibility ? 0x400L : 0x200L;
                }

                // titleVisible true gives 0 (VISIBLE); false or null gives 4 (INVISIBLE).
                if (inputVisibility) {
                    titleVisibility = 0;
                } else {
                    titleVisibility = 4;
                }

            }

            if ((dirtyFlagsLocal & 0x1eL) != 0L) {
                if (viewModel != null) {
                    viewModelData = viewModel.getLoading();
                }

                this.updateLiveDataRegistration(1, viewModelData);
                inputVisibility = ViewDataBinding.safeUnbox(viewModelData != null ? (Boolean) viewModelData.getValue() : null);

                if ((dirtyFlagsLocal & 0x1eL) != 0L) {
                    // Bit 0x20 marks the not-loading case, the only case in which the query
                    // emptiness check below is needed.
                    dirtyFlagsLocal |= inputVisibility ? 0x40L : 0x20L;
                }

                if ((dirtyFlagsLocal & 0x1aL) != 0L) {
                    dirtyFlagsLocal |= inputVisibility ? 0x1000L : 0x800L;
                }

                // The progress bar is VISIBLE (0) while loading is true and INVISIBLE (4)
                // otherwise, refreshed on a loading, model or full rebind change.
                if ((dirtyFlagsLocal & 0x1aL) != 0L) {
                    if (inputVisibility) {
                        progressVisibility = 0;
                    } else {
                        progressVisibility = 4;
                    }

                }
            }

            // The query is read on a query, model or full rebind change, and slot 2 is
            // re-registered so observation moves to the current LiveData.
            if ((dirtyFlagsLocal & 0x1cL) != 0L) {
                if (viewModel != null) {
                    viewModelData = viewModel.getQuery();
                }

                this.updateLiveDataRegistration(2, viewModelData);
                if (viewModelData != null) {
                    inputText = (String) viewModelData.getValue();
                }
            }
        }

        boolean hintVisibility;
        // Reached only when loading is false; it reads the query again so the query's emptiness
        // can decide the container even when the 0x1c block did not run, for example when only
        // loading bit 2 was dirty.
        if ((dirtyFlagsLocal & 0x20L) != 0L) {
            if (viewModel != null) {
                viewModelData = viewModel.getQuery();
            }

            this.updateLiveDataRegistration(2, viewModelData);
            if (viewModelData != null) {
                inputText = (String) viewModelData.getValue();
            }

            hintVisibility = TextUtils.isEmpty(inputText);
        } else {
            hintVisibility = false;
        }
        int inputVisibility1;

        // Loading forces the container hidden; otherwise it is hidden only for a null or empty
        // query. Example: loading false and query "ab" give hintVisibility false and visibility 0,
        // while query "" gives 4.
        if ((dirtyFlagsLocal & 0x1eL) != 0L) {
            if (inputVisibility) {
                hintVisibility = true;
            }

            if ((dirtyFlagsLocal & 0x1eL) != 0L) {
                dirtyFlagsLocal |= hintVisibility ? 0x100L : 0x80L;
            }

            if (hintVisibility) {
                suggestionsVisibility = 4;
            } else {
                suggestionsVisibility = 0;
            }
            inputVisibility1 = suggestionsVisibility;
        } else {
            inputVisibility1 = 0;
        }

        // Runs on a model or full rebind change and installs the handler bound to the current
        // model, or null.
        if ((dirtyFlagsLocal & 0x18L) != 0L) {
            this.container.setOnClickListener(suggestionClickHandler);
        }

        if ((0x1cL & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(this.input, inputText);
        }

        if ((0x10L & dirtyFlagsLocal) != 0L) {
            // Attached only on a full rebind: textWatcher drives onTextChanged and
            // textWatcherCallback writes back to the query, and both read viewModel when they
            // fire, so a new model needs no reattachment.
            TextViewBindingAdapter.setTextWatcher(this.input, null, this.textWatcher, null, this.textWatcherCallback);
            this.searchIcon.setOnClickListener(this.clearClickListener);
        }

        if ((0x1eL & dirtyFlagsLocal) != 0L) {
            this.container.setVisibility(inputVisibility1);
        }

        if ((0x19L & dirtyFlagsLocal) != 0L) {
            this.titleLabel.setVisibility(titleVisibility);
        }

        if ((dirtyFlagsLocal & 0x1aL) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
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
            // Bit 16 is in every view update mask in executeBindings, so a full rebind refreshes
            // all views, listeners and the three registrations.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // Views found by id rather than by tag, placed at binding slots 6 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 6);
        sViewsWithIds.put(ViewIds.borderAutoComplete, 7);
        sViewsWithIds.put(ViewIds.ivCloseNearTo, 8);
        sViewsWithIds.put(ViewIds.rv_vendor_browser, 9);
    }

    /**
     * A reusable click listener whose model can be swapped; bind returns null for a null model, so
     * the caller clears the container's listener instead of keeping one with no target.
     */
    public static class ContainerClickListener implements View.OnClickListener {
        public VendorFiltersViewModel viewModel;

        public ContainerClickListener bind(VendorFiltersViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses the model most recently passed to bind by executeBindings.
            this.viewModel.clearInput(view);
        }
    }
}
