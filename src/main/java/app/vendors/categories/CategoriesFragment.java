/*
 * Fragment showing an expandable list of vendor categories with a search box in its first row. The
 * constructor injects the tracker and location helper through CategoriesComponent, so they exist
 * before newInstance or onCreateView builds the CategoriesPresenter around them. onStart asks the
 * presenter to load, and the presenter calls back into showLoading, showCategories and
 * showConnectionError. Navigation requests go to the host activity, which onAttach casts to
 * VendorCategoryNavigator. A KeyboardHelper reports keyboard changes, which set the list's bottom
 * padding through updateLayoutState and setPaddingMode.
 */
package app.vendors.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import org.koin.java.KoinJavaComponent;

import app.core.environment.ApiEnvironment;
import app.navigation.impl.Navigator;
import app.core.screen.LocationTarget;
import app.ui.base2.MainView;
import app.ui.base2.MainViewContract;
import app.ui.base2.TabActions;
import app.ui.base2.VendorsFragment;
import vendors.categories.ProvidersCategoryItem;
import app.vendors.categories.ui.SuggestSearchView;
import app.vendors.categories.ui.VendorCategoryAdapter;
import providers.hub.ProvidersHubFragment;
import app.vendors.list.ProvidersSearchView;
import app.vendors.list.ProvidersView;
import app.vendors.list.VendorCategoryNavigator;
import app.common.refresh.Refreshable;
import app.ui.binding.VendorsCategoriesBinding;
import app.geolocation.LocationHelper;
import app.tracking.AnalyticsTracker;
import analytics.FeatureToggles;
import n.a.h.permission.keyboard.KeyboardHelper;
import n.a.h.permission.keyboard.KeyboardVisibilityListener;
import n.a.h.permission.keyboard.SizeListener;

import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.presentation.core.view.InstantAutoComplete;
import net.wellavik.launcher.presentation.screens.providers.categories.CategoriesLinearLayoutManager;

public class CategoriesFragment extends VendorsFragment implements ProvidersSearchView, TabActions, KeyboardVisibilityListener {

    /**
     * Host activity set in onAttach; it stays null before that, so every navigation callback
     * checks it first.
     */
    public VendorCategoryNavigator navigator;
    /**
     * Created in newInstance or onCreateView; onStart and resetSearch use it without a null check,
     * so they rely on onCreateView having run.
     */
    public ProvidersView presenter;
    public VendorCategoryAdapter adapter;
    public InstantAutoComplete searchInput;
    /**
     * Last height reported by the keyboard listener, used as the bottom padding in LARGE mode.
     */
    public int scrollOffset;

    /**
     * Padding currently applied; setPaddingMode compares against it to skip reapplying SMALL or
     * NORMAL.
     */
    public PaddingMode paddingMode;
    /**
     * Created in onViewCreated, so it is null until the view exists; every use checks for null.
     */
    public KeyboardHelper listHelper;
    /**
     * Lazy Navigator, resolved only when isProvidersPresenter first reads the current target.
     */
    public kotlin.Lazy<Navigator> presenterHolder;

    public LocationHelper categoriesRepository;
    public AnalyticsTracker navigationHelper;

    /**
     * Non-null only between onCreateView and onDestroy; scrollToTop, scroll toggling, padding and
     * scrolling helpers dereference it directly.
     */
    public VendorsCategoriesBinding binding = null;

    /**
     * The constructor has already injected navigationHelper and categoriesRepository, so the
     * presenter receives real values here. The presenter constructor casts this fragment to
     * MainView in bindView.
     */
    public static CategoriesFragment newInstance(MainViewContract contract) {
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setContract(contract);
        fragment.presenter = new CategoriesPresenter(fragment, fragment.navigationHelper, fragment.categoriesRepository);
        return fragment;
    }

    public CategoriesFragment() {
        navigator = null;
        presenter = null;
        adapter = null;
        paddingMode = PaddingMode.NORMAL;
        scrollOffset = 0;
        presenterHolder = KoinJavaComponent.inject(Navigator.class);

        // Injection runs inside the constructor so the injected fields are set before any
        // presenter is built from them.
        CategoriesComponent.Builder builder = CategoriesComponent.builder();
        builder.appComponent(MainApplication.getAppContext().getComponent());
        builder.build().onCategorySelected(this);
    }

    public enum PaddingMode {
        SMALL, NORMAL, LARGE
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement VendorCategoryNavigator; a failed cast is rethrown with the
            // context's description.
            navigator = (VendorCategoryNavigator) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " ProvidersNavigator!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached to the container here, because the fragment's returned view
        // is attached by the framework.
        binding = VendorsCategoriesBinding.inflate(inflater, container, false);
        setContentContainer(binding.getRoot());

        setupView();

        // The presenter is missing when the fragment was created through the no-argument
        // constructor rather than newInstance, for example when the system recreates it.
        if (presenter == null) {
            presenter = new CategoriesPresenter(this, navigationHelper, categoriesRepository);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the keyboard through the helper before the binding is dropped.
        releaseHelper();
        binding = null;
    }

    @Override
    public void showLoading() {
        // Loading view is offset by the contract's scroll offset, or 0 when there is no contract.
        super.showLoadingWithMargins(0, (int) (getContract() != null ? getContract().getScrollOffset() : 0));
    }

    @Override
    public void refreshTitle() {
        super.updateToolbarTitle(getContract() != null ? getContract().getToolbar() : null);
    }

    @Override
    public void showConnectionError(boolean isOffline, String errorTag) {
        Toolbar toolbar = null;
        float scrollOffset = 0;

        if (getContract() != null) {
            toolbar = getContract().getToolbar();
            scrollOffset = getContract().getScrollOffset();
        }

        // The presenter is passed as the retry target; CategoriesPresenter implements Refreshable,
        // so the cast holds for presenters built here.
        super.showConnectionError(contentContainer, (Refreshable) presenter, isOffline, toolbar, 0, scrollOffset, errorTag);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showCategories() {
        // The adapter is built once and reused; expand and collapse events are copied onto each
        // item's expanded flag.
        if (this.adapter == null) {
            this.adapter = new VendorCategoryAdapter(presenter);
            this.adapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
                @Override
                public void onGroupCollapsed(ExpandableGroup item) {
                    ((ProvidersCategoryItem) item).setExpanded(false);
                }

                @Override
                public void onGroupExpanded(ExpandableGroup item) {
                    ((ProvidersCategoryItem) item).setExpanded(true);
                }
            });
        }

        if (binding != null) {
            // The first call attaches the adapter; later calls refresh the rows and jump back to
            // the top.
            if (binding.recyclerView.getAdapter() == null) {
                binding.recyclerView.setAdapter(adapter);
            } else {
                this.adapter.notifyDataSetChanged();
                scrollToPosition(0);
            }
        }
    }

    @Override
    public void setTabEnabled(boolean enabled) {
        super.setTabEnabled(enabled);

        if (presenter != null) {
            presenter.setTabEnabled(enabled);
        }

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        postShowEvent();
    }

    @Override
    public void onRefresh2() {
        super.onRefresh2();

        if (presenter != null) {
            presenter.onRefresh2();
        }

        postShowEvent();
    }

    @Override
    public void onDataLoaded() {
        // For CategoriesPresenter this starts a new category load that also collapses the open
        // groups.
        if (presenter instanceof Refreshable) {
            ((Refreshable) presenter).showEmptyState();
        }
    }

    @Override
    public void onQueryChanged(String query) {
        if (navigator != null) {
            navigator.createFilterForCategory(query);
        }
    }

    @Override
    public void onSearchCleared() {
        if (navigator != null) {
            // Passing all nulls asks the navigator for an unfiltered category list.
            navigator.createCategoryFilter(null, null, null, null);
        }
    }

    @Override
    public void onCategorySelected(String url) {
        if (navigator != null) {
            navigator.openCategoryVendors(url, 1);
        }
    }

    @Override
    public void onPause() {
        // Resetting the search focus and clearing dragging ends any active search interaction
        // before the fragment pauses.
        if (presenter != null) {
            presenter.cancelRequests();
            presenter.setDragging(false);
        }

        postHideEvent();
        super.onPause();
    }

    @Override
    public void postShowEvent() {
        if (isProvidersPresenter()) {
            super.postShowEvent();
        }
    }

    @Override
    public void scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posts the show event only when this fragment is the contract's active tab.
        if (getContract() != null && getContract().getTabActions() == this) {
            postShowEvent();
        }

        // The keyboard observer is registered again on every resume; listHelper exists by now
        // because onViewCreated runs first.
        registerScrollListener(this);
    }

    @Override
    public void postHideEvent() {
        if (isProvidersPresenter()) {
            super.postHideEvent();
        }
    }

    @Override
    public void onTabReselected() {
        super.onTabReselected();

        postHideEvent();
        // Hides the event and then collapses the search in the first row, besides clearing the
        // presenter's query.
        resetSearch();
    }

    @Override
    public void onTabUnselected() {
        super.onTabUnselected();
        postHideEvent();
    }

    @Override
    public void onSuggestSelected(String display, String id, String groupId, String sectorId) {
        if (navigator != null) {
            // A suggestion with id -9999 opens the destination-wedding web page instead of a category filter
            if (!TextUtils.equals(id, "-9999")) {
                navigator.createCategoryFilter(display, groupId, sectorId, null);
            } else {
                navigator.openCategoryVendors(ApiEnvironment.getWebBaseUrl() + "/destination-wedding", 1);
            }
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardOpen, int keyboardHeight, final int height) {
        // The height is stored before updateLayoutState so that a LARGE padding uses the new
        // value.
        scrollOffset = height;
        if (getContract() instanceof SizeListener) {
            ((SizeListener) getContract()).onHeightChanged(height);
        }

        updateLayoutState();
    }

    @Override
    public void onSearchQueryUpdated(String query) {

    }

    @Override
    public void setSearchInput(InstantAutoComplete autoComplete) {
        searchInput = autoComplete;
    }

    @Override
    public void onStart() {
        super.onStart();

        // While a load is already running only location tracking is refreshed, so a second
        // category fetch is not started.
        if (!presenter.isLoading()) {
            presenter.reloadCategories();
        } else {
            presenter.loadLocation();
        }
    }

    public void resetSearch() {
        presenter.clearQuery();
        resetFirstItem();
    }

    public final void resetFirstItem() {
        if (binding != null) {
            // Position 0 holds the top search box row; a holder that is not laid out comes back
            // null and fails the instanceof check.
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(0);
            if (holder instanceof VendorCategoryAdapter.CategoryViewHolder) {
                SuggestSearchView searchView = ((VendorCategoryAdapter.CategoryViewHolder) holder).getPresenter();
                if (searchView != null) {
                    searchView.collapseSearch();
                }
            }
        }
    }

    @Override
    public void setPaddingMode(PaddingMode mode) {
        // SMALL and NORMAL read fixed dimensions and are skipped when already active. LARGE always
        // reapplies because the keyboard height may have changed. For example, with scrollOffset
        // 600 the list gets 600 px of bottom padding and scrolls to its last row.
        switch (mode) {
            case SMALL:
                if (paddingMode != PaddingMode.SMALL) {
                    int size = (int) getResources().getDimension(br.com.casamentos.launcher.R.dimen.vendors_categories_padding_bottom_small);
                    applyPadding(size, PaddingMode.SMALL);
                }
                break;
            case NORMAL:
                if (paddingMode != PaddingMode.NORMAL) {
                    int size = (int) getResources().getDimension(br.com.casamentos.launcher.R.dimen.vendors_categories_padding_bottom_normal);
                    applyPadding(size, PaddingMode.NORMAL);
                }
                break;
            case LARGE:
                applyPadding(scrollOffset, PaddingMode.LARGE);
                scrollToLastItem();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The keyboard helper needs the created view, so it is built here rather than in
        // onCreateView.
        setupHelper(view);
    }

    @Override
    public void enableScroll() {
        // The cast holds because setupRecycler installs a CategoriesLinearLayoutManager.
        CategoriesLinearLayoutManager layoutManager = (CategoriesLinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setScrollEnabled(true);
        }
    }

    @Override
    public PaddingMode getPaddingMode() {
        return paddingMode;
    }

    @Override
    public void disableScroll() {
        CategoriesLinearLayoutManager layoutManager = (CategoriesLinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setScrollEnabled(false);
        }
    }

    public void scrollToLastItem() {
        if (adapter != null) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void setupHelper(View view) {
        if (view != null) {
            listHelper = new KeyboardHelper(getActivity());
            // Posting defers show() until the view has been attached and laid out.
            view.post(() -> listHelper.show());
        }
    }

    public void registerScrollListener(KeyboardVisibilityListener listener) {
        if (listHelper != null) {
            listHelper.setObserver(listener);
        }
    }

    public void releaseHelper() {
        if (listHelper != null) {
            listHelper.dismissKeyboard();
        }
    }

    /**
     * With text in the search box, a closed keyboard with no open popup restores NORMAL and clears
     * the input, while any other state uses LARGE. With an empty search box, an open keyboard
     * gives SMALL and a closed one gives NORMAL and clears the input. For example, when text is
     * typed and the keyboard is open, the result is LARGE with keyboard-height padding.
     */
    public void updateLayoutState() {
        if (!isSearchEmpty()) {
            if (listHelper != null && !listHelper.isKeyboardOpen() && searchInput != null && !searchInput.isPopupShowing()) {
                setPaddingMode(PaddingMode.NORMAL);
                clearSearchInput();
            } else {
                setPaddingMode(PaddingMode.LARGE);
            }
        } else {
            if (listHelper != null && listHelper.isKeyboardOpen()) {
                setPaddingMode(PaddingMode.SMALL);
            } else {
                setPaddingMode(PaddingMode.NORMAL);
                clearSearchInput();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (presenter != null) {
            // Clearing dragging also clears the search focus in the presenter.
            presenter.setDragging(false);
        }

        postHideEvent();
    }

    @Override
    public void collapseCategories() {
        if (adapter != null) {
            adapter.collapseMatchingGroups();
        }
    }

    public final void setupView() {
        setupRecycler();
    }

    public final void setupRecycler() {
        // Scroll toggling in enableScroll and disableScroll depends on this layout manager type.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new CategoriesLinearLayoutManager(getActivity()));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the user starts dragging, the presenter drops the search focus if the
                // search box has it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && CategoriesFragment.getPresenter(CategoriesFragment.this) != null) {
                    CategoriesFragment.getPresenter(CategoriesFragment.this).setDragging(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The vertical scroll offset in pixels, not an item index, is passed to the
                // contract's selectTab.
                if (!FeatureToggles.isFlagUS()) {
                    int scrolledPosition = recyclerView.computeVerticalScrollOffset();
                    if (getContract() != null) {
                        getContract().selectTab(scrolledPosition);
                    }
                }
            }
        });
    }

    public final void applyPadding(int offset, PaddingMode mode) {
        // Only the bottom edge is padded; the recorded mode is updated together with the padding
        // so the two stay in step.
        binding.recyclerView.setPadding(0, 0, 0, offset);
        paddingMode = mode;
    }

    public final void clearSearchInput() {
        if (searchInput != null) {
            // A null text is shown as empty; focus and the suggestion dropdown are dropped as
            // well.
            searchInput.setText(null);
            searchInput.clearFocus();
            searchInput.dismissDropDown();
        }
    }

    public final void scrollToPosition(int position) {
        // Scrolling with offset 0 puts the target row flush with the top edge, which plain
        // scrollToPosition does not guarantee.
        if (binding.recyclerView.getLayoutManager() != null) {
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    //region Helper methods

    public static ProvidersView getPresenter(CategoriesFragment fragment) {
        return fragment.presenter;
    }

    // Show and hide events only apply while the providers hub has its first tab selected
    public final boolean isProvidersPresenter() {
        LocationTarget target = presenterHolder.getValue().getCurrentTarget();
        if (target instanceof MainView) {
            MainView mainView = (MainView) target;
            if (mainView instanceof ProvidersHubFragment) {
                return ((ProvidersHubFragment) mainView).isFirstTabSelected();
            }
        }
        return false;
    }

    //endregion

    public final boolean isSearchEmpty() {
        // A missing input or missing text both count as an empty search.
        return searchInput == null || searchInput.getText() == null || searchInput.getText().toString().isEmpty();
    }
}
