/*
 * Callback that receives the WebView once it is ready, before anything loads.
 */
package fragments.modalwebview

import android.webkit.WebView

interface WebViewReadyListener {
    fun onWebViewReady(webView: WebView)
}
