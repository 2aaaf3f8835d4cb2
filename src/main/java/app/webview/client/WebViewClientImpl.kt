/*
 * Implements each WebViewListener callback shown here by delegating straight to the interface's
 * default body. Page loads, errors, SSL errors, geolocation prompts, progress and request
 * interception therefore behave exactly as those defaults define. The class keeps no state and
 * adds no behaviour of its own, giving a ready instance for wherever a WebViewListener is
 * expected.
 */
package app.webview.client

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import fragments.modalwebview.WebViewListener

class WebViewClientImpl : WebViewListener {
    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
    }

    /**
     * The SSL error handler is passed on untouched, so the default decides whether the load
     * proceeds or is cancelled.
     */
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError) {
        super.onReceivedError(view, request, error)
    }

    override fun onLoadResource(view: WebView, url: String?) {
        super.onLoadResource(view, url)
    }

    /**
     * Returns whatever the default returns; no response is built here.
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? = super.shouldInterceptRequest(view, request)

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

}
