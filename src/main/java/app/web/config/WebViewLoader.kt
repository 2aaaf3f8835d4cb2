package app.web.config

import android.webkit.WebView

/**
 * Loads a URL (or a javascript: URL) in a web view.
 */
object WebViewLoader {

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }
}
