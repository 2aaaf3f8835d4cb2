/*
 * Binds a toolbar to two view models: a shared title model, whose counter LiveData drives a count
 * label, and a home model, whose state LiveData drive the icons, avatar, texts and visibility.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags, re-registers observers in slots 0 to 10 for the
 * parts that changed, and writes values only to views whose masks match. Four click listeners
 * built in the constructor route taps to handleClick, which reads the home model at tap time and
 * calls into it.
 */
package app.editprofile.ui;







import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.styles.BR;
import app.styles.R;
import app.di2.ViewIds;
import app.swipe.view.ImageLoader;
import app.swipe.view.TextViewBinder;
import app.swipe.view.ViewVisibility;
import app.common.state.NullableLiveData;
import app.ui.base.SharedViewModel;
import app.binding.listener.ClickListener;
import app.countdown.HomeScreenViewModel;
import app.countdown.HomeViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Layout of mDirtyFlags. Bits 0x1 to 0x200 are observed slots 0 to 9 of the home state: show
 * filters, caption, badge color, show empty, subtitle, sub category, loading, badge visible, label
 * and CTA text. Bit 0x400 is slot 10, the title model counter. 0x800 marks a replaced title model,
 * 0x1000 a replaced home model and 0x2000 the initial bind. Higher bits are set only on the local
 * copy inside executeBindings(), as branch results.
 */
public class ToolbarTitleBindingImpl extends ToolbarTitleBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no expression: toolbar_title_layout goes to slot 9 and arrow
        // to slot 10, which reach the base constructor as its last and first view arguments.
        sViewsWithIds.put(ViewIds.toolbar_title_layout, 9);
        sViewsWithIds.put(ViewIds.arrow, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() narrows it to 0x2000.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 6 view held only here, not in the base; executeBindings writes the caption into it.
     */
    public final TextView titleText;

    /**
     * The four listeners are built once in the constructor and attached in executeBindings on the
     * initial bind.
     */
    public final View.OnClickListener leftIconListener;

    public final View.OnClickListener rightIconListener;

    public final View.OnClickListener containerListener;

    public final View.OnClickListener counterListener;

    public ToolbarTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10; slot 0 is the Toolbar root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ToolbarTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observed local fields, slots 0 to 10, matching the cases in onFieldChange.
        super(bindingComponent, root, 11
                , (ImageView) bindings[10]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (RoundedImageView) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (Toolbar) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[9]
        );
        this.title.setTag(null);
        this.leftIcon.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.rightIcon.setTag(null);
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.toolbar.setTag(null);
        this.badgeText.setTag(null);
        this.counterText.setTag(null);
        setRootTag(root);
        // leftIcon gets LEADING_ICON, rightIcon MESSAGES, container CONTAINER and counterText
        // COUNTERS, as attached in executeBindings.
        this.leftIconListener = new ClickListener(this, LEADING_ICON);
        this.rightIconListener = new ClickListener(this, MESSAGES);
        this.containerListener = new ClickListener(this, CONTAINER);
        this.counterListener = new ClickListener(this, COUNTERS);
        // Runs last because the first bind pass attaches the listeners created just above.
        invalidateAll();
    }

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
            // The initial-bind bit is part of every mask that writes to a view, so the first pass
            // runs each view block.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel sets the home model here; any other id returns false.
        if (BR.titleViewModel == variableId) {
            setTitleViewModel((SharedViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setHomeToolsViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleViewModel(SharedViewModel TitleViewModel) {
        this.mTitleViewModel = TitleViewModel;
        synchronized(this) {
            // 0x800 appears only in mask 0x2c00, so a new title model refreshes just the counter
            // label.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.titleViewModel);
        super.requestRebind();
    }
    @Override
    public void setHomeToolsViewModel(HomeViewModel ToolsViewModel) {
        this.mHomeToolsViewModel = ToolsViewModel;
        synchronized(this) {
            // 0x1000 is in 0x33ff and in each 0x3xxx mask, so a new home model rereads all ten
            // state slots, but not the counter.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << slot, e.g. slot 7, registered to getImageLoaded in
        // executeBindings, sets 0x80; to see which data a handler reacts to, go by the slot
        // registered there, not by the handler's name.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangeTitle((LiveData) object, fieldId);
            case 2 :
                return onChangeCount((LiveData) object, fieldId);
            case 3 :
                return onChangeArrowVisible((LiveData) object, fieldId);
            case 4 :
                return onChangeSubtitle((LiveData) object, fieldId);
            case 5 :
                return onChangeCounterText((LiveData) object, fieldId);
            case 6 :
                return onChangeLoading((LiveData) object, fieldId);
            case 7 :
                return onChangeFlag((LiveData) object, fieldId);
            case 8 :
                return onChangeLabel((LiveData) object, fieldId);
            case 9 :
                return onChangeSubtitleSecondary((LiveData) object, fieldId);
            case 10 :
                return onChangeBadgeCount((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBadgeCount(LiveData<Integer> CounterText, int fieldId) {
        // Slot 10 holds the title model's counter; 0x400 is part of mask 0x2c00.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(LiveData<Boolean> CounterText, int fieldId) {
        // Slot 6 is the loading LiveData; 0x40 falls in mask 0x3040, which hides five views.
        // Non-_all ids report no change, as in each handler here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleSecondary(LiveData<String> CounterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleEnabled(LiveData<Boolean> CounterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeArrowVisible(LiveData<Boolean> CounterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(LiveData<String> CounterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag(LiveData<Boolean> CounterText, int fieldId) {
        // Slot 7 is the getImageLoaded LiveData; 0x80 falls in mask 0x3082, which picks the
        // titleText caption.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(LiveData<Integer> CounterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabel(LiveData<String> CounterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCounterText(LiveData<String> CounterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(LiveData<String> CounterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock; branch bits added below go only on this local
        // copy, never on the field.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedViewModel viewModel = this.mTitleViewModel;
        HomeViewModel homeToolsViewModel = this.mHomeToolsViewModel;
        // These defaults stand for values whose blocks are skipped; a view is written only when
        // its own mask matches, so skipped defaults never reach a view.
        Integer viewModelCounterE = null;
        boolean viewModelCounterJavaLangObjectNull = false;
        HomeScreenViewModel homeViewModelState = null;
        boolean showFiltersValue = false;
        Integer badgeColorValue = null;
        String subCategoryValue = null;
        boolean showEmptyValue = false;
        String subtitleValue = null;
        boolean loadingValue = false;
        boolean badgeNotVisible = false;
        String labelValue = null;
        String ctaTextValue = null;
        String captionValue = null;
        boolean counterPositive = false;
        String counterString = null;
        int titleVisibility = View.VISIBLE;

        // Runs on the initial bind, a new title model or a counter change. A null model or
        // LiveData leaves the value null and unregisters slot 10.
        if ((dirtyFlags & 0x2c00L) != 0) {
            LiveData<Integer> viewModelCounter = null;
            if (viewModel != null) {
                // read viewModel.counter
                viewModelCounter = viewModel.getCounter();
            }
            updateLiveDataRegistration(10, viewModelCounter);

            if (viewModelCounter != null) {
                // read viewModel.counter.getValue()
                viewModelCounterE = viewModelCounter.getValue();
            }

            // True when the counter value is non-null.
            viewModelCounterJavaLangObjectNull = (viewModelCounterE) != (null);
            // Records the branch on the local copy: 0x20000 and 0x200000 for a non-null value,
            // 0x10000 and 0x100000 for null; the unboxing block below tests 0x220000.
            if ((dirtyFlags & 0x2c00L) != 0) {
                if (viewModelCounterJavaLangObjectNull) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        // 0x33ff covers the initial bind, a new home model and any of slots 0 to 9; the state is
        // read once here and each sub-block below checks its own mask.
        if ((dirtyFlags & 0x33ffL) != 0) {
            if (homeToolsViewModel != null) {
                // read homeToolsViewModel.getState()
                homeViewModelState = homeToolsViewModel.getState();
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<Boolean> homeViewModelShowFilters = null;
                if (homeViewModelState != null) {
                    // read homeViewModel.state.showFilters
                    homeViewModelShowFilters = homeViewModelState.getShowFilters();
                }
                updateLiveDataRegistration(0, homeViewModelShowFilters);

                // safeUnbox turns a null LiveData value into false, so a missing flag does not
                // hide the left icon.
                showFiltersValue = ViewDataBinding.safeUnbox(homeViewModelShowFilters != null ? homeViewModelShowFilters.getValue() : null);
            }
            // Slots 2 and 5 are read together because loadImage below needs both the URL and the
            // color.
            if ((dirtyFlags & 0x3024L) != 0) {
                LiveData<Integer> homeViewModelBadgeColor = null;
                LiveData<String> homeViewModelSubCategory = null;
                if (homeViewModelState != null) {
                    // read homeViewModel.state.badgeColor
                    homeViewModelBadgeColor = homeViewModelState.getBadgeColor();
                    // read homeViewModel.state.subCategory
                    homeViewModelSubCategory = homeViewModelState.getImageUrl();
                }
                updateLiveDataRegistration(2, homeViewModelBadgeColor);
                updateLiveDataRegistration(5, homeViewModelSubCategory);

                if (homeViewModelBadgeColor != null) {
                    // read homeViewModel.state.badgeColor.getValue()
                    badgeColorValue = homeViewModelBadgeColor.getValue();
                }
                if (homeViewModelSubCategory != null) {
                    // read homeViewModel.state.subCategory.getValue()
                    subCategoryValue = homeViewModelSubCategory.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<Boolean> homeViewModelShowEmpty = null;
                if (homeViewModelState != null) {
                    // read homeViewModel.state.showEmpty
                    homeViewModelShowEmpty = homeViewModelState.getShowEmpty();
                }
                updateLiveDataRegistration(3, homeViewModelShowEmpty);

                showEmptyValue = ViewDataBinding.safeUnbox(homeViewModelShowEmpty != null ? homeViewModelShowEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<String> homeViewModelSubtitle = null;
                if (homeViewModelState != null) {
                    // read homeViewModel.state.subtitle
                    homeViewModelSubtitle = homeViewModelState.getSubtitle();
                }
                updateLiveDataRegistration(4, homeViewModelSubtitle);

                if (homeViewModelSubtitle != null) {
                    // read homeViewModel.state.subtitle.getValue()
                    subtitleValue = homeViewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<Boolean> homeViewModelLoadingState = null;
                if (homeViewModelState != null) {
                    // read homeViewModel.state.loadingState
                    homeViewModelLoadingState = homeViewModelState.getLoadingState();
                }
                updateLiveDataRegistration(6, homeViewModelLoadingState);

                loadingValue = ViewDataBinding.safeUnbox(homeViewModelLoadingState != null ? homeViewModelLoadingState.getValue() : null);
            }
            // Slots 1 and 7 share this mask because the image-loaded flag decides whether the
            // caption from slot 1 is shown. A null flag unboxes to false, which makes
            // badgeNotVisible true.
            if ((dirtyFlags & 0x3082L) != 0) {
                LiveData<Boolean> homeViewModelBadgeVisible = null;
                if (homeViewModelState != null) {
                    // read homeViewModel.state.badgeVisible
                    homeViewModelBadgeVisible = homeViewModelState.getImageLoaded();
                }
                updateLiveDataRegistration(7, homeViewModelBadgeVisible);

                badgeNotVisible = !ViewDataBinding.safeUnbox(homeViewModelBadgeVisible != null ? homeViewModelBadgeVisible.getValue() : null);
                if ((dirtyFlags & 0x3082L) != 0) {
                    // 0x8000 tells the block below to read the caption; 0x4000 marks the other
                    // branch and nothing tests it later.
                    if (badgeNotVisible) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Slots 8 and 9 are read together because setNamesText takes both strings.
            if ((dirtyFlags & 0x3300L) != 0) {
                LiveData<String> homeViewModelLabel = null;
                LiveData<String> homeViewModelCtaText = null;
                if (homeViewModelState != null) {
                    // read homeViewModel.state.label
                    homeViewModelLabel = homeViewModelState.getOwnerName();
                    // read homeViewModel.state.ctaText
                    homeViewModelCtaText = homeViewModelState.getPartnerName();
                }
                updateLiveDataRegistration(8, homeViewModelLabel);
                updateLiveDataRegistration(9, homeViewModelCtaText);

                if (homeViewModelLabel != null) {
                    // read homeViewModel.state.label.getValue()
                    labelValue = homeViewModelLabel.getValue();
                }
                if (homeViewModelCtaText != null) {
                    // read homeViewModel.state.ctaText.getValue()
                    ctaTextValue = homeViewModelCtaText.getValue();
                }
            }
        }
        // Runs only when the image-loaded flag is false; otherwise this pass leaves slot 1's
        // registration as it was and reads no caption.
        if ((dirtyFlags & 0x8000L) != 0) {
            LiveData<String> homeViewModelCaption = null;
            if (homeViewModelState != null) {
                // read homeViewModel.state.caption
                homeViewModelCaption = homeViewModelState.getUserInitial();
            }
            updateLiveDataRegistration(1, homeViewModelCaption);

            if (homeViewModelCaption != null) {
                // read homeViewModel.state.caption.getValue()
                captionValue = homeViewModelCaption.getValue();
            }
        }
        // Runs only for a non-null counter. Example: 3 gives counterPositive true and
        // counterString "3"; 0 gives false and "0".
        if ((dirtyFlags & 0x220000L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.counter.getValue())
            int safeUnboxViewModelCounterE = ViewDataBinding.safeUnbox(viewModelCounterE);
            counterPositive = (dirtyFlags & 0x20000L) != 0 && safeUnboxViewModelCounterE > 0;
            if ((dirtyFlags & 0x200000L) != 0) {
                counterString = String.valueOf(safeUnboxViewModelCounterE);
            }
        }
        // When the 0x3082 block ran, a loaded image sets the caption to "" and otherwise the user
        // initial read above is kept: initial "K" with the flag false shows "K", with the flag
        // true shows "". The else branch only clears the local value, since titleText is not
        // written then.
        if ((dirtyFlags & 0x3082L) != 0) {
            if (!badgeNotVisible) {
                captionValue = "";
            }
        } else {
            captionValue = null;
        }
        // A null counter gives null text; otherwise the label is shown only when counterPositive.
        // Example: 3 is VISIBLE with "3", 0 is GONE with "0", null is GONE with null text. The
        // 0x80000 and 0x40000 bits only record the branch.
        if ((dirtyFlags & 0x2c00L) != 0) {
            if (!viewModelCounterJavaLangObjectNull) {
                counterPositive = false;
                counterString = null;
            }
            if ((dirtyFlags & 0x2c00L) != 0) {
                dirtyFlags |= counterPositive ? 0x80000L : 0x40000L;
            }
            titleVisibility = counterPositive ? View.VISIBLE : View.GONE;
        } else {
            counterString = null;
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            TextViewBindingAdapter.setText(this.title, counterString);
            this.title.setVisibility(titleVisibility);
        }
        // Initial bind only: listeners and the right icon's drawable never change afterwards.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.leftIcon.setOnClickListener(leftIconListener);
            this.rightIcon.setOnClickListener(rightIconListener);
            ImageLoader.setImage(this.rightIcon, AppCompatResources.getDrawable(this.rightIcon.getContext(), R.drawable.messages_white));
            this.container.setOnClickListener(containerListener);
            this.counterText.setOnClickListener(counterListener);
        }
        // The filters flag controls whether the left icon is hidden; a null value counts as false.
        if ((dirtyFlags & 0x3001L) != 0) {
            ViewVisibility.setViewHidden(this.leftIcon, showFiltersValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ImageLoader.animateScale(this.leftIcon, showEmptyValue);
        }
        if ((dirtyFlags & 0x3082L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, captionValue);
        }
        // The one loading flag drives the hidden state of five views at once.
        if ((dirtyFlags & 0x3040L) != 0) {
            ViewVisibility.setViewHidden(this.rightIcon, loadingValue);
            ViewVisibility.setViewHidden(this.container, loadingValue);
            ViewVisibility.setViewHidden(this.toolbar, loadingValue);
            ViewVisibility.setViewHidden(this.badgeText, loadingValue);
            ViewVisibility.setViewHidden(this.counterText, loadingValue);
        }
        // The background depends only on slot 2 and the models, so it uses 0x3004 rather than
        // 0x3024, which would also redraw when only the URL in slot 5 changes.
        if ((dirtyFlags & 0x3004L) != 0) {
            ViewBindingAdapter.setBackground(this.avatar, Converters.convertColorToDrawable(badgeColorValue));
        }
        if ((dirtyFlags & 0x3024L) != 0) {
            // Passes the URL along with the home model, Boolean.FALSE and the badge color; how
            // these are used is up to ImageLoader.
            ImageLoader.loadImage(this.avatar, subCategoryValue, null, homeToolsViewModel, Boolean.FALSE, badgeColorValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, subtitleValue);
        }
        if ((dirtyFlags & 0x3300L) != 0) {
            TextViewBinder.setNamesText(this.counterText, labelValue, ctaTextValue);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        HomeViewModel homeToolsViewModel = this.mHomeToolsViewModel;

        // MESSAGES opens the current messages URL value with a tracking script string; a null
        // model, state or LiveData skips the call, but a null value is still passed.
        if (callbackId == MESSAGES) {
            if (homeToolsViewModel != null) {
                // read homeToolsViewModel.getState()
                HomeScreenViewModel homeViewModelState = homeToolsViewModel.getState();

                if (homeViewModelState != null) {
                    // read homeViewModel.state.heading
                    LiveData<String> homeViewModelStateHeading = homeViewModelState.getMessagesUrl();

                    if (homeViewModelStateHeading != null) {
                        // read homeViewModel.state.heading.getValue()
                        String homeViewModelStateHeadingE = homeViewModelStateHeading.getValue();

                        homeToolsViewModel.openTrackedUrl(homeViewModelStateHeadingE, "ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+dt-messages+native', 0, 1);");
                    }
                }
            }
        } else if (callbackId == LEADING_ICON) {
            // LEADING_ICON and COUNTERS both open the profile editor, so taps on the left icon and
            // on counterText act the same.
            if (homeToolsViewModel != null) {
                homeToolsViewModel.showProfileEditor();
            }
        } else if (callbackId == CONTAINER) {
            // A tap on the container accepts the deals prompt.
            if (homeToolsViewModel != null) {
                homeToolsViewModel.onDealsPromptAccepted();
            }
        } else if (callbackId == COUNTERS) {
            if (homeToolsViewModel != null) {
                homeToolsViewModel.showProfileEditor();
            }
        }
    }
    // callback fields
    private static final int CONTAINER = 3;
    /**
     * The ids must differ because handleClick tells the four listeners apart only by this number.
     */
    private static final int COUNTERS = 4;
    private static final int LEADING_ICON = 2;
    private static final int MESSAGES = 1;
}
