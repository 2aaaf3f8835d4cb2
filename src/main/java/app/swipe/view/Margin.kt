/*
 * Sets the view's bottom margin to one of two dimension resources, chosen by invitationPertinent,
 * and keeps the other three margins; the layout params must be MarginLayoutParams or the cast
 * throws.
 */
package app.swipe.view

import android.view.View
import android.view.ViewGroup
import app.styles.DimenIds

fun View.applyUploadMargin(invitationPertinent: Boolean) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    if (invitationPertinent)
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, context.resources.getDimension(DimenIds.hsc_upload_photo_button_margin).toInt())
    else
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, context.resources.getDimension(DimenIds.hsc_upload_photo_button_margin_married).toInt())
    // Assigning layoutParams again makes the view request a new layout so the margin takes effect.
    layoutParams = params
}
