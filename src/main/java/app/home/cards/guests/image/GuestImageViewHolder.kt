/*
 * Shows one guest image and forwards taps on it to a replaceable callback. The tap listener is
 * attached once in init and reads clickAction only when tapped, so rebinding just swaps the
 * lambda.
 */
package app.home.cards.guests.image

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.styles.R
import app.ui.util.ImageLoader
import kotlinx.android.extensions.LayoutContainer

class GuestImageViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    var clickAction: (() -> Unit)? = null

    var imageUrl: String? = null
        set(value) {
            field = value
            // A null URL is stored but does not clear the image already shown.
            value?.also { safeUrl ->
                containerView.findViewById<ImageView>(R.id.img_item)?.also { img ->
                    ImageLoader.load(img, safeUrl)
                }
            }
        }

    init {
        containerView.findViewById<ImageView>(R.id.img_item)?.also { button ->
            button.setOnClickListener { clickAction?.invoke() }
        }
    }
}
