package app.ui.util

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.res.ids.DimenRes
import app.snackbar.model.SnackbarAction
import com.google.android.material.snackbar.Snackbar

fun CoordinatorLayout.customSnackbar(
    title: String,
    @ColorRes textColor: Int? = null,
    @ColorRes backgroundColor: Int? = null,
    snackbarAction: SnackbarAction? = null,
    @DrawableRes iconRes: Int? = null,
    callback: Snackbar.b? = null,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar {
    val snack = Snackbar.Z(this, title, duration)
    textColor?.let {
        val colorStateList = d.i.f.a.d(snack.w(), it)
        (snack.D().findViewById(f.h.a.e.f_2.snackbar_text) as? TextView)?.setTextColor(colorStateList)
    }

    backgroundColor?.let {
        snack.d0(d.i.f.a.d(snack.w(), it))
    }

    // The icon sits left of the message text, separated by the small spacing dimension.
    iconRes?.let {
        (snack.D().findViewById(f.h.a.e.f_2.snackbar_text) as? TextView)?.setCompoundDrawablesWithIntrinsicBounds(
            iconRes, 0, 0, 0
        )
        (snack.D().findViewById(f.h.a.e.f_2.snackbar_text) as? TextView)?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(DimenRes.spacing_small)
    }

    snackbarAction?.let {
        snack.a0(
            snackbarAction.titleResId,
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    snackbarAction.action.a()
                }
            }
        )
    }
    callback?.let {
        snack.p(callback)
    }
    return snack
}
