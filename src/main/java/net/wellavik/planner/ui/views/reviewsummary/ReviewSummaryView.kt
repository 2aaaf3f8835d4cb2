/*
 * Shows a review summary of image, title, subtitle, rating bar and review count, with values taken
 * from XML attributes in init or set from code. Each setter stores its value and pushes it to the
 * matching view.
 */
package net.wellavik.planner.ui.views.reviewsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import app.ui.util.setVisibleOrGone
import net.wellavik.planner.ui.R
import app.binding.ReviewSummaryBinding
import app.ui.util.ImageLoader

class ReviewSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the layout is inflated on first access; a view created without attrs shows no
     * children until one of the properties is set.
     */
    private val binding: ReviewSummaryBinding by lazy {
        ReviewSummaryBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    var imageUrl: String? = null
        set(value) {
            field = value
            ImageLoader.load(binding.image, imageUrl)
        }
    var title: String? = null
        set(value) {
            field = value
            binding.title.text = value
        }
    var subtitle: String? = null
        set(value) {
            field = value
            binding.subtitle.text = value
        }
    var rating: Float = 0f
        set(value) {
            field = value
            binding.ratingBar.rating = value
        }
    var count: Int = 0
        set(value) {
            field = value
            binding.reviews.apply {
                text = value.toString()
                // The count is hidden when zero or negative, so the default of 0 shows nothing.
                setVisibleOrGone(value > 0)
            }
        }

    var ratingModifiable: Boolean = true
        set(value) {
            field = value
            // An indicator bar ignores touches, so setting this to false makes the rating
            // read-only.
            binding.ratingBar.setIsIndicator(!value)
        }

    init {
        attrs?.apply {
            // Each assignment runs its setter, which also inflates the binding; the defaults given
            // here match the property defaults, and withStyledAttributes recycles the typed array
            // afterwards.
            context.withStyledAttributes(attrs, R.styleable.ReviewSummaryView, defStyleAttr) {
                title = getString(R.styleable.ReviewSummaryView_title)
                subtitle = getString(R.styleable.ReviewSummaryView_subtitle)
                rating = getFloat(R.styleable.ReviewSummaryView_rating, 0f)
                count = getInt(R.styleable.ReviewSummaryView_count, 0)
                ratingModifiable = getBoolean(R.styleable.ReviewSummaryView_ratingModifiable, true)
            }
        }
    }
}
