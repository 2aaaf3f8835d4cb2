/*
 * Holds the views for one website item. The name goes into tv_name, and assigning imageUrl loads
 * that image into iv_image through ImageLoader. A null url, or a missing image view, leaves the
 * current image as it was.
 */
package app.websites.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import app.ui.util.ImageLoader
import net.talrolor.launcher.presentation.R

class WebsitesCardViewHolder(override val containerView: View, val isRetinaDisplay: Boolean) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    var imageUrl: String? = null
        set(value) {
            field = value
            if (value != null) {
                containerView.findViewById<ImageView?>(R.id.iv_image)
                    ?.let { image -> ImageLoader.load(image, value) }
            }
        }

    fun setName(title: String?) {
        containerView.findViewById<TextView?>(R.id.tv_name)
            ?.text = title
    }
}
