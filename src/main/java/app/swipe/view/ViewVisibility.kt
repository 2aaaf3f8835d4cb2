/*
 * Maps a hidden flag to GONE, which also frees the view's layout space, or to VISIBLE.
 */
package app.swipe.view

import android.view.View

object ViewVisibility {
    @JvmStatic
    fun setViewHidden(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
