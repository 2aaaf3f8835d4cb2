package app.editprofile.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import homescreen.specialoffer.dialog.SpecialOfferViewModel;

import net.wellavik.launcher.presentation.homescreen.dialog.specialoffers.SpecialOfferCardView;

/**
 * Four of the seven views passed in are stored. cardsLayout, tvList2 and tvDetail1 are not kept,
 * and mOfferModel is not set here.
 */
public abstract class SpecialOfferCardsBinding extends ViewDataBinding {

    public final SpecialOfferCardView cardBottomLeft;

    public final TextView tvTitle;

    public final AppCompatButton button;

    public final SpecialOfferCardView cardTopRight;

    public SpecialOfferViewModel mOfferModel;

    public SpecialOfferCardsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout cardsLayout, TextView tvList2, SpecialOfferCardView cardBottomLeft, TextView tvDetail1, TextView tvTitle, AppCompatButton button, SpecialOfferCardView cardTopRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBottomLeft = cardBottomLeft;
        this.tvTitle = tvTitle;
        this.button = button;
        this.cardTopRight = cardTopRight;
    }

}
