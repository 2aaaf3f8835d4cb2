/*
 * Snackbar and app bar helpers for a CoordinatorLayout. customSnackbar builds a Snackbar with
 * Snackbar.g0 and applies optional text colour, background colour, left icon, action and callback
 * before returning it. showSnackbar resolves a string resource, passes it to customSnackbar, and
 * calls T() on the result. handleScroll waits briefly on the main thread, then compares measured
 * heights to choose the app bar's scroll flags.
 */
package com.bravatec.android.lib.android.extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.bravatec.android.lib.android.classes.SnackbarAction

fun CoordinatorLayout.customSnackbar(
    title: String,
    textColorResId: Int? = null,
    colorResId: Int? = null,
    action: SnackbarAction? = null,
    @DrawableRes leftIcon: Int? = null,
    callback: Snackbar.b_2? = null,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar {
    val snackbar = Snackbar.g0(this, title, duration)
    if (textColorResId != null) {
        // If no TextView has id ue.f_2.R in snackbar.C(), the text colour is skipped silently.
        val textColor = snackbar.v().color(textColorResId)
        (snackbar.C()
            .findViewById<View>(ue.f_2.R) as? TextView)
            ?.setTextColor(textColor)
    }
    if (colorResId != null) {
        val color = snackbar.v().color(colorResId)
        snackbar.l0(color)
    }
    leftIcon?.let { icon ->
        val textView = snackbar.C()
            .findViewById<TextView?>(ue.f_2.R) as? TextView
        textView?.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        // Converts 8 dp to pixels and truncates, e.g. density 2.75 gives 22 px.
        textView?.compoundDrawablePadding = (8 * resources.displayMetrics.density).toInt()
    }
    action?.let { a ->
        snackbar.i0(a.titleResId) { a.action() }
    }
    callback?.let { c ->
        snackbar.n(c)
    }
    // The snackbar is returned without T() being called on it.
    return snackbar
}

fun CoordinatorLayout.showSnackbar(
    titleResId: Int,
    colorResId: Int? = null,
    action: SnackbarAction? = null,
    callback: Snackbar.b_2? = null,
    duration: Int = Snackbar.LENGTH_SHORT
): Unit? {
    val title = context.getString(titleResId)
    // textColorResId and leftIcon are not forwarded, so their null defaults apply.
    return customSnackbar(
        title, colorResId = colorResId, callback = callback, action = action,
        duration = duration
    )
        ?.T()
}

fun CoordinatorLayout.handleScroll(
    paginationLoader: View?,
    appBarLayout: CollapsingToolbarLayout?,
    rvPostList: RecyclerView?,
    delay: Long = 100
) {
    val handler = Handler(Looper.getMainLooper())
    // Runs after the delay, default 100 ms, so that the heights read below come from a finished
    // layout.
    handler.postDelayed({
        val heightPaginationLoader = paginationLoader?.height ?: 0
        val heightAppBar = appBarLayout?.height ?: 0
        var heightRecycler = 0
        rvPostList?.let { recycler ->
            recycler.measure(
                View.MeasureSpec.makeMeasureSpec(recycler.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED
            )
            // Sums only the children currently attached to the RecyclerView, not every adapter
            // item.
            for (i in 0 until recycler.childCount) {
                val childView = recycler.getChildAt(i)
                val viewHolder = recycler.getChildViewHolder(childView)
                heightRecycler += viewHolder.itemView.height
            }
        }

        // Example: app bar 200, rows 600, loader 300 gives 800 > 300, so the scroll flags are
        // chosen. App bar 200, rows 50, loader 400 gives 250, so snap is chosen. A zero-height or
        // missing app bar always takes the first branch.
        val shouldFillScreen = heightAppBar == 0 ||
                heightAppBar + heightRecycler > heightPaginationLoader
        // If the layout params are not AppBarLayout.f_2, params is null and no flags change.
        val params = appBarLayout?.layoutParams as? AppBarLayout.f_2?
        if (shouldFillScreen) {
            params?.g(
                AppBarLayout.f_2.SCROLL_FLAG_SCROLL or
                        AppBarLayout.f_2.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
            )
        } else {
            params?.g(AppBarLayout.f_2.SCROLL_FLAG_SNAP)
        }
        // Reassigning the layout params makes the view pick up the changed flags.
        appBarLayout?.layoutParams = params
    }, delay)
}
