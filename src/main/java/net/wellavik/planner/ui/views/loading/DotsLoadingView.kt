package net.wellavik.planner.ui.views.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import net.wellavik.planner.ui.R

/**
 * Only the two-argument constructor exists, so code must pass attrs, possibly null.
 */
class DotsLoadingView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    init {
        // Inflate the view.
        inflate(context, R.layout.state_loading_dots, this)
        // View should be hidden as default.
        visibility = GONE
    }
}
