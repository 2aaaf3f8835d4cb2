/*
 * Displays one vendor card whose properties write straight into the inflated binding, so text,
 * image, rating and the visibility of optional parts follow each assignment; title, location and
 * match are read back from their text views rather than from stored fields.
 */
package net.wellavik.planner.ui.views.recommendedvendor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import app.binding.ViewRecommendedVendorBinding
import app.ui.util.ImageLoader

class RecommendedVendorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRecommendedVendorBinding.inflate(LayoutInflater.from(context), this, true)

    var counter: Int? = null
        set(value) {
            field = value
            binding.counter.text = value?.toString()
        }

    var imageUrl: String? = null
        set(value) {
            field = value
            // A null URL loads nothing and leaves whatever image was shown before.
            value?.let { ImageLoader.load(binding.itemImage, it) }
        }

    var title: String?
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    var rating: Float? = null
        set(value) {
            field = value
            // The rating row turns invisible rather than gone, so it keeps its space. The value is
            // scaled by the star count: 0.8 on a five-star bar shows 4 stars, and null shows 0.
            binding.ratingLayout.setVisibleOrInvisible(value != null)
            binding.ratingBar.rating = (value ?: 0f) * binding.ratingBar.numStars
        }

    var location: String?
        get() = binding.location.text.toString()
        set(value) {
            // Hidden when null or empty; reading the property back after setting null gives an
            // empty string, not null.
            binding.location.setVisibleOrGone(!value.isNullOrEmpty())
            binding.location.text = value
        }

    var favourite: Boolean = false
        set(value) {
            field = value
            binding.favouriteImage.setVisibleOrGone(value)
        }

    var match: String?
        get() = binding.match.text.toString()
        set(value) {
            binding.match.setVisibleOrGone(!value.isNullOrEmpty())
            binding.match.text = value
        }

}
