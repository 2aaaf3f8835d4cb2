/*
 * Summary card header that shows guest counts and an event icon, with an arrow button whose shape
 * is cut into the card's bottom edge. Counts are kept as text in the bound views and parsed back
 * by the getters. One click callback is wired to both the card and the arrow. The edge treatment
 * reads the arrow's current width each time the path is built, so the cutout follows the button's
 * size.
 */
package net.wellavik.planner.multi.guestlist.presentation.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath
import net.wellavik.planner.multi.guestlist.R
import app.ui.binding2.GuestSummaryBinding
import app.ui.util.loadUrl
import app.ui.util.setSafeOnClickListener

class DetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val layoutId: Int
        get() = R.layout.view_detail_header

    private val binding: GuestSummaryBinding?
    var guestCount: Int?
        get() = binding?.tvGuestCount?.text.toString().toInt()
        set(guestCount) {
            binding?.tvGuestCount?.text = guestCount.toString()
        }
    var attendingGuestCount: Int?
        get() = binding?.tvAttendingGuestCount?.text.toString().toInt()
        set(attendingGuestCount) {
            binding?.tvAttendingGuestCount?.text = attendingGuestCount.toString()
        }
    var declinedGuestCount: Int?
        get() = binding?.tvDeclinedGuestCount?.text.toString().toInt()
        set(declinedGuestCount) {
            binding?.tvDeclinedGuestCount?.text = declinedGuestCount.toString()
        }
    var eventIconUrl: String? = null
        set(value) {
            field = value
            binding?.eventIcon?.loadUrl(value)
        }
    var onCardClick: (() -> Unit)? = null
        set(value) {
            field = value
            // The same callback goes on both views, so a tap on the card or on the arrow has the
            // same effect.
            binding?.detailHeaderCard?.setSafeOnClickListener { value?.invoke() }
            binding?.fabArrow?.setSafeOnClickListener { value?.invoke() }
        }

    init {
        tag = layoutId
        // Lets children draw into this layout's padding area.
        clipToPadding = false
        binding = GuestSummaryBinding.bind(inflate(context, layoutId, this)).apply {
            detailHeaderCard.apply {
                clipToOutline = false
                useCompatPadding = true
                shapeAppearanceModel = shapeAppearanceModel.toBuilder().apply {
                    // Only the bottom edge gets the custom treatment; the other edges keep the
                    // card's existing shape.
                    setBottomEdge(ButtonCutoutEdge())
                }.build()
            }
        }
    }

    // Cuts a half-circle notch around the arrow button into the card's edge.
    private inner class ButtonCutoutEdge : EdgeTreatment() {
        override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
            // Before layout the arrow's width is 0, so the arc collapses and the edge is a
            // straight line from 0 to length.
            val fabArrowSize = binding?.fabArrow?.width?.toFloat() ?: 0f
            val padding = fabArrowSize / 2

            shapePath.lineTo(center - padding, 0f)
            // Half circle with the arrow's radius around center: with width 48 and center 160, the
            // arc's box is x 136 to 184, y -24 to 24, starting at 180° and sweeping -180° to reach
            // x 184 through y -24.
            shapePath.addArc(center - padding, -fabArrowSize / 2, center + padding, fabArrowSize / 2, 180f, -180f)
            shapePath.lineTo(length, 0f)
        }
    }
}
