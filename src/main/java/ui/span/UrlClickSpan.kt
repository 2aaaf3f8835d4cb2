/*
 * URL span that hands its URL to a callback on click, without the default URLSpan handling.
 */
package ui.span

import android.text.style.URLSpan
import android.view.View

class UrlClickSpan(
    private val onUrlClick: (String) -> Unit,
    url: String,
) : URLSpan(url) {

    override fun onClick(widget: View) {
        onUrlClick(url)
    }
}
