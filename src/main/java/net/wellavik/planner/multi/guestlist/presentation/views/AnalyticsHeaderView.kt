/*
 * Compound header view that inflates its layout into itself and exposes counts, a title, an icon
 * and two click callbacks as properties. Count setters write numbers as text, and getters parse
 * that text back with toInt. The bound child views are therefore the only store for the counts and
 * the title. Click and URL setters keep the value in a backing field and pass it on to the
 * matching child view.
 */
package net.wellavik.planner.multi.guestlist.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import net.wellavik.planner.multi.guestlist.R
import app.ui.binding2.EventHeaderBinding
import app.ui.util.loadUrl
import app.ui.util.setSafeOnClickListener

class AnalyticsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val layoutId: Int
        get() = R.layout.view_analytics_header
    /**
     * Assigned once in init; every property below reads and writes the inflated children through
     * it.
     */
    private val binding: EventHeaderBinding?
    var guestCount: Int?
        get() = binding?.guestCount?.text.toString().toInt()
        set(guestCount) {
            // A null count is shown as the text null, because toString on a null Int gives that
            // string.
            binding?.guestCount?.text = guestCount.toString()
        }
    var attendingGuestCount: Int?
        get() = binding?.availableGuestCount?.text.toString().toInt()
        set(attendingGuestCount) {
            binding?.availableGuestCount?.text = attendingGuestCount.toString()
        }
    var declinedGuestCount: Int?
        get() = binding?.declinedGuestCount?.text.toString().toInt()
        set(declinedGuestCount) {
            binding?.declinedGuestCount?.text = declinedGuestCount.toString()
        }
    var eventTitle: String?
        get() = binding?.titleText?.text.toString()
        set(eventTitle) {
            binding?.titleText?.text = eventTitle
        }
    var onCloseClick: (() -> Unit)? = null
        set(value) {
            // Stores the callback, then registers a listener on the close icon that calls the
            // stored value.
            field = value
            binding?.closeIcon?.setSafeOnClickListener {
                value?.invoke()
            }
        }
    var onSettingsClick: (() -> Unit)? = null
        set(value) {
            field = value
            binding?.settingsIcon?.setSafeOnClickListener { value?.invoke() }
        }
    var eventIconUrl: String? = null
        set(value) {
            field = value
            binding?.eventIcon?.loadUrl(value)
        }

    /**
     * Property initializers run before this block and set backing fields directly, so the null
     * defaults above never call their setters while binding is still unset.
     */
    init {
        tag = layoutId
        orientation = VERTICAL
        // With this as root, View.inflate attaches the layout to this view and returns this, so
        // bind looks up the children inside it.
        binding = EventHeaderBinding.bind(View.inflate(context, layoutId, this))
    }
}
