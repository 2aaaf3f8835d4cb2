/*
 * Sets a view's vertical bias inside a ConstraintLayout from one of two float resources chosen by
 * invitationPertinent; the layout params must be ConstraintLayout.LayoutParams.
 */
package app.swipe.view

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.styles.DimenIds

fun View.applyUploadBias(invitationPertinent: Boolean) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    val outValue = TypedValue()
    // Passing true resolves resource references, so outValue holds the final float read below.
    if (invitationPertinent) resources.getValue(DimenIds.hsc_upload_photo_button_bias, outValue, true)
    else resources.getValue(DimenIds.hsc_upload_photo_button_bias_married, outValue, true)
    params.verticalBias = outValue.float
    layoutParams = params
}
