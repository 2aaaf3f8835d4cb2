package app.editprofile.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.styles.BR;
import app.styles.ViewIds;
import app.screen.page.VendorFiltersViewModel;

import d.l.e_2;

/**
 * This layout has no bound values: it observes zero fields and setModel stores nothing.
 */
public class SpecialOffersBinding extends SpecialOfferBaseBinding {

    public static final ViewDataBinding.g_2 includes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the three views cast in the constructor, out of the 4 slots requested
        // below.
        sViewsWithIds.put(ViewIds.title, 1);
        sViewsWithIds.put(ViewIds.clear_all, 2);
        sViewsWithIds.put(ViewIds.x, 3);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;


    public SpecialOffersBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public SpecialOffersBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        mDirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        N(root);
        z();
    }

    /**
     * This always returns false, since the field count passed up is 0 and no index is ever
     * registered.
     */
    @Override
    public boolean E(int index, Object o, int fieldId) {
        return false;
    }

    /**
     * This returns true for BR.model even though setModel drops the value. It returns false for
     * other ids.
     */
    @Override
    public boolean P(int variableId, Object var) {
        boolean set = true;
        if (BR.model == variableId) {
            setModel((VendorFiltersViewModel) var);
        } else {
            set = false;
        }
        return set;
    }

    public void setModel(VendorFiltersViewModel Model) {
        // Nothing in this layout is bound to the model.
    }

    /**
     * There is nothing to apply. Clearing the flags is the only effect, and it makes x() return
     * false.
     */
    @Override
    public void l() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Bit 2 is never read. It only keeps x() true until the next l().
     */
    @Override
    public void z() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        I();
    }

}
