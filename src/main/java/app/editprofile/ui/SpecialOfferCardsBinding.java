/*
 * Base binding for a two-card special-offer layout: stores both SpecialOfferCardView cards, the
 * action text and the confirm button passed to its constructor, plus a SpecialOfferViewModel slot
 * for a subclass.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import homescreen.specialoffer.dialog.SpecialOfferViewModel;

import net.wellavik.launcher.presentation.homescreen.dialog.specialoffers.SpecialOfferCardView;

public abstract class SpecialOfferCardsBinding extends ViewDataBinding {

    public final SpecialOfferCardView cardFirst;
    public final TextView actionText;
    public final AppCompatButton confirmButton;
    public final SpecialOfferCardView cardSecond;
    /**
     * Not assigned here, so it stays null until a subclass sets it.
     */
    public SpecialOfferViewModel mOfferModel;

    public SpecialOfferCardsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bottomContainer, TextView caption, SpecialOfferCardView cardFirst, TextView instructions, TextView actionText, AppCompatButton confirmButton, SpecialOfferCardView cardSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFirst = cardFirst;
        this.actionText = actionText;
        this.confirmButton = confirmButton;
        this.cardSecond = cardSecond;
    }
}
