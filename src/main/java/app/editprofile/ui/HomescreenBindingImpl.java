/*
 * Fills the home screen views from two sources: the view model's showCovid LiveData and the
 * LiveData exposed by its state object. It also routes two header clicks back to the view model.
 * Change callbacks and setViewModel() only mark bits and request a rebind. executeBindings() then,
 * in one pass, reads the dirty values, re-registers observers on the LiveData it reads, computes
 * texts and visibilities, writes the affected views, and finally runs the included
 * pending-messages binding. The included binding is kept in step with this one: it gets the same
 * lifecycle owner, is invalidated with it, and receives the view model on a new-model or full
 * rebind.
 */
package app.editprofile.ui;








import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.styles.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.styles.BR;
import app.di2.ViewIds;
import app.swipe.view.ImageLoader;
import app.swipe.view.TextViewBinder;
import app.swipe.view.ViewVisibility;
import app.common.state.NullableLiveData;
import app.countdown.HomeViewModel;
import app.countdown.HomeScreenViewModel;
import app.binding.listener.ClickListener;

/**
 * Binds the home screen layout to a HomeViewModel. Each observed LiveData has a local slot 0..13,
 * and a change in slot N sets bit 1<<N in dirtyFlags. 0x4000 marks a new view model and 0x8000 a
 * full rebind. executeBindings() clears these bits and rewrites only the views whose mask overlaps them.
 */
public class HomescreenBindingImpl extends HomescreenBinding implements ClickListener.ClickHandler {

    /**
     * Describes the 24 views mapBindings() looks for. The view at index 1 hosts the
     * view_pending_messages_hsc include, whose binding is placed at index 15.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"view_pending_messages_hsc"}, new int[]{15}, new int[]{R.layout.view_pending_messages_hsc});
        // Views that have an id but no expression get indices 16 to 23, so mapBindings() can still
        // find them and hand them to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header_container, 16);
        sViewsWithIds.put(ViewIds.wedding_info, 17);
        sViewsWithIds.put(ViewIds.semicircle, 18);
        sViewsWithIds.put(ViewIds.semicircle_arrow, 19);
        sViewsWithIds.put(ViewIds.blank_space, 20);
        sViewsWithIds.put(ViewIds.covid19AnnouncementIcon, 21);
        sViewsWithIds.put(ViewIds.covid19AnnouncementTitle, 22);
        sViewsWithIds.put(ViewIds.rv_cards, 23);
    }

    // views
    public final TextView headerText;
    public final TextView semicircleText;
    public final ImageView semicircleIcon;
    public final LinearLayout messageContainer;
    /**
     * Index 12, shown or hidden by showCovid. It is a different view from the RelativeLayout at
     * index 17 that the base constructor receives under the same parameter name.
     */
    public final ConstraintLayout weddingInfoLayout;
    public final TextView covidAnnouncementText;
    public final ImageView covidAnnouncementIcon;
    // listeners
    public final View.OnClickListener onHeaderClickListener;
    /**
     * Listener id 2, attached to headerTitle; handleClick() turns it into openCovidHelp().
     */
    public final View.OnClickListener onSemicircleClickListener;
    // one bit per observed field and per pending rebind
    public long dirtyFlags = -1L;

    public HomescreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the inflated tree and fills a 24-entry array indexed as sIncludes
        // and sViewsWithIds describe. The second constructor casts its entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public HomescreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable slots (0 to 13). The scroll view at index 0 is the
        // layout root. The container at index 3 follows the loading state.
        super(
            bindingComponent,
            root,
            14,
            (ConstraintLayout) bindings[3],
            (View) bindings[20],
            (NestedScrollView) bindings[0],
            (TextView) bindings[14],
            (ImageView) bindings[13],
            (ImageView) bindings[21],
            (TextView) bindings[22],
            (ConstraintLayout) bindings[16],
            (RoundedImageView) bindings[4],
            (PendingMessagesBinding) bindings[15],
            (RecyclerView) bindings[23],
            (ImageView) bindings[18],
            (ImageView) bindings[19],
            (RoundedImageView) bindings[7],
            (TextView) bindings[11],
            (RelativeLayout) bindings[17],
            (TextView) bindings[10]
        );
        // mapBindings() located these views by their layout tags. Clearing the tags once the views
        // are found leaves them free.
        this.rootContainer.setTag(null);
        this.scrollView.setTag(null);
        this.headerTitle.setTag(null);
        this.headerIcon.setTag(null);
        this.messageContainer = (LinearLayout) bindings[1];
        this.messageContainer.setTag(null);
        this.weddingInfoLayout = (ConstraintLayout) bindings[12];
        this.weddingInfoLayout.setTag(null);
        // headerText is shown only while loading (loadingVisibility). It is a different view from
        // headerTitle, which carries the openCovidHelp listener.
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.semicircleText = (TextView) bindings[5];
        this.semicircleText.setTag(null);
        this.semicircleIcon = (ImageView) bindings[6];
        this.semicircleIcon.setTag(null);
        this.covidAnnouncementText = (TextView) bindings[8];
        this.covidAnnouncementText.setTag(null);
        this.covidAnnouncementIcon = (ImageView) bindings[9];
        this.covidAnnouncementIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.weddingImage.setTag(null);
        this.bannerText.setTag(null);
        this.weddingInfo.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.onHeaderClickListener = new ClickListener(this, 1);
        this.onSemicircleClickListener = new ClickListener(this, 2);
        // Invalidate, execute bindings and pull values
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle. Without an owner, its LiveData would not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.pendingMessages.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set or if the included binding has work. The lock covers
        // only the read of this binding's own flags.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.pendingMessages.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced. Nothing is lost, because
                // 0x8000 is part of every mask that executeBindings() tests against stored bits; a
                // full rebind therefore recomputes and rewrites everything.
                this.dirtyFlags = 0x8000L;
        }
        // The included binding is invalidated as well, so a full rebind refreshes it even though
        // slot 9's bit starts no work here.
        this.pendingMessages.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.viewModel; any other id returns false, telling the caller this layout
        // has no such variable. A value of another type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        // executeBindings() copies this field into a local once, so a whole pass works with a
        // single view model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4000 is in every value mask, so all values are recomputed and all LiveData
            // registrations move from the old model's LiveData to the new one's. It is not in the
            // listener mask, so listeners are not reattached.
            this.dirtyFlags |= 0x4000L;
        }
        // notifyPropertyChanged() informs observers of this binding's own viewModel property.
        // requestRebind() then schedules a binding pass.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class passes the slot that a LiveData, or the included binding, was registered
        // under; returning true makes it request a rebind. These slots must match the
        // updateLiveDataRegistration() calls in executeBindings(): 0 showCovid, 1 ownerInitial, 2
        // badgeColor, 3 partnerColor, 4 greeting, 5 userAvatarUrl, 6 loadingState, 7 imageLoaded,
        // 8 ownerName, 10 partnerInitial, 11 partnerAvatarUrl, 12 partnerName, 13
        // partnerImageLoaded.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((LiveData) object, fieldId);
            case 1 :
                return onChangeMessage((LiveData) object, fieldId);
            case 2 :
                return onChangeCounter((LiveData) object, fieldId);
            case 3 :
                return onChangeColor((LiveData) object, fieldId);
            case 4 :
                return onChangeCaption((LiveData) object, fieldId);
            case 5 :
                return onChangeText((LiveData) object, fieldId);
            case 6 :
                return onChangeHasOffers((LiveData) object, fieldId);
            case 7 :
                return onChangeIsHidden((LiveData) object, fieldId);
            case 8 :
                return onChangeLabel((LiveData) object, fieldId);
            case 9 :
                return onChangePendingMessages((PendingMessagesBinding) object, fieldId);
            case 10 :
                return onChangeTitle((LiveData) object, fieldId);
            case 11 :
                return onChangeSubtitle((LiveData) object, fieldId);
            case 12 :
                return onChangeWeddingText((LiveData) object, fieldId);
            case 13 :
                return onChangeIsNotEmpty((LiveData) object, fieldId);
        }
        // Slots outside 0 to 13 report no change.
        return false;
    }
    /**
     * Sets bit 0 only when fieldId equals BR.all; any other id returns false and requests nothing.
     * The same pattern holds for every handler below. Several changes before the next pass merge
     * into the one bit. Bit 0 rewrites only weddingInfoLayout's visibility.
     */
    public final boolean onChangeVisibleFlag(LiveData<Boolean> VisibleFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 (ownerInitial) feeds covidAnnouncementText and covidAnnouncementIcon, through the
     * 0xc082 mask.
     */
    public final boolean onChangeMessage(LiveData<String> Message, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 (badgeColor) drives both weddingImage's background and its image load.
     */
    public final boolean onChangeCounter(LiveData<Integer> Counter, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 (partnerColor) reruns the avatar background and the tinted load. It is not in
     * 0xe400, so the semicircle views are left as they are.
     */
    public final boolean onChangeColor(LiveData<Integer> Color, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (greeting) rewrites only bannerText.
     */
    public final boolean onChangeCaption(LiveData<String> Caption, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 (userAvatarUrl) reruns weddingImage's image load but not its background, because
     * 0xc004 excludes it.
     */
    public final boolean onChangeText(LiveData<String> Text, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 (loadingState) drives the visibility block that runs first in the view writes.
     */
    public final boolean onChangeHasOffers(LiveData<Boolean> HasOffers, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 (imageLoaded) decides whether the owner initial is read at all.
     */
    public final boolean onChangeIsHidden(LiveData<Boolean> IsHidden, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 (ownerName) and bit 0x1000 (partnerName) share the 0xd100 mask that rewrites
     * weddingInfo.
     */
    public final boolean onChangeLabel(LiveData<String> Label, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the included binding. Its bit 0x200 appears in no mask in executeBindings(), so it recomputes no
     * value here.
     */
    public final boolean onChangePendingMessages(PendingMessagesBinding PendingMessages, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 (partnerInitial) reaches both the avatar tinted load and the semicircle text and
     * icon.
     */
    public final boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 (partnerAvatarUrl) reruns only the tinted avatar load; it is not in the background
     * mask 0xe008.
     */
    public final boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWeddingText(LiveData<String> WeddingText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 (partnerImageLoaded) is in every avatar and semicircle mask, because it flips
     * between the highlighted and not-highlighted paths.
     */
    public final boolean onChangeIsNotEmpty(LiveData<Boolean> IsNotEmpty, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                HomeViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCovidHelp();
                }
            }
        } else {
            HomeViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.markCovidShown();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared together under the lock. A change reported while this
        // pass runs therefore lands in the field for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once: every read below and the hand-off to pendingMessages use this same instance.
        final HomeViewModel viewModel = this.viewModel;
        // Locals that a pass does not compute keep placeholder values (null, false or 0). They
        // reach a view only under a mask whose compute block has run.
        Integer avatarColor = null;
        boolean loading;
        HomeScreenViewModel viewModelState;
        boolean badgeHidden;
        int loadingVisibility;
        String stateCtaText;
        int contentVisibility;
        boolean highlighted;
        boolean notHighlighted;
        int showCovidVisibility;
        String stateHeaderText;
        String stateLabel;
        String statePriceText;
        Integer stateBadgeColor;
        String stateFooterText;
        String stateRegion;
        // 0xfdff is every stored bit except slot 9 (0x200), so a change reported only by the
        // included binding skips all of this. 0xfdfe also drops bit 0, so a lone showCovid change
        // does not read state.
        if ((dirtyFlags & 0xfdffL) != 0L) {
            if ((dirtyFlags & 0xfdfeL) != 0L) {
                // read viewModel.state
                if (viewModel != null) {
                    // getState() is called again each time this block runs. The state object
                    // itself is not observed; only the LiveData taken from it are registered.
                    viewModelState = viewModel.getState();
                } else {
                    viewModelState = null;
                }
                // Slots 2 and 5 share a block: a change to either one rereads both values, and
                // loadImage() below takes both.
                if ((dirtyFlags & 0xc024L) != 0L) {
                    LiveData viewModelStateBadgeColor;
                    LiveData viewModelStatePriceText;
                    if (viewModelState != null) {
                        viewModelStateBadgeColor = viewModelState.getBadgeColor();
                        viewModelStatePriceText = viewModelState.getUserAvatarUrl();
                    } else {
                        viewModelStateBadgeColor = null;
                        viewModelStatePriceText = null;
                    }
                    // Each call moves that slot's observer onto the given LiveData and drops the
                    // one it held before; passing null leaves the slot unobserved.
                    updateLiveDataRegistration(2, viewModelStateBadgeColor);
                    updateLiveDataRegistration(5, viewModelStatePriceText);
                    if (viewModelStateBadgeColor != null) {
                        stateBadgeColor = (Integer) viewModelStateBadgeColor.getValue();
                    } else {
                        stateBadgeColor = null;
                    }
                    if (viewModelStatePriceText != null) {
                        statePriceText = (String) viewModelStatePriceText.getValue();
                    } else {
                        statePriceText = null;
                    }
                } else {
                    stateBadgeColor = null;
                    statePriceText = null;
                }
                if ((dirtyFlags & 0xc010L) != 0L) {
                    LiveData viewModelStateRegion;
                    if (viewModelState != null) {
                        // getGreeting() supplies the text for bannerText.
                        viewModelStateRegion = viewModelState.getGreeting();
                    } else {
                        viewModelStateRegion = null;
                    }
                    updateLiveDataRegistration(4, viewModelStateRegion);
                    if (viewModelStateRegion != null) {
                        stateRegion = (String) viewModelStateRegion.getValue();
                    } else {
                        stateRegion = null;
                    }
                } else {
                    stateRegion = null;
                }
                long loadingDirty = dirtyFlags & 0xc040L;
                if (loadingDirty != 0L) {
                    LiveData viewModelStateLoadingState;
                    if (viewModelState != null) {
                        viewModelStateLoadingState = viewModelState.getLoadingState();
                    } else {
                        viewModelStateLoadingState = null;
                    }
                    updateLiveDataRegistration(6, viewModelStateLoadingState);
                    // safeUnbox turns a missing LiveData or a null value into false, so no data
                    // means not loading. Example: loading true gives contentVisibility INVISIBLE
                    // and loadingVisibility VISIBLE; false gives VISIBLE and GONE.
                    loading = ViewDataBinding.safeUnbox(viewModelStateLoadingState != null ? (Boolean) viewModelStateLoadingState.getValue() : null);
                    if (loadingDirty != 0L) {
                        // Bits above 0xffff record which branch ran. They are set only in this
                        // local copy and never reach the field.
                        dirtyFlags |= loading ? 8388608L : 4194304L;
                    }
                    if (loading) {
                        contentVisibility = View.INVISIBLE;
                    } else {
                        contentVisibility = View.VISIBLE;
                    }
                    boolean notLoading = !loading;
                    if ((dirtyFlags & 0xc040L) != 0L) {
                        dirtyFlags |= notLoading ? 536870912L : 268435456L;
                    }
                    if (notLoading) {
                        loadingVisibility = View.GONE;
                    } else {
                        loadingVisibility = View.VISIBLE;
                    }
                } else {
                    loading = false;
                    loadingVisibility = 0;
                    contentVisibility = 0;
                }
                long badgeDirty = dirtyFlags & 0xc082L;
                if (badgeDirty != 0L) {
                    LiveData viewModelStateBadgeVisible;
                    if (viewModelState != null) {
                        viewModelStateBadgeVisible = viewModelState.getImageLoaded();
                    } else {
                        viewModelStateBadgeVisible = null;
                    }
                    updateLiveDataRegistration(7, viewModelStateBadgeVisible);
                    // badgeHidden is the negation of getImageLoaded(); a null value counts as not
                    // loaded, which makes badgeHidden true. When hidden, 0x20000 and 0x200000 are
                    // added, and these let the ownerInitial block below run. When not hidden,
                    // 0x10000 and 0x100000 are added instead.
                    badgeHidden = !ViewDataBinding.safeUnbox(viewModelStateBadgeVisible != null ? (Boolean) viewModelStateBadgeVisible.getValue() : null);
                    if (badgeDirty != 0L) {
                        if (badgeHidden) {
                            dirtyFlags = dirtyFlags | 0x20000L | 0x200000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                        }
                    }
                } else {
                    badgeHidden = false;
                }
                // 0xd100 covers slots 8 and 12 plus the rebind bits. Both names are reread
                // together because setNamesWithHighlight() takes both.
                if ((dirtyFlags & 0xd100L) != 0L) {
                    LiveData viewModelStateLabel;
                    LiveData viewModelStateCtaText;
                    if (viewModelState != null) {
                        viewModelStateLabel = viewModelState.getOwnerName();
                        viewModelStateCtaText = viewModelState.getPartnerName();
                    } else {
                        viewModelStateLabel = null;
                        viewModelStateCtaText = null;
                    }
                    updateLiveDataRegistration(8, viewModelStateLabel);
                    updateLiveDataRegistration(12, viewModelStateCtaText);
                    if (viewModelStateLabel != null) {
                        stateLabel = (String) viewModelStateLabel.getValue();
                    } else {
                        stateLabel = null;
                    }
                    if (viewModelStateCtaText != null) {
                        stateCtaText = (String) viewModelStateCtaText.getValue();
                    } else {
                        stateCtaText = null;
                    }
                } else {
                    stateLabel = null;
                    stateCtaText = null;
                }
                // 0xec08 covers slots 3, 10, 11 and 13. The partner initial, avatar URL and loaded
                // flag are reread together, so a partnerColor change alone still hands the tinted
                // load current values.
                long highlightDirty = dirtyFlags & 0xec08L;
                if (highlightDirty != 0L) {
                    LiveData viewModelStateFooterText;
                    LiveData viewModelStateHeaderText;
                    LiveData viewModelStateHighlighted;
                    if (viewModelState != null) {
                        viewModelStateFooterText = viewModelState.getPartnerInitial();
                        viewModelStateHeaderText = viewModelState.getPartnerAvatarUrl();
                        viewModelStateHighlighted = viewModelState.getPartnerImageLoaded();
                    } else {
                        viewModelStateHeaderText = null;
                        viewModelStateHighlighted = null;
                        viewModelStateFooterText = null;
                    }
                    updateLiveDataRegistration(10, viewModelStateFooterText);
                    updateLiveDataRegistration(11, viewModelStateHeaderText);
                    updateLiveDataRegistration(13, viewModelStateHighlighted);
                    stateFooterText = viewModelStateFooterText != null ? (String) viewModelStateFooterText.getValue() : null;
                    stateHeaderText = viewModelStateHeaderText != null ? (String) viewModelStateHeaderText.getValue() : null;
                    // A null partnerImageLoaded counts as false, which makes notHighlighted true,
                    // so the partner color and initial are used.
                    highlighted = ViewDataBinding.safeUnbox(viewModelStateHighlighted != null ? (Boolean) viewModelStateHighlighted.getValue() : null);
                    notHighlighted = !highlighted;
                    if (highlightDirty != 0L) {
                        // 0x80000 is added only when not highlighted, and it alone makes
                        // partnerColor (slot 3) get read and registered. When highlighted, slot 3
                        // is not re-registered in this pass.
                        if (notHighlighted) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    // 0xe400 covers slots 10 and 13 plus the rebind bits. The not-highlighted path
                    // adds 0x2000000 and 0x200000000, which let the partnerInitial emptiness
                    // checks below run; the highlighted path adds other bits instead.
                    if ((dirtyFlags & 0xe400L) != 0L) {
                        long withVisibilityFlags;
                        long withEmptyFlag;
                        if (notHighlighted) {
                            withVisibilityFlags = dirtyFlags | 0x2000000L | 0x200000000L;
                            withEmptyFlag = 137438953472L;
                        } else {
                            withVisibilityFlags = dirtyFlags | 0x1000000L | 0x100000000L;
                            withEmptyFlag = 68719476736L;
                        }
                        dirtyFlags = withVisibilityFlags | withEmptyFlag;
                    }
                } else {
                    stateHeaderText = null;
                    highlighted = false;
                    notHighlighted = false;
                    stateFooterText = null;
                }
            } else {
                // Reached only when bit 0 is the sole trigger. Then only weddingInfoLayout is
                // rewritten below.
                stateHeaderText = null;
                stateFooterText = null;
                stateBadgeColor = null;
                stateCtaText = null;
                statePriceText = null;
                stateRegion = null;
                stateLabel = null;
                viewModelState = null;
                badgeHidden = false;
                highlighted = false;
                loading = false;
                notHighlighted = false;
                loadingVisibility = 0;
                contentVisibility = 0;
            }
            // Slot 0 is read from the view model itself, not from state. safeUnbox maps null to
            // false, so missing data sets weddingInfoLayout to GONE.
            long covidDirty = dirtyFlags & 0xc001L;
            if (covidDirty != 0L) {
                // read viewModel.showCovid
                LiveData viewModelShowCovid;
                if (viewModel != null) {
                    viewModelShowCovid = viewModel.getShowCovid();
                } else {
                    viewModelShowCovid = null;
                }
                updateLiveDataRegistration(0, viewModelShowCovid);
                boolean showCovid = ViewDataBinding.safeUnbox(viewModelShowCovid != null ? (Boolean) viewModelShowCovid.getValue() : null);
                if (covidDirty != 0L) {
                    dirtyFlags |= showCovid ? 2147483648L : 1073741824L;
                }
                showCovidVisibility = showCovid ? View.VISIBLE : View.GONE;
            } else {
                showCovidVisibility = 0;
            }
        } else {
            // Reached when slot 9 is the only stored bit. No view below is rewritten; only the
            // included binding's run at the end does work.
            loadingVisibility = 0;
            stateHeaderText = null;
            stateFooterText = null;
            statePriceText = null;
            stateLabel = null;
            stateBadgeColor = null;
            stateRegion = null;
            stateCtaText = null;
            viewModelState = null;
            badgeHidden = false;
            showCovidVisibility = 0;
            notHighlighted = false;
            contentVisibility = 0;
            loading = false;
            highlighted = false;
        }
        int colorIdsWhite;
        if ((dirtyFlags & 0xd100L) != 0L) {
            // When setNamesWithHighlight() runs, it is always given the white color resource.
            colorIdsWhite = R.color.white;
        } else {
            colorIdsWhite = 0;
        }
        boolean iconNameEmpty;
        String stateIconName;
        // Runs only on the image-not-loaded path. So ownerInitial (slot 1) is registered and read
        // only while the image is not loaded. TextUtils.isEmpty treats null and an empty string
        // alike as empty.
        if ((dirtyFlags & 0x220000L) != 0L) {
            // read viewModel.state.iconName
            LiveData viewModelStateIconName;
            if (viewModelState != null) {
                viewModelStateIconName = viewModelState.getOwnerInitial();
            } else {
                viewModelStateIconName = null;
            }
            updateLiveDataRegistration(1, viewModelStateIconName);
            if (viewModelStateIconName != null) {
                stateIconName = (String) viewModelStateIconName.getValue();
            } else {
                stateIconName = null;
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                iconNameEmpty = TextUtils.isEmpty(stateIconName);
            } else {
                iconNameEmpty = false;
            }
        } else {
            stateIconName = null;
            iconNameEmpty = false;
        }
        Integer stateHighlightColor;
        // Reached only on the not-highlighted path; the partner color is registered as slot 3
        // here.
        if ((dirtyFlags & 0x80000L) != 0L) {
            // read viewModel.state.highlightColor
            LiveData viewModelStateHighlightColor;
            if (viewModelState != null) {
                viewModelStateHighlightColor = viewModelState.getPartnerColor();
            } else {
                viewModelStateHighlightColor = null;
            }
            updateLiveDataRegistration(3, viewModelStateHighlightColor);
            if (viewModelStateHighlightColor != null) {
                stateHighlightColor = (Integer) viewModelStateHighlightColor.getValue();
            } else {
                stateHighlightColor = null;
            }
        } else {
            stateHighlightColor = null;
        }
        boolean footerTextNotEmpty;
        boolean footerTextEmpty;
        // Set only on the not-highlighted path under 0xe400. Whether partnerInitial is empty
        // decides between showing the semicircle text and showing the icon.
        if ((dirtyFlags & 0x202000000L) != 0L) {
            footerTextEmpty = TextUtils.isEmpty(stateFooterText);
            if ((dirtyFlags & 0x2000000L) != 0L) {
                footerTextNotEmpty = !footerTextEmpty;
            } else {
                footerTextNotEmpty = false;
            }
        } else {
            footerTextEmpty = false;
            footerTextNotEmpty = false;
        }
        String semicircleTextValue;
        if ((dirtyFlags & 0xe400L) != 0L) {
            // Example: when not highlighted, the partner initial is shown as it is; when
            // highlighted, the text becomes an empty string.
            semicircleTextValue = notHighlighted ? stateFooterText : "";
        } else {
            semicircleTextValue = null;
        }
        long badgeDirty = dirtyFlags & 0xc082L;
        int covidIconVisibility;
        // When the image is loaded, the text is forced to an empty string and the icon is hidden.
        // When it is not loaded, the owner initial is shown and the icon appears only if that
        // initial is empty. Example: not loaded with a null initial gives a null text and a
        // VISIBLE icon; loaded gives an empty text and a GONE icon.
        if (badgeDirty != 0L) {
            if (!badgeHidden) {
                stateIconName = "";
            }
            if (!badgeHidden) {
                iconNameEmpty = false;
            }
            if (badgeDirty != 0L) {
                dirtyFlags |= iconNameEmpty ? 34359738368L : 17179869184L;
            }
            covidIconVisibility = iconNameEmpty ? View.VISIBLE : View.GONE;
        } else {
            stateIconName = null;
            covidIconVisibility = 0;
        }
        if ((dirtyFlags & 0xec08L) != 0L) {
            // highlight color when not highlighted, the light gray resource otherwise
            int avatarColorValue;
            if (notHighlighted) {
                // safeUnbox turns a null partner color into 0.
                avatarColorValue = ViewDataBinding.safeUnbox(stateHighlightColor);
            } else {
                avatarColorValue = ViewDataBinding.getColorFromResource(this.avatarImage, R.color.mega_light_gray);
            }
            avatarColor = avatarColorValue;
        }
        long footerDirty = dirtyFlags & 0xe400L;
        int semicircleTextVisibility;
        int semicircleIconVisibility;
        // There are three outcomes. Highlighted hides both semicircleText and semicircleIcon. Not
        // highlighted with a non-empty partnerInitial shows the text and hides the icon. Not
        // highlighted with an empty or null partnerInitial shows the icon and hides the text.
        if (footerDirty != 0L) {
            if (!notHighlighted) {
                footerTextNotEmpty = false;
            }
            if (!notHighlighted) {
                footerTextEmpty = false;
            }
            if (footerDirty != 0L) {
                dirtyFlags |= footerTextNotEmpty ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0xe400L) != 0L) {
                dirtyFlags |= footerTextEmpty ? 549755813888L : 274877906944L;
            }
            semicircleTextVisibility = footerTextNotEmpty ? View.VISIBLE : View.GONE;
            semicircleIconVisibility = footerTextEmpty ? View.VISIBLE : View.GONE;
        } else {
            semicircleTextVisibility = 0;
            semicircleIconVisibility = 0;
        }
        // batch finished

        if ((dirtyFlags & 0xc040L) != 0L) {
            this.rootContainer.setVisibility(contentVisibility);
            this.headerText.setVisibility(loadingVisibility);
            ViewVisibility.setViewHidden(this.semicircleIcon, loading);
            ViewVisibility.setViewHidden(this.covidAnnouncementText, loading);
            ViewVisibility.setViewHidden(this.covidAnnouncementIcon, loading);
            this.avatarImage.setVisibility(contentVisibility);
            ViewVisibility.setViewHidden(this.weddingImage, loading);
            this.bannerText.setVisibility(contentVisibility);
            this.weddingInfo.setVisibility(contentVisibility);
        }
        // Listeners are attached only on a full rebind (0x8000), which invalidateAll() sets from the
        // constructor. setViewModel alone does not reattach them.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.headerTitle.setOnClickListener(onSemicircleClickListener);
            this.headerIcon.setOnClickListener(onHeaderClickListener);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // Uses the visibility derived from showCovid, only when bit 0 or a rebind bit is set.
            this.weddingInfoLayout.setVisibility(showCovidVisibility);
        }
        if ((dirtyFlags & 0xe400L) != 0L) {
            // The text and both visibilities come from the same pass, so the text and icon never
            // disagree about which one shows.
            TextViewBindingAdapter.setText(this.semicircleText, semicircleTextValue);
            this.semicircleText.setVisibility(semicircleTextVisibility);
            this.semicircleIcon.setVisibility(semicircleIconVisibility);
        }
        if ((dirtyFlags & 0xc082L) != 0L) {
            // The text is an empty string when the image is loaded and the owner initial
            // otherwise; the icon visibility follows the same case.
            TextViewBindingAdapter.setText(this.covidAnnouncementText, stateIconName);
            this.covidAnnouncementIcon.setVisibility(covidIconVisibility);
        }
        if ((dirtyFlags & 0xe008L) != 0L) {
            // The background mask leaves out slots 10 and 11, so only a partnerColor,
            // partnerImageLoaded or rebind change repaints it.
            ViewBindingAdapter.setBackground(this.avatarImage, Converters.convertColorToDrawable(avatarColor));
        }
        if ((dirtyFlags & 0xec08L) != 0L) {
            // Receives the same avatarColor used for the background, along with the highlighted
            // flag and partnerInitial. It reruns for slots 10 and 11 as well, even when the
            // background does not.
            ImageLoader.loadTintedImage(this.avatarImage, stateHeaderText, null, viewModel, avatarColor, highlighted, stateFooterText);
        }
        if ((dirtyFlags & 0xc000L) != 0L) {
            // Only a new view model or a full rebind hands the model to the included binding;
            // other changes do not.
            this.pendingMessages.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            // Follows slot 2 only, while the image load below also reruns for slot 5.
            ViewBindingAdapter.setBackground(this.weddingImage, Converters.convertColorToDrawable(stateBadgeColor));
        }
        if ((dirtyFlags & 0xc024L) != 0L) {
            ImageLoader.loadImage(this.weddingImage, statePriceText, null, viewModel, Boolean.FALSE, stateBadgeColor);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            // Shows the greeting; a null value is passed through as it is.
            TextViewBindingAdapter.setText(this.bannerText, stateRegion);
        }
        if ((dirtyFlags & 0xd100L) != 0L) {
            // Passes both names and the white resource together, so a change to either name
            // rewrites the whole text.
            TextViewBinder.setNamesWithHighlight(this.weddingInfo, stateLabel, stateCtaText, colorIdsWhite);
        }
        // Runs the included binding's pending work, if any, at the end of every pass whatever bits
        // were set. It therefore applies the view model handed to it above in this same pass.
        ViewDataBinding.executeBindingsOn(this.pendingMessages);
    }
}
