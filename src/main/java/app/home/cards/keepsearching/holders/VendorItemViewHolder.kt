/*
 * Shows one vendor tile: image, title, favourite mark, star rating, review counter and a caption
 * whose color marks new items. Each property setter stores its value and pushes it straight to its
 * view, looking the view up by id on every assignment and skipping silently if the view is absent.
 * The binder sets every property on each bind, so a recycled holder keeps nothing from the
 * previous vendor except the image, which a null URL leaves unchanged.
 */
package app.home.cards.keepsearching.holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setVisibleOrGone
import app.styles.R
import app.ui.util.ImageLoader
import kotlinx.android.extensions.LayoutContainer

class VendorItemViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    var ratingVisible: Boolean = false
        set(value) {
            field = value
            containerView.findViewById<LinearLayout>(R.id.vg_rating)?.also { container ->
                container.setVisibleOrGone(field)
            }
        }

    var counterVisible: Boolean = false
        set(value) {
            field = value
            containerView.findViewById<TextView>(R.id.tv_counter)?.also { textView ->
                textView.setVisibleOrGone(field)
            }
        }

    var captionVisible: Boolean = false
        set(value) {
            field = value
            containerView.findViewById<TextView>(R.id.tv_caption)?.also { textView ->
                textView.setVisibleOrGone(field)
            }
        }

    /**
     * Changes only the caption's text color, not its text or visibility: new items get the ribbon
     * color, all others grey.
     */
    var isNew: Boolean = false
        set(value) {
            field = value
            itemView.context?.also { ctx ->

                val color = ContextCompat.getColor(
                    ctx,
                    when (field) {
                        true -> R.color.color_home_new_ribbon
                        false -> R.color.color_grey3
                    }
                )
                containerView.findViewById<TextView>(R.id.tv_caption)?.setTextColor(color)
            }
        }

    var imageUrl: String? = null
        set(value) {
            field = value
            value?.also { safeUrl ->
                containerView.findViewById<ImageView>(R.id.iv_item)?.also { imageView ->
                    ImageLoader.load(imageView, safeUrl)
                }
            }
        }

    /**
     * Passed to the rating bar unchanged; the binder maps negative ratings to 0 before assigning.
     */
    var rating: Float = 0f
        set(value) {
            field = value
            containerView.findViewById<AppCompatRatingBar>(R.id.rb_rating)?.also { ratingBar ->
                ratingBar.rating = field
            }
        }

    /**
     * Only toggles the favourite icon's visibility; the icon itself comes from the layout.
     */
    var favourite: Boolean = false
        set(value) {
            field = value
            containerView.findViewById<ImageView>(R.id.iv_favourite)?.also {
                it.setVisibleOrGone(field)
            }
        }

    fun setTitle(title: String?) {
        containerView.findViewById<TextView>(R.id.tv_title)?.also { titleView ->
            titleView.text = title
        }
    }

    fun setCounter(counter: String?) {
        containerView.findViewById<TextView>(R.id.tv_counter)?.also { counterView ->
            counterView.text = counter
        }
    }

    fun setCaption(caption: String?) {
        containerView.findViewById<TextView>(R.id.tv_caption)?.also { captionView ->
            captionView.text = caption
        }
    }
}
