/*
 * Serves a font requested by a WebView from the app's font resources. It matches the URI's file
 * name to a resource name and wraps the resource stream in a WebResourceResponse.
 */
package analytics

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceResponse
import java.io.File
import java.io.IOException
import timber.log.Timber

object WebFontLoader {

    fun loadFontResponse(context: Context, fontUri: Uri): WebResourceResponse? {
        val path = File(fontUri.path)
        // Example: a path ending in Open-Sans.ttf becomes "opensans".
        val fileName = path.nameWithoutExtension.replace("-", "")
        val fontName = fileName.toLowerCase()

        // getIdentifier returns 0 when no font resource has that name; openRawResource then throws
        // NotFoundException, which yields null.
        val id = context.resources.getIdentifier(fontName, "font", context.packageName)
        try {
            val `is` = context.resources.openRawResource(id)
            try {
                Timber.d("Loading from assets: %s", fontName)
                // API 21 is the first level with the constructor that takes a status and headers,
                // so older levels get a response without the CORS and cache headers.
                if (Build.VERSION.SDK_INT >= 21) {
                    val rawHeaders = HashMap<String, String>()
                    rawHeaders["Access-Control-Allow-Origin"] = "*"
                    rawHeaders["Cache-Control"] = "max-age=2629000" // 1 month
                    return WebResourceResponse(
                        "font/opentype",
                        "UTF-8",
                        200,
                        "OK",
                        rawHeaders,
                        `is`
                    )
                } else {
                    return WebResourceResponse("font/opentype", "UTF-8", `is`)
                }
            } catch (e: IOException) {
                Timber.e(e, "Error loading %s from assets: %s", `is`, e.message)
                return null
            }

        } catch (rnf: Resources.NotFoundException) {
            Timber.e("Error loading %s from assets", fontUri)
            return null
        }

    }
}
