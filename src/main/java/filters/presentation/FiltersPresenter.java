/*
 * Runs two independent requests on the io scheduler and delivers their results on the main thread.
 * loadFilters calls fetchFilters with parameters built from the stored sector and group ids plus
 * the session city and flag. mapFilters turns the response into sections led by a selected
 * placeholder, and showFilters marks the current item. searchVendors calls searchByName and hands
 * the list to showVendors. Call setFilterIds before loading, because the same ids drive both the
 * query and the current-item marking.
 */
package filters.presentation;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.refresh.Refreshable;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsTracker;
import app.directory.state.DirectorySession;
import net.wellavik.launcher.providers.model.ProvidersFilterSection;
import vendor.directory.FiltersApi;
import vendor.directory.VendorsByNameApi;
import app.web.config.ConnectionStateMonitor;

import net.wellavik.data.network.models.vendors.ProvidersVendor;
import net.wellavik.data.network.response.vendors.VendorsByNameResponse;
import net.wellavik.datalegacy.api.responses.vendors.VendorsFiltersResponse;
import net.wellavik.datalegacy.entities.FilterGroup;
import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.commons.entities.ProvidersFilter;

/**
 * Loads filter sections and name-searched vendors and passes results to FiltersView. The view is null
 * after detach(). Result handlers check for that, but selectVendor, clearFilters and
 * onFilterSelected call the view directly, so they expect it attached.
 */
public class FiltersPresenter implements Refreshable {
    /**
     * Used only in mapFilters, which runs on the io thread, so trackPage is called off the main
     * thread.
     */
    public final AnalyticsTracker tracker;

    public interface FiltersView {

        void showMessage(boolean connectionError, String error);

        void setVendors(boolean clear, List<ProvidersVendor> vendors);

        void setFilters(List<ProvidersFilterSection> filters);

        void onFilterChanged(ProvidersFilter filter);

        void showLoading();

        void hideLoading();

        void hideProgress();

        void onVendorSelected(ProvidersVendor vendor);
    }

    public FiltersView view;

    /**
     * Both ids stay null until setFilterIds runs. While either one is null, showFilters can mark
     * no item as current, because equals(null) is false.
     */
    public String groupId = null;
    public String sectorId = null;

    public FiltersPresenter(FiltersView view, AnalyticsTracker tracker) {
        this.view = view;
        this.tracker = tracker;
    }

    public void selectVendor(ProvidersVendor vendor) {
        view.onVendorSelected(vendor);
    }

    public void setFilterIds(String groupId, String sectorId) {
        this.groupId = groupId;
        this.sectorId = sectorId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Reloads with the loading indicator; showEmptyState reloads without it.
     */
    public void reloadFilters() {
        loadFilters(false);
    }

    /**
     * The try/catch only covers exceptions thrown while building or subscribing to the request.
     * Failures of the request itself arrive in onError. Both paths end in handleVendorsError.
     */
    public final void loadFilters(boolean silentReLoad) {
        try {
            if (!silentReLoad)
                view.showLoading();

            // map comes before observeOn, so mapFilters runs on the io thread and only the
            // observer callbacks run on the main thread.
            FiltersApi.INSTANCE.fetchFilters(MainApplication.getAppContext(), buildFiltersParams())
                    .subscribeOn(Schedulers.io())
                    .map(this::mapFilters)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<List<ProvidersFilterSection>>() {

                        @Override
                        public void onError(Throwable e) {
                            // A failed filter load clears the filter list and shows a message to
                            // the user.
                            handleVendorsError(e);
                        }

                        @Override
                        public void onSuccess(List<ProvidersFilterSection> filters) {
                            showFilters(filters);
                        }

                    });

        } catch (Throwable t) {
            // Covers synchronous failures, for example an exception thrown by buildFiltersParams
            // or by the session getters.
            handleVendorsError(t);
        }
    }

    public final Map<String, Object> buildFiltersParams() {
        return FiltersApi.INSTANCE.buildFilterQuery(sectorId, groupId,
                DirectorySession.INSTANCE.getCity(), DirectorySession.INSTANCE.getIsFlagged());
    }

    /**
     * A null text starts no request and leaves the view unchanged. An empty string is still sent
     * as a search.
     */
    public void searchVendors(String text) {
        if (text != null) {
            try {

                // The search uses only sectorId; groupId does not affect vendor results.
                VendorsByNameApi.INSTANCE.searchByName(MainApplication.getAppContext(), buildVendorsParams(sectorId, text))
                        .subscribeOn(Schedulers.io())
                        .map(this::mapVendors)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<List<ProvidersVendor>>() {

                            @Override
                            public void onError(Throwable e) {
                                // A failed search goes to handleFiltersError, which shows an empty
                                // vendor list and shows no message.
                                handleFiltersError(e);
                            }

                            @Override
                            public void onSuccess(List<ProvidersVendor> vendors) {
                                showVendors(vendors);
                            }

                        });

            } catch (Throwable t) {
                handleFiltersError(t);
            }
        }
    }

    public final Map<String, Object> buildVendorsParams(String sectorId, String text) {
        return VendorsByNameApi.INSTANCE.buildNameQuery(sectorId, text);
    }

    public final List<ProvidersVendor> mapVendors(VendorsByNameResponse response) {
        List<ProvidersVendor> providersVendors = response.getVendors();
        // Replaces a missing list with an empty one, so showVendors never passes null to the view.
        if (providersVendors == null) providersVendors = new ArrayList<>();
        return providersVendors;
    }

    /**
     * A response with two groups yields three sections: the placeholder at index 0, followed by
     * the groups in response order. A null response yields only the placeholder.
     */
    public final List<ProvidersFilterSection> mapFilters(VendorsFiltersResponse response) {
        List<ProvidersFilterSection> providersFilterSections = new ArrayList<>();

        // Add sections of the response
        if (response != null) {
            // Runs only for a non-null response, so a failed parse leaves no page-tracking call.
            tracker.trackPage(response.getTrackingInfo());

            List<FilterGroup> filters = response.getFilters();
            if (filters != null && !filters.isEmpty()) {
                ProvidersFilterSection filterSection;
                for (FilterGroup filterGroup : filters) {
                    // The constructor receives "-" for a null name and an empty list for null
                    // items. setName then stores the group's own name, even if it is null.
                    filterSection = new ProvidersFilterSection(
                            filterGroup.getName() != null ? filterGroup.getName() : "-",
                            filterGroup.getItems() != null ? filterGroup.getItems() : new ArrayList<>());
                    filterSection.setName(filterGroup.getName());
                    filterSection.setGroupId(filterGroup.getGroupId());
                    filterSection.setSectorId(filterGroup.getSectorId());
                    filterSection.setCount(filterGroup.getCount());
                    providersFilterSections.add(filterSection);
                }
            }
        }
        // Add the section for the main item.
        final ProvidersFilterSection filterSection = new ProvidersFilterSection("", new ArrayList<>());
        filterSection.setSelected(true);
        // Inserted at index 0 after the loop, so the placeholder always comes first, whatever the
        // response contained.
        providersFilterSections.add(0, filterSection);

        return providersFilterSections;
    }

    /**
     * Only hides the loading indicator; it does not change any stored ids or lists.
     */
    public void clearFilters() {
        view.hideLoading();
    }

    /**
     * Called for failed filter loads. It empties the filter list and hides loading, then shows a
     * message. ConnectionStateMonitor decides the connection flag, and the negated flag is passed
     * to AnalyticsEvent.format. A null throwable produces an empty error text. Unlike showFilters,
     * it does not call hideProgress.
     */
    public final void handleVendorsError(Throwable t) {
        if (t != null) t.printStackTrace();
        if (view != null) {
            view.setFilters(new ArrayList<>());
            view.hideLoading();

            boolean isConnectionError = ConnectionStateMonitor.INSTANCE.isConnectionError(t);
            String analyticsError = new AnalyticsEvent().format(!isConnectionError,
                    "FiltersPresenter", t != null ? t.getLocalizedMessage() : "");

            view.showMessage(isConnectionError, analyticsError);
        }
    }

    /**
     * Called for failed vendor searches. It only replaces the vendor list with an empty one, using
     * clear set to true.
     */
    public final void handleFiltersError(Throwable t) {
        if (t != null) t.printStackTrace();
        if (view != null) {
            view.setVendors(true, new ArrayList<>());
        }
    }

    public final void showVendors(List<ProvidersVendor> list) {
        // Successful results are passed with clear set to false.
        if (view != null) view.setVendors(false, list);
    }

    /**
     * Resets every item's current flag before handing the list to the view. Example: with groupId
     * "g1" and sectorId "s2", only items whose group is "g1" and whose sector is "s2" become
     * current. An item that matches only the group gets false, which also clears any mark left by
     * an earlier load.
     */
    public final void showFilters(List<ProvidersFilterSection> list) {
        if (view != null) {
            view.hideLoading();
            if (list != null) {
                for (ProvidersFilterSection filterSections : list) {
                    final List<ProvidersFilter> filters = filterSections.getItems();
                    for (ProvidersFilter item : filters) {
                        boolean selected = item.getGroupId() != null && item.getGroupId().equals(groupId) &&
                                item.getSectorId() != null && item.getSectorId().equals(sectorId);
                        item.setCurrent(selected);
                    }
                }
                view.setFilters(list);
            } else {
                view.setFilters(new ArrayList<>());
            }
            // Called after setFilters on success, in addition to the hideLoading call at the
            // start.
            view.hideProgress();
        }
    }

    public void onFilterSelected(ProvidersFilter item) {
        view.onFilterChanged(item);
    }

    /**
     * Requests already running are not cancelled; only delivery of their results to the view is
     * skipped.
     */
    public void detach() {
        view = null;
    }

    @Override
    public void showEmptyState() {
        // A silent reload: showLoading is skipped, but both success and failure still call
        // hideLoading.
        loadFilters(true);
    }
}
