/*
 * Makes a dialog's window resize for the soft keyboard.
 */
package com.bravatec.android.lib.android.extensions

import android.app.Dialog
import android.view.WindowManager

fun Dialog.adjustHeight() =
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
