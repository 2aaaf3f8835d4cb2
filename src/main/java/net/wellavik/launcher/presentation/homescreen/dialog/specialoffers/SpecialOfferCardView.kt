/*
 * Custom view that inflates a data-binding layout into itself and offers a static binder that
 * pushes an Offer into that layout's offer variable.
 */
package net.wellavik.launcher.presentation.homescreen.dialog.specialoffers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.editprofile.ui.SpecialOfferViewBinding
import app.styles.BR
import net.wellavik.launcher.presentation.homescreen.model.offer.Offer

class SpecialOfferCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object OfferBinder {
        @JvmStatic
        fun bindOffer(specialOfferCardView: SpecialOfferCardView, offer: Offer?) {
            specialOfferCardView.bindings.setVariable(BR.offer, offer)
        }
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction.
     */
    val bindings: SpecialOfferViewBinding = SpecialOfferViewBinding.inflate(LayoutInflater.from(context), this, true)
}
