/*
 * Drives one row of the category list, which bind turns into the top search box, the bottom search
 * box or a plain category entry, depending on the item type. Both search fields share one
 * SuggestAdapter and one debounce Handler. Their text watchers post a 50 ms runnable that calls
 * notifySearchChanged, which asks ProvidersView for suggestions with this object as the callback.
 * updateSuggestions then fills the adapter and opens the drop-down of whichever field has focus.
 * suppressNextChange, ignoreBottomChange and the callbacks' suggest-enabled flag keep text set
 * from code from starting a search. The top box's header collapses or expands with a short
 * constraint transition.
 */
package app.vendors.categories.ui;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import br.com.casamentos.launcher.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.vendors.categories.CategoriesFragment;
import app.vendors.list.ProvidersView;
import app.vendors.list.SuggestCallback;
import app.share.DisplayUtils;
import analytics.FeatureToggles;
import analytics.MediaUtils;
import app.ui.util.KeyboardUtils;

import net.wellavik.data.network.models.vendors.ProvidersSuggest;
import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.presentation.core.view.InstantAutoComplete;
import vendors.categories.ProvidersCategoryItem;

public class SuggestSearchView implements SuggestCallback {

    public ConstraintLayout headerLayout, defaultLayout, footerLayout;
    public TextView whatsLookingText, showHideText, searchActionText;
    public InstantAutoComplete topAutoComplete;
    public InstantAutoComplete bottomAutoComplete;
    public View borderTop, borderBottom;
    public ImageView arrowIcon;
    public ProvidersView searchCallbacks;
    public View rootView;
    /**
     * Shared by both fields' watchers. A change in either field cancels whichever debounced
     * runnable is still pending, including one posted by the other field.
     */
    public Handler handler;
    public Runnable pendingRunnable;
    private TextWatcher topTextWatcher;
    private TextWatcher bottomTextWatcher;
    // Set before the top field gets its text programmatically, so that change does not trigger a search
    public boolean suppressNextChange;
    // Same as suppressNextChange, for the bottom field
    public boolean ignoreBottomChange;
    public SuggestAdapter suggestAdapter;
    public VisibilityListener visibilityListener;

    /**
     * Told after each toggle whether the top search field is now visible.
     */
    public interface VisibilityListener {
        public void onVisibilityChanged(boolean displayed);
    }

    /**
     * bindViews runs before searchCallbacks is assigned. This works because its click listeners
     * read searchCallbacks only when they fire.
     */
    public SuggestSearchView(ProvidersView callbacks, View view) {
        handler = new Handler(Looper.getMainLooper());
        bindViews(view);
        searchCallbacks = callbacks;
        rootView = view;
        suggestAdapter = new SuggestAdapter(callbacks ,this);
    }

    public final void bindViews(View rootView) {
        headerLayout = (ConstraintLayout) rootView.findViewById(R.id.itemHeader);
        whatsLookingText = (TextView) rootView.findViewById(R.id.tvWhatsLooking);
        showHideText = (TextView) rootView.findViewById(R.id.tvShowHide);
        borderTop = (View) rootView.findViewById(R.id.borderAutoCompleteSuggest);
        topAutoComplete = (InstantAutoComplete) rootView.findViewById(R.id.autoCompleteSuggest);
        defaultLayout = (ConstraintLayout) rootView.findViewById(R.id.itemDefault);
        arrowIcon = (ImageView) rootView.findViewById(R.id.ivArrow);
        footerLayout = (ConstraintLayout) rootView.findViewById(R.id.itemFooter);
        borderBottom = (View) rootView.findViewById(R.id.borderAutoCompleteSuggestBottom);
        bottomAutoComplete = rootView.findViewById(R.id.autoCompleteSuggestBottom);

        searchActionText = rootView.findViewById(R.id.searchAction);
        // Both search actions send the field's current text, and submitSearch turns empty text
        // into a search-all request.
        searchActionText.setOnClickListener(v -> submitSearch(topAutoComplete.getText().toString()));

        rootView.findViewById(R.id.searchActionBottom).setOnClickListener(v -> submitSearch(bottomAutoComplete.getText().toString()));
    }

    public final void submitSearch(String textFilter) {
        if (null != searchCallbacks) {
            if (TextUtils.isEmpty(textFilter)) {
                searchCallbacks.searchAll();
            } else {
                searchCallbacks.search(textFilter);
            }
        }
    }

    /**
     * The drop-down gets the screen height minus the status bar, three bar heights, the header
     * height less its margin, and the list footer margin. For example, with 2000 px height, a 60
     * px status bar, 150 px bars, a 300 px header, a 40 px margin and a 50 px footer:
     * 2000-60-450-260-50 = 1180. The cast truncates any fraction.
     */
    public final int computeDropDownHeight() {
        Resources resources = MainApplication.getAppContext().getResources();
        int displayHeight = resources.getDisplayMetrics().heightPixels;
        int statusBarHeight = DisplayUtils.getStatusBarHeight();
        float actionBarHeight = resources.getDimension(R.dimen.bars_height);
        float toolbarHeight = resources.getDimension(R.dimen.bars_height);
        float proContactBarHeight = resources.getDimension(R.dimen.bars_height);
        float escortInfoHeight = resources.getDimension(R.dimen.vendors_suggest_header_height);
        float whatLookingHeight = resources.getDimension(R.dimen.vendors_suggest_whats_looking_margin_top_bottom);
        float citiesListFooterHeight = resources.getDimension(R.dimen.vendors_city_list_margin_bottom);
        return (int) (displayHeight - statusBarHeight - actionBarHeight - toolbarHeight - (escortInfoHeight - whatLookingHeight) - citiesListFooterHeight - proContactBarHeight);
    }

    /**
     * Sets the focused field's drop-down to the smaller of the wanted height and the available
     * space. For example, 192 vs 1180 gives 192, and 1500 vs 1180 gives 1180. If neither field has
     * focus, nothing changes.
     */
    public void adjustDropDownHeight(int maxHeight) {
        if (topAutoComplete != null && topAutoComplete.hasFocus()) {
            int dropDownHeight = computeDropDownHeight();
            if (maxHeight < dropDownHeight) {
                topAutoComplete.setDropDownHeight(maxHeight);
            } else {
                topAutoComplete.setDropDownHeight(dropDownHeight);
            }
        } else if (bottomAutoComplete != null && bottomAutoComplete.hasFocus()) {
            int dropDownHeight = computeDropDownHeight();
            if (maxHeight < dropDownHeight) {
                bottomAutoComplete.setDropDownHeight(maxHeight);
            } else {
                bottomAutoComplete.setDropDownHeight(dropDownHeight);
            }
        }
    }

    /**
     * This and the two methods below each leave exactly one of the three row layouts visible,
     * skipping any layout that is null.
     */
    public final void showFooterLayout() {
        if (headerLayout != null) {
            headerLayout.setVisibility(View.GONE);
        }
        if (defaultLayout != null) {
            defaultLayout.setVisibility(View.GONE);
        }
        if (footerLayout != null) {
            footerLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void showHeaderLayout() {
        if (headerLayout != null) {
            headerLayout.setVisibility(View.VISIBLE);
        }
        if (defaultLayout != null) {
            defaultLayout.setVisibility(View.GONE);
        }
        if (footerLayout != null) {
            footerLayout.setVisibility(View.GONE);
        }
    }

    public final void showDefaultLayout() {
        if (headerLayout != null) {
            headerLayout.setVisibility(View.GONE);
        }
        if (defaultLayout != null) {
            defaultLayout.setVisibility(View.VISIBLE);
        }
        if (footerLayout != null) {
            footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * resetSearchFocus runs first, so a focused field closes its drop-down and gets its saved text
     * back before it is hidden. The header texts are then pinned to endLine with a margin, instead
     * of to the hidden field's border.
     */
    public void collapseSearch() {
        resetSearchFocus();
        topAutoComplete.setVisibility(View.GONE);
        borderTop.setVisibility(View.GONE);
        searchActionText.setVisibility(View.GONE);
        showHideText.setText(MainApplication.getAppContext().getText(R.string.providers_search_vendor));

        // Sides: 3 = top, 4 = bottom; 0 = parent
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(headerLayout);
        constraintSet.clear(R.id.tvWhatsLooking, 4);
        constraintSet.clear(R.id.tvShowHide, 4);
        constraintSet.clear(R.id.tvShowHide, 3);
        int collapsedSideMargin = (int) MainApplication.getAppContext().getResources().getDimension(R.dimen.vendors_suggest_whats_looking_margin_top_bottom);
        constraintSet.connect(R.id.tvWhatsLooking, 4, R.id.endLine, 4, collapsedSideMargin);
        constraintSet.connect(R.id.tvShowHide, 4, R.id.endLine, 4, collapsedSideMargin);
        constraintSet.connect(R.id.tvShowHide, 3, 0, 3, collapsedSideMargin);
        // The transition must begin before applyTo so that the constraint change is animated
        // rather than applied in a jump.
        beginTransition();
        constraintSet.applyTo(headerLayout);
    }

    public void expandSearch() {
        topAutoComplete.setVisibility(View.VISIBLE);
        borderTop.setVisibility(View.VISIBLE);

        // The search action is shown only when the spotlights feature toggle is on.
        searchActionText.setVisibility(FeatureToggles.isNativeCatalogSpotlightsEnabled() ? View.VISIBLE : View.GONE);

        showHideText.setText(MainApplication.getAppContext().getText(R.string.providers_hide));

        // Sides: 3 = top, 4 = bottom; 0 = parent
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(headerLayout);
        constraintSet.clear(R.id.tvWhatsLooking, 4);
        constraintSet.clear(R.id.tvShowHide, 4);
        constraintSet.clear(R.id.tvShowHide, 3);
        constraintSet.connect(R.id.tvWhatsLooking, 4, R.id.borderAutoCompleteSuggest, 3);
        constraintSet.connect(R.id.tvShowHide, 4, R.id.borderAutoCompleteSuggest, 3);
        constraintSet.connect(R.id.tvShowHide, 3, 0, 3);
        beginTransition();
        constraintSet.applyTo(headerLayout);
    }

    /**
     * Animates, over 100 ms, the layout changes made inside headerLayout right after this call.
     */
    public final void beginTransition() {
        Transition transition = new AutoTransition();
        transition.setDuration(100);
        TransitionManager.beginDelayedTransition(headerLayout, transition);
    }

    /**
     * If the top field has focus, it loses focus, closes its drop-down and hides the keyboard, but
     * keeps its text. If the bottom field has focus, clearBottomSearch also empties it and reports
     * the cleared search.
     */
    @Override
    public void clearSearchFocus() {
        if (topAutoComplete != null && topAutoComplete.hasFocus()) {
            try {
                if (topAutoComplete != null) {
                    topAutoComplete.clearFocus();
                    topAutoComplete.dismissDropDown();
                }
                if (searchCallbacks != null) {
                    KeyboardUtils.hideKeyboardFrom(searchCallbacks.getViewContext(), topAutoComplete);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (bottomAutoComplete != null && bottomAutoComplete.hasFocus()) {
            clearBottomSearch();
        }
    }

    /**
     * After focus is cleared, the focused field's text is restored from the callbacks' saved
     * search text. If neither field has focus, nothing happens.
     */
    @Override
    public void resetSearchFocus() {
        if (topAutoComplete != null && topAutoComplete.hasFocus()) {
            clearSearchFocus();
            resetTopText();
        } else if (bottomAutoComplete != null && bottomAutoComplete.hasFocus()) {
            clearBottomSearch();
            resetBottomText();
        }
    }

    public final void resetTopText() {
        if (null != searchCallbacks) {
            // Suggestions are disabled before setText. So when the saved text is not empty, the
            // debounced run after this change only re-enables them and does not request new ones.
            searchCallbacks.setSuggestEnabled(false);
            topAutoComplete.setText(searchCallbacks.getSearchText());
        }
    }

    /**
     * Returns true only while one of the two fields holds focus.
     */
    @Override
    public boolean hasSearchFocus() {
        if (topAutoComplete != null && topAutoComplete.hasFocus()) {
            return topAutoComplete.hasFocus();
        } else if (bottomAutoComplete != null && bottomAutoComplete.hasFocus()) {
            return bottomAutoComplete.hasFocus();
        }
        return false;
    }

    @Override
    public void updateSuggestions(List<ProvidersSuggest> suggestResults, String searchTerm) {
        if (topAutoComplete != null && topAutoComplete.hasFocus()) {
            try {
                if (suggestAdapter != null) {
                    suggestAdapter.setSuggestions(suggestResults);
                }
                if (topAutoComplete != null) {
                    if ((null != searchCallbacks && searchCallbacks.isSuggestEnabled()) || TextUtils.isEmpty(searchTerm)) {
                        topAutoComplete.showDropDown();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (bottomAutoComplete != null && bottomAutoComplete.hasFocus()) {
            showBottomSuggestions(suggestResults, searchTerm);
        }
    }

    public final void resetBottomText() {
        if (null != searchCallbacks && null != bottomAutoComplete) {
            searchCallbacks.setSuggestEnabled(false);
            bottomAutoComplete.setText(searchCallbacks.getSearchText());
        }
    }

    /**
     * setText(null) empties the field, which also fires any attached text watcher. The callbacks
     * are then told the search was cleared.
     */
    public void clearBottomSearch() {
        try {
            if (null != bottomAutoComplete) {
                bottomAutoComplete.setText(null);
                bottomAutoComplete.clearFocus();
                bottomAutoComplete.dismissDropDown();
            }
            if (null != searchCallbacks) {
                searchCallbacks.onSearchCleared();
                KeyboardUtils.hideKeyboardFrom(searchCallbacks.getViewContext(), bottomAutoComplete);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void toggleSectionVisibility() {
        if (topAutoComplete.getVisibility() == View.VISIBLE) {
            collapseSearch();
        } else {
            expandSearch();
        }

        if (visibilityListener != null) {
            // Reports the state after the toggle, so true means the search field has just been
            // expanded.
            visibilityListener.onVisibilityChanged(topAutoComplete.getVisibility() == View.VISIBLE);
        }
    }

    public void bind(ProvidersCategoryItem item) {
        ProvidersCategoryItem.ItemType itemType = item.getType();
        if (ProvidersCategoryItem.ItemType.TOP_SEARCH_BOX == itemType) {
            showHeaderLayout();
            bindTopSearch(item);
            // The search rows drop any click listener on the root view. A category row leaves the
            // listener as it is.
            rootView.setOnClickListener(null);
        } else if (ProvidersCategoryItem.ItemType.BOTTOM_SEARCH_BOX == itemType) {
            showFooterLayout();
            showBottomSearch();
            rootView.setOnClickListener(null);
        } else {
            showDefaultLayout();
            bindDefault(item);
        }
    }

    public final void showBottomSearch() {
        try {
            // The flag is set before setupBottomSearch, whose setText calls fire the watcher. The
            // debounced runnable that follows consumes the flag and re-enables suggestions instead
            // of searching.
            ignoreBottomChange = true;
            setupBottomSearch();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void bindTopSearch(ProvidersCategoryItem item) {
        try {
            if (item != null && rootView != null) {
                // Set before setupTopSearch, which ends by calling setText. The first debounced
                // run after that clears this flag and enables suggestions instead of requesting
                // them.
                suppressNextChange = true;
                if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
                    whatsLookingText.setText(MainApplication.getAppContext().getText(R.string.providers_what_looking_v2));
                } else {
                    whatsLookingText.setText(MainApplication.getAppContext().getText(R.string.providers_what_looking));
                }

                if (topAutoComplete.getVisibility() == View.GONE) {
                    showHideText.setText(MainApplication.getAppContext().getText(R.string.providers_search_vendor));
                } else {
                    showHideText.setText(MainApplication.getAppContext().getText(R.string.providers_hide));
                }
                // The underline flag is ORed in, so any paint flags already set are kept.
                showHideText.setPaintFlags(showHideText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                showHideText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        toggleSectionVisibility();
                    }
                });
                setupTopSearch();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void bindDefault(ProvidersCategoryItem item) {
        try {
            if (item != null && rootView != null) {
                ImageView ivIcon = (ImageView) rootView.findViewById(R.id.ivIcon);
                ((TextView) rootView.findViewById(R.id.tvTitle)).setText(item.getCategoryTitle());
                ivIcon.setImageResource(MediaUtils.getMipmapResId(MainApplication.getAppContext(), item.getThumb()));

                if (arrowIcon != null) {
                    // A category with no subcategories keeps its arrow's space but hides it
                    // (INVISIBLE). Otherwise the arrow is turned at once to match the item's
                    // expanded state.
                    if (item.getSubCategories() == null || item.getSubCategories().isEmpty()) {
                        arrowIcon.setVisibility(View.INVISIBLE);
                    } else {
                        arrowIcon.setVisibility(View.VISIBLE);
                        if (item.isExpanded()) {
                            expandArrow(true);
                        } else {
                            collapseArrow(true);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setupTopSearch() {
        // Focus is cleared first, so a rebound row starts with its drop-down closed and the
        // keyboard hidden.
        clearSearchFocus();
        if (null != topAutoComplete) {
            topAutoComplete.setDropDownVerticalOffset(DisplayUtils.dpToPx(0.5f));
            topAutoComplete.setVerticalFadingEdgeEnabled(false);
            topAutoComplete.setAdapter(suggestAdapter);
            topAutoComplete.setDropDownHeight(computeDropDownHeight());
            topAutoComplete.setOnClickListener(v -> {
                // A tap reopens the drop-down only while suggestions are enabled.
                if (topAutoComplete != null && null != searchCallbacks && searchCallbacks.isSuggestEnabled()) {
                    topAutoComplete.showDropDown();
                }
            });

            // On focus, this logs the analytics event, notifies the callbacks, and refreshes the
            // search layout after 500 ms. Empty text, or suggestions already enabled, asks for
            // default suggestions with a null term; otherwise the current text is sent. Losing
            // focus refreshes the layout at once.
            topAutoComplete.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    FirebaseAnalytics.getInstance(view.getContext()).logEvent("categories_list_search_box_top", null);
                    if (null != searchCallbacks) {
                        searchCallbacks.onSearchFocused();
                    }
                    new Handler().postDelayed(() -> {
                        if (null != searchCallbacks) {
                            searchCallbacks.updateSearchLayout();
                        }
                    }, 500);

                    if (TextUtils.isEmpty(topAutoComplete.getText().toString())) {
                        notifySearchChanged(null);
                    } else if (null != topAutoComplete) {
                        if (null != searchCallbacks && searchCallbacks.isSuggestEnabled()) {
                            notifySearchChanged(null);
                        } else {
                            notifySearchChanged(topAutoComplete.getText().toString());
                        }
                    }
                } else {
                    if (null != searchCallbacks) {
                        searchCallbacks.updateSearchLayout();
                    }
                }
            });

            // The previous watcher is removed before a new one is added, so binding again does not
            // stack watchers that would each request suggestions.
            topAutoComplete.removeTextChangedListener(topTextWatcher);
            topTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    // Debounce: only the last change within 50 ms is handled
                    handler.removeCallbacks(pendingRunnable);
                    // There are three cases. If the change was suppressed, the flag is cleared and
                    // suggestions are enabled. If a saved search text exists, the typed text is
                    // requested only while suggestions are enabled, and otherwise the change just
                    // re-enables them. With no saved search, only non-empty text is requested. For
                    // example, typing "flor" with no saved search requests "flor".
                    pendingRunnable = () -> {
                        if (suppressNextChange && null != searchCallbacks) {
                            suppressNextChange = false;
                            searchCallbacks.setSuggestEnabled(true);
                        } else if (null == searchCallbacks || !TextUtils.isEmpty(searchCallbacks.getSearchText())) {
                            if (null != searchCallbacks) {
                                if (searchCallbacks.isSuggestEnabled()) {
                                    notifySearchChanged(s);
                                } else {
                                    searchCallbacks.setSuggestEnabled(true);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(s.toString())) {
                                notifySearchChanged(s);
                            }
                        }
                    };
                    handler.postDelayed(pendingRunnable, 50);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            topAutoComplete.addTextChangedListener(topTextWatcher);

            if (null != searchCallbacks) {
                // Fills the field with the saved search text. The resulting watcher run is the one
                // absorbed by suppressNextChange.
                topAutoComplete.setText(searchCallbacks.getSearchText());
            }
        }
    }

    public final void setupBottomSearch() {
        clearBottomSearch();
        if (null != bottomAutoComplete) {
            // Passes the bottom field to the callbacks before it is configured.
            searchCallbacks.setBottomSearchField(bottomAutoComplete);
            bottomAutoComplete.setDropDownVerticalOffset(DisplayUtils.dpToPx(0.5f));
            bottomAutoComplete.setVerticalFadingEdgeEnabled(false);
            bottomAutoComplete.setAdapter(suggestAdapter);
            bottomAutoComplete.setDropDownHeight(computeDropDownHeight());
            bottomAutoComplete.setOnClickListener(v -> {
                if (null != bottomAutoComplete && searchCallbacks.isSuggestEnabled()) {
                    // The drop-down is anchored to the bottom border view, so the list opens under
                    // that border rather than under the field itself.
                    bottomAutoComplete.setDropDownAnchor(borderBottom.getId());
                    bottomAutoComplete.showDropDown();
                }
            });

            bottomAutoComplete.setOnFocusChangeListener((view, hasFocus) -> {
                // The suggest-enabled flag follows this field's focus: on when focus is gained,
                // off when it is lost.
                searchCallbacks.setSuggestEnabled(hasFocus);
                if (hasFocus) {
                    FirebaseAnalytics.getInstance(view.getContext()).logEvent("categories_list_search_box_bottom", null);
                    if (null != searchCallbacks) {
                        searchCallbacks.onSearchFocused();
                        new Handler().postDelayed(() -> searchCallbacks.updateSearchLayout(), 500);
                    }

                    if (bottomAutoComplete != null) {
                        if (TextUtils.isEmpty(bottomAutoComplete.getText().toString())) {
                            notifySearchChanged(null);
                        } else {
                            if (null != searchCallbacks && searchCallbacks.isSuggestEnabled()) {
                                notifySearchChanged(null);
                            } else {
                                notifySearchChanged(bottomAutoComplete.getText().toString());
                            }
                        }
                    }
                } else {
                    if (null != searchCallbacks) {
                        searchCallbacks.updateSearchLayout();
                        // Losing focus sets the padding back to NORMAL after the layout update.
                        searchCallbacks.setPaddingMode(CategoriesFragment.PaddingMode.NORMAL);
                    }
                }
            });

            bottomAutoComplete.removeTextChangedListener(bottomTextWatcher);
            bottomTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    // Debounce: only the last change within 50 ms is handled
                    handler.removeCallbacks(pendingRunnable);
                    // Text present sets LARGE padding, and emptying the field lowers LARGE to
                    // SMALL. With no saved search, non-empty text is requested and empty text
                    // closes both drop-downs. With a saved search, text is requested only while
                    // suggestions are enabled; otherwise the change just re-enables them.
                    pendingRunnable = () -> {
                        if (null == searchCallbacks) {
                            return;
                        }

                        if (ignoreBottomChange) {
                            ignoreBottomChange = false;
                            searchCallbacks.setSuggestEnabled(true);
                        } else {
                            if (s.length() > 0) {
                                searchCallbacks.setPaddingMode(CategoriesFragment.PaddingMode.LARGE);
                            } else {
                                if (CategoriesFragment.PaddingMode.LARGE == searchCallbacks.getPaddingMode()) {
                                    searchCallbacks.setPaddingMode(CategoriesFragment.PaddingMode.SMALL);
                                }
                            }

                            if (TextUtils.isEmpty(searchCallbacks.getSearchText())) {
                                if (!TextUtils.isEmpty(s.toString())) {
                                    notifySearchChanged(s);
                                } else {
                                    if (topAutoComplete != null) {
                                        topAutoComplete.dismissDropDown();
                                    }
                                    if (bottomAutoComplete != null) {
                                        bottomAutoComplete.dismissDropDown();
                                    }
                                }
                            } else {
                                if (searchCallbacks.isSuggestEnabled()) {
                                    notifySearchChanged(s);
                                } else {
                                    searchCallbacks.setSuggestEnabled(true);
                                }
                            }
                        }
                    };
                    handler.postDelayed(pendingRunnable, 50);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            bottomAutoComplete.addTextChangedListener(bottomTextWatcher);

            bottomAutoComplete.setText(searchCallbacks.getSearchText());
        }
    }

    /**
     * Null or empty text is sent as a null term. Passing this makes the results come back through
     * updateSuggestions.
     */
    public final void notifySearchChanged(CharSequence charSequence) {
        if (null != searchCallbacks) {
            if (null != charSequence && charSequence.length() > 0) {
                searchCallbacks.requestSuggestions(charSequence.toString(), this);
            } else {
                searchCallbacks.requestSuggestions(null, this);
            }
        }
    }

    /**
     * The adapter is refilled even when the bottom field is empty. In that case the drop-down is
     * closed. Otherwise it is anchored under the border, the field takes focus and the list opens,
     * as long as suggestions are enabled or the term is empty.
     */
    public void showBottomSuggestions(List<ProvidersSuggest> suggestResults, String searchTerm) {
        try {
            if (suggestAdapter != null) {
                suggestAdapter.setSuggestions(suggestResults);
            }
            if (bottomAutoComplete != null) {
                if (TextUtils.isEmpty(bottomAutoComplete.getText())) {
                    bottomAutoComplete.dismissDropDown();
                } else if ((null != searchCallbacks && searchCallbacks.isSuggestEnabled()) || TextUtils.isEmpty(searchTerm)) {
                    bottomAutoComplete.setDropDownAnchor(borderBottom.getId());
                    bottomAutoComplete.requestFocus();
                    bottomAutoComplete.showDropDown();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void collapseArrow(boolean withNoAnimation) {
        if (null != arrowIcon) {
            // The arrow always rotates from 180° to 0°, whatever angle it shows now. A duration of
            // 0 snaps it into place.
            ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(arrowIcon, View.ROTATION, 180f, 0f);
            rotateAnimation.setDuration(withNoAnimation ? 0 : 300);
            rotateAnimation.start();
        }
    }

    public void expandArrow(boolean withNoAnimation) {
        if (null != arrowIcon) {
            // The 180° end state marks the expanded category. The rotation always starts from 0°.
            ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(arrowIcon, View.ROTATION, 0f, 180f);
            rotateAnimation.setDuration(withNoAnimation ? 0 : 300);
            rotateAnimation.start();
        }
    }
}
