/*
 * Makes a dialog's window resize for the soft keyboard, when a window exists.
 */
package app.ui.util

import android.app.Dialog
import android.view.WindowManager

fun Dialog.adjustHeight() = window?.setSoftInputMode(
    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
)
