package app.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.hideKeyboardOnScroll(dependencyView: View? = null) {
    addOnScrollListener(
        object : RecyclerView.t_2() {
            override fun a(recyclerView: RecyclerView, newState: Int) {
                super.a(recyclerView, newState)
                // Only state 1 hides the keyboard; other state changes leave it alone.
                if (newState == 1) {
                    context?.hideKeyboard(dependencyView)
                }
            }
        }
    )
}

fun RecyclerView.addSpaceBetweenItems(itemSpace: Int) {

    // Skipped when any decoration already exists, so repeated calls don't stack gaps. Any other
    // decoration blocks this spacing.
    if (itemDecorationCount == 0) {
        addItemDecoration(object : RecyclerView.n_2() {

            override fun g(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.a0
            ) {
                // Add right space between items
                if (parent.getChildAdapterPosition(view) != adapter?.q() ?: -1) {
                    // The elvis binds before !=, so with no adapter each position is compared to
                    // -1.
                    outRect.right = itemSpace
                }
            }
        })
    }
}
