package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * None of the three views passed in is stored. Only the root and the field count reach
 * ViewDataBinding.
 */
public abstract class SpecialOfferBaseBinding extends ViewDataBinding {

    public SpecialOfferBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
