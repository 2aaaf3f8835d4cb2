package app.web.config

import android.webkit.WebView

/**
 * Loads a URL (or a javascript: URL) in a web view.
 */
object WebViewLoader {

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    /** Loads a page with the page it was opened from as its Referer. */
    fun loadUrlWithReferer(webView: WebView, url: String, referer: String?) {
        if (referer == null) webView.loadUrl(url) else webView.loadUrl(url, mapOf("Referer" to referer))
    }
}
