/*
 * Wraps a WebView whose setup() turns on JavaScript and DOM storage, applies the user agent and
 * installs clients that relay each callback to the single listener field. Every callback reads
 * that field when it fires, so the listener may be set, replaced or cleared with null before or
 * after setup. Calling setup again installs fresh clients.
 */
package fragments.modalwebview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.UserAgentHelper
import app.web.config.ConnectionStateMonitor

/**
 * The web view of the modal web page: the app's settings and user agent, and every page event handed to the
 * modal's WebViewListener (none is handled without one).
 */
class ModalWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Null means no listener, and each callback then falls back to the default shown on its own
     * line.
     */
    private var listener: WebViewListener? = null

    fun setWebViewListener(listener: WebViewListener?) {
        this.listener = listener
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setup() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        UserAgentHelper.applyUserAgent(this, ConnectionStateMonitor)
        webViewClient = object : WebViewClient() {
            // Without a listener this returns false, so the WebView loads the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                listener?.shouldOverrideUrlLoading(view, url) ?: false

            // A null result, which is also the no-listener case, lets the WebView make the request
            // normally.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                listener?.shouldInterceptRequest(view, request)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onLoadResource(view: WebView, url: String?) {
                listener?.onLoadResource(view, url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished(view, url)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                listener?.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                listener?.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // With no listener the handler is cancelled, so a page with a certificate error is
                // not loaded.
                listener?.onReceivedSslError(view, handler, error) ?: handler.cancel()
            }
        }
        // Only progress and geolocation prompts are relayed; other chrome events keep the
        // WebChromeClient defaults.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }

            // Without a listener the callback is never invoked, so the origin is given no location
            // permission.
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                listener?.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        }
    }
}
