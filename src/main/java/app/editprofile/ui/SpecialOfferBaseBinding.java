package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the offer card binding (view_special_offer): the offer's title, its subtitle and the
 * image behind them.
 */
public abstract class SpecialOfferBaseBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView ivBack;

    public SpecialOfferBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.ivBack = ivBack;
    }
}
