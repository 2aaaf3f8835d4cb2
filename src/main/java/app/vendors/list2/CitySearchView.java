/*
 * Runs the city search field and the header around it on the vendor list: the count label, the
 * no-results header, the region and category labels, a horizontal spotlights list and a
 * dismissible announcement banner. updateCompanyCount sets all of this up and attaches the input's
 * adapter and listeners. A text change waits 50 ms and then calls searchCities, which shows the
 * loader and asks the presenter to loadCities with this view as the target. showCities later fills
 * the adapter and shows the dropdown. The suppressed flag, lastQuery and the pending
 * searchRunnable are shared between setup, the text watcher and the focus listener.
 */
package app.vendors.list2;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.share.DisplayUtils;
import app.vendors.list.CitiesView;
import app.vendors.list.VendorProfileView;
import app.launcher.state.UserSession;
import app.ui.util.KeyboardUtils;
import n.a.h.v.format.PreferencesUtils;
import n.a.h.v.format.StringUtils;
import n.a.h.v.remoteconfig.RemoteConfigManager;

import net.wellavik.data.network.models.vendors.ProvidersCity;
import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.presentation.core.view.InstantAutoComplete;

/**
 * Acts both as the presenter's city view and as the listener for the city adapter's callbacks.
 */
public class CitySearchView implements CitiesView, CitiesAdapter.CityListener {
    public VendorProfileView presenter;
    public RelativeLayout containerRoot;
    public InstantAutoComplete cityInput;
    public CitiesAdapter cityAdapter;
    public TextView numCompaniesLabel;
    public ProgressBar loadingBar;
    public LinearLayout noResultsHeader;
    public LinearLayout changeRegionContainer;
    public TextView changeRegionLabel;
    public TextView changeCategoryLabel;
    public LinearLayout spotlightsContainer;
    public RecyclerView spotlightsList;
    public ConstraintLayout containerSearchBox;
    /**
     * Set to true by updateCompanyCount just before it writes the location title into the input.
     * The next debounced text callback reads it, takes its reset branch instead of searching, and
     * sets it back to false.
     */
    public boolean suppressed;
    public View covidAnnouncement;
    public TextView covidTitle;
    public TextView covidMessage;
    public View covidCloseButton;

    /**
     * The handler uses the main looper, so debounced searches run on the UI thread. The adapter is
     * built after bindViews and must exist before updateCompanyCount hands it to the input.
     */
    public CitySearchView(VendorProfileView presenter, View container) {
        this.handler = new Handler(Looper.getMainLooper());
        this.lastQuery = null;
        this.presenter = presenter;
        presenter.setCityView(this);

        bindViews(container);

        cityAdapter = new CitiesAdapter(presenter, this);
    }

    public final void bindViews(View container) {
        this.containerSearchBox = container.findViewById(R.id.containerSearchBox);
        this.cityInput = container.findViewById(R.id.autoCompleteNearTo);
        this.containerRoot = container.findViewById(R.id.containerX);
        this.numCompaniesLabel = container.findViewById(R.id.tvNumCompanies);
        this.loadingBar = container.findViewById(R.id.cityLoading);
        this.noResultsHeader = container.findViewById(R.id.headerNoResults);
        this.changeRegionContainer = container.findViewById(R.id.containerChangeRegionLabel);
        this.changeRegionLabel = container.findViewById(R.id.labelChangeRegion);
        this.changeCategoryLabel = container.findViewById(R.id.labelChangeCategory);
       this.spotlightsContainer = container.findViewById(R.id.containerSpotlights);
        this.spotlightsList = container.findViewById(R.id.rvSpotlights);
        this.covidAnnouncement = container.findViewById(R.id.covid19Announcement);
        this.covidTitle = container.findViewById(R.id.covid19AnnouncementTitle);
        this.covidMessage = container.findViewById(R.id.covid19AnnouncementMessage);
        this.covidCloseButton = container.findViewById(R.id.covid19AnnouncementClose);

        // Tapping the results overlay runs resetSearch, which first clears any text and hides the
        // results only once the field is already empty.
        this.containerRoot.setOnClickListener(v -> this.resetSearch());
        this.changeRegionLabel.setOnClickListener(v -> this.showSearchBox());

       this.changeCategoryLabel.setOnClickListener(v -> this.onChangeCategoryClicked());
    }

    /**
     * Holds the single pending debounced search; onTextChanged removes it before posting a new
     * one.
     */
    public Handler handler;
    public Runnable searchRunnable;
    /**
     * Text as it was just before the latest edit, taken in beforeTextChanged, so the debounced
     * search can skip edits that leave the text unchanged.
     */
    public String lastQuery = null;



    /**
     * In the collapsed form the title ends with a tappable action at 80% size with no underline,
     * and the message is hidden. Tapping the action calls this method again with true.
     */
    public final void renderCovidAnnouncement(boolean expanded) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(covidTitle.getContext().getString(R.string.covid19_announcement_title));
        if (!expanded) {
            String readMore = covidTitle.getContext().getString(R.string.covid19_announcement_action);
            spannableStringBuilder.append(" ").append(readMore);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    renderCovidAnnouncement(true);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, spannableStringBuilder.length() - readMore.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans cover only the appended action. For example, a 5-char title plus " " plus
            // a 4-char action gives length 10, so the spans run from 6 to 10.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), spannableStringBuilder.length() - readMore.length(), spannableStringBuilder.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        covidTitle.setText(spannableStringBuilder);
        covidMessage.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * The dropdown is posted rather than shown at once, so it opens after the current UI work
     * finishes. Unfocused inputs and other view types are ignored.
     */
    public final void showDropDownIfFocused(View v) {
        if(v instanceof InstantAutoComplete && v.hasFocus()) {
            ((InstantAutoComplete) v).post(((InstantAutoComplete) v)::showDropDown);
        }
    }

    public final void clearSearchText() {
        if(presenter != null && cityInput != null) {
            // Setting the text fires the text watcher, so a debounced search follows as for any
            // other edit.
            cityInput.setText("");
        }
    }

    @Override
    public boolean isInputFocused() {
        return cityInput != null && cityInput.hasFocus();
    }

    @Override
    public void hideResults() {
        // Any Throwable is printed and swallowed, so a half-bound view does not crash the screen.
        try {
            if(cityInput != null) {
                // Clearing focus makes the focus listener run its lose-focus branch, once
                // updateCompanyCount has attached it.
                cityInput.clearFocus();
                cityInput.dismissDropDown();
            }

            if (containerRoot != null) {
                containerRoot.setVisibility(View.GONE);
            }
            if (loadingBar != null) {
                loadingBar.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void dismissResults() {
        hideResults();
    }

    /**
     * Caps the dropdown at the space computed for the screen. For example, a request of 800 px
     * against a computed 1200 gives 800, while 1500 gives 1200.
     */
    @Override
    public void setDropDownHeight(int height) {
        int dropDownHeight = computeDropDownHeight();

        if(height < dropDownHeight) {
            cityInput.setDropDownHeight(height);
        } else {
            cityInput.setDropDownHeight(dropDownHeight);
        }
    }

    @Override
    public void resetSearch() {
        if (TextUtils.isEmpty(cityInput.getText())) {
            this.hideResults();
        } else {
            clearSearchText();
        }
    }

    @Override
    public void showCities(List<ProvidersCity> cities, String query, boolean showMyCity) {
        try {
            if (cityAdapter != null) {
                // After this, the dropdown opens only if the presenter is enabled or the query is
                // empty, and only if the input has focus.
                cityAdapter.updateCities(cities, query, true, showMyCity);
            }
            if (cityInput != null && (presenter.isEnabled()|| TextUtils.isEmpty(query))) {
                showDropDownIfFocused(cityInput);
            }
            if (containerRoot != null) {
                containerRoot.setVisibility(View.VISIBLE);
            }
            if (loadingBar != null) {
                loadingBar.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Main setup entry: sets the count text, then rewires the input, the header visibility, the
     * spotlights and the banner. A failure anywhere is printed and stops the remaining steps.
     */
    public void updateCompanyCount(int totalCompanies) {
        try {
            // Raised before the setText further down, so the watcher callback that setText
            // triggers does not start a search.
            suppressed = true;

            if (totalCompanies == 0) {
                numCompaniesLabel.setVisibility(View.GONE);
                noResultsHeader.setVisibility(View.VISIBLE);
            } else if (totalCompanies == 1) {
                numCompaniesLabel.setVisibility(View.VISIBLE);
                noResultsHeader.setVisibility(View.GONE);
                numCompaniesLabel.setText(String.format(numCompaniesLabel.getContext().getString((R.string.num_company)), totalCompanies));
            } else {
                numCompaniesLabel.setVisibility(View.VISIBLE);
                noResultsHeader.setVisibility(View.GONE);
                // The %,d pattern asks for grouping separators, so a count such as 12345 is shown
                // with a thousands separator in the plural string.
                String formattedCompanyCount = StringUtils.format("%,d", totalCompanies);
                numCompaniesLabel.setText(String.format(numCompaniesLabel.getContext().getString((R.string.num_companies)), formattedCompanyCount));
            }

            if (loadingBar != null) {
                loadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(MainApplication.getAppContext(), R.color.color_accent), PorterDuff.Mode.SRC_IN);
            }

            // This runs before any focus listener is added on the first call, so the clearFocus
            // inside it does not restore the location title then.
            hideResults();

            if (cityInput != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cityInput.setDropDownVerticalOffset(DisplayUtils.dpToPx(0.5f));
                }

                cityInput.setVerticalFadingEdgeEnabled(false);
                cityInput.setCitySearchBoxListener(this);
                cityInput.setAdapter(cityAdapter);
                cityInput.setDropDownHeight(computeDropDownHeight());
                cityInput.setOnClickListener(v -> {
                    if (presenter != null) {
                        presenter.setPendingRefresh(false);
                        CitySearchView.this.showDropDownIfFocused(v);
                    }
                });
                // Gaining focus opens the overlay and loads cities. An empty field loads the full
                // list. A field holding text loads only while the presenter is enabled: signed-out
                // users get the adapter's own reload, and signed-in users get a presenter load
                // with true as the last argument. If city filtering is off, the typed text is
                // searched instead.
                cityInput.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        containerRoot.setVisibility(View.VISIBLE);

                        if (presenter != null) {
                            presenter.notifyParent();
                        }

                        InstantAutoComplete instantTextView = (InstantAutoComplete) v;
                        String text = instantTextView.getText().toString();
                        if(TextUtils.isEmpty(text)) {
                            searchCities(null);

                        } else if (presenter != null && presenter.isEnabled()){

                            if (presenter.canFilterByCity()) {
                                if (!UserSession.getInstance().getUser().getIsLogged()) {
                                    cityAdapter.reloadCities();
                                    showDropDownIfFocused(v);
                                } else {
                                    presenter.loadCities(null, this, true);
                                }
                            }
                            else if (cityInput != null) {
                                searchCities(instantTextView.getText().toString());
                            }
                        }
                    } else {
                        // Losing focus hides the keyboard and overlay, disables the presenter and
                        // puts the location title back. The resulting text callback then finds the
                        // presenter disabled and re-enables it instead of searching.
                        KeyboardUtils.hideKeyboard(presenter.getActivity(), cityInput);
                        containerRoot.setVisibility(View.GONE);

                        presenter.setEnabled(false);

                        ((InstantAutoComplete) v).setText(presenter.getLocationTitle());
                    }

                });

                cityInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        lastQuery = s.toString();
                    }

                    @Override
                    public void onTextChanged(final CharSequence seqString, int start, int before, int count) {
                        // Debounce: only the last change within 50 ms is handled
                        handler.removeCallbacks(searchRunnable);
                        // With no location title, an empty field only toggles the overlay by
                        // canFilterByCity, and non-empty text is searched only when it differs
                        // from lastQuery. With a title, the text is searched only while the
                        // presenter is enabled; otherwise the presenter is just re-enabled. While
                        // suppressed or refreshing, the flags are reset and nothing is searched.
                        searchRunnable = () -> {
                            if (presenter != null) {
                                if (!suppressed && !presenter.isRefreshing()) {
                                    if(TextUtils.isEmpty(presenter.getLocationTitle())) {
                                        if (TextUtils.isEmpty(seqString.toString())) {
                                            if (presenter.canFilterByCity()) {
                                                containerRoot.setVisibility(View.VISIBLE);
                                            } else {
                                                containerRoot.setVisibility(View.GONE);
                                            }
                                            loadingBar.setVisibility(View.GONE);

                                        } else if (lastQuery != null && !lastQuery.equals(seqString.toString())){
                                            searchCities(seqString);
                                        }
                                    } else {
                                        if (presenter.isEnabled()){
                                            searchCities(seqString);
                                        } else {
                                            presenter.setEnabled(true);
                                        }
                                    }
                                } else {
                                    suppressed = false;
                                    presenter.setEnabled(true);
                                    presenter.setPendingRefresh(false);
                                }
                            }
                        };
                        // seqString is captured when the change happens, so the delayed search
                        // uses that text even if it is read 50 ms later.
                        handler.postDelayed(searchRunnable, 50);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                cityInput.setText(presenter.getLocationTitle());

            }

            // With no chosen location the search box is shown. With a location, only the
            // change-region link is shown until the user taps it and showSearchBox opens the box.
            if (TextUtils.isEmpty(presenter.getLocationTitle())) {
                containerSearchBox.setVisibility(View.VISIBLE);
                changeRegionContainer.setVisibility(View.GONE);
            } else {
                containerSearchBox.setVisibility(View.GONE);
                changeRegionContainer.setVisibility(View.VISIBLE);
            }

            /**
             * Cor do label para escolher a região
             */
            if (containerSearchBox.getVisibility() == View.VISIBLE) {
                changeRegionLabel.setTextColor(ContextCompat.getColor(changeRegionLabel.getContext(), R.color.dark_text_color));
            } else {
                changeRegionLabel.setTextColor(ContextCompat.getColor(changeRegionLabel.getContext(), R.color.color_accent));
            }

            if (presenter.getSpotlightCount() > 0) {
                spotlightsContainer.setVisibility(View.VISIBLE);
                spotlightsList.setLayoutManager(new LinearLayoutManager(presenter.getActivity(), RecyclerView.HORIZONTAL, false));
                // Item decorations stay on the RecyclerView across calls, so the divider is added
                // only once. Without this check, repeated setup would stack dividers.
                if (spotlightsList.getItemDecorationCount() == 0) {
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(presenter.getActivity(), DividerItemDecoration.HORIZONTAL);
                    Drawable li_divider = ContextCompat.getDrawable(presenter.getActivity(), R.drawable.spotlights_item_divider);
                    if (li_divider != null) {
                        itemDecoration.setDrawable(li_divider);
                    }
                    spotlightsList.addItemDecoration(itemDecoration);
                }
                // A new adapter is built on every call, so the spotlight list reflects the
                // presenter's current data.
                spotlightsList.setAdapter(new SpotlightVendorsAdapter(presenter));


            } else {
                spotlightsContainer.setVisibility(View.GONE);
            }
            // Visibility is decided before rendering, and rendering always starts collapsed. A tap
            // anywhere on the banner expands it.
            covidAnnouncement.setVisibility((shouldShowCovidAnnouncement()) ? View.VISIBLE: View.GONE);
            renderCovidAnnouncement(false);
            covidAnnouncement.setOnClickListener(v -> renderCovidAnnouncement(true));
            covidCloseButton.setOnClickListener(v -> {
                // Saving the close time hides the banner for about a week, as checked in
                // shouldShowCovidAnnouncement.
                PreferencesUtils.putLong(v.getContext(), "covid19LastShownTimestamp", new Date().getTime());
                covidAnnouncement.setVisibility(View.GONE);
            });

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void onChangeCategoryClicked() {
        if (presenter != null) {
            presenter.onHidden();
        }
    }

    /**
     * Does nothing if the box is already visible. Otherwise the label goes back to the dark color
     * used while the box is open.
     */
    public final void showSearchBox() {
        if (containerSearchBox.getVisibility() != View.VISIBLE) {

            /**
             * Permite mudar a cor do label para a cor normal
             */
            changeRegionLabel.setTextColor(ContextCompat.getColor(changeRegionLabel.getContext(), R.color.dark_text_color));
            containerSearchBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the screen height minus the status bar, the toolbar, the header (height minus its
     * margin), the bottom margin and a bottom bar that uses the same bars_height dimension. For
     * example, 2000 − 60 − 150 − (340 − 40) − 40 − 150 = 1300 px. The cast drops any fraction.
     */
    public final int computeDropDownHeight() {
        Resources resources = MainApplication.getAppContext().getResources();

        int screenHeightPixels = resources.getDisplayMetrics().heightPixels;
        int statusBarHeightPixels = DisplayUtils.getStatusBarHeight();


        float toolbarHeightPixels = resources.getDimension(R.dimen.bars_height);
        float headerHeightPixels = resources.getDimension(R.dimen.vendors_header_height) - resources.getDimension(R.dimen.vendors_header_margin);
        float bottomMarginPixels = resources.getDimension(R.dimen.vendors_city_list_margin_bottom);
        float bottomNavHeightPixels = resources.getDimension(R.dimen.bars_height);

        int dropDownHeightPixels = (int) (screenHeightPixels - statusBarHeightPixels - toolbarHeightPixels - headerHeightPixels - bottomMarginPixels - bottomNavHeightPixels);

        return dropDownHeightPixels;
    }

    /**
     * Hides the overlay and shows the loader until the presenter answers through showCities. Both
     * a null and an empty query become a null query. Without a presenter, the overlay is shown
     * again instead.
     */
    public final void searchCities(CharSequence seqString) {
        if (presenter != null) {
            containerRoot.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);

            if (seqString != null) {
                presenter.loadCities(seqString.length() > 0 ? seqString.toString() : null, this, false);
            } else {
                presenter.loadCities(null, this, false);
            }
        } else {
            containerRoot.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only when the remote flag is on and the last close happened more than one week ago.
     * The default of 0 means it has never been closed, so the banner shows.
     */
    public final boolean shouldShowCovidAnnouncement() {
        long lastShownTimestamp = PreferencesUtils.getLongOrDefault(presenter.getActivity(), "covid19LastShownTimestamp", 0);
        Calendar oneWeekAgo = Calendar.getInstance();
        oneWeekAgo.add(Calendar.WEEK_OF_YEAR, -1);
        return RemoteConfigManager.isCovid19BannerEnabled() && oneWeekAgo.getTime().after(new Date(lastShownTimestamp));
    }

}
