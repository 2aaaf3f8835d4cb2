/*
 * Binds one offer card. setOffer stores the offer and requests a rebind, and executeBindings
 * writes its title, description, new label and image into the views. The views are mapped into
 * five slots. Slots 2, 3 and 1 go to the base class as title, subtitle and background image, and
 * slot 4 becomes the new label here. No LiveData is observed, so only setOffer or invalidateAll
 * lead to a pass.
 */
package app.editprofile.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;

import app.styles.BR;
import app.styles.R;
import net.wellavik.launcher.presentation.homescreen.model.offer.Offer;

/**
 * One offer card of the special offer dialog (view_special_offer): the offer's image, title,
 * description and its "new" label.
 */
public class SpecialOfferViewBinding extends SpecialOfferBaseBinding {

    public final TextView newLabel;
    public Offer offer;
    private long dirtyFlags = -1L;

    public SpecialOfferViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SpecialOfferViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        ivBack.setTag(null);
        newLabel = (TextView) bindings[4];
        newLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SpecialOfferViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates view_special_offer and returns the binding created for that
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.view_special_offer, parent, attachToParent);
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
        synchronized (this) {
            // Bit 1 stands for the offer, but executeBindings ignores the bits and rewrites every
            // view on each pass.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.offer);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.offer) {
            setOffer((Offer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The offer is not observed, so a field change never asks for a rebind. An edited offer
        // must be passed to setOffer again.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All bits are cleared at once, since each pass writes every view anyway.
            dirtyFlags = 0L;
        }
        Offer current = offer;
        // With no offer, both texts are cleared and the label is hidden.
        TextViewBindingAdapter.setText(title, current != null ? current.getTitle() : null);
        TextViewBindingAdapter.setText(subtitle, current != null ? current.getDescription() : null);
        // The new label shows only for a non-null offer whose isNew is true.
        newLabel.setVisibility(current != null && current.isNew() ? View.VISIBLE : View.GONE);
        // An image of length zero skips Glide and clears the picture, so a card reused for such an
        // offer does not keep an earlier image.
        if (current != null && current.getImage().length() > 0) {
            // Glide loads the offer's image with the view's context and puts the result into
            // ivBack.
            Glide.with(ivBack.getContext()).load(current.getImage()).into(ivBack);
        } else {
            ivBack.setImageDrawable(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is a bit that no setter uses. Any non-zero value makes hasPendingBindings true and
            // lets the next pass run.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
