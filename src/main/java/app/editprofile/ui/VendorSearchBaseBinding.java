/*
 * Abstract holder for the vendor search layout: of the views handed to the constructor, it keeps
 * the container, the autocomplete input, the progress bar, the suggestion list and the search icon
 * as final fields, and it exposes a mutable VendorFiltersViewModel. setViewModel is left to the
 * concrete binding; VendorBrowserBinding's version stores the model, marks it dirty and requests a
 * rebind.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.page.VendorFiltersViewModel;

public abstract class VendorSearchBaseBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final AppCompatAutoCompleteTextView input;
    public final ProgressBar progressBar;
    public final LinearLayout suggestionList;
    public final ImageView searchIcon;
    /**
     * Null until setViewModel runs; the concrete binding's listeners and text watchers read it
     * each time they fire.
     */
    public VendorFiltersViewModel viewModel;

    public VendorSearchBaseBinding(Object bindingComponent, View root, int localFieldCount, View borderAutoComplete, RelativeLayout container, AppCompatAutoCompleteTextView input, AppCompatImageView ivCloseNearTo, RecyclerView rvVendorBrowser, TextView title, ProgressBar progressBar, LinearLayout suggestionList, ImageView searchIcon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.input = input;
        this.progressBar = progressBar;
        this.suggestionList = suggestionList;
        this.searchIcon = searchIcon;
    }

    public abstract void setViewModel(VendorFiltersViewModel viewModel);
}
