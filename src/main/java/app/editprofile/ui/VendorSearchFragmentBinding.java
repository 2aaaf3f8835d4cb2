/*
 * Abstract base that holds references to the vendor search screen's views and two model fields,
 * state and viewModel, which a concrete binding fills and binds. The constructor passes the
 * binding component, the root and the local field count up to ViewDataBinding, then stores each
 * view in a final field.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.countdown.HomeViewModel;
import app.homescreen.vendorsearch.ui.VendorSearchViewModel;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public abstract class VendorSearchFragmentBinding extends ViewDataBinding {

    /**
     * A plain field with no setter or change tracking here, so assigning it does not by itself
     * schedule a rebind.
     */
    public HomeViewModel state;
    /**
     * Like state, this is a plain field; any rebind on change has to come from a subclass setter.
     */
    public VendorSearchViewModel viewModel;
    // views
    @androidx.annotation.NonNull
    public final TextView emptyAction;
    @androidx.annotation.NonNull
    public final ImageView clearIcon;
    @androidx.annotation.NonNull
    public final EditText searchInput;
    @androidx.annotation.NonNull
    public final CorporateLoadingView loadingView;
    @androidx.annotation.NonNull
    public final ImageView filterIcon;
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final RecyclerView resultsList;
    @androidx.annotation.NonNull
    public final TextView emptySubtitle;
    @androidx.annotation.NonNull
    public final TextView emptyTitle;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final ImageView searchIcon;

    /**
     * _localFieldCount sizes the base class's table of observed slots, so a subclass passes the
     * number of slots its onFieldChange handles.
     */
    public VendorSearchFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView emptyAction, ImageView clearIcon, EditText searchInput, ImageView unboundIcon,
            CorporateLoadingView loadingView, ImageView filterIcon, ConstraintLayout contentLayout, RecyclerView resultsList, ConstraintLayout unboundLayout,
            TextView emptySubtitle, TextView emptyTitle, TextView unboundText, TextView titleText, TextView unboundLabel, ProgressBar progressBar,
            ImageView searchIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and are set once here, so a view's identity never changes for the
        // life of the binding.
        this.emptyAction = emptyAction;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.loadingView = loadingView;
        this.filterIcon = filterIcon;
        this.contentLayout = contentLayout;
        this.resultsList = resultsList;
        this.emptySubtitle = emptySubtitle;
        this.emptyTitle = emptyTitle;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.searchIcon = searchIcon;
    }
}
