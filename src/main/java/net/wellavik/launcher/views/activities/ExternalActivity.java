/*
 * Shows a single web page in an embedded WebView with a toolbar and a bottom bar of back, forward
 * and refresh controls. onCreate injects dependencies, reads the start URL from the launching
 * intent, then builds the toolbar, bottom bar and WebView in that order. The WebView is set up
 * last because setting it up immediately loads the URL. Page events from the WebView client feed
 * back into the toolbar title, the progress bar and the enabled state of the back and forward
 * buttons. Links to one particular host and mailto links are handed off instead of loaded in
 * place.
 */
package net.wellavik.launcher.views.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import br.com.casamentos.launcher.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.ui.binding.ActivityExternalBinding;
import n.a.h.activity.ExternalActivityComponent;
import app.tabs.menu.ExternalTabMenuView;
import n.a.h.d0.deeplink.IntentNavigator;
import app.share.DurationConstants;
import app.share.ScaleConstants;
import analytics.UserAgentHelper;
import app.web.config.ConnectionStateMonitor;
import app.web.config.WebViewLoader;

import net.wellavik.launcher.MainApplication;

public class ExternalActivity extends AppCompatActivity {

    /**
     * Start address from the launching intent; it stays null when the extra is absent, and the
     * toolbar tap reloads it.
     */
    public String url;

    public ExternalTabMenuView backButton;
    public ExternalTabMenuView forwardButton;

    /**
     * Filled in by the component's visit call in onCreate and used only for links whose host is
     * the special-cased one in shouldOverrideUrlLoading.
     */
    public IntentNavigator matterportLauncher;

    public ActivityExternalBinding binding = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExternalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before setupViews, so the navigator is already set when the WebView
        // client can first use it.
        ExternalActivityComponent.Builder builder = ExternalActivityComponent.newBuilder();
        builder.setComponent(MainApplication.getAppContext().getComponent());
        builder.build().visit(this);
        // The URL must be read before setupViews, because setupWebView passes it straight to the
        // loader.
        readUrlFromIntent();
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding the activity's resume and pause lets the WebView resume and pause its own
        // work along with the screen.
        binding.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    public final void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // Only the share item is handled: it sends the current page title as subject and the
        // current URL as text through a chooser. Any other item returns false and falls through to
        // default handling.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.share) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, binding.webView.getTitle());
                sharingIntent.putExtra(Intent.EXTRA_TEXT, binding.webView.getUrl());
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.title_share)));
                return true;
            }
            return false;
        });
        // Tapping the toolbar itself clears the back/forward list and reloads the starting URL,
        // not the page currently shown.
        binding.toolbar.setOnClickListener(view -> {
            binding.webView.clearHistory();
            WebViewLoader.INSTANCE.loadUrl(binding.webView, url);
        });
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API levels 21 through 25, the override configuration is dropped and the superclass
        // never sees it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
            return;
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen outright rather than stepping back through page history, which is
        // reached only through the bottom bar buttons.
        finish();
    }

    /**
     * Called once after the bar is built and again after every finished page load, so the buttons
     * track the WebView's history.
     */
    public void updateNavigationButtons() {
        backButton.setEnabled(binding.webView.canGoBack());
        forwardButton.setEnabled(binding.webView.canGoForward());

        // Each button fades to match its state. With history in that direction it animates from
        // scaleHalf to scaleFull, otherwise from scaleFull to scaleHalf. setFillAfter keeps the
        // final alpha once the short animation ends, so an unchanged state replays the same fade
        // each time.
        AlphaAnimation anim = new AlphaAnimation((binding.webView.canGoBack() ? ScaleConstants.scaleHalf : ScaleConstants.scaleFull).floatValue(), (binding.webView.canGoBack() ? ScaleConstants.scaleFull : ScaleConstants.scaleHalf).floatValue());
        anim.setDuration(DurationConstants.durationMinimal.intValue());
        anim.setFillAfter(true);
        backButton.startAnimation(anim);

        anim = new AlphaAnimation((binding.webView.canGoForward() ? ScaleConstants.scaleHalf : ScaleConstants.scaleFull).floatValue(), (binding.webView.canGoForward() ? ScaleConstants.scaleFull : ScaleConstants.scaleHalf).floatValue());
        anim.setDuration(DurationConstants.durationMinimal.intValue());
        anim.setFillAfter(true);
        forwardButton.startAnimation(anim);
    }

    public final void readUrlFromIntent() {
        // Each lookup is guarded, so a missing intent, missing extras or a missing string leaves
        // url unchanged instead of throwing.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("ExternalActivity$Url") != null) {
            this.url = getIntent().getExtras().getString("ExternalActivity$Url");
        }
    }

    public final void setupViews() {
        setupToolbar();
        setupBottomBar();
        setupWebView();
    }

    public final void setupBottomBar() {
        // Tabs are cleared first, so building the bar again does not duplicate them.
        binding.tabHost.clearTabs();
        ViewCompat.setElevation(binding.tabHost, ScaleConstants.scaleThirty);

        // BACK
        backButton = new ExternalTabMenuView(this);
        backButton.getImageView().setImageResource(R.mipmap.left);
        // The action fires only on ACTION_UP and only when the WebView has history in that
        // direction. Returning false leaves the touch unconsumed, so the view's normal press
        // handling still runs.
        backButton.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && binding.webView.canGoBack())
                binding.webView.goBack();
            return false;
        });
        binding.tabHost.addTab(backButton);

        // FORWARD
        forwardButton = new ExternalTabMenuView(this);
        forwardButton.getImageView().setImageResource(R.mipmap.right);
        forwardButton.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && binding.webView.canGoForward())
                binding.webView.goForward();
            return false;
        });
        binding.tabHost.addTab(forwardButton);

        // A hidden placeholder tab, and then, after the spacing is set, two empty tabs with no
        // icon or listener sit between the forward and refresh buttons.
        LinearLayout invisible = ExternalTabMenuView.create(this);
        invisible.setVisibility(View.GONE);
        binding.tabHost.addTab(invisible);

        binding.tabHost.setSpacing(ScaleConstants.scaleDouble.intValue());

        binding.tabHost.addTab(ExternalTabMenuView.create(this));
        binding.tabHost.addTab(ExternalTabMenuView.create(this));

        // REFRESH
        ExternalTabMenuView refreshButton = new ExternalTabMenuView(this);
        refreshButton.getImageView().setImageResource(R.mipmap.refresh);
        refreshButton.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) binding.webView.reload();
            return false;
        });
        binding.tabHost.addTab(refreshButton);

        // Sets the initial enabled state and alpha before any page has loaded, when neither
        // direction has history.
        updateNavigationButtons();
    }

    public final void setupWebView() {
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.useSoftwareLayer();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets secure pages load some insecure
            // subresources instead of blocking all of them.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The user agent is set before the first load and again on every navigation check in
        // shouldOverrideUrlLoading.
        UserAgentHelper.applyUserAgent(binding.webView, ConnectionStateMonitor.INSTANCE);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Passing null makes updateTitle fall back to the WebView's own title. Hiding the
                // progress bar and refreshing the buttons happen for every finished page.
                updateTitle(null);
                binding.progressBar.setVisibility(View.INVISIBLE);
                updateNavigationButtons();
                // IF CLOSE PAGE CLOSE IMMEDIATELY
                if (url.contains(getString(R.string.pattern_external_close)))
                    finish();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UserAgentHelper.applyUserAgent(view, ConnectionStateMonitor.INSTANCE);
                Uri uri = Uri.parse(url);
                // A URL whose host exactly equals the special-cased host goes to the injected
                // navigator, and a URL starting with mailto goes to an external app. Returning
                // true in both cases keeps the WebView from loading it. Example: a subdomain of
                // that host does not match, because the comparison is exact.
                if (uri != null && uri.getHost() != null && uri.getHost().equals("my.matterport.com")) {
                    matterportLauncher.openUrl(ExternalActivity.this, uri, false);
                    return true;
                } else if (url != null && url.startsWith("mailto")) {
                    openMailLink(ExternalActivity.this, url);
                    return true;
                }
                // Every other URL gets the default WebViewClient decision.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(
                    String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // The prompt's title is the requesting origin. OK grants, while Cancel or
                // cancelling the dialog denies. The false third argument means the answer is not
                // retained for later requests.
                new AlertDialog.Builder(ExternalActivity.this)
                        .setTitle(origin)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and is copied straight to the progress bar.
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                updateTitle(title);
            }
        });

        // Loading goes through the shared loader, the same one the toolbar tap uses.
        WebViewLoader.INSTANCE.loadUrl(binding.webView, url);
    }

    /**
     * Open the link into an external app.
     *
     * @param link The link.
     */
    public static void openMailLink(ExternalActivity context, String link) {
        // Despite the mail wording, this forwards any link to the same ACTION_VIEW launch as
        // openInExternalApp.
        context.openInExternalApp(link);
    }

    /**
     * The activity is started only when some installed app resolves the intent, so a link nothing
     * can handle leaves the user on the page.
     */
    public final void openInExternalApp(String link) {
        try {
            // Create intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            // Check if there is an app that can open the email link.
            if (intent.resolveActivity(this.getPackageManager()) != null) {
                this.startActivity(intent);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * A null title falls back to the WebView's current title. A title that is still null, or that
     * contains the #TITLE# marker or about:blank, leaves the toolbar title unchanged. Example:
     * onReceivedTitle with about:blank keeps the previous title.
     */
    public void updateTitle(String title) {
        if (title == null)
            title = binding.webView.getTitle();
        if (title != null && !title.contains("#TITLE#") && !title.contains("about:blank"))
            binding.toolbar.setTitle(title);
    }
}
