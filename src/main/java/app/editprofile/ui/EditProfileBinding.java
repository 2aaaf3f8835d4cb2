/*
 * Binds the edit-profile layout to two view models: an EditProfileViewModel that supplies the
 * wedding date label and receives text edits, saves and role clicks, and a HomeViewModel whose
 * state object supplies names, roles, avatar and cover URLs, colours, upload flags, city and
 * selected vendor. Setters and LiveData change callbacks only raise bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits,
 * re-registers each LiveData it reads, derives texts and visibilities, and writes only the views
 * whose bits were raised. Click and text listeners carry integer ids that handleClick and
 * onTextChanged route back to the matching view-model call.
 */
package app.editprofile.ui;







import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.makeramen.roundedimageview.RoundedImageView;

import app.styles.BR;
import app.editprofile.R;
import app.binding.listener.ClickListener;
import app.binding.listener.TextChangeListener;
import app.ui.base.SharedViewModel;
import app.swipe.view.ImageLoader;
import app.swipe.view.TextViewBinder;
import app.common.state.NullableLiveData;
import app.cover.sheet.CoverImageType;
import app.countdown.HomeScreenViewModel;
import app.countdown.HomeViewModel;
import app.editprofile.dialog.EditProfileViewModel;
import app.homescreen.vendorsearch.ui.VendorSearchDialog.OpenOrigin;
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity;
import net.wellavik.launcher.presentation.homescreen.widget.Countdown;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

/**
 * Each ClickListener and TextChangeListener built in the constructor holds this object plus an id,
 * so every view callback ends in handleClick or onTextChanged here. The views passed to the super
 * constructor (coverButton, photoPrimary, loading and the rest) live in HomeBaseBinding and are
 * reached through this.
 */
public class EditProfileBinding extends HomeBaseBinding implements ClickListener.ClickHandler, TextChangeListener.TextChangeHandler {

    /**
     * There are no included sub-layouts, so mapBindings has nothing to descend into.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding expression to fixed slots 26 to 29 of the bindings array,
     * so mapBindings can still find them by id. The second constructor reads exactly those four
     * slots when it calls super.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottomPart, 26);
        sViewsWithIds.put(R.id.scroll_edit_profile, 27);
        sViewsWithIds.put(R.id.user_image_space, 28);
        sViewsWithIds.put(R.id.partner_image_space, 29);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar loadingProgress;
    /**
     * Shown only when the partner avatar URL and the partner initial are both empty.
     */
    @NonNull
    public final android.widget.ImageView placeholderImage;
    /**
     * Shows the partner initial while the partner image is not loaded and the partner avatar URL
     * is empty.
     */
    @NonNull
    public final TextView placeholderText;
    /**
     * Visible (0) while the partner avatar upload flag is true, gone (8) otherwise.
     */
    @NonNull
    public final android.widget.ProgressBar partnerProgress;
    /**
     * Filled from the owner name LiveData; each edit is forwarded to
     * EditProfileViewModel.onOwnerNameChanged.
     */
    @NonNull
    public final android.widget.EditText ownerNameField;
    @NonNull
    public final android.widget.EditText ownerRoleField;
    @NonNull
    public final FrameLayout ownerFrame;
    /**
     * Filled from the partner name LiveData; each edit is forwarded to onPartnerNameChanged.
     */
    @NonNull
    public final android.widget.EditText partnerNameField;
    @NonNull
    public final android.widget.EditText partnerRoleField;
    @NonNull
    public final FrameLayout partnerFrame;
    @NonNull
    public final android.widget.EditText weddingDateField;
    /**
     * Text comes from TextViewBinder.setWeddingVenue with the selected vendor's name and the city.
     */
    @NonNull
    public final TextView namesText;
    /**
     * Its visibility follows the cover upload flag, not a save state.
     */
    @NonNull
    public final android.widget.ProgressBar saveProgress;
    /**
     * Visible only when the user avatar URL and the owner initial are both empty.
     */
    @NonNull
    public final android.widget.ImageView venueIcon;
    /**
     * Shows the owner initial while the user image is not loaded, and an empty string once it is.
     */
    @NonNull
    public final TextView venueText;
    // OnClickListener
    @NonNull
    public final android.view.View.OnClickListener userAvatarClick;
    /**
     * Set on photoPrimary; its id 5 makes handleClick call navigateIfNoPending with
     * PARTNER_AVATAR.
     */
    @NonNull
    public final android.view.View.OnClickListener partnerAvatarClick;
    @NonNull
    public final android.view.View.OnClickListener dateClick;
    @NonNull
    public final android.view.View.OnClickListener coverClick;
    /**
     * Set on container; id 12 calls notifyCompleted, the same call id 2 makes.
     */
    @NonNull
    public final android.view.View.OnClickListener completeClick;
    @NonNull
    public final android.view.View.OnClickListener ownerFrameClick;
    @NonNull
    public final android.view.View.OnClickListener saveClick;
    /**
     * Set on vendorFrame; id 13 calls onBehaviorSelected with FROM_EDIT_PROFILE on the home view
     * model.
     */
    @NonNull
    public final android.view.View.OnClickListener openEditProfileClick;
    @NonNull
    public final TextViewBindingAdapter.OnTextChanged ownerNameListener;
    @NonNull
    public final TextViewBindingAdapter.OnTextChanged partnerRoleListener;
    @NonNull
    public final TextViewBindingAdapter.OnTextChanged partnerNameListener;
    /**
     * Set on partnerFrame; id 11 calls onRoleClicked(true), while ownerFrame's id 8 passes false.
     */
    @NonNull
    public final android.view.View.OnClickListener partnerFrameClick;
    @NonNull
    public final TextViewBindingAdapter.OnTextChanged ownerRoleListener;
    // one bit per bound variable or observed LiveData that still has to be applied
    public long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the layout into a 30-slot array, using sViewsWithIds for views without
     * tags, then hands that array to the second constructor.
     */
    public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Slot positions in bindings must match the layout's tag numbers: slot 0 is the root
     * ConstraintLayout and slots 26 to 29 are the id-mapped views.
     */
    public EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed here matches the local field ids 0 to 19 that onFieldChange dispatches and
        // executeBindings registers LiveData under.
        super(bindingComponent, root, 20,
                (ConstraintLayout) bindings[26],
                (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[1],
                (Countdown) bindings[4],
                (ImageView) bindings[2],
                (FrameLayout) bindings[22],
                (RoundedImageView) bindings[11],
                (Space) bindings[29],
                (ConstraintLayout) bindings[0],
                (ScrollView) bindings[27],
                (RoundedImageView) bindings[7],
                (Space) bindings[28],
                (FrameLayout) bindings[23],
                (CorporateLoadingView) bindings[25],
                (ImageView) bindings[3]
        );
        // Clearing the tags that mapBindings used to find the views leaves the tag slot free for
        // other code and keeps stale binding tags out of later mapping.
        this.coverButton.setTag(null);
        this.saveButton.setTag(null);
        this.countdown.setTag(null);
        this.logo.setTag(null);
        this.container.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[10];
        this.loadingProgress.setTag(null);
        this.placeholderImage = (android.widget.ImageView) bindings[12];
        this.placeholderImage.setTag(null);
        this.placeholderText = (TextView) bindings[13];
        this.placeholderText.setTag(null);
        this.partnerProgress = (android.widget.ProgressBar) bindings[14];
        this.partnerProgress.setTag(null);
        this.ownerNameField = (android.widget.EditText) bindings[15];
        this.ownerNameField.setTag(null);
        this.ownerRoleField = (android.widget.EditText) bindings[16];
        this.ownerRoleField.setTag(null);
        this.ownerFrame = (FrameLayout) bindings[17];
        this.ownerFrame.setTag(null);
        this.partnerNameField = (android.widget.EditText) bindings[18];
        this.partnerNameField.setTag(null);
        this.partnerRoleField = (android.widget.EditText) bindings[19];
        this.partnerRoleField.setTag(null);
        this.partnerFrame = (FrameLayout) bindings[20];
        this.partnerFrame.setTag(null);
        this.weddingDateField = (android.widget.EditText) bindings[21];
        this.weddingDateField.setTag(null);
        this.namesText = (TextView) bindings[24];
        this.namesText.setTag(null);
        this.saveProgress = (android.widget.ProgressBar) bindings[6];
        this.saveProgress.setTag(null);
        this.venueIcon = (android.widget.ImageView) bindings[8];
        this.venueIcon.setTag(null);
        this.venueText = (TextView) bindings[9];
        this.venueText.setTag(null);
        this.photoPrimary.setTag(null);
        this.rootLayout.setTag(null);
        this.photoSecondary.setTag(null);
        this.vendorFrame.setTag(null);
        this.loading.setTag(null);
        this.dateButton.setTag(null);
        // Tags the root so the binding object can later be looked up from the root view.
        setRootTag(root);
        // listeners
        userAvatarClick = new ClickListener(this, 4);
        // The second argument is the id handleClick or onTextChanged switches on. Click ids are 1
        // to 5, 8, 11, 12 and 13, and text ids are 6, 7, 9 and 10, so the two sets never overlap.
        partnerAvatarClick = new ClickListener(this, 5);
        dateClick = new ClickListener(this, 2);
        coverClick = new ClickListener(this, 3);
        completeClick = new ClickListener(this, 12);
        ownerFrameClick = new ClickListener(this, 8);
        saveClick = new ClickListener(this, 1);
        openEditProfileClick = new ClickListener(this, 13);
        ownerNameListener = new TextChangeListener(this, 6);
        partnerRoleListener = new TextChangeListener(this, 10);
        partnerNameListener = new TextChangeListener(this, 9);
        partnerFrameClick = new ClickListener(this, 11);
        ownerRoleListener = new TextChangeListener(this, 7);
        // Must run after every listener field is set, because the first executeBindings pass
        // attaches these listeners to their views.
        invalidateAll();
    }

    /**
     * Any raised bit means at least one view is stale. Before the constructor's invalidateAll the
     * field holds -1, so a binding is never reported clean before its first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8388608 is 0x800000, bit 23. Every mask tested in executeBindings contains this bit,
            // so raising it alone re-evaluates every block, and the listener-wiring block tests
            // nothing else.
            mDirtyFlags = 8388608L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Each setter accepts two variable ids, so the layout may refer to either name. The return
     * value tells the caller whether this binding knows the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.editProfileViewModel == variableId || BR.viewModel == variableId) {
            setEditProfileViewModel((EditProfileViewModel) variable);
        } else if (BR.homeViewModel == variableId || BR.hscViewModel == variableId) {
            setProfileViewModel((HomeViewModel) variable);
        } else if (BR.eventListener == variableId || BR.sharedViewModel == variableId) {
            setEventListener((SharedViewModel) variable);
        } else {
            // Unknown ids are left untouched and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is raised, so a pass triggered by this call
     * already sees the new model.
     */
    public void setEditProfileViewModel(@Nullable EditProfileViewModel dialogViewModel) {
        this.mCardModel = dialogViewModel;
        synchronized (this) {
            // 1048576 is 1 << 20. Only the wedding-date block (mask 0x901000) tests it. Click and
            // text callbacks read mCardModel when they fire, so they need no rebind.
            mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(BR.editProfileViewModel);
        super.requestRebind();
    }

    /**
     * A null model makes every home-side value null or false on the next pass and drops all
     * LiveData registrations that depend on it.
     */
    public void setProfileViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 2097152 is 1 << 21. It appears in every home-side mask, for example 0xafefff and
            // 0xa00000, so a new home model refreshes all views fed from its state.
            mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    public void setEventListener(@Nullable SharedViewModel viewModel) {
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings, not the
     * meaning the handler names suggest. For example, id 0 carries getPartnerImageLoaded, id 7
     * getUserAvatarUrl and id 17 getSelectedVendor. Each handler raises bit 1 << localFieldId.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelEmail((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelName((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelProgress((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelCaption((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelSubtitle((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelHint((LiveData) object, fieldId);
            case 9:
                return onChangeViewModelDescription((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelSaving((LiveData) object, fieldId);
            case 11:
                return onChangeViewModelAvatarName((LiveData) object, fieldId);
            case 12:
                return onChangeViewModelError((LiveData) object, fieldId);
            case 13:
                return onChangePartnerNameField((LiveData) object, fieldId);
            case 14:
                return onChangeViewModelEditable((LiveData) object, fieldId);
            case 15:
                return onChangeViewModelVisible((LiveData) object, fieldId);
            case 16:
                return onChangeViewModelIndex((LiveData) object, fieldId);
            case 17:
                return onChangeViewModelItem((LiveData) object, fieldId);
            case 18:
                return onChangeViewModelSelected((LiveData) object, fieldId);
            case 19:
                return onChangeViewModelCoverName((LiveData) object, fieldId);
        }
        // Ids outside 0 to 19 are not observed by this binding and never request a rebind.
        return false;
    }

    /**
     * LiveData changes arrive with BR._all as fieldId; any other fieldId is ignored. Returning
     * true makes the base class schedule a rebind. Here bit 0 is the partner image loaded flag,
     * which decides whether the partner initial is shown.
     */
    public final boolean onChangeViewModelEnabled(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 is the city LiveData; it re-runs the venue text block together with the selected
     * vendor (bit 17).
     */
    public final boolean onChangeViewModelEmail(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is the owner role LiveData, written into ownerRoleField.
     */
    public final boolean onChangeViewModelName(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 is the media files flag, which switches the loading view between visible and gone.
     */
    public final boolean onChangeViewModelLoading(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 is the user badge colour, used as photoSecondary's background and passed to its image
     * load.
     */
    public final boolean onChangeViewModelProgress(LiveData<Integer> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 is the partner role LiveData, written into partnerRoleField.
     */
    public final boolean onChangeViewModelTitle(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 is the cover photo URL loaded into logo.
     */
    public final boolean onChangeViewModelCaption(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 is the user avatar URL; its emptiness also decides whether the owner initial is
     * fetched.
     */
    public final boolean onChangeViewModelSubtitle(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is the user image loaded flag, which clears venueText once the image is loaded.
     */
    public final boolean onChangeViewModelHint(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDescription(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 is the partner avatar upload flag driving partnerProgress.
     */
    public final boolean onChangeViewModelSaving(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 is the partner avatar URL; an empty URL is what lets either placeholder view appear.
     */
    public final boolean onChangeViewModelAvatarName(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 is the wedding date label, the only LiveData taken from the EditProfileViewModel.
     */
    public final boolean onChangeViewModelError(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePartnerNameField(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 14 is the cover upload flag, which restyles coverButton and toggles saveProgress.
     */
    public final boolean onChangeViewModelEditable(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisible(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 is the partner colour, used as photoPrimary's background and tint.
     */
    public final boolean onChangeViewModelIndex(LiveData<Integer> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelItem(LiveData<VendorSearchItemEntity> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSelected(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 262144;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19 is the partner initial, shown in placeholderText.
     */
    public final boolean onChangeViewModelCoverName(LiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 524288;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending work in one pass. It reads the raised bits, fetches only the affected
     * LiveData values, derives booleans and visibilities, then writes each view whose mask
     * overlaps the bits.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that lands during this pass
        // raises a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EditProfileViewModel cardModel = this.mCardModel;
        HomeViewModel viewModel = this.mViewModel;
        String resolveWeddingDateResultValue;
        // 0x901000 is 0x800000 (invalidate) plus 0x100000 (edit model set) plus 0x1000 (wedding
        // date LiveData).
        if ((dirtyFlags & 0x901000L) != 0L) {
            LiveData weddingDateData;
            if (cardModel != null) {
                weddingDateData = cardModel.getWeddingDateLabel();
            } else {
                weddingDateData = null;
            }
            // Re-registering under id 12 moves the observer to the current LiveData, so a replaced
            // model's old LiveData stops raising bit 12. Passing null drops the observation.
            updateLiveDataRegistration(12, weddingDateData);
            if (weddingDateData != null) {
                resolveWeddingDateResultValue = (String) weddingDateData.getValue();
            } else {
                resolveWeddingDateResultValue = null;
            }
        } else {
            resolveWeddingDateResultValue = null;
        }
        String priceText;
        String city;
        String vendorName;
        String ctaUrl;
        String placeholder;
        int chatEnabledVisibility;
        String heroLabelLabel;
        Integer badgeColor;
        boolean priceTextIsEmpty;
        boolean highlighted;
        Integer heroLabelHighlightColor;
        int mailEnabledVisibility;
        boolean notBadgeVisible;
        boolean notHighlighted;
        String heroLabelText;
        ColorStateList buttonTextColor;
        Drawable buttonBackground;
        HomeScreenViewModel homeScreenViewModelState;
        int transparentHeaderVisibility;
        String label;
        boolean heroLabelTextIsEmpty;
        int shareEnabledVisibility;
        String description;
        String ctaText;
        // 0xafefff is 0x800000 plus 0x200000 plus 0x0fefff, that is, every home-side bit 0 to 19
        // except the wedding-date bit 12. Bit 20 is also left out, so setting only the edit model
        // skips all of this.
        if ((0xafefffL & dirtyFlags) != 0L) {
            if (viewModel != null) {
                // The state object is read once per pass, and every LiveData below is taken from
                // this same instance.
                homeScreenViewModelState = viewModel.getState();
            } else {
                homeScreenViewModelState = null;
            }
            // 0xa90801 is bits 23 and 21 plus bits 19, 16, 11 and 0, the four partner values:
            // initial, colour, avatar URL and loaded flag.
            if ((dirtyFlags & 0xa90801L) != 0L) {
                LiveData highlightedData;
                LiveData heroLabelTextData;
                LiveData heroLabelHighlightColorData;
                LiveData heroLabelLabelData;
                if (homeScreenViewModelState != null) {
                    highlightedData = homeScreenViewModelState.getPartnerImageLoaded();
                    heroLabelTextData = homeScreenViewModelState.getPartnerAvatarUrl();
                    heroLabelHighlightColorData = homeScreenViewModelState.getPartnerColor();
                    heroLabelLabelData = homeScreenViewModelState.getPartnerInitial();
                } else {
                    highlightedData = null;
                    heroLabelTextData = null;
                    heroLabelHighlightColorData = null;
                    heroLabelLabelData = null;
                }
                // All four are registered together even when only one changed, because the tinted
                // image load at the end needs all four current values.
                updateLiveDataRegistration(0, highlightedData);
                updateLiveDataRegistration(11, heroLabelTextData);
                updateLiveDataRegistration(16, heroLabelHighlightColorData);
                updateLiveDataRegistration(19, heroLabelLabelData);
                Boolean highlightedValue = highlightedData != null ? (Boolean) highlightedData.getValue() : null;
                if (heroLabelTextData != null) {
                    heroLabelText = (String) heroLabelTextData.getValue();
                } else {
                    heroLabelText = null;
                }
                if (heroLabelHighlightColorData != null) {
                    heroLabelHighlightColor = (Integer) heroLabelHighlightColorData.getValue();
                } else {
                    heroLabelHighlightColor = null;
                }
                if (heroLabelLabelData != null) {
                    heroLabelLabel = (String) heroLabelLabelData.getValue();
                } else {
                    heroLabelLabel = null;
                }
                // safeUnbox turns a null Boolean, such as a LiveData with no value yet, into
                // false.
                highlighted = ViewDataBinding.safeUnbox(highlightedValue);
                long andDirtyFlags1 = dirtyFlags & 0xa80001L;
                if (andDirtyFlags1 != 0L) {
                    // notHighlighted is true while the partner image is not loaded. It later
                    // decides whether placeholderText gets the initial or an empty string.
                    notHighlighted = !highlighted;
                    if (andDirtyFlags1 != 0L) {
                        dirtyFlags |= notHighlighted ? 35184372088832L : 17592186044416L;
                    }
                } else {
                    notHighlighted = false;
                }
                long andDirtyFlags2 = dirtyFlags & 0xa80800L;
                if (andDirtyFlags2 != 0L) {
                    // An empty partner avatar URL raises the private bits 0x80000000 and
                    // 0x8000000000000 on the local copy only. Those bits gate the partner-initial
                    // emptiness check further down.
                    heroLabelTextIsEmpty = TextUtils.isEmpty(heroLabelText);
                    if (andDirtyFlags2 != 0L) {
                        if (heroLabelTextIsEmpty) {
                            dirtyFlags = dirtyFlags | 0x80000000L | 0x8000000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x40000000L | 0x4000000000000L;
                        }
                    }
                } else {
                    heroLabelTextIsEmpty = false;
                }
            } else {
                highlighted = false;
                heroLabelText = null;
                heroLabelHighlightColor = null;
                heroLabelLabel = null;
                notHighlighted = false;
                heroLabelTextIsEmpty = false;
            }
            // Bits 17 and 1: the selected vendor and the city are fetched together because
            // setWeddingVenue takes both.
            if ((dirtyFlags & 0xa20002L) != 0L) {
                LiveData cityData;
                LiveData selectedVendorData;
                if (homeScreenViewModelState != null) {
                    cityData = homeScreenViewModelState.getCity();
                    selectedVendorData = homeScreenViewModelState.getSelectedVendor();
                } else {
                    cityData = null;
                    selectedVendorData = null;
                }
                updateLiveDataRegistration(1, cityData);
                updateLiveDataRegistration(17, selectedVendorData);
                if (cityData != null) {
                    city = (String) cityData.getValue();
                } else {
                    city = null;
                }
                VendorSearchItemEntity selectedVendor;
                if (selectedVendorData != null) {
                    selectedVendor = (VendorSearchItemEntity) selectedVendorData.getValue();
                } else {
                    selectedVendor = null;
                }
                // A vendor LiveData holding null yields a null vendor name rather than an
                // exception.
                if (selectedVendor != null) {
                    vendorName = selectedVendor.getName();
                } else {
                    vendorName = null;
                }
            } else {
                city = null;
                vendorName = null;
            }
            if ((dirtyFlags & 0xa00004L) != 0L) {
                LiveData descriptionData;
                if (homeScreenViewModelState != null) {
                    descriptionData = homeScreenViewModelState.getOwnerRole();
                } else {
                    descriptionData = null;
                }
                updateLiveDataRegistration(2, descriptionData);
                if (descriptionData != null) {
                    description = (String) descriptionData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            // Bit 3 with the model bits; a false or missing flag gives visibility 8 (gone) and
            // true gives 0 (visible).
            long andDirtyFlags3 = dirtyFlags & 0xa00008L;
            if (andDirtyFlags3 != 0L) {
                LiveData shareEnabledData;
                if (homeScreenViewModelState != null) {
                    shareEnabledData = homeScreenViewModelState.getMediaFilesEvent();
                } else {
                    shareEnabledData = null;
                }
                updateLiveDataRegistration(3, shareEnabledData);
                boolean shareEnabled = ViewDataBinding.safeUnbox(shareEnabledData != null ? (Boolean) shareEnabledData.getValue() : null);
                if (andDirtyFlags3 != 0L) {
                    dirtyFlags |= shareEnabled ? 8589934592L : 4294967296L;
                }
                if (!shareEnabled) {
                    shareEnabledVisibility = 8;
                } else {
                    shareEnabledVisibility = 0;
                }
            } else {
                shareEnabledVisibility = 0;
            }
            // 0xa00090 includes bit 7 as well as bit 4. The colour is re-read when only the user
            // avatar URL changes because the image load below needs both values.
            if ((dirtyFlags & 0xa00090L) != 0L) {
                LiveData badgeColorData;
                if (homeScreenViewModelState != null) {
                    badgeColorData = homeScreenViewModelState.getBadgeColor();
                } else {
                    badgeColorData = null;
                }
                updateLiveDataRegistration(4, badgeColorData);
                if (badgeColorData != null) {
                    badgeColor = (Integer) badgeColorData.getValue();
                } else {
                    badgeColor = null;
                }
            } else {
                badgeColor = null;
            }
            if ((dirtyFlags & 0xa00020L) != 0L) {
                LiveData ctaUrlData;
                if (homeScreenViewModelState != null) {
                    ctaUrlData = homeScreenViewModelState.getPartnerRole();
                } else {
                    ctaUrlData = null;
                }
                updateLiveDataRegistration(5, ctaUrlData);
                if (ctaUrlData != null) {
                    ctaUrl = (String) ctaUrlData.getValue();
                } else {
                    ctaUrl = null;
                }
            } else {
                ctaUrl = null;
            }
            if ((dirtyFlags & 0xa00040L) != 0L) {
                LiveData placeholderData;
                if (homeScreenViewModelState != null) {
                    placeholderData = homeScreenViewModelState.getCoverPhotoUrl();
                } else {
                    placeholderData = null;
                }
                updateLiveDataRegistration(6, placeholderData);
                if (placeholderData != null) {
                    placeholder = (String) placeholderData.getValue();
                } else {
                    placeholder = null;
                }
            } else {
                placeholder = null;
            }
            // 0xa40090 covers bits 18, 7 and 4. The user avatar URL is re-read for a colour or
            // owner-initial change, since both the image load and the initial logic use it.
            if ((dirtyFlags & 0xa40090L) != 0L) {
                LiveData priceTextData;
                if (homeScreenViewModelState != null) {
                    priceTextData = homeScreenViewModelState.getUserAvatarUrl();
                } else {
                    priceTextData = null;
                }
                updateLiveDataRegistration(7, priceTextData);
                if (priceTextData != null) {
                    priceText = (String) priceTextData.getValue();
                } else {
                    priceText = null;
                }
                long andDirtyFlags4 = dirtyFlags & 0xa40080L;
                if (andDirtyFlags4 != 0L) {
                    // An empty user avatar URL raises the private bit 0x8000000000, which later
                    // enables fetching and testing the owner initial.
                    priceTextIsEmpty = TextUtils.isEmpty(priceText);
                    if (andDirtyFlags4 != 0L) {
                        if (priceTextIsEmpty) {
                            dirtyFlags |= 0x8000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000L;
                        }
                    }
                } else {
                    priceTextIsEmpty = false;
                }
            } else {
                priceText = null;
                priceTextIsEmpty = false;
            }
            long andDirtyFlags5 = dirtyFlags & 0xa40100L;
            if (andDirtyFlags5 != 0L) {
                LiveData badgeVisibleData;
                if (homeScreenViewModelState != null) {
                    badgeVisibleData = homeScreenViewModelState.getImageLoaded();
                } else {
                    badgeVisibleData = null;
                }
                updateLiveDataRegistration(8, badgeVisibleData);
                // A missing or false loaded flag gives notBadgeVisible true. That raises bit
                // 2199023255552 (1 << 41), which also enables fetching the owner initial.
                notBadgeVisible = !ViewDataBinding.safeUnbox(badgeVisibleData != null ? (Boolean) badgeVisibleData.getValue() : null);
                if (andDirtyFlags5 != 0L) {
                    dirtyFlags |= notBadgeVisible ? 2199023255552L : 1099511627776L;
                }
            } else {
                notBadgeVisible = false;
            }
            if ((dirtyFlags & 0xa00200L) != 0L) {
                LiveData labelData;
                if (homeScreenViewModelState != null) {
                    labelData = homeScreenViewModelState.getOwnerName();
                } else {
                    labelData = null;
                }
                updateLiveDataRegistration(9, labelData);
                if (labelData != null) {
                    label = (String) labelData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // Bit 10: the partner upload flag maps true to 0 (visible) and false or null to 8
            // (gone) for partnerProgress.
            long andDirtyFlags6 = dirtyFlags & 0xa00400L;
            if (andDirtyFlags6 != 0L) {
                LiveData chatEnabledData;
                if (homeScreenViewModelState != null) {
                    chatEnabledData = homeScreenViewModelState.getPartnerAvatarUploading();
                } else {
                    chatEnabledData = null;
                }
                updateLiveDataRegistration(10, chatEnabledData);
                boolean chatEnabled = ViewDataBinding.safeUnbox(chatEnabledData != null ? (Boolean) chatEnabledData.getValue() : null);
                if (andDirtyFlags6 != 0L) {
                    dirtyFlags |= chatEnabled ? 34359738368L : 17179869184L;
                }
                if (!chatEnabled) {
                    chatEnabledVisibility = 8;
                } else {
                    chatEnabledVisibility = 0;
                }
            } else {
                chatEnabledVisibility = 0;
            }
            if ((dirtyFlags & 0xa02000L) != 0L) {
                LiveData ctaTextData;
                if (homeScreenViewModelState != null) {
                    ctaTextData = homeScreenViewModelState.getPartnerName();
                } else {
                    ctaTextData = null;
                }
                updateLiveDataRegistration(13, ctaTextData);
                if (ctaTextData != null) {
                    ctaText = (String) ctaTextData.getValue();
                } else {
                    ctaText = null;
                }
            } else {
                ctaText = null;
            }
            // Bit 14, the cover upload flag, decides three things in one pass: saveProgress
            // visibility, coverButton text colour and coverButton background.
            long andDirtyFlags7 = dirtyFlags & 0xa04000L;
            if (andDirtyFlags7 != 0L) {
                LiveData transparentHeaderData;
                if (homeScreenViewModelState != null) {
                    transparentHeaderData = homeScreenViewModelState.getCoverUploading();
                } else {
                    transparentHeaderData = null;
                }
                updateLiveDataRegistration(14, transparentHeaderData);
                boolean transparentHeader = ViewDataBinding.safeUnbox(transparentHeaderData != null ? (Boolean) transparentHeaderData.getValue() : null);
                if (andDirtyFlags7 != 0L) {
                    long headerFlags;
                    long extraHeaderFlag;
                    if (transparentHeader) {
                        headerFlags = dirtyFlags | 0x2000000L | 0x20000000L;
                        extraHeaderFlag = 137438953472L;
                    } else {
                        headerFlags = dirtyFlags | 0x1000000L | 0x10000000L;
                        extraHeaderFlag = 68719476736L;
                    }
                    dirtyFlags = headerFlags | extraHeaderFlag;
                }
                transparentHeaderVisibility = transparentHeader ? 0 : 8;
                if (transparentHeader) {
                    // Both colour state lists and the drawable are resolved from coverButton's
                    // context so they follow its theme.
                    buttonTextColor = AppCompatResources.getColorStateList(coverButton.getContext(), R.color.selector_color_transparent);
                } else {
                    buttonTextColor = AppCompatResources.getColorStateList(coverButton.getContext(), R.color.selector_color_white_to_dark);
                }
                buttonBackground = AppCompatResources.getDrawable(coverButton.getContext(),
                        transparentHeader ? R.drawable.shape_transparent_border_white
                        : R.drawable.selector_shape_transparent_to_white);
            } else {
                buttonTextColor = null;
                buttonBackground = null;
                transparentHeaderVisibility = 0;
            }
            // Bit 15: the owner avatar upload flag gives loadingProgress visibility 0 when true
            // and 8 otherwise.
            long andDirtyFlags8 = dirtyFlags & 0xa08000L;
            if (andDirtyFlags8 != 0L) {
                LiveData mailEnabledData;
                if (homeScreenViewModelState != null) {
                    mailEnabledData = homeScreenViewModelState.getOwnerAvatarUploading();
                } else {
                    mailEnabledData = null;
                }
                updateLiveDataRegistration(15, mailEnabledData);
                boolean mailEnabled = ViewDataBinding.safeUnbox(mailEnabledData != null ? (Boolean) mailEnabledData.getValue() : null);
                if (andDirtyFlags8 != 0L) {
                    dirtyFlags |= mailEnabled ? 134217728L : 67108864L;
                }
                mailEnabledVisibility = mailEnabled ? 0 : 8;
            } else {
                mailEnabledVisibility = 0;
            }
        } else {
            // None of these defaults reach a view, because every write that uses a home-side value
            // tests a mask contained in 0xafefff.
            notBadgeVisible = false;
            placeholder = null;
            buttonTextColor = null;
            buttonBackground = null;
            transparentHeaderVisibility = 0;
            ctaText = null;
            mailEnabledVisibility = 0;
            chatEnabledVisibility = 0;
            ctaUrl = null;
            shareEnabledVisibility = 0;
            label = null;
            heroLabelText = null;
            homeScreenViewModelState = null;
            heroLabelHighlightColor = null;
            highlighted = false;
            badgeColor = null;
            heroLabelLabel = null;
            description = null;
            priceText = null;
            notHighlighted = false;
            heroLabelTextIsEmpty = false;
            priceTextIsEmpty = false;
            city = null;
            vendorName = null;
        }
        boolean heroLabelLabelIsEmpty;
        boolean heroLabelLabelNotEmpty;
        // The partner initial's emptiness is computed only when the partner avatar URL was found
        // empty; otherwise both flags stay false.
        if ((dirtyFlags & 0x8000080000000L) != 0L) {
            heroLabelLabelIsEmpty = TextUtils.isEmpty(heroLabelLabel);
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                heroLabelLabelNotEmpty = !heroLabelLabelIsEmpty;
            } else {
                heroLabelLabelNotEmpty = false;
            }
        } else {
            heroLabelLabelNotEmpty = false;
            heroLabelLabelIsEmpty = false;
        }
        // The text is null when no partner bit is raised, and is then not written. Example: image
        // not loaded and initial "K" gives "K"; image loaded gives "".
        String shownHeroLabel = (dirtyFlags & 0xa80001L) != 0L ? notHighlighted ? heroLabelLabel : "" : null;
        boolean badgeTextIsEmpty;
        String badgeText;
        // The owner initial (id 18) is fetched and observed only when the user avatar URL is empty
        // or the user image is not loaded. Otherwise its registration is not refreshed in this
        // pass.
        if ((dirtyFlags & 0x28000000000L) != 0L) {
            LiveData badgeTextData;
            if (homeScreenViewModelState != null) {
                badgeTextData = homeScreenViewModelState.getOwnerInitial();
            } else {
                badgeTextData = null;
            }
            updateLiveDataRegistration(18, badgeTextData);
            if (badgeTextData != null) {
                badgeText = (String) badgeTextData.getValue();
            } else {
                badgeText = null;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                badgeTextIsEmpty = TextUtils.isEmpty(badgeText);
            } else {
                badgeTextIsEmpty = false;
            }
        } else {
            badgeText = null;
            badgeTextIsEmpty = false;
        }
        long andDirtyFlags9 = dirtyFlags & 0xa80800L;
        int placeholderImageVisibility;
        int placeholderTextVisibility;
        if (andDirtyFlags9 != 0L) {
            // These two guards turn each flag into "URL empty AND initial empty" and "URL empty
            // AND initial non-empty". Example: URL "" and initial "K" gives placeholderImage 8 and
            // placeholderText 0; any non-empty URL hides both.
            if (!heroLabelTextIsEmpty) {
                heroLabelLabelIsEmpty = false;
            }
            if (!heroLabelTextIsEmpty) {
                heroLabelLabelNotEmpty = false;
            }
            if (andDirtyFlags9 != 0L) {
                dirtyFlags |= heroLabelLabelIsEmpty ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 0xa80800L) != 0L) {
                dirtyFlags |= heroLabelLabelNotEmpty ? 562949953421312L : 281474976710656L;
            }
            placeholderImageVisibility = heroLabelLabelIsEmpty ? 0 : 8;
            placeholderTextVisibility = heroLabelLabelNotEmpty ? 0 : 8;
        } else {
            placeholderImageVisibility = 0;
            placeholderTextVisibility = 0;
        }
        long andDirtyFlags10 = dirtyFlags & 0xa40080L;
        int venueIconVisibility;
        if (andDirtyFlags10 != 0L) {
            // venueIcon becomes visible only when both the user avatar URL and the owner initial
            // are empty. A non-empty URL forces the flag false, giving 8.
            if (!priceTextIsEmpty) {
                badgeTextIsEmpty = false;
            }
            if (andDirtyFlags10 != 0L) {
                dirtyFlags |= badgeTextIsEmpty ? 140737488355328L : 70368744177664L;
            }
            venueIconVisibility = badgeTextIsEmpty ? 0 : 8;
        } else {
            venueIconVisibility = 0;
        }
        long andDirtyFlags11 = dirtyFlags & 0xa40100L;
        if (andDirtyFlags11 != 0L) {
            // Once the user image is loaded the owner initial is replaced by an empty string, so
            // venueText is cleared rather than left showing the old initial.
            if (!notBadgeVisible) {
                badgeText = "";
            }
        } else {
            badgeText = null;
        }
        if ((dirtyFlags & 0xa04000L) != 0L) {
            ViewBindingAdapter.setBackground(coverButton, buttonBackground);
            coverButton.setTextColor(buttonTextColor);
            saveProgress.setVisibility(transparentHeaderVisibility);
        }
        // Listeners are attached only on a full invalidate, normally once from the constructor.
        // Swapping view models does not rewire them because each callback reads the current model
        // field when it fires.
        if ((0x800000L & dirtyFlags) != 0L) {
            coverButton.setOnClickListener(coverClick);
            saveButton.setOnClickListener(saveClick);
            this.container.setOnClickListener(completeClick);
            // Only the on-text-changed slot is filled; the before- and after-change callbacks and
            // the inverse-binding listener stay null.
            TextViewBindingAdapter.setTextWatcher(ownerNameField, null, ownerNameListener, null, null);
            TextViewBindingAdapter.setTextWatcher(ownerRoleField, null, ownerRoleListener, null, null);
            ownerFrame.setOnClickListener(ownerFrameClick);
            TextViewBindingAdapter.setTextWatcher(partnerNameField, null, partnerNameListener, null, null);
            TextViewBindingAdapter.setTextWatcher(partnerRoleField, null, partnerRoleListener, null, null);
            partnerFrame.setOnClickListener(partnerFrameClick);
            photoPrimary.setOnClickListener(partnerAvatarClick);
            photoSecondary.setOnClickListener(userAvatarClick);
            vendorFrame.setOnClickListener(openEditProfileClick);
            dateButton.setOnClickListener(dateClick);
        }
        // The countdown receives the home view model itself, once there is one.
        if ((0xa00000L & dirtyFlags) != 0L && viewModel != null) {
            // A null home model skips the call, so the countdown keeps whatever model it was last
            // given.
            countdown.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa00040L) != 0L) {
            ImageView logo = this.logo;
            // Loads the cover photo URL into logo with the cdown_nonauth_photo drawable resolved
            // from logo's context; a null URL is passed on as is.
            ImageLoader.loadImage(logo, placeholder,
                    AppCompatResources.getDrawable(logo.getContext(), R.drawable.cdown_nonauth_photo), null, null, null);
        }
        if ((0xa08000L & dirtyFlags) != 0L) {
            loadingProgress.setVisibility(mailEnabledVisibility);
        }
        if ((dirtyFlags & 0xa80800L) != 0L) {
            placeholderImage.setVisibility(placeholderImageVisibility);
            placeholderText.setVisibility(placeholderTextVisibility);
        }
        if ((dirtyFlags & 0xa80001L) != 0L) {
            // Runs on the same mask as the computation of shownHeroLabel, so the null value
            // meaning "not computed" is never written.
            TextViewBindingAdapter.setText(placeholderText, shownHeroLabel);
        }
        if ((0xa00400L & dirtyFlags) != 0L) {
            partnerProgress.setVisibility(chatEnabledVisibility);
        }
        if ((0xa00200L & dirtyFlags) != 0L) {
            // The owner name goes into ownerNameField. The edit listener on that field forwards
            // user typing back to the edit model, not to this LiveData.
            TextViewBindingAdapter.setText(ownerNameField, label);
        }
        if ((dirtyFlags & 0xa00004L) != 0L) {
            TextViewBindingAdapter.setText(ownerRoleField, description);
        }
        if ((0xa02000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(partnerNameField, ctaText);
        }
        if ((dirtyFlags & 0xa00020L) != 0L) {
            TextViewBindingAdapter.setText(partnerRoleField, ctaUrl);
        }
        if ((0x901000L & dirtyFlags) != 0L) {
            // Only this write depends on the edit model. A null model or label sets a null text,
            // which clears the field.
            TextViewBindingAdapter.setText(weddingDateField, resolveWeddingDateResultValue);
        }
        if ((dirtyFlags & 0xa20002L) != 0L) {
            // Gets both the vendor name and the city, either of which may be null when no state or
            // vendor exists.
            TextViewBinder.setWeddingVenue(namesText, vendorName, city);
        }
        if ((dirtyFlags & 0xa40080L) != 0L) {
            venueIcon.setVisibility(venueIconVisibility);
        }
        if (andDirtyFlags11 != 0L) {
            TextViewBindingAdapter.setText(venueText, badgeText);
        }
        if ((0xa10000L & dirtyFlags) != 0L) {
            // Converters turns the partner colour Integer into a colour drawable for
            // photoPrimary's background.
            ViewBindingAdapter.setBackground(photoPrimary, Converters.convertColorToDrawable(heroLabelHighlightColor));
        }
        if ((dirtyFlags & 0xa90801L) != 0L) {
            // Gets all four partner values fetched under mask 0xa90801 plus the home model itself,
            // so a change to any one of them reloads the tinted image.
            ImageLoader.loadTintedImage(photoPrimary, heroLabelText, null, viewModel, heroLabelHighlightColor,
                    highlighted, heroLabelLabel);
        }
        if ((0xa00010L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(photoSecondary, Converters.convertColorToDrawable(badgeColor));
        }
        if ((dirtyFlags & 0xa00090L) != 0L) {
            // Uses the user avatar URL and badge colour with a fixed Boolean.FALSE, in contrast to
            // the partner image, whose loaded flag is passed in.
            ImageLoader.loadImage(photoSecondary, priceText, null, viewModel, Boolean.FALSE, badgeColor);
        }
        if ((dirtyFlags & 0xa00008L) != 0L) {
            // The loading view follows the media files flag: 0 when true, 8 when false or missing.
            loading.setVisibility(shareEnabledVisibility);
        }
    }

    /**
     * sourceId is the id given to the TextChangeListener in the constructor: 6 owner name, 7 owner
     * role, 9 partner name, 10 partner role. An edit made while no edit model is set is dropped.
     */
    @Override
    public final void onTextChanged(int sourceId, CharSequence text, int start, int before, int count) {
        boolean cardModelNotNull;
        switch (sourceId) {
            case 6: {
                EditProfileViewModel cardModel = mCardModel;
                cardModelNotNull = cardModel != null;
                if (cardModelNotNull) {
                    cardModel.onOwnerNameChanged(text);
                }
                break;
            }
            case 7: {
                EditProfileViewModel cardModel = mCardModel;
                cardModelNotNull = cardModel != null;
                if (cardModelNotNull) {
                    cardModel.onOwnerRoleChangedText(text);
                }
                break;
            }
            case 9: {
                EditProfileViewModel cardModel = mCardModel;
                cardModelNotNull = cardModel != null;
                if (cardModelNotNull) {
                    cardModel.onPartnerNameChanged(text);
                }
                break;
            }
            case 10: {
                EditProfileViewModel cardModel = mCardModel;
                cardModelNotNull = cardModel != null;
                if (cardModelNotNull) {
                    cardModel.onPartnerRoleChanged(text);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * position holds the ClickListener id, not a list index. Ids 1, 2, 8, 11 and 12 call the edit
     * model, while 3, 4, 5 and 13 call the home model. A click is ignored when the model it needs
     * is null.
     */
    @Override
    public final void handleClick(int position, View view) {
        boolean targetNotNull;
        switch (position) {
            case 1: {
                EditProfileViewModel cardModel = mCardModel;
                targetNotNull = cardModel != null;
                if (targetNotNull) {
                    cardModel.saveProfile();
                }
                break;
            }
            case 2: {
                EditProfileViewModel cardModel = mCardModel;
                targetNotNull = cardModel != null;
                if (targetNotNull) {
                    cardModel.notifyCompleted();
                }
                break;
            }
            case 3: {
                HomeViewModel viewModel = mViewModel;
                targetNotNull = viewModel != null;
                if (targetNotNull) {
                    // Ids 3, 4 and 5 differ only in the CoverImageType passed: COVER for
                    // coverButton, USER_AVATAR for photoSecondary and PARTNER_AVATAR for
                    // photoPrimary.
                    viewModel.navigateIfNoPending(CoverImageType.COVER);
                }
                break;
            }
            case 4: {
                HomeViewModel viewModel = mViewModel;
                targetNotNull = viewModel != null;
                if (targetNotNull) {
                    viewModel.navigateIfNoPending(CoverImageType.USER_AVATAR);
                }
                break;
            }
            case 5: {
                HomeViewModel viewModel = mViewModel;
                targetNotNull = viewModel != null;
                if (targetNotNull) {
                    viewModel.navigateIfNoPending(CoverImageType.PARTNER_AVATAR);
                }
                break;
            }
            case 8: {
                EditProfileViewModel cardModel = mCardModel;
                targetNotNull = cardModel != null;
                if (targetNotNull) {
                    // The boolean tells the edit model which frame was tapped: false for
                    // ownerFrame (id 8), true for partnerFrame (id 11).
                    cardModel.onRoleClicked(false);
                }
                break;
            }
            case 11: {
                EditProfileViewModel cardModel = mCardModel;
                targetNotNull = cardModel != null;
                if (targetNotNull) {
                    cardModel.onRoleClicked(true);
                }
                break;
            }
            case 12: {
                EditProfileViewModel cardModel = mCardModel;
                targetNotNull = cardModel != null;
                if (targetNotNull) {
                    cardModel.notifyCompleted();
                }
                break;
            }
            case 13: {
                HomeViewModel viewModel = mViewModel;
                targetNotNull = viewModel != null;
                if (targetNotNull) {
                    // Tapping vendorFrame reports FROM_EDIT_PROFILE as the origin to the home
                    // model.
                    viewModel.onBehaviorSelected(OpenOrigin.FROM_EDIT_PROFILE);
                }
                break;
            }
            default:
                break;
        }
    }

}
