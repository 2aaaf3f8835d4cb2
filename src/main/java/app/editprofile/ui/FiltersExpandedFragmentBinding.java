/*
 * Binds the extended filters page by hand. The constructor finds every view by id and wires click
 * and text listeners. Each listener forwards to whichever VendorFiltersViewModel is set when the
 * event happens. executeBindings observes two LiveData of that model, vendorsLoading and
 * vendorsError, and turns their values into the visibility of the browser's progress bar and error
 * text. A single dirty flag, guarded by the binding's monitor, records whether such a pass is
 * pending. setViewModel, a LiveData change or invalidateAll raise it, and executeBindings lowers
 * it.
 */
package app.editprofile.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.page.VendorFiltersViewModel;
import app.styles.BR;
import app.ui.base.SharedViewModel;
import br.com.casamentos.launcher.R;

/**
 * The extended filters page (fragment_filters_expanded): the show-results button returns the chosen
 * filters, the retry button reloads them, and the vendor browser's input searches vendors by name (its
 * back arrow closes the browser, its cross clears the input). The browser's progress and "no vendors"
 * text follow the view model's vendorsLoading and vendorsError.
 */
public class FiltersExpandedFragmentBinding extends ViewDataBinding {

    /**
     * Local field ids for updateLiveDataRegistration. There are two, matching the count of 2 given
     * to the super constructor.
     */
    private static final int FIELD_VENDORS_LOADING = 0;
    private static final int FIELD_VENDORS_ERROR = 1;

    public final RecyclerView rvFilters;
    public final Button btnShowResults;
    public final ProgressBar loader;
    public final LinearLayout errorContainerLayout;
    public final Button btnFiltersRetry;
    public final LinearLayout vendorsBrowserView;
    public final ImageView ivBrowserBack;
    public final AppCompatAutoCompleteTextView inputVendor;
    public final ImageView ivBrowserClear;
    public final ProgressBar pbVendors;
    public final TextView tvVendorsError;
    public final RecyclerView rvVendorBrowser;

    private VendorFiltersViewModel viewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Starts true so the first executeBindings runs. It is only read or written inside
     * synchronized blocks.
     */
    private boolean dirty = true;

    public FiltersExpandedFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        rvFilters = root.findViewById(R.id.rv_filters);
        btnShowResults = root.findViewById(R.id.btn_show_results);
        loader = root.findViewById(R.id.loader);
        errorContainerLayout = root.findViewById(R.id.error_container_layout);
        btnFiltersRetry = root.findViewById(R.id.btn_filters_retry);
        vendorsBrowserView = root.findViewById(R.id.vendorsBrowserView);
        ivBrowserBack = root.findViewById(R.id.iv_browser_back);
        inputVendor = root.findViewById(R.id.inputVendor);
        ivBrowserClear = root.findViewById(R.id.iv_browser_clear);
        pbVendors = root.findViewById(R.id.pb_vendors);
        tvVendorsError = root.findViewById(R.id.tv_vendors_error);
        rvVendorBrowser = root.findViewById(R.id.rv_vendor_browser);
        // Clearing the root's tag before setRootTag lets the binding library attach this binding
        // to the root view.
        root.setTag(null);
        setRootTag(root);
        // Each listener reads viewModel at click time. Clicks before setViewModel, or after a null
        // model is set, do nothing.
        btnShowResults.setOnClickListener(v -> {
            if (viewModel != null) viewModel.postFilters();
        });
        btnFiltersRetry.setOnClickListener(v -> {
            if (viewModel != null) viewModel.showEmptyState();
        });
        ivBrowserBack.setOnClickListener(v -> {
            if (viewModel != null) viewModel.resetLoadingFlags();
        });
        ivBrowserClear.setOnClickListener(v -> {
            // setText runs the TextWatcher below, so searchVendors is called with the emptied
            // input before clearInput.
            inputVendor.setText("");
            if (viewModel != null) viewModel.clearInput(v);
        });
        inputVendor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including each typed character. The view itself is passed
                // so the model can read its current text.
                if (viewModel != null) viewModel.searchVendors(inputVendor);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        invalidateAll();
    }

    public VendorFiltersViewModel getViewModel() {
        return viewModel;
    }

    public SharedViewModel getSharedViewModel() {
        return sharedViewModel;
    }

    public void setViewModel(VendorFiltersViewModel viewModel) {
        this.viewModel = viewModel;
        // Marks the binding dirty so the next pass registers the LiveData of the new model.
        invalidateAll();
        notifyPropertyChanged(BR.viewModel);
    }

    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        // Only stored and announced. executeBindings never reads it, so no rebind is requested.
        this.sharedViewModel = sharedViewModel;
        notifyPropertyChanged(BR.sharedViewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((VendorFiltersViewModel) variable);
            return true;
        }
        if (variableId == BR.sharedViewModel) {
            setSharedViewModel((SharedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of either watched LiveData marks the binding dirty. Returning true asks the
        // library to rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Lowered before the model is read, so a change arriving during this pass raises the flag
        // again and is not lost.
        synchronized (this) {
            dirty = false;
        }
        VendorFiltersViewModel model = viewModel;
        if (model == null) {
            // With no model, the LiveData registrations stay as they were and both views keep
            // their last visibility.
            return;
        }
        // Registering on every pass moves the observers onto the current model's LiveData and off
        // those of a former model.
        updateLiveDataRegistration(FIELD_VENDORS_LOADING, model.getVendorsLoading());
        updateLiveDataRegistration(FIELD_VENDORS_ERROR, model.getVendorsError());
        // Only a stored true shows a view. For example, vendorsLoading true gives VISIBLE, while
        // false or null gives GONE.
        pbVendors.setVisibility(Boolean.TRUE.equals(model.getVendorsLoading().getValue()) ? View.VISIBLE : View.GONE);
        tvVendorsError.setVisibility(Boolean.TRUE.equals(model.getVendorsError().getValue()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // requestRebind schedules a later executeBindings rather than running it now.
        requestRebind();
    }
}
