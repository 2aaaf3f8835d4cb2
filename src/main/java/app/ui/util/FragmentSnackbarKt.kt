/*
 * Builds a custom snackbar on a fragment's root view by passing every option to
 * View.createCustomSnackbar. The result is null while the fragment has no view, such as before its
 * view is created or after it is destroyed, so callers must check it before use.
 */
package app.ui.util

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.snackbar.model.SnackbarAction
import com.google.android.material.snackbar.Snackbar

fun Fragment.customSnackbar(
    title: String,
    @ColorRes textColor: Int? = null,
    @ColorRes backgroundColor: Int? = null,
    snackbarAction: SnackbarAction? = null,
    @DrawableRes iconRes: Int? = null,
    callback: Snackbar.Callback? = null,
    duration: Int = Snackbar.LENGTH_SHORT,
): Snackbar? {
    // Null when getView() returns null; otherwise every argument passes through unchanged.
    return view?.createCustomSnackbar(
        title,
        textColor,
        backgroundColor,
        snackbarAction,
        iconRes,
        callback,
        duration
    )
}
