package net.wellavik.planner.multi.guestlist.presentation.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import f.h.a.e.j0.f_2
import f.h.a.e.j0.m_2
import net.wellavik.planner.multi.guestlist.R
import app.ui.binding2.GuestSummaryBinding
import net.wellavik.planner.ui.extensions.load
import net.wellavik.planner.ui.extensions.setSafeOnClickListener

class DetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val layoutId: Int
        get() = R.layout.view_detail_header

    private val binding: GuestSummaryBinding?
    var guestCount: Int?
        get() = binding?.guestCountText?.text.toString().toInt()
        set(guestCount) {
            binding?.guestCountText?.text = guestCount.toString()
        }
    var attendingGuestCount: Int?
        get() = binding?.attendingCountText?.text.toString().toInt()
        set(attendingGuestCount) {
            binding?.attendingCountText?.text = attendingGuestCount.toString()
        }
    var declinedGuestCount: Int?
        get() = binding?.declinedCountText?.text.toString().toInt()
        set(declinedGuestCount) {
            binding?.declinedCountText?.text = declinedGuestCount.toString()
        }
    var eventIconUrl: String? = null
        set(value) {
            field = value
            binding?.eventIcon?.load(value)
        }
    var onCardClick: (() -> Unit)? = null
        set(value) {
            field = value
            // The card and the arrow button share one callback, so a tap on either does the same
            // thing.
            binding?.mcvDetailHeaderCard?.setSafeOnClickListener { value?.invoke() }
            binding?.arrowButton?.setSafeOnClickListener { value?.invoke() }
        }

    init {
        tag = layoutId
        // Clipping is turned off here and on the card, so drawing past the card's bounds stays
        // visible.
        clipToPadding = false
        binding = GuestSummaryBinding.bind(inflate(context, layoutId, this)).apply {
            mcvDetailHeaderCard.apply {
                clipToOutline = false
                useCompatPadding = true
                shapeAppearanceModel = shapeAppearanceModel.v().apply {
                    x(ButtonCutoutEdge())
                }.m()
            }
        }
    }

    // Cuts a half-circle notch around the arrow button into the card's edge.
    private inner class ButtonCutoutEdge : f_2() {
        override fun c(length: Float, center: Float, interpolation: Float, shapePath: m_2) {
            // Before layout the width is 0, which gives a zero-size notch.
            val arrowButtonSize = binding?.arrowButton?.width?.toFloat() ?: 0f
            // For a 48px button, padding is 24, so the notch spans center-24 to center+24. Its box
            // runs from -24 to 24, straddling the edge line at 0.
            val padding = arrowButtonSize / 2

            shapePath.l(center - padding, 0f)
            shapePath.a(center - padding, -arrowButtonSize / 2, center + padding, arrowButtonSize / 2, 180f, -178f)
            shapePath.l(length, 0f)
        }
    }
}
