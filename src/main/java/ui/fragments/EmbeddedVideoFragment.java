/*
 * Shows an iframe snippet inside a WebView by inserting it into a bundled HTML asset and loading
 * the result as Base64 data. The snippet travels in the fragment arguments and is restored in
 * onCreate before onCreateView reads it. Every link navigation the page attempts is intercepted:
 * mail links go to an email app through ACTION_SENDTO and all other URLs open in ExternalActivity,
 * so the WebView does not load them itself. The WebView is paused and resumed along with the
 * fragment lifecycle and its visibility hint.
 */
package ui.fragments;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.nio.charset.Charset;

import analytics.UserAgentHelper;
import app.share.DisplayUtils;
import app.web.config.ConnectionStateMonitor;

import br.com.casamentos.launcher.R;

import net.wellavik.launcher.views.activities.ExternalActivity;

public class EmbeddedVideoFragment extends Fragment {

    public WebView webView;

    public String iframeCode;

    /**
     * Static Constructor methods
     */
    public static EmbeddedVideoFragment newInstance(String iframe) {
        EmbeddedVideoFragment embeddedVideoFragment = new EmbeddedVideoFragment();
        // The field is set for immediate use, and the same value goes into the arguments Bundle,
        // which the framework keeps when it recreates the fragment through its empty constructor.
        embeddedVideoFragment.iframeCode = iframe;
        Bundle args = new Bundle();
        args.putString("EmbeddedVideo$Iframe", iframe);
        embeddedVideoFragment.setArguments(args);
        return embeddedVideoFragment;
    }

    /**
     * Standard Lifecycle methods
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance; iframeCode then
        // keeps its current value.
        if (getArguments() != null) {
            iframeCode = getArguments().getString("EmbeddedVideo$Iframe");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ConstraintLayout) inflater.inflate(R.layout.fragment_embedded_video, container, false);

        webView = layout.findViewById(R.id.webView);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Software rendering is forced on API 16 devices and on API 19 devices whose manufacturer
        // string equals Sony exactly; equals is case-sensitive, so sony would not match.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.MANUFACTURER.equals("Sony")) || Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // setMixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The user agent is reapplied on each intercepted navigation. Because handleUrl
                // always returns true, the super call is never reached, and returning true keeps
                // the WebView from loading the URL.
                UserAgentHelper.applyUserAgent(view, ConnectionStateMonitor.INSTANCE);
                return handleUrl(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                UserAgentHelper.applyUserAgent(view, ConnectionStateMonitor.INSTANCE);
                String url = request.getUrl().toString();
                return handleUrl(url) || super.shouldOverrideUrlLoading(view, request);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Every geolocation request is answered with a denial that is not retained, so
                // each new request is refused again.
                callback.invoke(origin, false, false);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        String iframePage = DisplayUtils.readAsset(inflater.getContext().getAssets(), "raw/html/embedded_video.html");
        // Each occurrence of the argument key text in the asset is replaced with the iframe
        // markup.
        iframePage = iframePage.replace("EmbeddedVideo$Iframe", iframeCode);
        // Encoding as Base64 with NO_WRAP keeps characters such as # or % in the markup from being
        // read as URL syntax by loadData.
        String encodedPage = Base64.encodeToString(iframePage.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        webView.loadData(encodedPage, "text/html; charset=utf-8", "base64");

        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Calls that arrive while the fragment is not added are ignored, since the WebView is
        // created only in onCreateView.
        if (!this.isAdded()) {
            return;
        }

        if (visible) {
            webView.onResume();
        } else {
            webView.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the WebView to pause the processing it can pause while the fragment is not resumed;
        // onResume undoes this.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    public final boolean isMailto(String url) {
        return url.contains("mailto:");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns true for every URL, so each navigation is claimed by the app instead of the WebView.
     */
    public final boolean handleUrl(String url) {

        if(isMailto(url)) {
            openEmail(url);
            return true;
        }
        openInApp(url);
        return true;
    }

    public final void openInApp(String url) {
        if (getContext() != null) {
            // Passes the URL under the same extra key that TourFragment uses for ExternalActivity.
            Intent intent = new Intent(getContext(), ExternalActivity.class);
            intent.putExtra("ExternalActivity$Url", url);
            getContext().startActivity(intent);
        }
    }

    public final void openEmail(String url) {
        if (getContext() != null) {
            // ACTION_SENDTO with the mailto URI targets apps that handle mail links; when none is
            // installed the link is dropped without feedback.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app available to handle mail links
            }
        }
    }
}
