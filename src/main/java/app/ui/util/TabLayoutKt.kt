/*
 * Lets each tab shrink to its content by dropping its minimum width and side padding. It then
 * spaces the tabs apart with spacing_large margins and requests a new layout.
 */
package app.ui.util

import android.view.ViewGroup
import br.com.casamentos.launcher.R
import com.google.android.material.tabs.TabLayout

fun TabLayout.wrapTabIndicator() {
    context?.let {
        val margin = it.resources.getDimension(R.dimen.spacing_large).toInt()
        // Tab views are read from the first child; if that child is not a ViewGroup, nothing
        // changes.
        val child = getChildAt(0)
        if (child is ViewGroup) {
            for (i in 0 until child.childCount) {
                val view = child.getChildAt(i)
                view.minimumWidth = 0
                // set padding
                view.setPadding(0, view.paddingTop, 0, view.paddingBottom)
                // set margins
                if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                    val p = view.layoutParams as ViewGroup.MarginLayoutParams
                    // Neighbouring tabs end up two margins apart and the outer edges get none; a
                    // single tab matches i == 0 and gets only a right margin.
                    when {
                        i == 0 -> {
                            // first view
                            p.setMargins(0, 0, margin, 0)
                        }
                        i == child.childCount -1 -> {
                            // last view
                            p.setMargins(margin, 0, 0, 0)
                        }
                        else -> {
                            // middle views
                            p.setMargins(margin, 0, margin, 0)
                        }
                    }
                }
            }
            child.requestLayout()
        }
    }
}
