/*
 * Shows a swipeable full-screen gallery built from the items passed in the launching intent. It
 * manages a custom action bar with a title and an "n/total" counter, a bottom overlay with caption
 * and description for items whose mode is "article", and a button panel for a lead request and a
 * phone call. onCreate inflates the binding, runs the component visit, reads the items and calls
 * refreshContent, which sets up the toolbar, the overlay, the pager, the buttons and the first
 * analytics call. Page scrolling updates currentPosition and schedules a toolbar refresh through a
 * Timer handed back to the UI thread. Page selection and orientation changes toggle the button
 * panel. Overlay height is the screen height divided by a divisor taken from the orientation and
 * from a line count that the class computes with its own word wrap.
 */
package net.wellavik.launcher.views.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.casamentos.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;

import app.ui.binding.SliderBinding;
import app.wedding.model.MediaItem;
import app.wedding.model.ProfileInfo;
import app.ui.base2.HomeTabsView;
import app.ui.base2.MainView;
import app.gallery.GalleryController;
import gallery.video.player.FullscreenListener;
import gallery.video.player.VideoSliderFragment;
import app.tracking.AnalyticsTracker;
import app.ui.adapters.ChatPagerAdapter;
import n.a.h.activity.listener.SliderActivityComponent;
import ui.fragments.EmbeddedVideoFragment;
import ui.fragments.ImageSliderFragment;
import app.share.ActivityHolder;
import app.share.DisplayUtils;
import app.share.DurationConstants;
import app.share.RequestCodes;
import app.navigation.impl.Navigator;
import app.web.config.WebViewLoader;
import app.ui.actionbarslider.ActionBarSliderView;

import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.presentation.screens.main.MainActivity;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Implements FullscreenListener so a video player can report full-screen changes, which drive the
 * button panel's visibility.
 */
public class SliderActivity extends AppCompatActivity implements FullscreenListener {

    /**
     * Null until onCreate inflates it; every method that reads binding views needs onCreate to
     * have run first.
     */
    public SliderBinding binding = null;

    /**
     * Index into both galleryItems and the pager. It is set from the intent on first setup, from
     * saved state on restore, and from onPageScrolled while swiping.
     */
    public int currentPosition = 0;
    /**
     * Starts true so the first onPageScrolled callback refreshes the toolbar even if the position
     * has not changed; scheduleHide clears it.
     */
    public boolean refreshPending = true;
    /**
     * Single timer shared by all scheduleHide calls; its tasks run on the timer's own thread and
     * hand the view work to the UI thread.
     */
    public Timer hideTimer = new Timer();

    /**
     * These static wrappers take the activity as an argument; the anonymous page listener in
     * setupPager calls them.
     */
    public static int getCurrentPosition(SliderActivity sliderActivity) {
        return sliderActivity.currentPosition;
    }

    public static int setCurrentPosition(SliderActivity sliderActivity, int currentPosition) {
        return sliderActivity.currentPosition = currentPosition;
    }

    public static boolean isRefreshPending(SliderActivity sliderActivity) {
        return sliderActivity.refreshPending;
    }

    /**
     * The first argument's pending flag is cleared and the refresh task is run through the second
     * argument's runOnUiThread; setupPager passes the same activity for both.
     */
    public static void scheduleRefresh(SliderActivity sliderActivity, SliderActivity instance) {
        sliderActivity.scheduleHide(instance);
    }

    public static void trackPosition(SliderActivity sliderActivity, int position) {
        sliderActivity.trackSlideView(position);
    }

    public static void refreshToolbar(SliderActivity sliderActivity) {
        sliderActivity.updateToolbar();
    }

    /**
     * Created only by createSubtitleView, which runs only when the current item is an article, so
     * it stays null otherwise and readers check for null.
     */
    public TextView subtitleView;
    /**
     * Created by addOverlay; null when no article was shown during refreshContent.
     */
    public RelativeLayout overlayLayout;

    /**
     * Read from the intent extra in onCreate and may be null if the extra is absent; every element
     * is cast to MediaItem when read.
     */
    public ArrayList<Parcelable> galleryItems;

    /**
     * Supplies the gallery-enabled flag and the ProfileInfo config. It is not assigned in this
     * class body, yet refreshContent dereferences it through canShowOverlay, so it must be set
     * before refreshContent runs.
     */
    public GalleryController sliderState;

    /**
     * Used by the button click handlers for tracking; like sliderState, it is not assigned in this
     * class body.
     */
    public AnalyticsTracker tracker;

    /**
     * Koin lazy injection; the Navigator is resolved on the first getValue call in
     * bindActionButtons.
     */
    public Lazy<Navigator> sessionLazy = KoinJavaComponent.inject(Navigator.class);

    /**
     * Update the toolbar for the current article
     */
    public final void updateArticleToolbar() {
        // The cast relies on setupToolbar having installed an ActionBarSliderView as the custom
        // view.
        ActionBarSliderView actionBarView = (ActionBarSliderView) getSupportActionBar().getCustomView();
        // Integer addition happens before the string join, so position 2 of 5 items gives "3/5".
        actionBarView.setSubtitle(this.currentPosition + 1 + "/" + binding.viewPager.getAdapter().getCount());
        actionBarView.showSubtitleOnly();
        // Texts are filled before the overlay is sized, because buildOverlayParams and
        // layoutTextViews read them back from the views.
        updateTitle();
        updateSubtitle();
        // overlayLayout is null when the item that was current during refreshContent was not an
        // article.
        if (this.overlayLayout != null) {
            overlayLayout.setLayoutParams(this.buildOverlayParams());
            layoutTextViews();
        }
    }

    /**
     * Update the toolbar for the current gallery item
     */
    public final void updateGalleryToolbar() {
        String title;
        ActionBarSliderView actionBarView;
        actionBarView = (ActionBarSliderView) getSupportActionBar().getCustomView();
        // The title comes from the adapter's item name, not from the MediaItem title used by the
        // article overlay.
        title = ((ChatPagerAdapter) (binding.viewPager.getAdapter())).getItemName(this.currentPosition);

        actionBarView.setTitle(hasText(title) ? title : "");
        // The counter is set only when the adapter holds more than one fragment.
        if (hasMultipleItems()) {
            actionBarView.setSubtitle(this.currentPosition + 1 + "/" + binding.viewPager.getAdapter().getCount());
        }

        // Only two display cases are switched: a title with a single item shows the title only,
        // and no title with several items shows the counter only. Both present or both absent
        // leave the view's earlier display mode.
        if (hasText(title) && !hasMultipleItems()) {
            actionBarView.showTitleOnly();
        } else {
            if (!hasText(title) && hasMultipleItems()) {
                actionBarView.showSubtitleOnly();
            }
        }
    }


    /**
     * Handle analytics whenever the user switches to another slide
     */
    public final void trackSlideView(int pos_r) {
        try {
            // Any exception, such as a null list, an index out of range or a non-MediaItem
            // element, is caught and ignored, so nothing is sent.
            MediaItem item = (MediaItem) this.galleryItems.get(pos_r);
            if (item != null) {
                // The item's sort order is reported, not the pager index.
                this.sendSliderAnalytics(item.getSortOrder());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Send slider analytics information once the user switches slide
     */
    public final void sendSliderAnalytics(int pos_r) {
        // A script is run only when the held MainActivity has a home controller, a tab view with a
        // web view, the gallery is enabled, and the config exists with tracking enabled; otherwise
        // the call does nothing.
        MainActivity mainActivity = ActivityHolder.getActivity();
        if (mainActivity != null && mainActivity.getHomeController() != null) {
            HomeTabsView tabManager = mainActivity.getHomeController().getHomeTabsView();
            if (tabManager != null && tabManager.getWebView() != null && this.sliderState.getGalleryEnabled() != null && this.sliderState.getGalleryEnabled() && this.sliderState.getConfig() != null && this.sliderState.getConfig().isTrackingEnabled()) {
                ProfileInfo profileInfo = this.sliderState.getConfig();
                String data = this.sanitizeJson(profileInfo.getTrackingData());
                // Empty or missing tracking data becomes an empty object, giving "var data = {};".
                data = "var data = " + (TextUtils.isEmpty(data) ? "{}" : data) + ";";

                // For category "G", path "/p", label "L" and pos 3 this builds "var data =
                // {...};mobile_appusers_trackAnalyticsSlider('G', '/p/3','L', data);". Values are
                // inserted unescaped between single quotes.
                String script = data+"mobile_appusers_trackAnalyticsSlider(" + "'" + profileInfo.getTrackingCategory() + "', " + "'" + profileInfo.getTrackingPath() + "/" + pos_r + "'," + "'" + profileInfo.getTrackingLabel() + "', data);";
                tabManager.getWebView().runJavascript(script);
            }
        }
    }

    /**
     * Create field for displaying the subtitle in the overlay
     */
    public final void createSubtitleView() {
        this.subtitleView = new TextView(this);
        // The id lets other methods find this view with findViewById, and layoutTextViews uses it
        // as the anchor id scheme of its RelativeLayout rules.
        this.subtitleView.setId(RequestCodes.requestCodeSecond);
        this.subtitleView.setText("");
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_subtitle_gallery_bottom_bar));
        // Adds 5 dp of extra spacing between lines, converted to pixels for the current display.
        this.subtitleView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics()), 1f);
        this.subtitleView.setTextColor(Color.BLACK);
        this.subtitleView.setTypeface(ResourcesCompat.getFont(this, R.font.proximanovaregular));
        this.subtitleView.setSingleLine(false);
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        // A fixed line count of 4 in portrait or 2 in landscape; onConfigurationChanged resets it
        // to 4 when returning to portrait.
        this.subtitleView.setLines(getSubtitleMaxLines());
        // Added without layout params; layoutTextViews positions it later.
        this.overlayLayout.addView(this.subtitleView);
    }

    /**
     * Create field for displaying the caption in the overlay
     */
    public final void createTitleView() {
        // The caption view is kept only in the view tree and is found later by the id
        // requestCodeFirst.
        TextView titleView = new TextView(this);
        titleView.setId(RequestCodes.requestCodeFirst);
        titleView.setText("");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_title_gallery_bottom_bar));
        titleView.setTypeface(ResourcesCompat.getFont(this, R.font.proximanovabold));
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.overlayLayout.addView(titleView);
    }

    /**
     * Remove backslashes from the JSON string
     *
     * @return The sanitized string
     */
    public final String sanitizeJson(JSONObject json) {
        // The Java literal is the regex \\, which matches one backslash, so every backslash is
        // dropped; for example "a\/b" becomes "a/b". A null object gives "".
        return (json != null) ? json.toString().replaceAll("\\\\", "") : "";
    }

    /**
     * Create layout to show the overlay at the bottom of the view
     *
     * @return The new layout
     */
    public final RelativeLayout.LayoutParams buildOverlayParams() {
        // The width fills the parent and the height comes from computeOverlayHeight, with the
        // overlay pinned to the parent's bottom.
        RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.computeOverlayHeight());
        layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return layout_params;
    }

    /**
     * Returns the binding's budgetLayout, the panel that setOverlayVisibility shows and hides.
     */
    public View getContentView() {
        return binding.budgetLayout;
    }

    /**
     * Detect if the current page contains an article
     *
     * @return 1 if the current page contains an article, 0 otherwise
     */
    public final int getArticleFlag() {
        // Same test as isCurrentArticle, returned as 1 or 0. The mode must equal "article"
        // exactly, and currentPosition must be within the list.
        MediaItem item;

        if (this.galleryItems != null && this.galleryItems.size() > 0) {
            item = (MediaItem) this.galleryItems.get(this.currentPosition);

            if (item.getMode() != null && item.getMode().compareTo("article") == 0) {
                return 1;
            }
        }

        return 0;
    }

    /**
     * Compute the overlay's height based on the content and the orientation
     *
     * @return The overlay's height
     */
    public final int computeOverlayHeight() {
        TextView captionView = findViewById(RequestCodes.requestCodeFirst);
        // A landscape screen with an empty caption gets a zero-height overlay; if the caption view
        // does not exist, this shortcut is skipped.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && captionView != null && captionView.getText().toString().compareTo("") == 0) {
            return 0;
        }

        // The result is truncated to an int: a 1920 px screen with divisor 15 gives 128 px, and a
        // 1080 px landscape height with divisor 10 gives 108 px.
        return (int) (this.getResources().getDisplayMetrics().heightPixels / this.getHeightDivisor());
    }

    /**
     * Compute the number of lines needed to render the subtitle
     *
     * @return Real subtitle height
     */
    public final int countSubtitleLines() {
        int lines_n = 0;
        Paint mTextPaint = new Paint();

        // The paint copies the subtitle's size and typeface so its measurements match what the
        // view draws.
        mTextPaint.setTextSize(this.subtitleView.getTextSize());
        mTextPaint.setTypeface(this.subtitleView.getTypeface());

        // Subtracts the two 15 dp side margins that layoutTextViews gives the subtitle.
        float screen_width = this.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(15f) - DisplayUtils.dpToPx(15f);

        lines_n = this.wrapTextLines(this.subtitleView.getText().toString(), screen_width, mTextPaint).size();

        // The clamp matches getSubtitleMaxLines: at most 2 lines in landscape and 4 otherwise.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (lines_n > 2) {
                lines_n = 2;
            }
        } else {
            if (lines_n > 4) {
                lines_n = 4;
            }
        }

        return lines_n;
    }

    /**
     * Get the threshold for restricting the subtitle
     *
     * @return The subtitle height
     */
    public final int getSubtitleMaxLines() {
        // Any orientation other than landscape gets 4, while getHeightDivisor tests for portrait
        // explicitly.
        return this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? 4 : 2;
    }

    /**
     * Compute the number of relative parts in which the overlay is split, depending on the orientation
     *
     * @return Orientation dependent overlay height
     */
    public final float getHeightDivisor() {
        // In portrait: a title with no subtitle divides by 15; title and subtitle use the line
        // table with a title; a subtitle alone uses the table without one; if neither has text or
        // a view is missing, it falls back to 15.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            TextView titleView = findViewById(RequestCodes.requestCodeFirst);
            TextView subtitleView = findViewById(RequestCodes.requestCodeSecond);

            if (titleView != null && titleView.getText().toString().compareTo("") != 0 && (subtitleView != null && subtitleView.getText().toString().compareTo("") == 0)) {
                return 15f;
            } else if (titleView != null && titleView.getText().toString().compareTo("") != 0 && (subtitleView != null && subtitleView.getText().toString().compareTo("") != 0)) {
                return this.computeLineOffset(true);
            } else if (titleView != null && titleView.getText().toString().compareTo("") == 0 && (subtitleView != null && subtitleView.getText().toString().compareTo("") != 0)) {
                return this.computeLineOffset(false);
            }

            return 15f;
        } else {
            // Every non-portrait orientation uses a tenth of the screen height.
            return 10f;
        }
    }

    /**
     * Compute the height of the overlay depending on the subtitle height
     *
     * @return The overlay height
     */
    public final float computeLineOffset(boolean withTitle) {
        int lines = this.countSubtitleLines();

        // A larger divisor gives a shorter overlay. For 2 lines, with a title the divisor is 7
        // (1920 / 7 = 274 px); without a title it is 11 (174 px), so a lone subtitle gets less
        // room.
        if (lines == 4) {
            return 4.5f + (!withTitle ? 1 : 0);
        } else if (lines == 3) {
            return 5.5f + (!withTitle ? 2 : 0);
        } else if (lines == 2) {
            return 7f + (!withTitle ? 4 : 0);
        } else if (lines == 1) {
            return 9.5f + (!withTitle ? 5 : 0);
        }

        // A line count of 0 returns 1, which makes the overlay as tall as the screen.
        return 1f;
    }

    /**
     * Return the container view's pager
     *
     * @return The pager
     */
    public ViewPager getPager() {
        return binding.viewPager;
    }

    /**
     * Detect if there are multiple items on this screen
     *
     * @return True if there are more than one item, false otherwise
     */
    public final boolean hasMultipleItems() {
        // Counts the adapter's fragments, not galleryItems.
        return ((ChatPagerAdapter) (this.binding.viewPager.getAdapter())).getFragments().size() > 1;
    }

    /**
     * Helper function to detect not null and not empty string
     *
     * @param subject_r The input string
     * @return True if the input string is not null and not empty, false otherwise
     */
    public final boolean hasText(String subject_r) {
        return !TextUtils.isEmpty(subject_r);
    }

    /**
     * Add the overlay that holds the title and subtitle
     */
    public final void addOverlay() {
        this.overlayLayout = new RelativeLayout(this);
        // Uses a half-transparent white background from resources.
        this.overlayLayout.setBackgroundColor(ResourcesCompat.getColor(this.getResources(), R.color.white_alpha_50, null));
        // The first child of the content frame is the root of the inflated binding, so that root
        // must be a RelativeLayout for this cast to hold.
        ViewGroup contentViewGroup = findViewById(android.R.id.content);
        ((RelativeLayout) contentViewGroup.getChildAt(0)).addView(this.overlayLayout);
    }

    /**
     * Check whether the current page contains an article
     *
     * @return True if the current page contains an article, false otherwise
     */
    public final boolean isCurrentArticle() {
        MediaItem item;

        if (galleryItems != null && this.galleryItems.size() > 0) {
            item = (MediaItem) this.galleryItems.get(this.currentPosition);

            if (item.getMode() != null && item.getMode().compareTo("article") == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Setup the app's toolbar with custom title, subtitle and actions
     */
    public final void setupToolbar() {
        if (this.getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The custom ActionBarSliderView replaces the built-in title; updateArticleToolbar and
            // updateGalleryToolbar cast back to it.
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            ActionBarSliderView customTitle = new ActionBarSliderView(this);
            getSupportActionBar().setCustomView(customTitle,

                    new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
            // Assumes the action bar is backed by a Toolbar; zero insets let the custom view span
            // the full width.
            Toolbar parent = (Toolbar) getSupportActionBar().getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
            // The close control on the custom view finishes the activity.
            customTitle.setCloseClickListener(v -> SliderActivity.this.finish());
        }
    }

    /**
     * Listen event of full screen
     */
    @Override
    public void onFullscreenChanged(boolean in_full_screen) {
        // The panel follows the flag directly, so true shows it and false hides it; nothing
        // changes when canShowOverlay is false.
        if (this.canShowOverlay()) {
            this.setOverlayVisibility(in_full_screen);
        }
    }

    /**
     * Setup the main view's components
     */
    public final void setupViews() {
        // The overlay must exist before the caption and subtitle views are added to it.
        this.addOverlay();
        this.createTitleView();
        this.createSubtitleView();
    }

    /**
     * Render action buttons next to the overlay
     */
    public final void bindActionButtons() {
        binding.requestBudget.setTextColor(ContextCompat.getColor(binding.requestBudget.getContext(), android.R.color.white));

        // Buttons are bound only when the navigator's current screen is a HomeTabsView; otherwise
        // the panel's visibility and listeners are left unchanged.
        MainView view = (MainView) sessionLazy.getValue().getCurrentScreen();
        if (view instanceof HomeTabsView) {
            HomeTabsView baseHomeView = (HomeTabsView) view;
            binding.requestBudget.setText(this.sliderState.getConfig().getButtonText());

            binding.requestBudget.setOnClickListener(v -> {
                // With a lead URL, this runs a tracking script, loads the URL in the home tab's
                // web view and closes the slider; with an empty or null URL, the click does
                // nothing.
                if (sliderState.getConfig().getLeadUrl() != null && !sliderState.getConfig().getLeadUrl().isEmpty()) {
                    tracker.runScript("ga_trackEventAll('LeadTracking', 'a-step1', 'd-mobile_app+s-profile_header_lg', 1, 0);");
                    WebViewLoader.INSTANCE.loadUrl(baseHomeView.getWebView(), sliderState.getConfig().getLeadUrl());
                    finish();
                }
            });
            binding.callVendor.setOnClickListener(v -> {
                // Reports the number through two tracker calls, then opens the dialer with a tel:
                // URI.
                String number = sliderState.getConfig().getPhone();
                tracker.trackFirebase(this, "llamada mobile", "phone", number);
                tracker.trackAppsFlyer(this, "llamada mobile", "phone", number);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + number)));
            });
            // The call button is shown only when a non-empty phone number exists.
            if (sliderState.getConfig().getPhone() != null && !sliderState.getConfig().getPhone().isEmpty()) {
                binding.callVendor.setVisibility(View.VISIBLE);
            } else {
                binding.callVendor.setVisibility(View.GONE);
            }
            binding.budgetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called with true from onCreate and with false from onRestoreInstanceState. isCurrentArticle
     * runs before setupPager applies the intent position, so on the first run it tests the item at
     * the current value of currentPosition, which is 0 at that point.
     */
    public final void refreshContent(Boolean isFirstTime) {
        this.setupToolbar();
        if (this.isCurrentArticle()) {
            this.setupViews();
        }
        this.setupPager(isFirstTime);
        // Without permission to show actions, the panel is hidden and no button listeners are set.
        if (canShowOverlay()) {
            this.bindActionButtons();
        } else {
            this.setOverlayVisibility(false);
        }
        // Reports the starting slide, since the pager listener reports only later selections.
        this.trackSlideView(this.currentPosition);
    }

    public final void setupPager(Boolean isFirstTime) {
        // Attach a new adapter for the gallery items
        ChatPagerAdapter adapter = new ChatPagerAdapter(this.getSupportFragmentManager(), this.galleryItems);
        // Each call installs a new adapter and, below, adds another page listener; listeners added
        // by earlier calls stay registered.
        this.binding.viewPager.setAdapter(adapter);
        if (isFirstTime) {
            // On first setup the intent extra decides the start page, falling back to the current
            // value.
            this.currentPosition = this.getIntent().getIntExtra("SliderActivity$GalleryPosition", this.currentPosition);
        }
        this.binding.viewPager.setCurrentItem(isFirstTime ? this.getIntent().getIntExtra("SliderActivity$GalleryPosition", this.currentPosition) : this.currentPosition);

        final SliderActivity self = this;

        // Listen page change
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int pixelsOffset) {
                // Works only once the custom ActionBarSliderView is installed. During a drag,
                // position is the page on the left side, so currentPosition can change before a
                // page is selected.
                if (SliderActivity.this.getSupportActionBar() != null && SliderActivity.this.getSupportActionBar().getCustomView() != null && SliderActivity.this.getSupportActionBar().getCustomView() instanceof ActionBarSliderView) {
                    boolean hasChanged = SliderActivity.getCurrentPosition(SliderActivity.this) != position;
                    SliderActivity.setCurrentPosition(SliderActivity.this, position);
                    // The refresh runs on a position change or while refreshPending is still true,
                    // as it is on the first callback.
                    if (hasChanged || SliderActivity.isRefreshPending(SliderActivity.this)) {
                        SliderActivity.scheduleRefresh(SliderActivity.this, self);
                    }
                    // Each scroll callback posts another delayed action-bar show.
                    SliderActivity.this.scheduleAutoHide();
                }
            }

            @Override
            public void onPageScrollStateChanged(final int i) {
            }

            @Override
            public void onPageSelected(final int pos) {

                Fragment fragment = adapter.getFragmentAt(pos);
                // Images show the panel; other fragments show it only when the orientation is 1,
                // the value of ORIENTATION_PORTRAIT. canShowOverlay still gates both cases.
                if (fragment instanceof ImageSliderFragment) {
                    // Always show the overlay for the images
                    SliderActivity.this.setOverlayVisibility(true);
                } else {
                    SliderActivity.this.setOverlayVisibility((1) == SliderActivity.this.getResources().getConfiguration().orientation);
                }
                SliderActivity.trackPosition(SliderActivity.this, pos);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Listen for orientation change to adapt the controls and orientation
     */
    @Override
    public void onConfigurationChanged(Configuration cfg_r) {
        // The panel rule depends on the current fragment. Video slides hide it in either
        // orientation, embedded videos show it only in portrait, other non-image fragments hide
        // it, and images keep it as it was and adjust the subtitle instead.
        super.onConfigurationChanged(cfg_r);

        ChatPagerAdapter adapter = (ChatPagerAdapter) this.getPager().getAdapter();
        Fragment fragment = adapter.getFragmentAt(this.getPager().getCurrentItem());

        if (cfg_r.orientation == Configuration.ORIENTATION_LANDSCAPE && fragment instanceof VideoSliderFragment) {
            this.setOverlayVisibility(false);
        } else if (fragment instanceof VideoSliderFragment) {
            this.setOverlayVisibility(false);
        } else if (fragment instanceof EmbeddedVideoFragment) {
            this.setOverlayVisibility(cfg_r.orientation == Configuration.ORIENTATION_PORTRAIT);
        } else if (!(fragment instanceof ImageSliderFragment)) {
            this.setOverlayVisibility(false);
        } else {
            if (cfg_r.orientation == Configuration.ORIENTATION_LANDSCAPE && this.subtitleView != null) {
                // In landscape the image subtitle is cleared, which also makes the overlay
                // collapse when the caption is empty too.
                this.subtitleView.setText("");
            } else if (cfg_r.orientation == Configuration.ORIENTATION_PORTRAIT && this.subtitleView != null) {
                // Returning to portrait restores 4 lines; updateArticleToolbar refills the texts
                // and resizes the overlay for articles.
                this.subtitleView.setLines(4);

                if (this.getArticleFlag() == 1) {
                    this.updateArticleToolbar();
                }
            }

            // Resizes the article overlay for the new orientation; the landscape branch does not
            // call updateArticleToolbar, so this is where its height changes.
            if (this.getArticleFlag() == 1 && this.overlayLayout != null) {
                //Set overlay height
                this.overlayLayout.setLayoutParams(this.buildOverlayParams());

            }
        }
    }

    /**
     * Activity launcher specific initialization goes here
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any method that reads binding
        // views.
        this.binding = SliderBinding.inflate(getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        SliderActivityComponent.Builder builder = SliderActivityComponent.newBuilder();
        builder.setComponent(MainApplication.getInstance().getComponent());
        // Runs before refreshContent because refreshContent and the button handlers use the
        // injected state.
        builder.build().visit(this);
        this.galleryItems = this.getIntent().getParcelableArrayListExtra("SliderActivity$GalleryItems");
        // The gallery items must be read before refreshContent, which builds the adapter from
        // them.
        this.refreshContent(true);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved position, defaulting to 0, is applied before refreshContent(false), so the
        // pager opens on it instead of the intent's position.
        this.currentPosition = savedInstanceState.getInt("SavedFragmentInstance", 0);
        this.refreshContent(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queues a delayed show of the action bar whenever the activity resumes.
        this.scheduleAutoHide();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The position is stored before the superclass saves its own state, under the key read by
        // onRestoreInstanceState.
        outState.putInt("SavedFragmentInstance", this.currentPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Articles get the counter plus overlay texts; other items get the adapter title and counter.
     */
    public final void updateToolbar() {
        if (this.getArticleFlag() == 1) {
            this.updateArticleToolbar();
        } else {
            this.updateGalleryToolbar();
        }
    }

    /**
     * Layout text views (title and subtitle) according to their relative position and visibility
     */
    public final void layoutTextViews() {
        TextView captionView = findViewById(RequestCodes.requestCodeFirst);

        // Caption only: it is centered vertically with 15 dp side margins and 6 dp top and bottom
        // margins, and the subtitle is removed from layout.
        if (captionView != null && captionView.getText().toString().compareTo("") != 0 && this.subtitleView != null && this.subtitleView.getText().toString().compareTo("") == 0) {
            captionView.setVisibility(View.VISIBLE);
            this.subtitleView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams captionLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            captionLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            captionLayoutParams.setMargins(DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(6f), DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(6f));
            captionView.setLayoutParams(captionLayoutParams);
        } else if (captionView != null && captionView.getText().toString().compareTo("") != 0 && this.subtitleView != null && this.subtitleView.getText().toString().compareTo("") != 0) {
            captionView.setVisibility(View.VISIBLE);
            this.subtitleView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams captionLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            captionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            captionLayoutParams.setMargins(DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(6f), DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(6f));
            captionView.setLayoutParams(captionLayoutParams);

            RelativeLayout.LayoutParams subtitleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            subtitleLayoutParams.addRule(RelativeLayout.BELOW, RequestCodes.requestCodeFirst.intValue());
            subtitleLayoutParams.setMargins(DisplayUtils.dpToPx(15f), 0, DisplayUtils.dpToPx(15f), 0);
            this.subtitleView.setLayoutParams(subtitleLayoutParams);
        } else if (captionView != null && captionView.getText().toString().compareTo("") == 0 && this.subtitleView != null && this.subtitleView.getText().toString().compareTo("") != 0) {
            captionView.setVisibility(View.GONE);
            this.subtitleView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams subtitleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            subtitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            subtitleLayoutParams.setMargins(DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(6f), DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(6f));
            this.subtitleView.setLayoutParams(subtitleLayoutParams);
            this.subtitleView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            // Both texts empty: both views stay visible and keep their earlier layout params.
            captionView.setVisibility(View.VISIBLE);
            this.subtitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Schedule a toolbar refresh on the UI thread and clear the pending refresh flag
     */
    public final void scheduleHide(SliderActivity instance) {
        // Clearing the flag first means later scroll callbacks refresh only when the position
        // changes.
        this.refreshPending = false;
        // The task runs after 1 ms on the timer thread and posts the toolbar refresh to the UI
        // thread, because views may only be changed there.
        this.hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                instance.runOnUiThread(() -> SliderActivity.refreshToolbar(SliderActivity.this));
            }
        }, 1);
    }

    /**
     * Helper function to append word to subtitle
     */
    public final void appendWord(float max_width_r, Paint paint_r, ArrayList<String> lines_r, ArrayList<String> words_r, String word_r) {
        // Greedy fill: the word is added, and if the joined line reaches max width, the line
        // without it is emitted and the word starts the next line. With a 100 px limit, "aa bb" at
        // 80 px plus "cc" reaching 120 px emits "aa bb" and leaves ["cc"].
        words_r.add(word_r);

        if (paint_r.measureText(TextUtils.join(" ", words_r)) >= max_width_r) {
            words_r.remove(words_r.size() - 1);
            lines_r.add(TextUtils.join(" ", words_r));
            words_r.clear();
            words_r.add(word_r);
        }
    }


    /**
     * Show the action bar again after a short delay if it is hidden
     */
    public void scheduleAutoHide() {
        // Handler() binds to the calling thread's looper, which is the UI thread for these
        // callers. The delay is twice durationMinimal, in milliseconds.
        new Handler().postDelayed(() -> {
            if (getSupportActionBar() != null && !getSupportActionBar().isShowing()) {
                getSupportActionBar().show();
            }
        }, (long) (DurationConstants.durationMinimal.floatValue() + DurationConstants.durationMinimal.floatValue()));
    }

    /**
     * Set the visibility of the overlay
     */
    public void setOverlayVisibility(Boolean visible_r) {
        if (this.getContentView() != null) {
            // When actions are not allowed, the panel is hidden whatever the argument says.
            if (!this.canShowOverlay()) {
                getContentView().setVisibility(View.GONE);
            } else {
                getContentView().setVisibility(visible_r ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Detect if the overlay elements (buttons) should be displayed, based on the profile settings
     *
     * @return True if the overlay can be displayed, false otherwise
     */
    public boolean canShowOverlay() {
        // Null flags count as false: the gallery must be enabled, the config must exist and
        // showActions must be true.
        return this.sliderState.getGalleryEnabled() != null && this.sliderState.getGalleryEnabled() && this.sliderState.getConfig() != null && this.sliderState.getConfig().getShowActions() != null && this.sliderState.getConfig().getShowActions();
    }

    /**
     * Helper function to split a word into multiple
     *
     * @return List of split words
     */
    public final List<String> splitWord(String word_r, float max_length_r, Paint paint_r) {
        // An empty word or one that fits is returned whole as a single-element list from
        // Arrays.asList.
        if (TextUtils.isEmpty(word_r) || (paint_r.measureText(word_r) <= max_length_r)) {
            return Arrays.asList(word_r);
        } else {
            ArrayList<String> chunks = new ArrayList<String>();

            int s = 0;
            int e = 1;

            while (e <= word_r.length()) {
                // The end index grows one character at a time; when the slice reaches max width,
                // all but its last character is emitted and the next chunk starts at that
                // character. With 10 px characters and a 35 px limit, "abcdefg" becomes "abc",
                // "def" and "g".
                if (paint_r.measureText(word_r.substring(s, e)) >= max_length_r) {
                    chunks.add(word_r.substring(s, e - 1));
                    s = e - 1;
                }

                // The remainder is emitted once the end index reaches the word's length.
                if (e == word_r.length()) {
                    chunks.add(word_r.substring(s, e));
                }

                e++;
            }

            return chunks;
        }
    }

    /**
     * Wrap the lines of a long text to fit the screen width
     *
     * @return List of wrapped lines
     */
    public List<String> wrapTextLines(String word_r, float max_width_r, Paint paint_r) {
        ArrayList<String> lines = new ArrayList<String>();
        ArrayList<String> words = new ArrayList<String>();
        // Splitting on single whitespace characters means consecutive spaces give empty tokens,
        // which are appended as empty words.
        String[] tokens = word_r.split("\\s");

        for (String token : tokens) {
            // Tokens narrower than the width go straight to the line builder; wider ones are cut
            // into chunks first, so no emitted word exceeds a line on its own.
            if (paint_r.measureText(token) < max_width_r) {
                this.appendWord(max_width_r, paint_r, lines, words, token);
            } else {
                for (String word : this.splitWord(token, max_width_r, paint_r)) {
                    this.appendWord(max_width_r, paint_r, lines, words, word);
                }
            }
        }

        // Words left over after the last token form the final line.
        if (!words.isEmpty()) {
            lines.add(TextUtils.join(" ", words));
        }

        return lines;
    }

    /**
     * Update the subtitle at the bottom of the screen with the current page's description
     */
    public final void updateSubtitle() {
        if (this.subtitleView != null && this.galleryItems != null && this.galleryItems.size() > 0) {
            MediaItem item = (MediaItem) this.galleryItems.get(this.currentPosition);
            String description = item.getDescription();

            if (description != null) {
                // The description is shown only in portrait; landscape, or a null description,
                // leaves the subtitle empty.
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.subtitleView.setText(description);
                } else {
                    this.subtitleView.setText("");
                }
            } else {
                this.subtitleView.setText("");
            }
        }
    }

    /**
     * Update the upper caption with the current page's title
     */
    public final void updateTitle() {
        TextView captionView = findViewById(RequestCodes.requestCodeFirst);
        // Runs only when the caption view exists and the list is non-empty; currentPosition must
        // be within the list.
        if (captionView != null && this.galleryItems != null && this.galleryItems.size() > 0) {
            MediaItem item = (MediaItem) this.galleryItems.get(this.currentPosition);
            String caption = item.getTitle();

            // A null title clears the caption, which changes the overlay's height and layout on
            // the next resize.
            if (caption != null) {
                captionView.setText(caption);
            } else {
                captionView.setText("");
            }
        }
    }

}
