/*
 * Hides the keyboard when the user starts dragging a list, and adds spacing to the right of every
 * item but the last; the object's methods are aliases for these two.
 */
package app.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.hideKeyboardOnScroll(dependencyView: View? = null) {
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the later settling after
                // release does not repeat the call; a null dependencyView makes hideKeyboard fall
                // back to the Activity.
                if (newState == 1) {
                    context?.hideKeyboard(dependencyView)
                }
            }
        }
    )
}

fun RecyclerView.addSpaceBetweenItems(itemSpace: Int) {

    // Any decoration already on the list, not only one from an earlier call, stops this one from
    // being added, so repeated calls never stack spacing.
    if (itemDecorationCount == 0) {
        addItemDecoration(object : RecyclerView.ItemDecoration() {

            // With 3 items, positions 0 and 1 get itemSpace on the right and position 2 gets none;
            // itemCount is read on each call, so the last item moves as the data grows.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Add right space between items
                if (parent.getChildAdapterPosition(view) != (adapter?.itemCount ?: 0) - 1) {
                    // With no adapter each position is compared to -1.
                    outRect.right = itemSpace
                }
            }
        })
    }
}

/**
 * Static entry points for code that calls these helpers by class name; each hands on to the
 * extensions above.
 */
object RecyclerViewUtils {

    @JvmStatic
    @JvmOverloads
    fun hideKeyboardOnScroll(recyclerView: RecyclerView, dependencyView: View? = null) =
        recyclerView.hideKeyboardOnScroll(dependencyView)

    @JvmStatic
    fun configure(recyclerView: RecyclerView) = recyclerView.hideKeyboardOnScroll()

    @JvmStatic
    fun attachToInput(recyclerView: RecyclerView, input: View?) = recyclerView.hideKeyboardOnScroll(input)

    @JvmStatic
    fun addItemSpacing(recyclerView: RecyclerView, itemSpace: Int) = recyclerView.addSpaceBetweenItems(itemSpace)

    @JvmStatic
    fun setItemSpacing(recyclerView: RecyclerView, itemSpace: Int) = recyclerView.addSpaceBetweenItems(itemSpace)
}
