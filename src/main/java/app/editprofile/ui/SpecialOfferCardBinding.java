/*
 * Binds a special-offer dialog layout to a SpecialOfferViewModel, driving two offer cards, a
 * title, a confirm button and an action text. Five LiveData sources on the model are observed
 * through local slots 0–4. When one emits, onFieldChange sets a bit in mDirtyFlags, and a later
 * executeBindings() pass reads the bits, re-reads only the affected sources and pushes the values
 * into the views. Clicks go through ClickListener instances that call handleClick with a source
 * id, and handleClick forwards to the model. setViewModel and invalidateAll set broad bits that
 * force a full pass, and only invalidateAll attaches the listeners.
 */
package app.editprofile.ui;




import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.styles.BR;
import app.core.launcher.home.R;
import app.ui.base.SharedViewModel;
import app.common.state.NullableLiveData;
import app.binding.listener.ClickListener;
import app.binding.listener.ClickListener.ClickHandler;
import homescreen.specialoffer.dialog.SpecialOfferCardKt;
import homescreen.specialoffer.dialog.SpecialOfferViewModel;
import net.wellavik.launcher.presentation.homescreen.dialog.specialoffers.SpecialOfferCardView;
import net.wellavik.launcher.presentation.homescreen.model.offer.Offer;

public class SpecialOfferCardBinding extends SpecialOfferCardsBinding implements ClickHandler {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the array that
        // mapBindings builds: caption goes to slot 6, instructions to 7 and bottom_container to 8,
        // which are the indices the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caption, 6);
        sViewsWithIds.put(R.id.instructions, 7);
        sViewsWithIds.put(R.id.bottom_container, 8);
    }
    // views
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final TextView titleView;
    @androidx.annotation.Nullable
    public final View.OnClickListener confirmClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener cardFirstClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener actionClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener cardSecondClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener titleClickListener;

    public SpecialOfferCardBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 is the size of the bindings array: slots 0–5 hold the tagged, bound views and slots
        // 6–8 hold the ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SpecialOfferCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, slots 0–4, are the same slots onFieldChange() switches on. Changing this count
        // means changing onFieldChange() and executeBindings() too.
        super(bindingComponent, root, 5
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[6]
            , (SpecialOfferCardView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[3]
            , (SpecialOfferCardView) bindings[2]
            );
        // Clears the tags that mapping relied on for each bound view; the root instead gets the
        // binding tag from setRootTag.
        this.cardFirst.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.actionText.setTag(null);
        this.confirmButton.setTag(null);
        this.cardSecond.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new ClickListener(this, 3);
        cardFirstClickListener = new ClickListener(this, 1);
        actionClickListener = new ClickListener(this, 4);
        cardSecondClickListener = new ClickListener(this, 2);
        titleClickListener = new ClickListener(this, 5);
        // Marks the all flag so the first executeBindings() pass sets listeners and every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with 0x80. Every mask in executeBindings() contains 0x80,
                // so the next pass rebinds everything, including the listeners that only the 0x80
                // block sets.
                mDirtyFlags = 0x80L;
        }
        // Schedules a binding pass; the views change only when executeBindings() runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings() copies the
            // flags and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings(): 0
        // getSecondOffer, 1 getHasSelectedFirstItem, 2 getViewAllTitle, 3 getFirstOffer and 4
        // getHasSelectedSecondItem. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedOffer((LiveData) object, fieldId);
            case 1 :
                return onChangeAccepted((LiveData) object, fieldId);
            case 2 :
                return onChangeTitle((LiveData) object, fieldId);
            case 3 :
                return onChangeOffer((LiveData) object, fieldId);
            case 4 :
                return onChangeLoading((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData emission arrives with fieldId BR.all, and any other id is ignored. Returning true
     * tells the base class that the binding is dirty. Bit 0x8 feeds only the first card's
     * visibility and content (mask 0xc8). The other four handlers follow this same pattern, each
     * with its own bit.
     */
    public final boolean onChangeOffer(LiveData<Offer> Offer, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the first card's selection (mask 0xc2) and the confirm button (mask 0xd2).
     */
    public final boolean onChangeAccepted(LiveData<Boolean> Accepted, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the second card's selection (mask 0xd0) and, through mask 0xd2, the confirm
     * button.
     */
    public final boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 feeds only the second card's visibility and content (mask 0xc1).
     */
    public final boolean onChangeSelectedOffer(LiveData<Offer> selectedOffer, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the title text (mask 0xc4).
     */
    public final boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so a caller can tell that
        // nothing was applied. BR.sharedViewModel is accepted, but setFilter stores nothing and
        // sets no flag.
        if (BR.sharedViewModel == variableId) {
            setFilter((SharedViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SpecialOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable SpecialOfferViewModel ViewModel) {
        // The model is stored before the flag is set, so the pass requested below reads the new
        // model.
        this.mOfferModel = ViewModel;
        synchronized(this) {
            // 0x40 sits in every value mask in executeBindings(), so a new or null model rebinds all cards, the
            // title and the button. It does not reset the click listeners.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the variable changed, then requests the rebind
        // pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setFilter(@androidx.annotation.Nullable SharedViewModel Filter) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being updated sets fresh bits and leads to another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once and every block below uses this local copy. A null model gives
        // null LiveData and null values, so both cards become INVISIBLE, the title is null and the
        // button is disabled.
        SpecialOfferViewModel offerModel = mOfferModel;
        Boolean offerModelLoadingValue = null;
        NullableLiveData<Boolean> offerModelLoading = null;
        int selectedOfferVisibility;
        boolean offerModelAcceptedValue;
        String offerModelTitleValue;
        Offer offerModelOfferValue;
        int offerVisibility;
        boolean offerModelLoadingUnboxed;
        Offer offerModelSelectedOfferValue;

        // 0xdf covers the five source bits plus the model and all bits. If none of them is set,
        // the else branch gives every value its default.
        if ((dirtyFlags & 0xdfL) != 0) {
            long selectedOfferFlags = dirtyFlags & 0xc1L;
            if (selectedOfferFlags != 0) {
                // READ offerModel.selectedOffer
                LiveData<Offer> offerModelSelectedOffer = offerModel != null ? offerModel.getSecondOffer() : null;
                // Points slot 0 at the current LiveData so that its later emissions reach
                // onChangeSelectedOffer, and replaces whatever the slot observed before.
                updateLiveDataRegistration(0, offerModelSelectedOffer);
                offerModelSelectedOfferValue = offerModelSelectedOffer != null ? offerModelSelectedOffer.getValue() : null;
                boolean selectedOfferMissing = offerModelSelectedOfferValue == null;
                if (selectedOfferFlags != 0) {
                    // Records in the local flags which way the null test went: 0x200 when the
                    // value is null, 0x100 when it is present.
                    dirtyFlags |= selectedOfferMissing ? 0x200L : 0x100L;
                }
                // READ offerModel.selectedOffer.value == null ? View.INVISIBLE : View.VISIBLE
                selectedOfferVisibility = selectedOfferMissing ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These defaults are never shown, because the 0xc1 view block is skipped whenever
                // these bits are clear.
                offerModelSelectedOfferValue = null;
                selectedOfferVisibility = 0;
            }
            long acceptedFlags = dirtyFlags & 0xd2L;
            if (acceptedFlags != 0) {
                // READ offerModel.accepted
                NullableLiveData<Boolean> offerModelAccepted = offerModel != null ? offerModel.getHasSelectedFirstItem() : null;
                // Slot 1 is the id onFieldChange() dispatches to onChangeAccepted.
                updateLiveDataRegistration(1, offerModelAccepted);
                // safeUnbox turns a null Boolean into false, so a value that was never set counts
                // as not accepted.
                offerModelAcceptedValue = ViewDataBinding.safeUnbox(offerModelAccepted != null ? offerModelAccepted.getValue() : null);
                if (acceptedFlags != 0) {
                    // Sets 0x800 when accepted and 0x400 when not. 0x400 makes the block after
                    // this section re-read the loading value.
                    if (offerModelAcceptedValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                offerModelAcceptedValue = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // READ offerModel.title
                LiveData<String> offerModelTitle = offerModel != null ? offerModel.getViewAllTitle() : null;
                // Slot 2 routes later title emissions to onChangeTitle.
                updateLiveDataRegistration(2, offerModelTitle);
                offerModelTitleValue = offerModelTitle != null ? offerModelTitle.getValue() : null;
            } else {
                offerModelTitleValue = null;
            }
            long offerFlags = dirtyFlags & 0xc8L;
            if (offerFlags != 0) {
                // READ offerModel.offer
                LiveData<Offer> offerModelOffer = offerModel != null ? offerModel.getFirstOffer() : null;
                // Slot 3 routes later emissions to onChangeOffer, which drives the first card.
                updateLiveDataRegistration(3, offerModelOffer);
                offerModelOfferValue = offerModelOffer != null ? offerModelOffer.getValue() : null;
                boolean offerMissing = offerModelOfferValue == null;
                if (offerFlags != 0) {
                    // Same branch record as for the second card: 0x2000 when null, 0x1000 when
                    // present.
                    dirtyFlags |= offerMissing ? 0x2000L : 0x1000L;
                }
                // READ offerModel.offer.value == null ? View.INVISIBLE : View.VISIBLE
                offerVisibility = offerMissing ? View.INVISIBLE : View.VISIBLE;
            } else {
                offerModelOfferValue = null;
                offerVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // READ offerModel.loading
                offerModelLoading = offerModel != null ? offerModel.getHasSelectedSecondItem() : null;
                // Slot 4 routes later emissions to onChangeLoading.
                updateLiveDataRegistration(4, offerModelLoading);
                if (offerModelLoading != null) {
                    offerModelLoadingValue = offerModelLoading.getValue();
                }
                // A null holder or a null value unboxes to false, so the second card shows as not
                // selected.
                offerModelLoadingUnboxed = ViewDataBinding.safeUnbox(offerModelLoadingValue);
            } else {
                offerModelLoadingValue = null;
                offerModelLoadingUnboxed = false;
            }
        } else {
            // Nothing relevant is dirty here. Every view mask below includes 0xc0 and 0x400 is
            // unset, so no view block runs with these defaults.
            offerModelLoadingValue = null;
            offerModelTitleValue = null;
            offerModelSelectedOfferValue = null;
            offerModelOfferValue = null;
            selectedOfferVisibility = 0;
            offerModelAcceptedValue = false;
            offerModelLoadingUnboxed = false;
            offerVisibility = 0;
        }
        // loading is only read when accepted is false
        if ((dirtyFlags & 0x400L) != 0) {
            // Re-registers slot 4 and recomputes the value that confirmEnabled uses. With a null
            // model, both the holder and the fallback value are null, so the result is false.
            LiveData<Boolean> loading = offerModel != null ? offerModel.getHasSelectedSecondItem() : offerModelLoading;
            updateLiveDataRegistration(4, loading);
            offerModelLoadingUnboxed = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : offerModelLoadingValue);
        }
        long buttonFlags = dirtyFlags & 0xd2L;
        // If accepted is true, the button is enabled whatever loading holds. If accepted is false
        // and loading's value is true, the button is enabled; a null loading value unboxes to
        // false and the button is disabled.
        boolean confirmEnabled = buttonFlags != 0 ? (offerModelAcceptedValue ? true : offerModelLoadingUnboxed) : false;
        // Listeners are attached only on the all flag, that is once after construction and after
        // each invalidateAll() call.
        if ((dirtyFlags & 0x80L) != 0) {
            // All five listeners are attached together. Replacing the model does not re-run this
            // block, because handleClick reads mOfferModel at click time.
            this.cardFirst.setOnClickListener(cardFirstClickListener);
            this.titleView.setOnClickListener(titleClickListener);
            this.actionText.setOnClickListener(actionClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.cardSecond.setOnClickListener(cardSecondClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // A null first offer gives INVISIBLE, which hides the card but keeps its space in the
            // layout. The card is still passed the null offer.
            this.cardFirst.setVisibility(offerVisibility);
			SpecialOfferCardView.bindOffer(this.cardFirst, offerModelOfferValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
			// The first card's selected state follows the getHasSelectedFirstItem value, where
			// null means false.
			SpecialOfferCardKt.setCardSelected(this.cardFirst, offerModelAcceptedValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, offerModelTitleValue);
        }
        if (buttonFlags != 0) {
			// Guarded by the same 0xd2 mask as confirmEnabled, so the button is never set from the
			// false default alone.
			this.confirmButton.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.cardSecond.setVisibility(selectedOfferVisibility);
			SpecialOfferCardView.bindOffer(this.cardSecond, offerModelSelectedOfferValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
			// The second card's selected state follows the getHasSelectedSecondItem value, which
			// the 0x400 block may have refreshed.
			SpecialOfferCardKt.setCardSelected(this.cardSecond, offerModelLoadingUnboxed);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View view) {
        // Reads the model and offer values at click time, not the values bound earlier. A null
        // model, null LiveData or null offer makes the click do nothing.
        switch(sourceId) {
            case 1: {
                SpecialOfferViewModel offerModel = mOfferModel;
                if (offerModel != null) {
                    LiveData<Offer> offerModelOffer = offerModel.getFirstOffer();
                    if (offerModelOffer != null) {
                        Offer offerModelOfferValue = offerModelOffer.getValue();
                        if (offerModelOfferValue != null) {
                            // Passes the first offer's id with true. Case 2 passes the second
                            // offer's id with false.
                            offerModel.onOfferSelected(offerModelOfferValue.getId(), true);
                        }
                    }
                }
                break;
            }
            case 2: {
                SpecialOfferViewModel offerModel = mOfferModel;
                if (offerModel != null) {
                    LiveData<Offer> offerModelSelectedOffer = offerModel.getSecondOffer();
                    if (offerModelSelectedOffer != null) {
                        Offer offerModelSelectedOfferValue = offerModelSelectedOffer.getValue();
                        if (offerModelSelectedOfferValue != null) {
                            offerModel.onOfferSelected(offerModelSelectedOfferValue.getId(), false);
                        }
                    }
                }
                break;
            }
            case 3: {
                SpecialOfferViewModel offerModel = mOfferModel;
                if (offerModel != null) {
                    // The confirm button reaches onAcceptClicked even when the model has no offer
                    // loaded, because only the model itself is null-checked.
                    offerModel.onAcceptClicked();
                }
                break;
            }
            case 4: {
                SpecialOfferViewModel offerModel = mOfferModel;
                if (offerModel != null) {
                    offerModel.onDismissClicked();
                }
                break;
            }
            case 5: {
                SpecialOfferViewModel offerModel = mOfferModel;
                if (offerModel != null) {
                    offerModel.onViewAllClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerModel.selectedOffer
        flag 1 (0x2L): offerModel.accepted
        flag 2 (0x4L): offerModel.title
        flag 3 (0x8L): offerModel.offer
        flag 4 (0x10L): offerModel.loading
        flag 6 (0x40L): offerModel
        flag 7 (0x80L): all
        flag 8 (0x100L): offerModel.selectedOffer.value != null
        flag 9 (0x200L): offerModel.selectedOffer.value == null
        flag 10 (0x400L): !offerModel.accepted.value
        flag 11 (0x800L): offerModel.accepted.value
        flag 12 (0x1000L): offerModel.offer.value != null
        flag 13 (0x2000L): offerModel.offer.value == null
    flag mapping end*/
}
