/*
 * Singleton dialog button listener that only dismisses the dialog it was clicked in.
 */
package guestlist.movetable.view

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
