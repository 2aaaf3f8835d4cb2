/*
 * Marks a special offer card as selected or unselected. It sets the selected state on the card's
 * ConstraintLayout with id container, not on the card view itself.
 */
@file:JvmName("SpecialOfferCardKt")

package homescreen.specialoffer.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import app.planner.launcher.presentation.R
import net.wellavik.launcher.presentation.homescreen.dialog.specialoffers.SpecialOfferCardView

public fun SpecialOfferCardView.setCardSelected(selected: Boolean) {
    val constraintLayout =
        findViewById<ConstraintLayout>(R.id.container)
    constraintLayout.setSelected(selected)
}
