/*
 * Builds snackbars attached to an activity's content view. customSnackbar looks up
 * android.R.id.content through the window's decor view and returns null when there is no window or
 * view; otherwise it hands off to createCustomSnackbar. showSnackbar resolves a string resource,
 * leaves the background and icon unset, and shows the snackbar only if one was built.
 */
package app.ui.util

import android.app.Activity
import android.view.View
import app.snackbar.model.SnackbarAction
import com.google.android.material.snackbar.Snackbar

fun Activity.customSnackbar(title: String,
                            textColor: Int? = null,
                            backgroundColor: Int? = null,
                            action: SnackbarAction? = null,
                            icon: Int? = null,
                            callback: Snackbar.Callback? = null,
                            duration: Int = -1): Snackbar? {

    val rootView = this.window?.decorView?.findViewById<View>(android.R.id.content) ?: return null
    return rootView.createCustomSnackbar(title, textColor, backgroundColor, action, icon, callback, duration)
}

/**
 * Show a regular snack bar
 */
fun Activity.showSnackbar(titleResId: Int,
                          textColor: Int? = null,
                          action: SnackbarAction? = null,
                          callback: Snackbar.Callback? = null,
                          duration: Int = -1): Unit? =
        this.customSnackbar(this.getString(titleResId), textColor, null, action, null, callback, duration)?.show()
