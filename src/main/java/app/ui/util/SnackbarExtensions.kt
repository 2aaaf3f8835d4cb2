/*
 * Builds a Snackbar on a CoordinatorLayout and styles its message colour, background, left icon,
 * action and callback, each only when given; the snackbar is returned unshown.
 * SnackbarExtensions.createSnackbar instead passes its message and colours to
 * View.createCustomSnackbar with no action, icon or callback.
 */
package app.ui.util

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import br.com.casamentos.launcher.R
import app.snackbar.model.SnackbarAction
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun CoordinatorLayout.customSnackbar(
    title: String,
    @ColorRes textColor: Int? = null,
    @ColorRes backgroundColor: Int? = null,
    snackbarAction: SnackbarAction? = null,
    @DrawableRes iconRes: Int? = null,
    callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar {
    val snack = Snackbar.make(this, title, duration)
    // The message TextView is found by Material's snackbar_text id; if it is missing or is not a
    // TextView, the styling is skipped without error.
    textColor?.let {
        val colorStateList = ContextCompat.getColor(snack.context, it)
        (snack.view.findViewById(com.google.android.material.R.id.snackbar_text) as? TextView)?.setTextColor(colorStateList)
    }

    backgroundColor?.let {
        snack.setBackgroundTint(ContextCompat.getColor(snack.context, it))
    }

    // The icon goes to the left of the message, spaced from it by the spacing_small dimension.
    iconRes?.let {
        (snack.view.findViewById(com.google.android.material.R.id.snackbar_text) as? TextView)?.setCompoundDrawablesWithIntrinsicBounds(
            iconRes, 0, 0, 0
        )
        (snack.view.findViewById(com.google.android.material.R.id.snackbar_text) as? TextView)?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.spacing_small)
    }

    // Clicking the labelled action runs action(); Snackbar.setAction also dismisses the snackbar
    // on that click.
    snackbarAction?.let {
        snack.setAction(
            snackbarAction.titleResId,
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    snackbarAction.action()
                }
            }
        )
    }
    callback?.let {
        snack.addCallback(callback)
    }
    return snack
}

object SnackbarExtensions {

    @JvmStatic
    fun createSnackbar(
        view: View,
        message: String,
        @ColorRes messageTextColor: Int? = null,
        @ColorRes backgroundColor: Int? = null,
        duration: Int = Snackbar.LENGTH_SHORT
    ): Snackbar = view.createCustomSnackbar(message, messageTextColor, backgroundColor, null, null, null, duration)
}
