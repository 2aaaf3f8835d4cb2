/*
 * Binds the home screen layout and passes its two variables down to four included layouts and the
 * countdown widget. mapBindings fills a nine-slot array. Slots 0 to 3 are the root, content, sheet
 * and countdown views, and slots 5 to 8 are the bindings of the included header, toolbar, cards
 * sheet and user menu. Two dirty bits, 1 for viewModel and 2 for sharedViewModel, decide which
 * children receive new values in executeBindings. After that, each included binding is executed so
 * its views update in the same pass.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.countdown.HomeViewModel;
import app.styles.BR;
import app.styles.R;
import app.ui.base.SharedViewModel;
import net.wellavik.launcher.presentation.homescreen.widget.Countdown;

/**
 * The home screen (fragment_home_screen): hands the home view model (and the shared one, for the
 * toolbar's counter) to the header, the toolbar, the countdown, the cards' sheet and the user menu.
 */
public class HomeScreenFragmentBinding extends ViewDataBinding {

    /**
     * Nine slots, one per mapped view or included binding. setIncludes names which layouts sit
     * inside which parent slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    static {
        // Parent slot 1 (content) holds the header at slot 5 and the toolbar at slot 6.
        sIncludes.setIncludes(1, new String[]{"view_profile_home", "toolbar_home"}, new int[]{5, 6},
                new int[]{R.layout.view_profile_home, R.layout.toolbar_home});
        // The sheet at slot 2 holds the cards' bottom sheet at slot 7. Below, the root at slot 0
        // holds the user menu at slot 8.
        sIncludes.setIncludes(2, new String[]{"bottomsheet_home_cards"}, new int[]{7},
                new int[]{R.layout.bottomsheet_home_cards});
        sIncludes.setIncludes(0, new String[]{"view_user_menu"}, new int[]{8},
                new int[]{R.layout.view_user_menu});
    }

    public final FrameLayout root;
    public final CoordinatorLayout content;
    public final FrameLayout sheet;
    public final Countdown countdown;
    public final ProfileSummaryBinding profile;
    public final ToolbarTitleBinding toolbar;
    public final HomescreenBinding cards;
    public final UserMenuBinding userMenu;
    public HomeViewModel viewModel;
    public SharedViewModel sharedViewModel;
    /**
     * Starts with every bit set, so the first pass treats all variables as changed.
     */
    private long dirtyFlags = -1L;

    public HomeScreenFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private HomeScreenFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Zero local observable fields: this binding watches no LiveData itself and leaves that to
        // its included bindings.
        super(bindingComponent, rootView, 0);
        root = (FrameLayout) bindings[0];
        root.setTag(null);
        content = (CoordinatorLayout) bindings[1];
        content.setTag(null);
        sheet = (FrameLayout) bindings[2];
        sheet.setTag(null);
        countdown = (Countdown) bindings[3];
        countdown.setTag(null);
        profile = (ProfileSummaryBinding) bindings[5];
        // Registering each included binding as contained routes its rebind requests through this
        // parent.
        setContainedBinding(profile);
        toolbar = (ToolbarTitleBinding) bindings[6];
        setContainedBinding(toolbar);
        cards = (HomescreenBinding) bindings[7];
        setContainedBinding(cards);
        userMenu = (UserMenuBinding) bindings[8];
        setContainedBinding(userMenu);
        setRootTag(rootView);
        // Sets both dirty bits, invalidates every included binding and asks for the first pass.
        invalidateAll();
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes the next pass hand the new model to all four includes and to the
            // countdown.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass hand it only to the toolbar, as its title view model.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((HomeViewModel) variable);
            return true;
        } else if (variableId == BR.sharedViewModel) {
            setSharedViewModel((SharedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets each included binding observe its LiveData for the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        profile.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        cards.setLifecycleOwner(lifecycleOwner);
        userMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed at this level, so no field change can require a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Copy and clear under the lock, so a setter running meanwhile sets its bit for a
            // later pass.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            profile.setViewModel(viewModel);
            toolbar.setHomeToolsViewModel(viewModel);
            cards.setViewModel(viewModel);
            userMenu.setViewModel(viewModel);
            if (viewModel != null) {
                // The countdown only receives a non-null model. A null one leaves its former model
                // in place.
                countdown.setViewModel(viewModel);
            }
        }
        if ((flags & 2L) != 0L) {
            toolbar.setTitleViewModel(sharedViewModel);
        }
        // Runs each include's pending bindings now, in this order, after they have received their
        // new variables.
        executeBindingsOn(profile);
        executeBindingsOn(toolbar);
        executeBindingsOn(cards);
        executeBindingsOn(userMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when this binding has dirty bits, or when any included binding has pending work.
        return profile.hasPendingBindings() || toolbar.hasPendingBindings() || cards.hasPendingBindings()
                || userMenu.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 3 sets both variable bits, so the next pass sends viewModel and sharedViewModel
            // again.
            dirtyFlags = 3L;
        }
        profile.invalidateAll();
        toolbar.invalidateAll();
        cards.invalidateAll();
        userMenu.invalidateAll();
        requestRebind();
    }
}
