/*
 * A set of callbacks mirroring WebView client and chrome client events, which the modal web view
 * forwards to its caller. Only shouldOverrideUrlLoading has no default, so an implementer must
 * decide how navigation is handled. Every other method defaults to doing nothing, or to returning
 * null for interception.
 */
package fragments.modalwebview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface WebViewListener {

    fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean

    /**
     * The default null supplies no substitute response for the request.
     */
    fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? = null

    fun onPageStarted(
        view: WebView,
        url: String?,
        favicon: Bitmap?
    ) = Unit

    fun onLoadResource(
        view: WebView,
        url: String?
    ) = Unit

    fun onPageFinished(
        view: WebView,
        url: String?
    ) = Unit

    fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) = Unit

    fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) = Unit

    fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) = Unit

    fun onProgressChanged(
        view: WebView,
        newProgress: Int
    ) = Unit

    fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) = Unit

}
