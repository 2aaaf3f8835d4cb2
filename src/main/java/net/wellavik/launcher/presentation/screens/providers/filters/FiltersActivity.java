/*
 * Lets the user pick a filter or a vendor and returns the choice to the activity that launched it.
 * startForResult packs the ids into extras. onCreate injects dependencies, builds a
 * FiltersPresenter, wires the views, passes the ids to the presenter and asks it for filters. The
 * presenter calls back through setFilters, setVendors, showMessage and hideProgress. Choosing a
 * filter or a vendor sets a RESULT_OK intent with action "native_filter" or "native_detail" and
 * finishes. Search text is debounced on a main-thread Handler before the presenter runs a vendor
 * search.
 */
package net.wellavik.launcher.presentation.screens.providers.filters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.casamentos.launcher.R;

import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.tracking.AnalyticsTracker;
import app.ui.binding.FilterActivityBinding;
import app.ui.base2.BaseActivity;
import filters.presentation.FiltersActivityComponent;
import filters.presentation.FiltersPresenter;
import filters.ui.FiltersAdapter;
import filters.ui.VendorsAdapter;
import net.wellavik.launcher.providers.model.ProvidersFilterSection;
import app.ui.util.KeyboardUtils;
import app.ui.util.RecyclerViewUtils;

import net.wellavik.data.network.models.vendors.ProvidersVendor;
import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.commons.entities.ProvidersFilter;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;

public class FiltersActivity
        extends BaseActivity
        implements FiltersPresenter.FiltersView {

    /**
     * Static accessors that the anonymous listeners in setupTabs and setupSearch use to reach the
     * outer instance's fields.
     */
    public static FilterActivityBinding getBinding (FiltersActivity activity) {
        return activity.binding;
    }

    public static FiltersPresenter getPresenter (FiltersActivity activity) {
        return activity.presenter;
    }

    /**
     * The extra keys must match those read back in loadFilters and onFilterChanged; close_detail
     * is echoed back to the caller unchanged.
     */
    public static void startForResult(Activity activity, String groupId, String sectorId, String groupName, boolean closeDetail) {
        final Intent intent = new Intent(activity, FiltersActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("sectorId", sectorId);
        intent.putExtra("title", groupName);
        intent.putExtra("close_detail", closeDetail);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private static final int REQUEST_CODE = 11111;

    public ConnectionErrorView errorView = null;

    /**
     * Bound to the main looper, so debounced searches run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The most recently scheduled search; it is replaced on each text change and cancelled in
     * onDestroy.
     */
    public Runnable pendingRequest;

    public FiltersPresenter presenter;

    public FilterActivityBinding binding;

    public AnalyticsTracker repository;

    @Override
    public void onFilterChanged(ProvidersFilter filter) {
        final Intent intent = new Intent();
        intent.setAction("native_filter");
        intent.putExtra("groupId", filter.getGroupId());
        intent.putExtra("sectorId", filter.getSectorId());
        intent.putExtra("title", filter.getName());

        final Intent intentIn = getIntent();
        // Copies close_detail from the launching intent, defaulting to false when the extras are
        // absent.
        if (intentIn != null && intentIn.getExtras() != null) {
            intent.putExtra("close_detail", intentIn.getExtras().getBoolean("close_detail", false));
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onVendorSelected(ProvidersVendor vendor) {
        hideKeyboard();

        final Intent intent = new Intent();
        intent.setAction("native_detail");
        // The caller receives only the vendor URL, under "detail".
        intent.putExtra("detail", vendor.getUrl());

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void hideKeyboard() {
        binding.activityFilterEtVendorSearch.clearFocus();
        KeyboardUtils.hideKeyboard(this, binding.activityFilterEtVendorSearch);
    }

    public final void loadFilters() {
        final Intent intent = getIntent();
        final String groupId = intent.getStringExtra("groupId");
        final String sectorId = intent.getStringExtra("sectorId");
        // The ids may be null if the launcher omitted them; they are stored only when a presenter
        // exists.
        if (presenter != null) presenter.setFilterIds(groupId, sectorId);
    }

    public final void setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.filters_page_title));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // A tap on the toolbar body scrolls the filter list back to the top.
        binding.toolbar.setOnClickListener(v -> binding.activityFilterRvFilters.smoothScrollToPosition(0));

        final Drawable clear = binding.searchToolbar.getNavigationIcon();
        if (clear != null) {
            // mutate() stops the tint from spreading to other users of the same drawable.
            clear.mutate().setTint(ContextCompat.getColor(this, R.color.white));
        }
        binding.searchToolbar.setNavigationOnClickListener(v -> clearSearch());
    }

    public final void createPresenter() {
        presenter = new FiltersPresenter(this, this.repository);
    }

    public final void setupRecyclers() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        binding.activityFilterRvFilters.setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        binding.activityFilterRvVendors.setLayoutManager(linearLayoutManager2);

        // Both managers are vertical, so the divider orientation taken from the first one also
        // fits the vendor list.
        DividerItemDecoration divider = new DividerItemDecoration(this, linearLayoutManager1.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        binding.activityFilterRvVendors.addItemDecoration(divider);

        RecyclerViewUtils.hideKeyboardOnScroll(binding.activityFilterRvVendors, binding.activityFilterEtVendorSearch);
    }

    @Override
    public void setFilters(final List<ProvidersFilterSection> filters) {
        try {
            FiltersAdapter adapter = new FiltersAdapter(presenter, filters);
            if (presenter != null) {
                binding.activityFilterRvFilters.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(presenter.getGroupId())) {
                    // The group id doubles as the index of the group to expand, so "3" expands
                    // group 3. A negative value expands nothing. Non-numeric text throws
                    // NumberFormatException, which the catch below prints.
                    final int parentIndex = Integer.valueOf(presenter.getGroupId());
                    if (parentIndex >= 0) adapter.toggleGroup(parentIndex);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setupTabs() {
        binding.activityFilterTabContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The vendor panel and the keyboard on the search field are shown only for the
                // second tab.
                if (tab.getPosition() == 1) {
                    getBinding(FiltersActivity.this).activityFilterContainerVendors.setVisibility(View.VISIBLE);
                    KeyboardUtils.showKeyboard(FiltersActivity.this, getBinding(FiltersActivity.this).activityFilterEtVendorSearch);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do nothing
            }
        });
    }

    public final void setupSearch() {
        binding.ivSearch.setVisibility(View.VISIBLE);
        binding.vendorLoading.setVisibility(View.GONE);
        binding.vendorLoading.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(MainApplication.getAppContext(), R.color.color_accent),
                PorterDuff.Mode.SRC_IN);

        binding.activityFilterEtVendorSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action is consumed; any other action falls through to the default
            // handling.
            boolean isConsumed = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                isConsumed = true;
            }
            return isConsumed;
        });

        binding.activityFilterEtVendorSearch.setOnBackPressedWhenKeyboardIsShown(this::hideKeyboard);

        binding.activityFilterEtVendorSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(final Editable value) {
                // Each edit cancels the search still pending and schedules a new one 50 ms later.
                // Typing "a" then "b" within 50 ms therefore runs one search. The Editable is
                // live, so the text read when the search fires is the latest.
                handler.removeCallbacks(pendingRequest);
                pendingRequest = () -> onSearchTextChanged(value);
                handler.postDelayed(pendingRequest, 50);
            }

            /**
             * The text changed
             *
             * @param value The new value
             */
            public final void onSearchTextChanged(final CharSequence value) {
                // The search icon is swapped for the spinner until setVendors swaps them back.
                getBinding(FiltersActivity.this).ivSearch.setVisibility(View.GONE);
                getBinding(FiltersActivity.this).vendorLoading.setVisibility(View.VISIBLE);
                getPresenter(FiltersActivity.this).searchVendors(value.toString());
            }
        });

        // Returns false so every key event reaches the field's default handling.
        binding.activityFilterEtVendorSearch.setOnKeyListener((v, keyCode, event) -> false);
    }

    public final void setupViews() {
        setupRecyclers();
        setupSearch();
        setupToolbar();
        setupTabs();
    }

    @Override
    public void setVendors(final boolean isEmptySearch, final List<ProvidersVendor> vendors) {
        // Restores the search icon and replaces the adapter on each result rather than updating
        // the old one.
        binding.ivSearch.setVisibility(View.VISIBLE);
        binding.vendorLoading.setVisibility(View.GONE);
        final VendorsAdapter adapter = new VendorsAdapter(presenter, vendors, isEmptySearch);
        binding.activityFilterRvVendors.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void clearSearch() {
        KeyboardUtils.hideKeyboard(this, binding.activityFilterEtVendorSearch);
        final TabLayout.Tab firstTab = binding.activityFilterTabContainer.getTabAt(0);
        if (firstTab != null) firstTab.select();
        binding.activityFilterContainerVendors.setVisibility(View.GONE);
        // setText(null) also triggers the text watcher, so an empty-text search is scheduled 50 ms
        // later; the list is cleared right away by the line below.
        binding.activityFilterEtVendorSearch.setText(null);
        setVendors(true, new ArrayList<>());
    }

    /**
     * Unlike clearSearch, this keeps the typed text and the results and only returns to the first
     * tab.
     */
    public void hideClearButton() {
        final TabLayout.Tab firstTab = binding.activityFilterTabContainer.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
        binding.activityFilterContainerVendors.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        if (errorView != null) errorView.hide();
        binding.toolbar.setTitle(getString(R.string.filters_page_title));
    }

    @Override
    public void showMessage(boolean isConnectionError, String message) {
        // The error view is built once and reused. It is attached to the container bound in
        // onCreate when that container is present.
        if (errorView == null) {
            errorView = new ConnectionErrorView(this);
            errorView.attachRetryListener(presenter, this);
            if (container != null) container.addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.showError(isConnectionError, message);
        // The title shows either a connectivity title or a general API error title until
        // hideProgress restores the filters title.
        binding.toolbar.setTitle(getString(isConnectionError ? R.string.title_action_bar_connectivity : R.string.api_error_connection_title));
    }

    public final void setupClearButton() {
        binding.activityFilterContainerVendors.setOnClickListener(v -> hideClearButton());
    }

    /**
     * On back requested
     *
     * @method onBackPressed
     */
    @Override
    public void onBackPressed () {
        // Back first closes an open vendor panel and leaves the activity only when the panel is
        // hidden.
        if (binding.activityFilterContainerVendors.getVisibility() == View.VISIBLE) {
            clearSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FilterActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binds the container that showMessage later adds the error view to.
        bindContainer(binding.rootContainer, binding.overviewsLayer);
        setupClearButton();

        FiltersActivityComponent.Builder builder = FiltersActivityComponent.builder();
        builder.setAppComponent(MainApplication.getAppContext().getComponent());
        // Fills repository, which createPresenter hands to the presenter.
        builder.build().onFilters(this);
        createPresenter();
        setupViews();
        // Must follow createPresenter, since the ids go straight to the presenter before it
        // reloads.
        loadFilters();
        presenter.reloadFilters();
    }

    @Override
    public void onDestroy () {
        // Cancels a debounced search so it cannot run after the activity is gone.
        handler.removeCallbacks(pendingRequest);
        super.onDestroy();
        if (presenter != null) presenter.detach();
    }

    @Override
    public void onPause () {
        super.onPause();
        FiltersPresenter p = presenter;
        // The presenter's filters are cleared on every pause, not only when the activity finishes.
        if (p != null) p.clearFilters();
    }
}
