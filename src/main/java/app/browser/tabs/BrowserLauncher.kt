/*
 * Declares the operations an implementer must supply to open URLs with optional titles, track
 * custom events, warm up, close, and bind RecyclerView view holders.
 */
package app.browser.tabs

import androidx.recyclerview.widget.RecyclerView

interface BrowserLauncher {
    /**
     * Title defaults to null, so callers may pass only the URL.
     */
    fun launchUrl(url: String, title: String? = null)
    fun launchUrlWithSession(url: String, title: String? = null)
    fun setPosition(position: Int)
    fun close()
    fun trackCustomEvent(eventName: String, category: String? = null, action: String? = null)
    fun warmUp()

    fun bindViewHolder(viewHolder: RecyclerView.ViewHolder)
}
