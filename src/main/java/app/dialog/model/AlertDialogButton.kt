/*
 * Pairs a dialog button's title value with an optional click listener.
 */
package app.dialog.model

import android.content.DialogInterface

data class AlertDialogButton(val title: Int, val listener: DialogInterface.OnClickListener? = null)
