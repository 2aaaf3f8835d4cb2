/*
 * Holds the views of one vendor tile and gives each visual part its own setter, which
 * bindVendorCard calls in turn. Each setter looks its view up by id on every call and does nothing
 * when the layout lacks that view.
 */
package vendors.card

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.di2.ViewIds
import app.ui.util.ImageLoader
import app.ui.util.setVisibleOrGone
import kotlinx.android.extensions.LayoutContainer

class VendorViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
    private var imageUrl: String? = null
    private var iconUrl: String? = null
    /**
     * These hold the last values passed to the setters, which read them back right away.
     */
    private var checked = false

    fun setChecked(checked: Boolean) {
        this.checked = checked
        containerView.findViewById<ImageView?>(ViewIds.iv_check)?.run {
            setVisibleOrGone(this@VendorViewHolder.checked)
        }
    }

    fun setIconUrl(iconUrl: String?) {
        this.iconUrl = iconUrl
        containerView.findViewById<AppCompatImageView?>(ViewIds.iv_icon)?.run {
            ImageLoader.loadIcon(this, this@VendorViewHolder.iconUrl)
        }
    }

    // Icon, placeholder and add button are shown only while there is no image
    fun setImageUrl(url: String?) {
        imageUrl = url
        // This is true for null or empty: an empty url shows the icon, placeholder and add button,
        // while a non-empty one hides all three.
        val defImage = this.imageUrl.isNullOrEmpty()
        containerView.findViewById<AppCompatImageView?>(ViewIds.iv_icon)?.run { setVisibleOrGone(defImage) }
        containerView.findViewById<ImageView?>(ViewIds.iv_placeholder)?.run { setVisibleOrGone(defImage) }
        containerView.findViewById<ImageView?>(ViewIds.iv_add)?.run { setVisibleOrGone(defImage) }
        containerView.findViewById<ImageView?>(ViewIds.iv_image)?.run {
            ImageLoader.loadImage(this, imageUrl)
        }
    }

    fun setTitle(title: String?) {
        containerView.findViewById<TextView?>(ViewIds.tv_title)?.run { text = title }
    }
}
