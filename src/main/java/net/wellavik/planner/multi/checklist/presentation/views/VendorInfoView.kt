/*
 * Vendor card that inflates AppLayouts.view_vendor_info into itself and exposes properties that
 * write straight into its child views, showing or hiding parts as values change. Each setter finds
 * its child through a per-instance cache keyed by view id, so the inflation in init must come
 * before any property write. Only the card radius and the rating container's visibility come from
 * XML attributes; name, location, image, reviews and rating are set from code.
 */
package net.wellavik.planner.multi.checklist.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.DimensionUtils
import app.ui.util.ImageLoader
import app.resourceids.AppLayouts
import app.resourceids.StyleableRes
import app.di2.ViewIds
import app.ui.util.setVisibleOrGone
import com.google.android.material.card.MaterialCardView

class VendorInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val viewCache = HashMap<Int, View?>()

    // TODO: Add custom attributes for this setters
    var name: String?
        get() = getCachedView<TextView>(ViewIds.tv_vendor_name)?.text.toString()
        set(value) {
            getCachedView<TextView>(ViewIds.tv_vendor_name)?.text = value
        }

    var location: String?
        get() = getCachedView<TextView>(ViewIds.tv_vendor_location)?.text.toString()
        set(value) {
            // A null location hides the text view entirely rather than leaving an empty line.
            getCachedView<TextView>(ViewIds.tv_vendor_location)?.run {
                setVisibleOrGone(value != null)
            }
            getCachedView<TextView>(ViewIds.tv_vendor_location)?.text = value
        }

    var imageUrl: String? = null
        set(value) {
            field = value
            // Every assignment, even of the same url, starts a new load through ImageLoader; if
            // the image view is not found, nothing is loaded but the url is still stored.
            getCachedView<ImageView>(ViewIds.iv_vendor_image)?.let {
                ImageLoader.loadImage(it, field)
            }
        }

    var numOfReviews = 0
        set(value) {
            field = value
            getCachedView<TextView>(ViewIds.tv_reviews)?.text = field.toString()
            // The count text is hidden for zero or negative counts.
            getCachedView<TextView>(ViewIds.tv_reviews)?.run {
                setVisibleOrGone(field > 0)
            }
        }

    var rating: Float? = null
        set(value) {
            field = value
            getCachedView<TextView>(ViewIds.tv_reviews)?.run {
                setVisibleOrGone(field != null)
            }
            // A null rating is drawn as 0; for example 0.8 on a five-star bar gives 4.0.
            getCachedView<AppCompatRatingBar>(ViewIds.rb_rating)?.let {
                // The rating is scaled by the number of stars of the bar
                it.rating = (value ?: 0.0f) *
                    (getCachedView<AppCompatRatingBar>(ViewIds.rb_rating)?.numStars ?: 0)
            }
        }

    var enableRating = false
        set(value) {
            field = value
            getCachedView<LinearLayout>(ViewIds.ll_vendor_rating_container)?.run {
                setVisibleOrGone(field)
            }
        }

    var hasCardRadius = false
        set(value) {
            field = value
            getCachedView<MaterialCardView>(ViewIds.mcv_vendor_image)?.run {
                // The corner radius is 2 dp through DimensionUtils when enabled and 0 otherwise.
                radius = if (value) DimensionUtils.dpToFloat(2.0f) else 0F
            }
        }

    init {
        tag = layoutId
        inflate(context, layoutId, this)
        attributeSet?.let {
            val a = context.obtainStyledAttributes(it, StyleableRes.VendorInfoView, defStyleAttr, 0)
            // Without an attribute, hasCardRadius keeps its current false value and enableRating
            // falls back to false, so both setters run once here whenever attributes are given.
            hasCardRadius = a.getBoolean(StyleableRes.VendorInfoView_hasCardRadius, hasCardRadius)
            enableRating = a.getBoolean(StyleableRes.VendorInfoView_enableRating, false)
            a.recycle()
        }
    }

    val layoutId: Int
        get() = AppLayouts.view_vendor_info

    private inline fun <reified T : View> getCachedView(@IdRes id: Int) =
        viewCache.getOrPut(id) { findViewById<T>(id) } as? T
}
