/*
 * Fills a profile summary screen from the LiveData held by a HomeViewModel's HomeScreenViewModel
 * state, and sends its clicks back to that view model. The screen covers the avatar, title, names,
 * date, venue, website link, partner sheet button, badge icon and summary text. A LiveData change
 * reaches onFieldChange, whose per-field handler sets one bit in mDirtyFlags, and the base class
 * then schedules executeBindings. That pass snapshots the bits, rereads only the affected
 * LiveData, derives visibilities and writes the views. setViewModel and invalidateAll set bits
 * that are part of every field section mask, so they force a full pass. mDirtyFlags is guarded by
 * synchronized(this) wherever a method touches it.
 */
package app.editprofile.ui;



import androidx.lifecycle.MutableLiveData;
import app.styles.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.makeramen.roundedimageview.RoundedImageView;

import net.wellavik.launcher.commons.legacycode.api.models.User;

import app.styles.BR;
import app.di2.ViewIds;
import app.swipe.view.TextViewBinder;
import app.common.state.NullableLiveData;
import app.cover.sheet.CoverImageType;
import app.binding.listener.ClickListener;
import app.countdown.HomeScreenViewModel;
import app.countdown.HomeViewModel;
import app.homescreen.vendorsearch.ui.VendorSearchDialog.OpenOrigin;
import app.launcher.state.UserSession;
import app.swipe.view.ImageLoader;

public class ProfileSummaryBinding extends ProfileBindingBase implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this screen.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the views held in slots 17 to 24 of the array that mapBindings fills,
     * so those views are found by id; the constructor passes them on to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.swipeUpDetector, 17);
        sViewsWithIds.put(ViewIds.showBottomSheet, 18);
        sViewsWithIds.put(ViewIds.bottomLimit, 19);
        sViewsWithIds.put(ViewIds.avatars_container, 20);
        sViewsWithIds.put(ViewIds.avatars_guideline, 21);
        sViewsWithIds.put(ViewIds.userSpace, 22);
        sViewsWithIds.put(ViewIds.partnerSpace, 23);
        sViewsWithIds.put(ViewIds.wedding_info, 24);
    }
    // one bit per observed LiveData (0..17) plus the view model bit 0x40000 and the initial bind bit 0x80000
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    /**
     * These six views come from slots 11, 12, 2, 6, 8 and 9 of the bindings array and are held
     * here rather than in the base class; executeBindings writes text, visibility, selection or
     * activation on each of them.
     */
    public final TextView titleText;
    public final ImageView coverImage;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final ImageView badgeImage;
    // listeners
    public final View.OnClickListener profileButtonListener;
    /**
     * Each listener forwards its clicks to handleClick with the source id fixed in the
     * constructor; executeBindings attaches them to their views only on a pass with the initial
     * bind bit 0x80000.
     */
    public final View.OnClickListener sheetButtonListener;
    public final View.OnClickListener backButtonListener;
    public final View.OnClickListener namesTextListener;
    public final View.OnClickListener badgeIconListener;
    public final View.OnClickListener websiteTextListener;
    public final View.OnClickListener dateTextListener;
    public final View.OnClickListener photoButtonListener;
    public final View.OnClickListener venueTextListener;

    public ProfileSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 25 views into an array indexed the way the second
        // constructor expects, using sViewsWithIds to find the views held in slots 17 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ProfileSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observed LiveData slots, matching field ids 0 to 17 in
        // onFieldChange. The casts fix which array slot feeds each base-class view, so moving a
        // view in the layout means updating these indices.
        super(bindingComponent, root, 18
            , (ConstraintLayout) bindings[20]
            , (Guideline) bindings[21]
            , (ImageView) bindings[1]
            , (Space) bindings[19]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[5]
            , (RoundedImageView) bindings[7]
            , (Space) bindings[23]
            , (ImageView) bindings[18]
            , (View) bindings[17]
            , (RoundedImageView) bindings[10]
            , (Space) bindings[22]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to locate the bound views; setRootTag below then
        // ties the root view to this binding.
        this.avatarImage.setTag(null);
        this.backButton.setTag(null);
        this.profileButton.setTag(null);
        this.photoButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.coverImage = (ImageView) bindings[12];
        this.coverImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.summaryText = (TextView) bindings[8];
        this.summaryText.setTag(null);
        this.badgeImage = (ImageView) bindings[9];
        this.badgeImage.setTag(null);
        this.sheetButton.setTag(null);
        this.badgeIcon.setTag(null);
        this.dateText.setTag(null);
        this.namesText.setTag(null);
        this.venueText.setTag(null);
        this.websiteText.setTag(null);
        setRootTag(root);
        // listeners
        profileButtonListener = new ClickListener(this, 1);
        // Source ids are 1 profileButton, 2 backButton, 3 photoButton, 4 sheetButton, 5 badgeIcon,
        // 6 namesText, 7 dateText, 8 venueText, 9 websiteText. handleClick switches on these
        // numbers, so each must stay unique and match its case.
        sheetButtonListener = new ClickListener(this, 4);
        backButtonListener = new ClickListener(this, 2);
        namesTextListener = new ClickListener(this, 6);
        badgeIconListener = new ClickListener(this, 5);
        websiteTextListener = new ClickListener(this, 9);
        dateTextListener = new ClickListener(this, 7);
        photoButtonListener = new ClickListener(this, 3);
        venueTextListener = new ClickListener(this, 8);
        // Runs last, after the listeners exist: it sets the full-bind bit and requests the first
        // rebind, and that rebind is what attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80000 is part of every mask that tests field bits in
                // executeBindings, so this one bit already reruns every field section plus the
                // listener attachment, and any other pending bits add nothing.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any invalidation until executeBindings clears the flags: field, model
        // or full-bind bits.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only the viewModel variable is accepted; any other id returns false, so the caller can
        // tell this binding ignored it.
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40000 is part of each field section mask, so every section reruns against the new
            // model's state and re-registers its observers on that state's LiveData.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here, so several changes in a row are
        // folded into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id, the slot number given to updateLiveDataRegistration. The
        // id-to-LiveData pairing here and in executeBindings must agree, or a change would set the
        // wrong dirty bit. Unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarUrl((LiveData) object, fieldId);
            case 1 :
                return onChangeVenueText((LiveData) object, fieldId);
            case 2 :
                return onChangeBadgeIconColor((LiveData) object, fieldId);
            case 3 :
                return onChangeSheetColor((LiveData) object, fieldId);
            case 4 :
                return onChangeTitleHidden((LiveData) object, fieldId);
            case 5 :
                return onChangePhotoSelected((LiveData) object, fieldId);
            case 6 :
                return onChangeWebsiteLabel((LiveData) object, fieldId);
            case 7 :
                return onChangeWebsiteUrl((LiveData) object, fieldId);
            case 8 :
                return onChangeTitleText((LiveData) object, fieldId);
            case 9 :
                return onChangeDateText((LiveData) object, fieldId);
            case 10 :
                return onChangeBadgeIconUrl((LiveData) object, fieldId);
            case 11 :
                return onChangeLoginRequired((LiveData) object, fieldId);
            case 12 :
                return onChangeFirstName((LiveData) object, fieldId);
            case 13 :
                return onChangeWebsiteEnabled((LiveData) object, fieldId);
            case 14 :
                return onChangeSheetImageUrl((LiveData) object, fieldId);
            case 15 :
                return onChangeSummaryText((LiveData) object, fieldId);
            case 16 :
                return onChangeSecondName((LiveData) object, fieldId);
            case 17 :
                return onChangeSheetVisible((LiveData) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Field 0 tracks the state's cover-photo URL. Bit 0x1 reruns the avatar section, which reloads
     * avatarImage and recomputes photoButton and subtitleText visibility.
     */
    public final boolean onChangeAvatarUrl(LiveData<String> avatarUrl, int fieldId) {
        // Only BR._all, the id a LiveData change arrives with, marks the field; any other fieldId
        // returns false. Returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Field 11, login required. Bit 0x800 updates the activated state of backButton, profileButton
     * and nameText; the click handlers read this LiveData directly instead of waiting for a
     * rebind.
     */
    public final boolean onChangeLoginRequired(LiveData<Boolean> loginRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Field 5, the state's image-loaded flag. Bit 0x20 updates the selected state of photoButton
     * and subtitleText.
     */
    public final boolean onChangePhotoSelected(LiveData<Boolean> photoSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Field 3, the partner color, is registered only in passes where the sheet is not visible. Its
     * bit 0x8 reruns the whole sheet section.
     */
    public final boolean onChangeSheetColor(LiveData<Integer> sheetColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Field 17, the partner image-loaded flag that executeBindings calls sheetVisible. Bit 0x20000
     * reruns the sheet section and, through mask 0xe8000, the summary text and badgeImage
     * visibility.
     */
    public final boolean onChangeSheetVisible(LiveData<Boolean> sheetVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Field 15, the partner initial, is shown in summaryText only while the sheet is not visible.
     * Bit 0x8000 also reruns loadTintedImage, which receives the same text.
     */
    public final boolean onChangeSummaryText(LiveData<String> summaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Field 14, the partner avatar URL. Bit 0x4000 reloads the sheet image, but because it lies
     * outside mask 0xe0008 it leaves the sheet background unchanged.
     */
    public final boolean onChangeSheetImageUrl(LiveData<String> sheetImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // sourceId is the number each ClickListener was built with. Every case first copies
        // this.viewModel into a local and does nothing when no model is set.
        switch(sourceId) {
            case 1: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showAlertDialog();
                }
                break;
            }
            // backButton shows the login prompt whatever the login flag holds.
            case 2: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showLoginRequired();
                }
                break;
            }
            // photoButton asks the model to navigate for the COVER image type.
            case 3: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateIfNoPending(CoverImageType.COVER);
                }
                break;
            }
            // Sources 4 to 7 (sheetButton, badgeIcon, namesText, dateText) share one flow. With
            // the login-required LiveData present, true shows the login prompt and the inner break
            // skips the editor, while false opens the profile editor. A null state or LiveData
            // makes the click do nothing.
            case 4: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    HomeScreenViewModel state = viewModel.getState();
                    if (state != null) {
                        LiveData loginRequired = state.getLoginRequired();
                        if (loginRequired != null) {
                            if ((Boolean) loginRequired.getValue()) {
                                viewModel.showLoginRequired();
                                break;
                            }
                            viewModel.showProfileEditor();
                        }
                    }
                }
                break;
            }
            case 5: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    HomeScreenViewModel state = viewModel.getState();
                    if (state != null) {
                        LiveData loginRequired = state.getLoginRequired();
                        if (loginRequired != null) {
                            if ((Boolean) loginRequired.getValue()) {
                                viewModel.showLoginRequired();
                                break;
                            }
                            viewModel.showProfileEditor();
                        }
                    }
                }
                break;
            }
            case 6: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    HomeScreenViewModel state = viewModel.getState();
                    if (state != null) {
                        LiveData loginRequired = state.getLoginRequired();
                        if (loginRequired != null) {
                            if ((Boolean) loginRequired.getValue()) {
                                viewModel.showLoginRequired();
                                break;
                            }
                            viewModel.showProfileEditor();
                        }
                    }
                }
                break;
            }
            case 7: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    HomeScreenViewModel state = viewModel.getState();
                    if (state != null) {
                        LiveData loginRequired = state.getLoginRequired();
                        if (loginRequired != null) {
                            if ((Boolean) loginRequired.getValue()) {
                                viewModel.showLoginRequired();
                                break;
                            }
                            viewModel.showProfileEditor();
                        }
                    }
                }
                break;
            }
            // venueText gates on the same login flag, but when login is not required it calls
            // onBehaviorSelected with the FROM_SUMMARY_PROFILE origin instead of opening the
            // editor.
            case 8: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    HomeScreenViewModel state = viewModel.getState();
                    if (state != null) {
                        LiveData loginRequired = state.getLoginRequired();
                        if (loginRequired != null) {
                            if ((Boolean) loginRequired.getValue()) {
                                viewModel.showLoginRequired();
                                break;
                            }
                            viewModel.onBehaviorSelected(OpenOrigin.FROM_SUMMARY_PROFILE);
                        }
                    }
                }
                break;
            }
            // websiteText reads the URL at click time rather than the value last bound, so it
            // forwards whatever the LiveData holds now, which is null if no value was ever set.
            case 9: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    HomeScreenViewModel state = viewModel.getState();
                    if (state != null) {
                        LiveData websiteUrl = state.getWebsiteUrl();
                        if (websiteUrl != null) {
                            viewModel.postUrl((String) websiteUrl.getValue());
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public final boolean onChangeSecondName(LiveData<String> secondName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeBadgeIconColor(LiveData<Integer> badgeIconColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTitleHidden(LiveData<Boolean> titleHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTitleText(LiveData<String> titleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeBadgeIconUrl(LiveData<String> badgeIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeFirstName(LiveData<String> firstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeDateText(LiveData<String> dateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVenueText(LiveData<String> venueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeWebsiteEnabled(LiveData<Boolean> websiteEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeWebsiteLabel(LiveData<String> websiteLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a LiveData change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every section of this pass works against the same model even if
        // setViewModel runs meanwhile.
        HomeViewModel viewModel = this.viewModel;
        boolean photoSelected;
        HomeScreenViewModel state;
        boolean sheetNotVisible;
        String summaryTextValue;
        String websiteLabel;
        String avatarUrl;
        Integer badgeIconColor;
        boolean showTitle;
        String sheetImageUrl;
        boolean loginNotRequired;
        boolean websiteUrlEmpty;
        String badgeIconUrl;
        String venueTextValue;
        String secondName;
        String firstName;
        String dateTextValue;
        boolean sheetVisible;
        Boolean websiteEnabled;
        String websiteUrl;
        // 0xfffff covers bits 0 to 19. Bits above 19 are added only to this local copy; they
        // record which branch a derived value took, so later sections can skip work that branch
        // makes irrelevant.
        if ((0xfffffL & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    state = viewModel.getState();
                } else {
                    state = null;
                }
                // Each field section's mask ORs its field bits with 0xc0000, so a new model or a
                // full invalidation reruns it. For example, flags of 0x1 alone enter this section
                // and the avatar write later, and no other field section.
                if ((dirtyFlags & 0xc0001L) != 0L) {
                        LiveData avatarUrlData;
                        if (state != null) {
                            avatarUrlData = state.getCoverPhotoUrl();
                        } else {
                            avatarUrlData = null;
                        }
                        // Re-registers observer slot 0 on the current state's LiveData; passing
                        // null drops that observer, so a model without a state stops updating
                        // these views.
                        updateLiveDataRegistration(0, avatarUrlData);
                        if (avatarUrlData != null) {
                            avatarUrl = (String) avatarUrlData.getValue();
                        } else {
                            avatarUrl = null;
                        }
                } else {
                    avatarUrl = null;
                }
                if ((dirtyFlags & 0xc0002L) != 0L) {
                        LiveData venueTextData;
                        if (state != null) {
                            venueTextData = state.getVenueName();
                        } else {
                            venueTextData = null;
                        }
                        updateLiveDataRegistration(1, venueTextData);
                        if (venueTextData != null) {
                            venueTextValue = (String) venueTextData.getValue();
                        } else {
                            venueTextValue = null;
                        }
                } else {
                    venueTextValue = null;
                }
                if ((dirtyFlags & 0xc0404L) != 0L) {
                        LiveData badgeIconColorData;
                        LiveData badgeIconUrlData;
                        if (state != null) {
                            badgeIconColorData = state.getBadgeColor();
                            badgeIconUrlData = state.getUserAvatarUrl();
                        } else {
                            badgeIconColorData = null;
                            badgeIconUrlData = null;
                        }
                        updateLiveDataRegistration(2, badgeIconColorData);
                        updateLiveDataRegistration(10, badgeIconUrlData);
                        if (badgeIconColorData != null) {
                            badgeIconColor = (Integer) badgeIconColorData.getValue();
                        } else {
                            badgeIconColor = null;
                        }
                        if (badgeIconUrlData != null) {
                            badgeIconUrl = (String) badgeIconUrlData.getValue();
                        } else {
                            badgeIconUrl = null;
                        }
                } else {
                    badgeIconColor = null;
                    badgeIconUrl = null;
                }
                // Only the shown branch adds 0x200000000 and 0x800000000, the bits that make later
                // sections read and test the title text. While the title is hidden, the title
                // LiveData is therefore neither read nor re-registered.
                long titleHiddenDirtyFlags = dirtyFlags & 0xc0110L;
                if (titleHiddenDirtyFlags != 0L) {
                        LiveData titleHiddenData;
                        if (state != null) {
                            titleHiddenData = state.getTitleHidden();
                        } else {
                            titleHiddenData = null;
                        }
                        updateLiveDataRegistration(4, titleHiddenData);
                        // A null LiveData or null value unboxes to false, so a missing hidden flag
                        // leaves the title shown.
                        showTitle = !ViewDataBinding.safeUnbox(titleHiddenData != null ? (Boolean) titleHiddenData.getValue() : null);
                        if (titleHiddenDirtyFlags != 0L) {
                            if (showTitle) {
                                    dirtyFlags |= 0x200000000L;
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                                    dirtyFlags |= 0x400000000L;
                            }
                        }
                } else {
                    showTitle = false;
                }
                if ((dirtyFlags & 0xc0020L) != 0L) {
                        LiveData photoSelectedData;
                        if (state != null) {
                            photoSelectedData = state.getImageLoaded();
                        } else {
                            photoSelectedData = null;
                        }
                        updateLiveDataRegistration(5, photoSelectedData);
                        // A null value unboxes to false, leaving photoButton and subtitleText
                        // unselected.
                        photoSelected = ViewDataBinding.safeUnbox(photoSelectedData != null ? (Boolean) photoSelectedData.getValue() : null);
                } else {
                    photoSelected = false;
                }
                // All three website LiveData are reread together when any of bits 0x40, 0x80 or
                // 0x2000 is set, because setWebsiteText takes all three values at once.
                if ((dirtyFlags & 0xc20c0L) != 0L) {
                        LiveData websiteLabelData;
                        LiveData websiteUrlData;
                        LiveData websiteEnabledData;
                        if (state != null) {
                            websiteLabelData = state.getWebsiteTitle();
                            websiteUrlData = state.getWebsiteUrl();
                            websiteEnabledData = state.getWebsiteHighlighted();
                        } else {
                            websiteLabelData = null;
                            websiteEnabledData = null;
                            websiteUrlData = null;
                        }
                        updateLiveDataRegistration(6, websiteLabelData);
                        updateLiveDataRegistration(7, websiteUrlData);
                        updateLiveDataRegistration(13, websiteEnabledData);
                        if (websiteLabelData != null) {
                            websiteLabel = (String) websiteLabelData.getValue();
                        } else {
                            websiteLabel = null;
                        }
                        if (websiteUrlData != null) {
                            websiteUrl = (String) websiteUrlData.getValue();
                        } else {
                            websiteUrl = null;
                        }
                        if (websiteEnabledData != null) {
                            websiteEnabled = (Boolean) websiteEnabledData.getValue();
                        } else {
                            websiteEnabled = null;
                        }
                        // Emptiness is rechecked only on URL changes (0x80) or full passes. A null
                        // or empty URL adds 0x20000000000, a non-empty one adds 0x10000000000, and
                        // only the latter lets isWebsiteHidden be consulted below.
                        long websiteUrlDirtyFlags = dirtyFlags & 0xc0080L;
                        if (websiteUrlDirtyFlags != 0L) {
                            websiteUrlEmpty = TextUtils.isEmpty(websiteUrl);
                            if (websiteUrlDirtyFlags != 0L) {
                                if (websiteUrlEmpty) {
                                        dirtyFlags |= 0x20000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000000000L;
                                }
                            }
                        } else {
                            websiteUrlEmpty = false;
                        }
                } else {
                    websiteLabel = null;
                    websiteUrl = null;
                    websiteEnabled = null;
                    websiteUrlEmpty = false;
                }
                if ((dirtyFlags & 0xc0200L) != 0L) {
                        LiveData dateTextData;
                        if (state != null) {
                            dateTextData = state.getWeddingDateText();
                        } else {
                            dateTextData = null;
                        }
                        updateLiveDataRegistration(9, dateTextData);
                        if (dateTextData != null) {
                            dateTextValue = (String) dateTextData.getValue();
                        } else {
                            dateTextValue = null;
                        }
                } else {
                    dateTextValue = null;
                }
                if ((dirtyFlags & 0xc0800L) != 0L) {
                        LiveData loginRequiredData;
                        if (state != null) {
                            loginRequiredData = state.getLoginRequired();
                        } else {
                            loginRequiredData = null;
                        }
                        updateLiveDataRegistration(11, loginRequiredData);
                        // Inverts with null treated as false: with no LiveData or no value,
                        // loginNotRequired ends up true and the buttons are activated.
                        loginNotRequired = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loginRequiredData != null ? (Boolean) loginRequiredData.getValue() : null));
                } else {
                    loginNotRequired = false;
                }
                // Mask 0xd1000 holds both name bits plus 0xc0000. Both names are reread when
                // either changes, because setNamesWithHighlight takes them together.
                if ((dirtyFlags & 0xd1000L) != 0L) {
                        LiveData firstNameData;
                        LiveData secondNameData;
                        if (state != null) {
                            firstNameData = state.getOwnerName();
                            secondNameData = state.getPartnerName();
                        } else {
                            secondNameData = null;
                            firstNameData = null;
                        }
                        updateLiveDataRegistration(12, firstNameData);
                        updateLiveDataRegistration(16, secondNameData);
                        if (firstNameData != null) {
                            firstName = (String) firstNameData.getValue();
                        } else {
                            firstName = null;
                        }
                        if (secondNameData != null) {
                            secondName = (String) secondNameData.getValue();
                        } else {
                            secondName = null;
                        }
                } else {
                    secondName = null;
                    firstName = null;
                }
                // One sheet section serves bits 0x8, 0x4000, 0x8000 and 0x20000. A visible sheet
                // adds 0x100000 and a hidden one adds 0x200000, the bit that later triggers
                // reading the partner color.
                long sheetDirtyFlags = dirtyFlags & 0xec008L;
                if (sheetDirtyFlags != 0L) {
                        LiveData sheetImageUrlData;
                        LiveData summaryTextData;
                        LiveData sheetVisibleData;
                        if (state != null) {
                            sheetImageUrlData = state.getPartnerAvatarUrl();
                            summaryTextData = state.getPartnerInitial();
                            sheetVisibleData = state.getPartnerImageLoaded();
                        } else {
                            sheetImageUrlData = null;
                            summaryTextData = null;
                            sheetVisibleData = null;
                        }
                        updateLiveDataRegistration(14, sheetImageUrlData);
                        updateLiveDataRegistration(15, summaryTextData);
                        updateLiveDataRegistration(17, sheetVisibleData);
                        sheetImageUrl = sheetImageUrlData != null ? (String) sheetImageUrlData.getValue() : null;
                        summaryTextValue = summaryTextData != null ? (String) summaryTextData.getValue() : null;
                        sheetVisible = ViewDataBinding.safeUnbox(sheetVisibleData != null ? (Boolean) sheetVisibleData.getValue() : null);
                        sheetNotVisible = !sheetVisible;
                        if (sheetDirtyFlags != 0L) {
                            if (sheetNotVisible) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        // When the summary, visibility or model bits are set, a hidden sheet adds
                        // 0x800000 and 0x8000000 among others. Those two enable the summary
                        // emptiness test below, so a visible sheet skips that test.
                        if ((dirtyFlags & 0xe8000L) != 0L) {
                            if (sheetNotVisible) {
                                    dirtyFlags |= 0x800000L;
                                    dirtyFlags |= 0x8000000L;
                                    dirtyFlags |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x4000000L;
                                    dirtyFlags |= 0x40000000L;
                            }
                        }
                } else {
                    summaryTextValue = null;
                    sheetNotVisible = false;
                    sheetImageUrl = null;
                    sheetVisible = false;
                }
        } else {
            // With no field, model or full-bind bit set, every value takes a neutral default; each
            // view write below is guarded by a mask none of these flags can match, so the defaults
            // are never written out.
            dateTextValue = null;
            state = null;
            sheetImageUrl = null;
            websiteEnabled = null;
            websiteUrl = null;
            secondName = null;
            venueTextValue = null;
            firstName = null;
            avatarUrl = null;
            badgeIconUrl = null;
            badgeIconColor = null;
            summaryTextValue = null;
            websiteLabel = null;
            loginNotRequired = false;
            sheetNotVisible = false;
            photoSelected = false;
            sheetVisible = false;
            showTitle = false;
            websiteUrlEmpty = false;
        }
        long avatarDirtyFlags = dirtyFlags & 0xc0001L;
        boolean userLogged;
        if (avatarDirtyFlags != 0L) {
                // The logged-in flag comes from the UserSession singleton, not from an
                // observed LiveData. A login change alone therefore schedules no rebind. The flag
                // is reread only when field 0, the view model bit or a full invalidation marks the
                // avatar section.
                User user = UserSession.getInstance().getUser();
                // A null user or null flag counts as logged out. Logging in adds 0x80000000000,
                // the one path that leads to testing whether the avatar URL is empty.
                userLogged = ViewDataBinding.safeUnbox(user != null ? user.getIsLogged() : null);
                if (avatarDirtyFlags != 0L) {
                    if (userLogged) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
        } else {
            userLogged = false;
        }
        int accentColor;
        // Passes the accent color resource id, not a resolved color, whenever the names are
        // rebound; the 0 branch is never passed on, because setNamesWithHighlight runs under the
        // same mask.
        if ((dirtyFlags & 0xd1000L) != 0L) {
            accentColor = R.color.color_accent;
        } else {
            accentColor = 0;
        }
        Integer sheetColor;
        // Read only when the sheet is hidden (0x200000). While it is visible, slot 3 is not
        // re-registered and the background comes from a fixed resource instead.
        if ((dirtyFlags & 0x200000L) != 0L) {
                LiveData sheetColorData;
                if (state != null) {
                    sheetColorData = state.getPartnerColor();
                } else {
                    sheetColorData = null;
                }
                updateLiveDataRegistration(3, sheetColorData);
                if (sheetColorData != null) {
                    sheetColor = (Integer) sheetColorData.getValue();
                } else {
                    sheetColor = null;
                }
        } else {
            sheetColor = null;
        }
        long summaryDirtyFlags = dirtyFlags & 0xe8000L;
        String summaryDisplayText;
        // A hidden sheet shows the summary text; a visible one blanks summaryText with an empty
        // string.
        if (summaryDirtyFlags != 0L) {
            summaryDisplayText = sheetNotVisible ? summaryTextValue : "";
        } else {
            summaryDisplayText = null;
        }
        // Consulted only for a non-empty website URL (bit 0x10000000000) with a state present;
        // otherwise it starts false, and an empty URL forces it true below.
        boolean websiteHidden = (dirtyFlags & 0x10000000000L) != 0L && state != null ? state.isWebsiteHidden() : false;
        String titleTextValue;
        boolean titleTextEmpty;
        // The title text is fetched and registered only while the title is shown; its emptiness is
        // tested under the same condition.
        if ((dirtyFlags & 0xa00000000L) != 0L) {
                LiveData titleTextData;
                if (state != null) {
                    titleTextData = state.getWeddingTitle();
                } else {
                    titleTextData = null;
                }
                updateLiveDataRegistration(8, titleTextData);
                if (titleTextData != null) {
                    titleTextValue = (String) titleTextData.getValue();
                } else {
                    titleTextValue = null;
                }
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    titleTextEmpty = TextUtils.isEmpty(titleTextValue);
                } else {
                    titleTextEmpty = false;
                }
        } else {
            titleTextValue = null;
            titleTextEmpty = false;
        }
        boolean summaryEmpty;
        boolean summaryNotEmpty;
        // The emptiness test runs only for a hidden sheet; a null summary counts as empty.
        if ((dirtyFlags & 0x8800000L) != 0L) {
            summaryEmpty = TextUtils.isEmpty(summaryTextValue);
            if ((dirtyFlags & 0x800000L) != 0L) {
                summaryNotEmpty = !summaryEmpty;
            } else {
                summaryNotEmpty = false;
            }
        } else {
            summaryNotEmpty = false;
            summaryEmpty = false;
        }
        boolean avatarUrlEmpty;
        // The URL emptiness test runs only for a logged-in user; a null URL counts as empty.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            avatarUrlEmpty = TextUtils.isEmpty(avatarUrl);
        } else {
            avatarUrlEmpty = false;
        }
        Integer sheetBackgroundColor;
        if ((dirtyFlags & 0xec008L) != 0L) {
            // A hidden sheet uses the partner color, with null unboxing to 0; a visible sheet uses
            // the mega_light_gray resource resolved through sheetButton. The result feeds both the
            // background and loadTintedImage.
            sheetBackgroundColor = sheetNotVisible ? ViewDataBinding.safeUnbox(sheetColor) : ViewDataBinding.getColorFromResource(this.sheetButton, R.color.mega_light_gray);
        } else {
            sheetBackgroundColor = null;
        }
        int summaryVisibility;
        int badgeImageVisibility;
        // A visible sheet forces both emptiness flags false. Worked cases: a hidden sheet with
        // text "A" shows summaryText (0) and hides badgeImage (8). A hidden sheet with empty text
        // hides summaryText and shows badgeImage. A visible sheet hides both.
        if (summaryDirtyFlags != 0L) {
            if (!sheetNotVisible) {
                summaryNotEmpty = false;
            }
            if (!sheetNotVisible) {
                summaryEmpty = false;
            }
            if (summaryDirtyFlags != 0L) {
                dirtyFlags |= summaryNotEmpty ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0xe8000L) != 0L) {
                dirtyFlags |= summaryEmpty ? 0x200000000000L : 0x100000000000L;
            }
            summaryVisibility = summaryNotEmpty ? 0 : 8;
            if (!summaryEmpty) {
                badgeImageVisibility = 8;
            } else {
                badgeImageVisibility = 0;
            }
        } else {
            summaryVisibility = 0;
            badgeImageVisibility = 0;
        }
        long titleDirtyFlags = dirtyFlags & 0xc0110L;
        int coverImageVisibility;
        String titleDisplayText;
        // A hidden title shows an empty string and forces titleTextEmpty false. coverImage is
        // therefore visible (0) only when the title is shown but its text is null or empty, and
        // GONE (8) otherwise.
        if (titleDirtyFlags != 0L) {
            titleDisplayText = !showTitle ? "" : titleTextValue;
            if (!showTitle) {
                titleTextEmpty = false;
            }
            if (titleDirtyFlags != 0L) {
                dirtyFlags |= titleTextEmpty ? 0x20000000L : 0x10000000L;
            }
            coverImageVisibility = titleTextEmpty ? 0 : 8;
        } else {
            titleDisplayText = null;
            coverImageVisibility = 0;
        }
        long websiteDirtyFlags = dirtyFlags & 0xc0080L;
        int websiteVisibility;
        // An empty URL hides the link whatever isWebsiteHidden says. For example, a URL of ""
        // gives 8, while a non-empty URL gives 8 only if the state reports the website hidden, and
        // 0 otherwise.
        if (websiteDirtyFlags != 0L) {
            if (websiteUrlEmpty) {
                websiteHidden = true;
            }
            if (websiteDirtyFlags != 0L) {
                dirtyFlags |= websiteHidden ? 0x2000000L : 0x1000000L;
            }
            websiteVisibility = websiteHidden ? 8 : 0;
        } else {
            websiteVisibility = 0;
        }
        long loggedDirtyFlags = dirtyFlags & 0xc0001L;
        int userViewsVisibility;
        // photoButton and subtitleText become visible (0) only for a logged-in user whose
        // cover-photo URL is null or empty. When logged out, or when a URL is present, they are
        // GONE (8).
        if (loggedDirtyFlags != 0L) {
            if (!userLogged) {
                avatarUrlEmpty = false;
            }
            if (loggedDirtyFlags != 0L) {
                dirtyFlags |= avatarUrlEmpty ? 0x2000000000L : 0x1000000000L;
            }
            userViewsVisibility = avatarUrlEmpty ? 0 : 8;
        } else {
            userViewsVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xc0001L) != 0L) {
            // Loads the cover-photo URL into avatarImage, passing the cdown_nonauth_photo drawable
            // resolved from the view's context; the same mask also applies the login-dependent
            // visibility.
            ImageView avatarImage = this.avatarImage;
            ImageLoader.loadImage(avatarImage, avatarUrl, AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.cdown_nonauth_photo), null, null, null);
            this.photoButton.setVisibility(userViewsVisibility);
            this.subtitleText.setVisibility(userViewsVisibility);
        }
        // Listeners are attached only on a full invalidation, not on model changes; they never
        // change and read this.viewModel when clicked, so a new model needs no reattachment.
        if ((dirtyFlags & 0x80000L) != 0L) {
            this.backButton.setOnClickListener(backButtonListener);
            this.profileButton.setOnClickListener(profileButtonListener);
            this.photoButton.setOnClickListener(photoButtonListener);
            this.sheetButton.setOnClickListener(sheetButtonListener);
            this.badgeIcon.setOnClickListener(badgeIconListener);
            this.dateText.setOnClickListener(dateTextListener);
            this.namesText.setOnClickListener(namesTextListener);
            this.venueText.setOnClickListener(venueTextListener);
            this.websiteText.setOnClickListener(websiteTextListener);
        }
        // All three views share one activated state, which is true when login is not required.
        if ((dirtyFlags & 0xc0800L) != 0L) {
            this.backButton.setActivated(loginNotRequired);
            this.profileButton.setActivated(loginNotRequired);
            this.nameText.setActivated(loginNotRequired);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            // The photo button and subtitle are selected together, following the state's
            // image-loaded flag.
            this.photoButton.setSelected(photoSelected);
            this.subtitleText.setSelected(photoSelected);
        }
        if ((dirtyFlags & 0xc0110L) != 0L) {
            // The title and the cover image visibility are written together, since both derive
            // from the hidden flag and the title text.
            TextViewBindingAdapter.setText(this.titleText, titleDisplayText);
            this.coverImage.setVisibility(coverImageVisibility);
        }
        if ((dirtyFlags & 0xe8000L) != 0L) {
            // The summary text and both visibilities are written together, because each depends on
            // the sheet flag and the text.
            TextViewBindingAdapter.setText(this.summaryText, summaryDisplayText);
            this.summaryText.setVisibility(summaryVisibility);
            this.badgeImage.setVisibility(badgeImageVisibility);
        }
        // Mask 0xe0008 leaves out 0x4000 and 0x8000, so a change to the sheet image URL or summary
        // text alone keeps the current background.
        if ((0xe0008L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.sheetButton, Converters.convertColorToDrawable(sheetBackgroundColor));
        }
        if ((dirtyFlags & 0xec008L) != 0L) {
            // Runs for any sheet bit, handing the image loader the URL, the model, the computed
            // background color, the visibility flag and the summary text.
            ImageLoader.loadTintedImage(this.sheetButton, sheetImageUrl, null, viewModel, sheetBackgroundColor, sheetVisible, summaryTextValue);
        }
        if ((0xc0004L & dirtyFlags) != 0L) {
            // The badge background follows only color changes; the image load below also reruns
            // for avatar URL changes.
            ViewBindingAdapter.setBackground(this.badgeIcon, Converters.convertColorToDrawable(badgeIconColor));
        }
        if ((dirtyFlags & 0xc0404L) != 0L) {
            // The badge image load receives the URL, the model, Boolean.FALSE and the same badge
            // color used for the background.
            ImageLoader.loadImage(this.badgeIcon, badgeIconUrl, null, viewModel, Boolean.FALSE, badgeIconColor);
        }
        if ((0xc0200L & dirtyFlags) != 0L) {
            // The date text is rebound only when the date LiveData or the model changes, or on a
            // full pass.
            TextViewBinder.setDateText(this.dateText, dateTextValue);
        }
        if ((dirtyFlags & 0xd1000L) != 0L) {
            // The names are rebound with both names and the accent color id in one call.
            TextViewBinder.setNamesWithHighlight(this.namesText, firstName, secondName, accentColor);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            // The venue text is rebound only when the venue LiveData or the model changes, or on a
            // full pass.
            TextViewBinder.setVenueText(this.venueText, venueTextValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            // Visibility follows URL changes only, while setWebsiteText below reruns for label,
            // URL or highlight changes.
            this.websiteText.setVisibility(websiteVisibility);
        }
        if ((dirtyFlags & 0xc20c0L) != 0L) {
            TextViewBinder.setWebsiteText(this.websiteText, websiteLabel, websiteEnabled, websiteUrl);
        }
    }

    /**
     * Field 7, the website URL. Bit 0x80 feeds both the website text section and the empty-URL
     * visibility path.
     */
    public final boolean onChangeWebsiteUrl(LiveData<String> websiteUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
}
