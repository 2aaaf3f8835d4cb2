/*
 * Binds one expandable filter row: a FilterExpandedGroup supplies a selection LiveData shown in
 * the title view, a plain title string shown in the subtitle view, and an expanded LiveData that
 * drives header and title visibility. setItem(), the two LiveData observers and invalidateAll()
 * only OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings()
 * later takes and clears those bits, re-registers both observed fields and writes only the views
 * whose inputs changed.
 */
package app.editprofile.ui;



import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.styles.BR;
import app.di2.ViewIds;
import app.filters.model.FilterExpandedGroup;


/**
 * This row binds a FilterExpandedGroup. Dirty bits are 1 selection, 2 expanded, 4 item and 8 full
 * refresh. Bits 0x10 to 0x200 are set only inside executeBindings().
 */
public class ArrowRowBinding extends BaseRowBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives the arrow image, found by its view id, slot 4 of the five-slot array built by
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivArrow, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Every access is inside synchronized(this); -1 reads as all bits dirty until the
     * constructor's invalidateAll() replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;


    public ArrowRowBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root layout, 1 subtitle, 2 title, 3 header and 4 arrow, as the other
        // constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    public ArrowRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields, 0 selection and 1 expanded, matching onFieldChange() and the updateLiveDataRegistration()
        // calls. bindings[2] becomes title and bindings[1] subtitle.
        super(bindingComponent, root, 2,
                (View) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4]);
        mDirtyFlags = -1L;
        header.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int fieldId) {
        // Index 0 is the item's selection LiveData and 1 its expanded LiveData, as registered in
        // executeBindings(); any other index is ignored.
        switch (index) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) o, fieldId);
            case 1:
                return onChangeArrowVisible((MutableLiveData<Boolean>) o, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object var) {
        boolean set = true;
        // Only BR.item is accepted; any other id returns false without touching state, and a value
        // that is not a FilterExpandedGroup throws ClassCastException.
        if (BR.item == variableId) {
            setItem((FilterExpandedGroup) var);
        } else {
            set = false;
        }
        return set;
    }

    public final boolean onChangeArrowVisible(MutableLiveData<Boolean> arrowVisible, int fieldId) {
        // Only BR._all, the id a LiveData change arrives with, marks the bit and returns true,
        // which makes the caller request a rebind; other ids change nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(FilterExpandedGroup Item) {
        mItem = Item;
        synchronized (this) {
            // Bit 0x4 lies in masks 0xd, 0xc, 0xe and 0xf, so the next pass re-reads selection,
            // subtitle text and expanded state from the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        MutableLiveData<String> Title = null;
        boolean titleHidden = true;
        int titleVisibility = 0;
        String titleValue_;
        boolean arrowVisibleValue_;
        int headerVisibility;
        String subtitlevalue_;
        FilterExpandedGroup item;
        // Taking and clearing the flags under one lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = mItem;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // Registering at index 0 ties later selection changes to onChangeTitle(); with a
                // null item the registration is given null.
                Title = item != null ? item.getSelection() : null;
                updateLiveDataRegistration(0, Title);
                titleValue_ = Title != null ? Title.getValue() : null;
            } else {
                Title = null;
                titleValue_ = null;
            }
            if ((dirtyFlags & 0xcL) != 0 && item != null) {
                subtitlevalue_ = item.getTitle();
            } else {
                subtitlevalue_ = null;
            }

            // Read on every dirty pass because both visibilities depend on it; safeUnbox turns a
            // null item, null LiveData or null value into false.
            LiveData<Boolean> arrowVisible = item != null ? item.getExpanded() : null;
            updateLiveDataRegistration(1, arrowVisible);
            arrowVisibleValue_ = ViewDataBinding.safeUnbox(arrowVisible != null ? arrowVisible.getValue() : null);

            if ((dirtyFlags & 0xeL) != 0) {
                if (arrowVisibleValue_) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (arrowVisibleValue_) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // The header turns invisible (4) while the arrow state is set.
            if ((dirtyFlags & 0xeL) != 0) {
                headerVisibility = arrowVisibleValue_ ? 4 : 0;
            } else {
                headerVisibility = 0;
            }
        } else {
            subtitlevalue_ = null;
            titleValue_ = null;
            arrowVisibleValue_ = false;
            headerVisibility = 0;
        }
        boolean titleEmpty;
        // 0x100 is set only when the arrow state is false. The selection is re-read here because a
        // pass dirtied only by 0x2 skipped the read above, yet the title's visibility still
        // depends on whether its text is empty.
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData<String> selection = item != null ? item.getSelection() : Title;
            updateLiveDataRegistration(0, selection);
            if (selection != null) {
                titleValue_ = selection.getValue();
            }
            titleEmpty = TextUtils.isEmpty(titleValue_);
        } else {
            titleEmpty = false;
        }
        // Example: arrow false with an empty selection gives titleEmpty true, so titleVisibility
        // becomes 8; arrow false with non-empty text leaves it at 0; arrow true keeps titleHidden
        // at its initial true.
        if ((dirtyFlags & 0xfL) != 0) {
            if (!arrowVisibleValue_) {
                titleHidden = titleEmpty;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (titleHidden) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The title is gone (8) while the arrow state is set or there is no text.
            if (titleHidden) {
                titleVisibility = 8;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            header.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            d_2.c(title, titleValue_);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            d_2.c(subtitle, subtitlevalue_);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * This assigns rather than ORs. 0x8 is in every mask, so the next executeBindings() sets all four outputs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
