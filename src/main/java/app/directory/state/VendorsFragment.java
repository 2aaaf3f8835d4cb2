/*
 * Shows a scrollable vendor list for the title, group, sector, deep link or broad search carried
 * in the fragment arguments. When the native catalog spotlights toggle is on, the toolbar also
 * gets a filter button that shows the active filter count. The constructor pulls in an
 * AnalyticsTracker and a LocationHelper through VendorsFragmentComponent; onCreate builds a
 * VendorsPresenter from the arguments and those fields, and onCreateView binds the layout, sets up
 * the toolbar and RecyclerView and asks for the first load. Lifecycle and tab callbacks keep
 * DirectorySession's names in step, and they post show or hide events only while this fragment is
 * the Navigator's current screen.
 */
package app.directory.state;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;

import app.navigation.impl.Navigator;
import app.navigation.model.ScreenKey;
import app.ui.base2.ToolbarFragment;
import app.vendors.list.VendorCategoryNavigator;
import app.vendors.list.VendorPageView;
import app.vendors.list.VendorProfileView;
import app.vendors.list2.ListAdapterContract;
import app.vendors.list2.ListPresenterFactory;
import app.ui.binding.VendorsListBinding;
import app.geolocation.LocationHelper;
import app.tracking.AnalyticsTracker;
import app.common.refresh.Refreshable;
import analytics.DialogHelper;
import analytics.FeatureToggles;
import br.com.casamentos.launcher.R;
import kotlin.Lazy;

import net.wellavik.data.network.models.vendors.ProvidersCity;
import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.presentation.screens.main.MainActivity;
import net.wellavik.launcher.presentation.utils.CustomVerticalLinearLayoutManager;

public class VendorsFragment extends ToolbarFragment implements VendorPageView, ScreenKey {
    /**
     * Each argument key is prefixed with the fully qualified class name, which keeps it apart from
     * keys other classes put in a Bundle; onCreate reads all five back.
     */
    public static final String TITLE_KEY = VendorsFragment.class.getName() + ".title";
    public static final String GROUP_ID_KEY = VendorsFragment.class.getName() + ".groupId";
    public static final String SECTOR_ID_KEY = VendorsFragment.class.getName() + ".sectorId";
    public static final String DEEP_LINK_KEY = VendorsFragment.class.getName() + ".deepLink";
    public static final String BROAD_SEARCH_KEY = VendorsFragment.class.getName() + ".broadSearch";

    /**
     * Set only between onCreateView and onDestroyView, so methods that can run outside that span
     * (scrollToTop, showContent, setupAdapter) check it for null first.
     */
    public VendorsListBinding binding = null;
    /**
     * Assigned in onAttach from the host Context, and every use in this class checks it for null.
     */
    public VendorCategoryNavigator navigator;
    /**
     * Created in onCreate; most callers guard against null, but onCreateView and applyFilters use
     * it directly, so they must run after onCreate.
     */
    public VendorProfileView presenter = null;
    /**
     * Rebuilt from the presenter by both setupRecyclerView and setupAdapter, each time replacing
     * the RecyclerView's adapter.
     */
    public ListAdapterContract adapterHolder = null;
    public CustomVerticalLinearLayoutManager layoutManager = null;
    /**
     * Created only when the native catalog spotlights toggle is on; updateFilterButton does
     * nothing while it is null.
     */
    public Button filterButton;
    /**
     * Running sum of the vertical scroll deltas from onScrolled, passed to selectTab; for example,
     * scrolls of 30 and then -10 leave it at 20. onDestroyView sets it back to 0 along with
     * dropping the binding.
     */
    public int scrollOffset = 0;

    /**
     * Filled by VendorsFragmentInjector during construction, before onCreate hands it to the
     * presenter.
     */
    public AnalyticsTracker analyticsTracker;

    /**
     * Injected in the constructor, so onCreateView can call getLastCity on it without a null
     * check.
     */
    public LocationHelper locationHelper;

    /**
     * Koin resolves the Navigator on the first getValue; it is then used for popKey, for the
     * current-screen check and as the presenter's last constructor argument.
     */
    public Lazy<Navigator> analyticsLazy = KoinJavaComponent.inject(Navigator.class);

    /**
     * Injection runs inside the constructor, so analyticsTracker and locationHelper are already
     * set when onCreate and onCreateView read them; MainApplication's instance and its component
     * must therefore exist at construction time.
     */
    public VendorsFragment(){
        super();
        VendorsFragmentComponent.Builder callBacks = VendorsFragmentComponent.builder();
        // appComponent(...) rejects a null component and build() throws if none was set;
        // onStateChanged then copies the two dependencies into this fragment.
        callBacks.appComponent(MainApplication.getInstance().getComponent()).build().onStateChanged(this);
    }

    /**
     * Creates a new instance of the VendorsFragment
     * @param title sector title (optional)
     * @return new VendorsFragment instance
     */
    public static VendorsFragment newInstance(String title) {
        VendorsFragment fragment = new VendorsFragment();
        // The title is stored both as TITLE_KEY and as BROAD_SEARCH_KEY, while group, sector and
        // deep link stay null.
        Bundle args = buildArguments(title, null, null, null, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of VendorsFragment
     * @param title sector title
     * @param groupdId group identifier
     * @param sectorId sector identifier
     * @param deepLink url for loading the specific path
     * @return new VendorsFragment instance
     */
    public static VendorsFragment newInstance(String title, String groupdId, String sectorId, String deepLink) {
        VendorsFragment fragment = new VendorsFragment();
        // Unlike the one-argument overload, this one leaves the broad search entry null.
        Bundle args = buildArguments(title, groupdId, sectorId, deepLink, null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the Bundle with arguments for the fragment
     *
     * @param title  sector title
     * @param groupId group identifier
     * @param sectorId  sector identifier
     * @param deepLink url for loading the specific path
     *
     * @return new Bundle containing informed arguments
     */
    public static Bundle buildArguments(String title, String groupId, String sectorId, String deepLink, String broadSearch) {
        // Null parameters are stored as null entries, so the matching getString calls in onCreate
        // return null.
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(GROUP_ID_KEY, groupId);
        bundle.putString(SECTOR_ID_KEY, sectorId);
        bundle.putString(DEEP_LINK_KEY, deepLink);
        bundle.putString(BROAD_SEARCH_KEY, broadSearch);
        return bundle;
    }


    /**
     * Does nothing unless both ids are non-empty and both the toolbar and the presenter exist.
     * Otherwise it pushes the ids and the title to the presenter and to DirectorySession (groupId
     * as the city name, sectorId as the region name), gives the presenter the session's city and
     * refreshes. When clear is true, it then pops the Navigator's top key.
     */
    public void updateHeader(String groupId, String sectorId, String title, boolean clear){
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(sectorId) && toolbar != null && presenter != null){
            toolbar.setTitle(title);
            presenter.setGroupId(groupId);
            DirectorySession.INSTANCE.setCityName(groupId);
            presenter.setSectorId(sectorId);
            DirectorySession.INSTANCE.setRegionName(sectorId);
            DirectorySession.INSTANCE.setCategoryName(title);
            presenter.setCity(DirectorySession.INSTANCE.getCity());
            presenter.onRefresh();
            if (clear){
                analyticsLazy.getValue().popKey();
            }
        }
    }

    @Override
    public void filterByCategory(String id) {
        if (navigator != null){
            // Only the category id is passed; the other three arguments are null.
            navigator.createCategoryFilter(null, null, null, id);
        }
    }

    @Override
    public void refreshList() {
        if (adapterHolder != null){
            adapterHolder.refresh();
        }
    }

    /**
     * Without the location permission the list shows the vendors of no location.
     */
    public void onLocationPermissionDenied() {
        // Every presenter call in this class sits behind a null check like this one, because the
        // callbacks can arrive before onCreate.
        if (presenter != null) {
            presenter.loadDefaultVendors();
        }
    }

    @Override
    public void loadUserLocation() {
        if (presenter != null){
            presenter.loadUserLocation();
        }
    }

    @Override
    public void onRefresh2() {
        // After the base refresh, it marks the presenter's refresh as done, copies the presenter's
        // group id into the session city name and posts a show event, which postShowEvent limits
        // to the current screen.
        super.onRefresh2();
        if (presenter != null) {
            presenter.onRefreshDone();
            DirectorySession.INSTANCE.setCityName(presenter.getGroupId());
        }
        postShowEvent();
    }

    @Override
    public void onTabSelectedWithTitle(String title) {
        if (navigator != null){
            // The tab title goes in the same position where onCategorySelected passes a category
            // id, with the same second argument of 1.
            navigator.openCategoryVendors(title, 1);
        }
    }

    @Override
    public void onTabReselected() {
        super.onTabReselected();
        // Reselecting clears only the city name, whereas onTabUnselected resets the whole
        // DirectorySession; both then post a hide event.
        DirectorySession.INSTANCE.clearCityName();
        postHideEvent();
    }

    @Override
    public void onTabUnselected() {
        super.onTabUnselected();
        DirectorySession.INSTANCE.reset();
        postHideEvent();
    }

    @Override
    public void setTabEnabled(boolean enabled) {
        // The enabled flag is forwarded to presenter.onRetry, and the group id is copied into the
        // session city name as in onRefresh2.
        super.setTabEnabled(enabled);
        if (presenter != null) {
            presenter.onRetry(enabled);
            DirectorySession.INSTANCE.setCityName(presenter.getGroupId());
        }
        postShowEvent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (presenter != null) {
            // Turns the city view loading state off before clearing the session city name and
            // posting the hide event.
            presenter.setCityViewLoading(false);
        }
        DirectorySession.INSTANCE.clearCityName();
        postHideEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These plain keys are separate from the *_KEY argument keys, and onCreate builds the
        // presenter from getArguments() only.
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            outState.putString("title", presenter.getTitle());
            outState.putString("sectorId", presenter.getSectorId());
            outState.putString("deepLink", presenter.getPageUrl());
        }
    }

    @Override
    public void updateTitle(String title) {
        if (toolbar != null){
            toolbar.setTitle(title);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement VendorCategoryNavigator, the cast fails and a
            // ClassCastException naming the context is thrown.
            navigator = (VendorCategoryNavigator) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ProvidersNavigator!");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        try{
            // The MainActivity cast and the collapsing setup sit in a catch of Throwable, so a
            // different host only prints a stack trace and leaves collapsingHelper unchanged.
            collapsingHelper = ((MainActivity) getActivity()).getCollapsingHelper();
            resetCollapsing();
        }catch (Throwable e){
            e.printStackTrace();
        }
        // Converts 56 dp to pixels; for example, density 3.0 gives a scrollRange of 168.
        scrollRange = getResources().getDisplayMetrics().density * 56;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A fragment created without setArguments fails here with an IllegalArgumentException,
        // because the presenter needs the argument strings.
        if (args == null) {
            throw new IllegalArgumentException("Missing arguments to start the VendorsFragment!");
        }
        // The presenter takes the five argument strings plus the injected tracker, the location
        // helper and the Navigator, which is resolved here at the latest.
        presenter = new VendorsPresenter(this, args.getString(GROUP_ID_KEY), args.getString(SECTOR_ID_KEY),
                args.getString(TITLE_KEY), args.getString(DEEP_LINK_KEY), args.getString(BROAD_SEARCH_KEY),
                analyticsTracker, locationHelper, analyticsLazy.getValue());
    }

    @Override
    public void onPause() {
        // The presenter is dismissed and the hide event posted before super.onPause runs.
        if (presenter != null) {
            presenter.onDismiss();
        }
        postHideEvent();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        postShowEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = VendorsListBinding.inflate(inflater, container, false);
        bindViews(binding.swipeRefresh, binding.appBarLayout, binding.toolbar);

        // With spotlights on, the presenter starts from the last saved city, and the saved geo
        // preferences id is cleared.
        if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
            ProvidersCity lastCity = locationHelper.getLastCity();
            presenter.setCity(lastCity);
            locationHelper.saveGeoPreferencesId(null);
        }

        setupToolbar();
        setupRecyclerView();
        setupPresenterListener();
        // Needs setupToolbar to have run first, because without the button this call returns at
        // once; with 0 the button shows the bare title and the empty-filter look.
        updateFilterButton(0);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the old view hierarchy is no longer referenced once the view is
        // destroyed.
        binding = null;
        scrollOffset = 0;
    }

    /**
     * Initializes the toolbar view
     */
    public final void setupToolbar() {
        Context context = getContext();
        // Returns without touching the toolbar when the fragment has no Context.
        if (context == null) {
            return;
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon asks the navigator to refresh the vendors, while a tap on
                // the toolbar body scrolls the list to the top.
                if (navigator != null)
                    navigator.refreshVendors();
            }
        });
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        toolbar.setTitle(getString(R.string.page_title_vendors));
        // With spotlights on, the filter menu item shows the custom button as its action view, so
        // clicks on it reach the button's own listener; otherwise the plain filters menu is
        // inflated and taps go through the menu item listener below.
        if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
            filterButton = createFilterButton(context);
            filterButton.setText(R.string.title_filter);
            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFilters();
                }
            });
            Drawable emptyFilters = ContextCompat.getDrawable(context, R.drawable.selector_toolbar_filters_empty);
            filterButton.setBackground(emptyFilters);
            // Adds spacing_small of right padding to the toolbar, and no padding on the other
            // sides.
            toolbar.setPadding(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.spacing_small), 0);
            toolbar.inflateMenu(R.menu.extended_filters);
            toolbar.getMenu().findItem(R.id.filter).setActionView(filterButton);
        } else {
            toolbar.inflateMenu(R.menu.filters);
        }
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick (MenuItem item){
                // Only R.id.filter is handled; returning false leaves any other item to default
                // handling.
                if (item.getItemId() == R.id.filter) {
                    openFilters();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the button with the small semibold style as its default style resource, mixed-case
     * centred text, spacing_large horizontal and spacing_small vertical padding, and 13sp text.
     */
    public final Button createFilterButton(Context context) {
        Button button = new Button(context, null, 0, R.style.font_small_semibold);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER);

        int paddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.spacing_large);
        int paddingVertical = context.getResources().getDimensionPixelOffset(R.dimen.spacing_small);
        button.setPadding(paddingLeft, paddingVertical, paddingLeft, paddingVertical);
        button.setTextSize(13);
        return button;
    }

    /**
     * Initializes the recycler view
     */
    public final void setupRecyclerView() {
        layoutManager = new CustomVerticalLinearLayoutManager(getActivity());
        // The list stays GONE until showContent makes it visible.
        binding.recyclerView.setVisibility(View.GONE);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the user starts dragging, the presenter is told to show city view loading;
                // the presenter is read again at each event.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && getPresenter(VendorsFragment.this) != null) {
                    getPresenter(VendorsFragment.this).setCityViewLoading(true);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Unless the US flag is on, each dy is added to scrollOffset and selectTab
                // receives the new total.
                if (!FeatureToggles.isFlagUS()) {
                    scrollOffset += dy;
                    selectTab(scrollOffset);
                }
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A non-zero offset means the app bar has moved away from fully expanded, which
                // also turns city view loading on.
                if (getPresenter(VendorsFragment.this) != null && verticalOffset != 0) {
                    getPresenter(VendorsFragment.this).setCityViewLoading(true);
                }

            }
        });

        adapterHolder = ListPresenterFactory.create(presenter);
        binding.recyclerView.setAdapter(adapterHolder.getAdapter());
    }

    /**
     * Static accessor that the anonymous listeners above use to read the current presenter.
     */
    public static VendorProfileView getPresenter(VendorsFragment fragment) {
        return fragment.presenter;
    }

    public final boolean isCurrentFragment() {
        Navigator nav = analyticsLazy.getValue();
        // Reference comparison with the Navigator's current screen; postShowEvent and
        // postHideEvent post nothing unless this is true.
        return nav.getCurrentScreen() == this;
    }

    public final void setupPresenterListener() {
        if (presenter != null){
            // Starts the presenter's first load; onCreateView calls it only after the toolbar and
            // list are set up.
            presenter.loadInitial();
        }
    }

    /**
     * Refresh the recycler view adapter
     */
    @Override
    public void setupAdapter() {
        // Copying the binding into a local makes the null check and the use read the same value;
        // the adapter holder is rebuilt even when there is no view to attach it to.
        final VendorsListBinding localBinding = binding;
        adapterHolder = ListPresenterFactory.create(presenter);
        if (localBinding != null) {
            localBinding.recyclerView.setAdapter(adapterHolder.getAdapter());
        }
    }

    @Override
    public Activity requireHostActivity() {
        return getActivity();
    }

    public void loadMore() {
        if (presenter !=  null) {
            presenter.onLoadMore();
        }
    }

    @Override
    public void showError(boolean errorVisible, String errorMessage) {
        // The presenter is cast to Refreshable, so a presenter that does not implement it makes
        // this throw a ClassCastException.
        super.showConnectionError(contentContainer, (Refreshable)presenter, errorVisible, errorMessage);
    }

    @Override
    public void scrollToTop() {
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showContent() {
        if (adapterHolder != null) {
            // Releases the adapter holder, then shows the list that setupRecyclerView left GONE.
            adapterHolder.release();
        }
        if (binding != null) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGpsMessage() {
        Context context = getContext();
        DialogHelper.showAlert(context, R.string.enable_gps);
    }

    @Override
    public void postShowEvent() {
        if (isCurrentFragment()) {
            super.postShowEvent();
        }
    }

    @Override
    public void postHideEvent() {
        if (isCurrentFragment()) {
            super.postHideEvent();
        }
    }

    @Override
    public VendorProfileView getPresenterView() {
        return presenter;
    }


    @Override
    public void resetLayout() {
        // Collapses the app bar first, then resets the collapsing helper state.
        collapseAppBar();
        resetCollapsing();
    }

    @Override
    public void onCategorySelected(String id) {
        if (navigator != null){
            navigator.openCategoryVendors(id, 1);
        }
    }

    @Override
    public String getScreenTag() {
        // Screen identity comes from the presenter: the tag is its title, the key its sector id
        // and the name its group id. All three return null before onCreate has created the
        // presenter.
        if (presenter != null) {
            return presenter.getTitle();
        }
        return null;
    }

    @Override
    public String getScreenKey() {
        if (presenter != null){
            return presenter.getSectorId();
        }
        return null;
    }

    @Override
    public String getScreenName() {
        if (presenter != null) {
            return presenter.getGroupId();
        }
        return null;
    }

    public void applyFilters(Map<String, Object> filters, boolean pushHistory) {
        // The filtered first page replaces the list (as a city's does), in the session's city.
        presenter.resetState(DirectorySession.INSTANCE.getCity());
        // A "url" entry takes precedence: the presenter loads that URL instead of applying the
        // map, and pushHistory goes unused. In both cases the button count is recomputed from the
        // same map, and neither filters nor presenter may be null.
        if (filters.containsKey("url")) {
            presenter.loadVendorsByUrl((String) filters.get("url"), false);
        } else {
            presenter.applyFilters(filters, pushHistory);
        }
        updateFilterCount(filters);
    }

    public final void updateFilterCount(Map<String, Object> filters) {
        updateFilterButton(countActiveFilters(filters));
    }

    /**
     * Counts elements, not keys. Only the four listed keys count, and each adds the size of its
     * value when that value is a LinkedHashSet or an ArrayList; any other type adds 0. For
     * example, availability holding a set of 2, faqs holding a list of 1 and an unlisted key
     * holding 5 items give 3.
     */
    public final int countActiveFilters(Map<String, Object> filters) {
        int count = 0;
        String[] categories = {"availability", "faqs", "popularPriceRange", "capacityRange"};
        for (String key : filters.keySet()) {
            if (!Arrays.asList(categories).contains(key)) {
                continue;
            }
            Object obj = filters.get(key);
            if (obj instanceof LinkedHashSet) {
                count += ((LinkedHashSet) obj).size();
            }
            if (obj instanceof ArrayList) {
                count += ((ArrayList) obj).size();
            }
        }
        return count;
    }

    public void openFilters() {
        if (navigator != null && presenter != null) {
            // The filter screen receives the presenter's current request parameters, its title and
            // the session's city.
            navigator.navigateToVendorList(presenter.getRequestParams(), presenter.getTitle(), DirectorySession.INSTANCE.getCity());
        }
    }

    public final void updateFilterButton(int count) {
        Context context = getContext();
        // No-op until setupToolbar has created the button, and while the fragment has no Context.
        if (filterButton == null || context == null) {
            return;
        }
        String filterText = context.getString(R.string.title_filter);
        // A count of 2 shows the title_filter text, a space and 2, with the selected background
        // and white-to-dark text colours; a count below 1 shows the bare text with the empty
        // background and accent-to-white colours.
        String textWithCount = count > 0 ? filterText + " " + count : filterText;
        filterButton.setText(textWithCount);

        int buttonBackground = count < 1 ? R.drawable.selector_toolbar_filters_empty : R.drawable.selector_toolbar_filters_selected;
        int textStateColor = count < 1 ? R.color.selector_color_accent_to_white : R.color.selector_color_white_to_dark;

        filterButton.setBackgroundResource(buttonBackground);
        ColorStateList colorStateList = context.getResources().getColorStateList(textStateColor);
        filterButton.setTextColor(colorStateList);
    }
}
