/*
 * Holds one carousel row, fills its image and title views, and keeps the last values it was given.
 */
package app.cards.select.state.dresses.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.ViewIds
import app.ui.util.ImageLoader
import kotlinx.android.extensions.LayoutContainer

class DressViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    private var imageUrl: String? = null
    private var title: String? = null
    fun setTitle(title: String?) {
        this.title = title
        // A null title, or a layout without this TextView, leaves the view untouched, so a
        // recycled row keeps its earlier text.
        title?.let {
            containerView.findViewById<TextView?>(ViewIds.text_addTitle)?.run {
                text = it
            }
        }
    }

    fun setImageUrl(url: String?) {
        this.imageUrl = url
        // A null url skips loading, so the ImageView keeps whatever it showed before.
        url?.let {
            containerView.findViewById<ImageView?>(ViewIds.img_dress)?.run {
                ImageLoader.load(this, it)
            }
        }
    }
}
