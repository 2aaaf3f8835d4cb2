/*
 * Builds and renders the city suggestion dropdown. updateCities copies a city list into the shared
 * cities field and adds synthetic rows around it: "near to me", "remove filters", the home city
 * and "no results". Their order depends on whether the typed text is longer than one character. It
 * then reports the new dropdown height to the CityListener and notifies observers. getView,
 * getItem, getCount and the filter all read cities. getView picks a renderer per row kind through
 * bindCityText and routes row clicks to the VendorProfileView presenter. getCount refills an empty
 * list with the default rows.
 */
package app.vendors.list2;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.MainView;
import app.vendors.list.VendorProfileView;
import analytics.FeatureToggles;
import app.ui.util.KeyboardUtils;

import net.wellavik.data.network.models.vendors.ProvidersCity;
import net.wellavik.launcher.MainApplication;

public class CitiesAdapter extends ArrayAdapter<ProvidersCity> {


    /**
     * Created once in the constructor from the adapter's context and reused for every row
     * inflation.
     */
    public LayoutInflater inflater;

    /**
     * The rows actually shown. updateCities replaces it with a new list each time, so the list a
     * caller passes in is copied and never modified here.
     */
    public List<ProvidersCity> cities = new ArrayList<>();
    /**
     * Decides where synthetic rows go: TOP inserts at index 0 and BOTTOM appends. updatePosition
     * sets it before any row is placed.
     */
    public HeaderPosition position = HeaderPosition.TOP;
    public VendorProfileView presenter;
    /**
     * Created lazily on the first getFilter call and reused afterwards.
     */
    public Filter filter;

    /**
     * The layout resource passed to super is 0 because getView inflates its own row layout. Counts
     * and items come from cities through the overrides, not from ArrayAdapter's own list.
     */
    public CitiesAdapter(VendorProfileView presenter, CityListener listener) {
        super(presenter.getActivity(), 0);
        this.presenter = presenter;
        this.listener = listener;
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * A null list with null text leaves only the default rows at TOP. That is "near to me" first,
     * followed by "remove filters" when a last city is stored. No "no results" row is added
     * because refreshAdapter is false.
     */
    public void reloadCities() {
        updateCities(null, null, false, false);
    }

    /**
     * In TOP mode each helper inserts at index 0, so the rows end up in the reverse of the call
     * order. For example, TOP with a stored last city and list [A, Home, B] goes [RF, A, Home, B],
     * then [Home, RF, A, B], then [NTM, Home, RF, A, B]. BOTTOM with the same input gives [A, B,
     * NTM, Home, RF].
     */
    public void updateCities(List<ProvidersCity> cityList, String currentText, boolean refreshAdapter, boolean cleanList) {
        int nextHeight;
        // A list holding only the home city starts empty here, yet placeHomeCity below still
        // reinserts that home entry. The same happens when cleanList is set, so the home row
        // survives a clean.
        if (isHomeOnly(cityList) || cleanList) {
            this.cities = new ArrayList<>();
        } else {
            this.cities = new ArrayList<>(cityList);
        }
        // Must run before the helpers below, because each of them reads position to choose between
        // head and tail.
        updatePosition(currentText);

        if (position == HeaderPosition.TOP) {
            addRemoveFiltersItem();
            placeHomeCity(cityList);
            addNearToMeItem();
        } else {
            addNearToMeItem();
            placeHomeCity(cityList);
            addRemoveFiltersItem();
        }
        // Only when a refresh was asked for and the list was null, empty or home-only. The row
        // goes to index 0 whatever the position, so it always leads the dropdown.
        if (refreshAdapter && isHomeOnly(cityList)) {
            addNoResultsItem();
        }
        // Height is the row count times the row dimension. For example, 4 rows with a 48px
        // dimension give 192px, truncated to int.
        nextHeight = (int) (cities.size() *
                MainApplication.getAppContext().getResources().getDimension(R.dimen.vendors_city_height));
        listener.setDropDownHeight(nextHeight);
        notifyDataSetChanged();
    }

    /**
     * Null or empty counts as home-only. A single element returns its own home flag when that flag
     * is non-null. A single element with a null flag or a null entry returns false, and so does
     * any list of two or more.
     */
    public final boolean isHomeOnly(List<ProvidersCity> cityList) {
        if (cityList == null) {
            return true;
        }
        if (cityList.isEmpty()) {
            return true;
        }
        if (cityList.size() == 1 && cityList.get(0) != null && cityList.get(0).getHome() != null) {
            return cityList.get(0).getHome();
        }
        return false;
    }

    /**
     * A null home flag counts as not home. The item itself must not be null.
     */
    public final boolean isHome(ProvidersCity item) {
        return item.getHome() != null && item.getHome();
    }

    /**
     * Searches the caller's list, not cities, and takes the first home entry. cities.remove uses
     * equals. When the copy already held the entry, it is moved rather than duplicated. When the
     * copy was emptied, the remove does nothing and the entry is simply added.
     */
    public final void placeHomeCity(List<ProvidersCity> cityList) {
        if (cityList == null) {
            return;
        }
        ProvidersCity home = null;
        for (ProvidersCity city : cityList) {
            if (isHome(city)) {
                home = city;
                break;
            }
        }

        if (home == null) {
            return;
        }

        cities.remove(home);

        if (position == HeaderPosition.TOP) {
            cities.add(0, home);
        } else if (position == HeaderPosition.BOTTOM) {
            cities.add(home);
        }
    }

    /**
     * A fresh row is built on every call, so each updateCities produces exactly one "near to me"
     * row.
     */
    public final void addNearToMeItem() {
        final ProvidersCity city = new ProvidersCity();
        city.setNearToMe(true);
        city.setTownName(MainApplication.getAppContext().getString(R.string.near_to_me));
        if (position == HeaderPosition.TOP) {
            cities.add(0, city);
        } else if (position == HeaderPosition.BOTTOM) {
            cities.add(city);
        }
    }

    /**
     * Marked non-clickable, so toggleResultViews shows tvNoResults for it and the click listener
     * ignores it.
     */
    public final void addNoResultsItem() {
        final ProvidersCity city = new ProvidersCity();
        city.setClickable(false);
        city.setTownName(MainApplication.getAppContext().getString(R.string.cities_no_coincidences));
        cities.add(0, city);
    }

    /**
     * Added only when the location repository returns a non-null last city. Otherwise this call
     * leaves cities untouched.
     */
    public final void addRemoveFiltersItem() {
        if (presenter.getLocationRepository().getLastCity() != null) {
            final ProvidersCity city = new ProvidersCity();
            city.setRemoveFilters(true);
            city.setTownName(MainApplication.getAppContext().getString(R.string.remove_filters));
            if (position == HeaderPosition.TOP) {
                cities.add(0, city);
            } else if (position == HeaderPosition.BOTTOM) {
                cities.add(city);
            }
        }
    }

    @Override
    public int getCount() {
        // An empty list is refilled with the default items
        if (cities.isEmpty()) {
            // Besides refilling, this also resizes the dropdown through the listener and notifies
            // observers.
            reloadCities();
        }
        return this.cities.size();
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            // The constraint is ignored: results are always the current cities list. Rows change
            // only through updateCities.
            this.filter = new Filter() {
                @Override
                public Filter.FilterResults performFiltering(CharSequence constraint) {
                    Filter.FilterResults results = new Filter.FilterResults();
                    results.values = cities;
                    results.count = cities.size();
                    return results;
                }

                @Override
                public void publishResults(CharSequence constraint, Filter.FilterResults results) {
                    // A non-empty result refreshes the rows; zero rows invalidates the data set
                    // instead.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return this.filter;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_list_vendor_header_cities, parent, false);
        }

        final ProvidersCity city = cities.get(position);
        TextView tvResult = rowView.findViewById(R.id.tvResult);
        TextView tvNoResults = rowView.findViewById(R.id.tvNoResults);

        toggleResultViews(city, tvResult, tvNoResults);
        bindCityText(city, tvResult);

        // Only clickable rows act. A clickable row first stops the presenter's loading state and
        // hides the results, then dispatches in this order: near to me, remove filters, else a
        // normal city selection. Any Throwable from these calls is printed and not rethrown.
        rowView.setOnClickListener(v -> {
            try {
                if (city.getClickable() != null && city.getClickable()) {
                    presenter.setCityViewLoading(false);
                    listener.hideResults();
                    if (city.getNearToMe() != null && city.getNearToMe()) {
                        handleNearToMe();
                    } else if (city.getRemoveFilters() != null && city.getRemoveFilters()) {
                        presenter.resetFilters();
                    } else {
                        presenter.onCitySelected(city);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });

        // Returning true consumes long presses, so a long press does nothing and does not also
        // fire the click.
        rowView.setOnLongClickListener(v -> true);

        // Any touch on a row hides the keyboard. Returning false leaves the event unconsumed, so
        // click handling still runs.
        rowView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideKeyboard(presenter.getActivity());
            return false;
        });
        return rowView;
    }

    /**
     * More than one character moves the synthetic rows to the bottom. For example, "S" keeps TOP
     * and "Sa" gives BOTTOM; null or empty text also gives TOP.
     */
    public final void updatePosition(String currentText) {
        if (currentText != null && currentText.length() > 1) {
            position = HeaderPosition.BOTTOM;
        } else {
            position = HeaderPosition.TOP;
        }
    }

    @Override
    public ProvidersCity getItem(int i) {
        // Any index outside 0..size-1 returns null instead of throwing.
        if (i >= 0 && i <= cities.size() - 1) {
            return cities.get(i);
        } else {
            return null;
        }
    }

    public final boolean isSpecialItem(ProvidersCity city) {
        // && binds tighter than ||, so this is true when either flag is set to true.
        return city.getNearToMe() != null && city.getNearToMe() || city.getRemoveFilters() != null && city.getRemoveFilters();
    }

    public final void handleNearToMe() {
        // Permission first, then location settings, then the location itself
        if (!presenter.getLocationRepository().hasFineLocationPermission()) {
            presenter.getLocationRepository().requestFinePermission(presenter.getActivity());
        } else if (!presenter.getLocationRepository().isLocationEnabled()) {
            presenter.getParentView().showGpsMessage();
        } else if (presenter.getLocationRepository().isLocationEnabled() && presenter.getLocationRepository().hasFineLocationPermission()) {
            presenter.getLocationRepository().updateLocation((MainView) presenter.getParentView());
        }
    }

    /**
     * Non-clickable rows get empty text. For a clickable row the town is the main text. The region
     * is added as secondary text when it is non-empty and differs from the town; if the town is
     * empty, the region becomes the main text instead.
     */
    public final void setCityNameText(ProvidersCity city, TextView tvName) {
        String southColumn = "";
        String northColumn = "";

        if (city.getClickable() != null && city.getClickable()) {
            northColumn = city.getTownName();
            if (!TextUtils.isEmpty(city.getRegionName()) && !city.getRegionName().equals(city.getTownName())) {
                if (!TextUtils.isEmpty(city.getTownName())) {
                    southColumn = city.getRegionName();
                } else {
                    northColumn = city.getRegionName();
                }
            }
        }

        // getTownName may return null, and the spans below need a non-null string.
        northColumn = northColumn != null ? northColumn : "";

        SpannableString spannable = new SpannableString(northColumn);
        spannable.setSpan(new ForegroundColorSpan(MainApplication.getAppContext().
                getResources().getColor(R.color.color_grey4)), 0, northColumn.length(), 33);
        spannable.setSpan(new RelativeSizeSpan(1), 0, northColumn.length(), 33);

        if (!TextUtils.isEmpty(southColumn)) {
            String txt = northColumn + " " + southColumn;
            spannable = new SpannableString(txt);
            // The secondary range starts after the main text and the separating space. For
            // example, "Porto" plus "Norte" gives "Porto Norte", and the range is 6 to 11.
            int start = 0 + northColumn.length() + 1;
            int end = 0 + northColumn.length() + southColumn.length() + 1;
            spannable.setSpan(new ForegroundColorSpan(MainApplication.getAppContext().
                    getResources().getColor(R.color.color_grey3)), start, end, 33);
            spannable.setSpan(new RelativeSizeSpan((float) 0.9), start, end, 33);
        }

        tvName.setText(spannable);
    }

    /**
     * Styles the last resultType.length() characters, which matches buildCityLabel appending the
     * result type at the end. textLength must therefore be the length of that label for the same
     * city.
     */
    public final void applyResultTypeStyle(SpannableString spannable, int textLength, ProvidersCity city) {
        String resultType = city.getResultType();
        if (!TextUtils.isEmpty(resultType)) {
            spannable.setSpan(
                    new ForegroundColorSpan(
                            MainApplication.getAppContext().getResources().getColor(R.color.color_grey3)
                    ),
                    textLength - resultType.length(),
                    textLength,
                    33
            );
            spannable.setSpan(
                    new RelativeSizeSpan(0.9f),
                    textLength - resultType.length(),
                    textLength,
                    33
            );
        }
    }

    /**
     * A geozone name wins when present. Otherwise the label is "town, region", the town alone, the
     * region alone, or empty. A non-empty result type is then appended after two spaces. For
     * example, "Austin", "TX" and "City" give "Austin, TX  City", 16 characters, and its last 4
     * get the result-type style.
     */
    public final String buildCityLabel(ProvidersCity city) {
        String geozoneName, townName, regionName, resultType;

        geozoneName = city.getGeozoneName();
        townName = city.getTownName();
        regionName = city.getRegionName();
        resultType = city.getResultType();

        if (TextUtils.isEmpty(geozoneName)) {
            if (!TextUtils.isEmpty(townName)) {
                geozoneName =
                        !TextUtils.isEmpty(regionName) ?
                                townName + ", " + regionName :
                                townName;
            } else {
                geozoneName = !TextUtils.isEmpty(regionName) ? regionName :
                        "";
            }
        }

        if (!TextUtils.isEmpty(resultType)) {
            geozoneName += "  " + resultType;
        }

        return geozoneName;
    }

    /**
     * Covers the whole label with the base grey4 style at normal size.
     */
    public final void applyNameStyle(SpannableString spannable, int textLength) {
        spannable.setSpan(
                new ForegroundColorSpan(
                        MainApplication.getAppContext().getResources().getColor(R.color.color_grey4)
                ),
                0,
                textLength,
                33
        );
        spannable.setSpan(
                new RelativeSizeSpan(1f),
                0,
                textLength,
                33
        );
    }

    public final void setCityWithResultType(ProvidersCity city, TextView tvName) {
        String cityName = buildCityLabel(city);

        SpannableString spannable = new SpannableString(cityName);
        // Name styling goes over the whole label first. Result-type styling is then added over
        // just its tail.
        applyNameStyle(spannable, cityName.length());
        applyResultTypeStyle(spannable, cityName.length(), city);

        tvName.setText(spannable);
    }

    /**
     * The region becomes the title only when the town is empty and the region is not. A home city
     * that has a town name therefore shows the cities_home_empty text.
     */
    public final void setHomeText(ProvidersCity city, TextView tvName) {
        String mHomeTitle = "";
        if (TextUtils.isEmpty(city.getTownName()) && !TextUtils.isEmpty(city.getRegionName())) {
            mHomeTitle = city.getRegionName();
        }

        String txtToApply = !TextUtils.isEmpty(mHomeTitle) ? String.format(MainApplication.getAppContext().getString(R.string.cities_home), mHomeTitle) : MainApplication.getAppContext().getString(R.string.cities_home_empty);
        SpannableString spannable = new SpannableString(txtToApply);
        spannable.setSpan(new ForegroundColorSpan(MainApplication.getAppContext().getResources().getColor(R.color.color_accent)), 0, txtToApply.length(), 33);
        spannable.setSpan(new RelativeSizeSpan(1), 0, txtToApply.length(), 33);

        tvName.setText(spannable);
    }

    /**
     * Special rows are checked first, so synthetic rows never go through the name layouts. A
     * normal city uses the result-type layout only when FeatureToggles.isFlagUS is true.
     */
    public final void bindCityText(ProvidersCity city, TextView tvName) {
        if (isSpecialItem(city)) {
            setSpecialItemText(city, tvName);
        } else if (isHome(city)) {
            setHomeText(city, tvName);
        } else if (FeatureToggles.isFlagUS()) {
            setCityWithResultType(city, tvName);
        } else {
            setCityNameText(city, tvName);
        }
    }

    public final void setSpecialItemText(ProvidersCity city, TextView tvName) {
        SpannableString spannable = new SpannableString(city.getTownName());
        // Spans are set only when a town name exists, because their range is taken from its
        // length.
        if (city.getTownName() != null) {
            spannable.setSpan(new ForegroundColorSpan(MainApplication.getAppContext().getResources().getColor(R.color.color_accent)), 0, city.getTownName().length(), 33);
            spannable.setSpan(new RelativeSizeSpan(1), 0, city.getTownName().length(), 33);
        }
        tvName.setText(spannable);
    }

    /**
     * A null clickable flag counts as false, so such rows show the no-results view.
     */
    public final void toggleResultViews(ProvidersCity city, TextView tvResult, TextView tvNoResults) {
        if (city.getClickable() != null && city.getClickable()) {
            tvResult.setVisibility(View.VISIBLE);
            tvNoResults.setVisibility(View.GONE);
        } else {
            tvResult.setVisibility(View.GONE);
            tvNoResults.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Assigned in the constructor. It receives the height on every updateCities call and a hide
     * call on each clickable row click.
     */
    public CityListener listener;

    public interface CityListener {
        void setDropDownHeight(int nextHeight);

        void hideResults();
    }

    public enum HeaderPosition {TOP, BOTTOM}
}
