/*
 * Holds a dialog's list of item labels and their shared click listener.
 */
package app.dialog.model

import android.content.DialogInterface

data class AlertDialogItems(val items: List<CharSequence>, val listener: DialogInterface.OnClickListener)
