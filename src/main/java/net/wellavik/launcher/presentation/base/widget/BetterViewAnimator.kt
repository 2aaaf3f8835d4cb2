/*
 * Shows the loading, error or content child of a ViewAnimator, chosen from a ViewState. Setting
 * state maps it to a child id, and displayedChildId then finds the child with that id and displays
 * it. The layout needs children with the ids the mapping uses, or setting state throws.
 */
package net.wellavik.launcher.presentation.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewAnimator
import net.wellavik.launcher.presentation.R
import app.ui.base.ViewState

class BetterViewAnimator(context: Context, attrs: AttributeSet) :
    ViewAnimator(context, attrs) {

    init {
        // Only the displayed child is measured, so hidden children do not size the animator.
        setMeasureAllChildren(false)
    }

    var state: ViewState = ViewState.Loading
        set(value) {
            field = value
            displayedChildId = when (value) {
                is ViewState.Alert -> R.id.error
                // Empty shares the loading child; only Alert shows the error child.
                ViewState.Empty,
                ViewState.Loading -> R.id.loading
                ViewState.Idle -> R.id.content
            }
        }

    var displayedChildId: Int
        get() = getChildAt(displayedChild).id
        set(id) {
            // Returns early when that id is already showing, which skips the search.
            if (displayedChildId == id) {
                return
            }

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.id == id) {
                    displayedChild = i
                    return
                }
            }

            // Reached when no child has the id.
            throw IllegalArgumentException("No view with ID " + resources.getResourceEntryName(id))
        }
}
