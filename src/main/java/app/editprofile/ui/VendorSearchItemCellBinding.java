/*
 * Binds one vendor search result row: the name and town texts come from a VendorSearchItemEntity,
 * and a tap on the row container calls the handler's onItemClick with the current item. Nothing is
 * observed, so a rebind happens only through setItem, setHandler or invalidateAll. Each of these
 * sets a bit in mDirtyFlags and schedules executeBindings(), which copies and clears the bits.
 * Only the all bit from invalidateAll attaches the click listener.
 */
package app.editprofile.ui;



import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.styles.BR;
import app.binding.listener.ClickListener;
import app.binding.listener.ClickListener.ClickHandler;
import app.homescreen.vendorsearch.ui.VendorSearchAdapter.VendorSearchListener;
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity;

public class VendorSearchItemCellBinding extends VendorSearchItemBinding implements ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this row has a binding, so mapBindings needs no id lookup.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final TextView nameText;
    @androidx.annotation.NonNull
    public final TextView townText;
    @androidx.annotation.Nullable
    public final View.OnClickListener itemClickListener;

    public VendorSearchItemCellBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the container at 0, the name text at 1 and the town text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public VendorSearchItemCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because item and handler are plain values, not observed holders. So
        // onFieldChange() never reports a change.
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.townText = (TextView) bindings[2];
        this.townText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all flag, covering both the listener and the text blocks in executeBindings().
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from a setter or invalidateAll until executeBindings() clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no slots to dispatch, so every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, leaving both fields
        // untouched.
        if (BR.item == variableId) {
            setItem((VendorSearchItemEntity) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((VendorSearchListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@androidx.annotation.Nullable VendorSearchItemEntity Item) {
        this.item = Item;
        synchronized(this) {
            // Flag 1 (0x2) triggers the name and town rebind in executeBindings().
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setHandler(@androidx.annotation.Nullable VendorSearchListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Flag 0 (0x1) is in no mask in executeBindings(), so a new handler rebinds nothing. handleClick
            // reads the current handler when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VendorSearchItemEntity item = this.item;
        String itemName = null;
        String itemTown = null;

        // Mask 0x6 is the item bit plus the all bit. A null item leaves both strings null, and the
        // setText calls below then receive null for both texts.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.town
                itemTown = item.getTown();
            }
        }
        // Only the all bit attaches the listener, which happens once after construction and again
        // after any later invalidateAll().
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
			// Both texts update together whenever the item is replaced, even if only one of its
			// values changed.
			TextViewBindingAdapter.setText(this.nameText, itemName);
			TextViewBindingAdapter.setText(this.townText, itemTown);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View view) {
        // Reads the handler and item at click time, so a click after setItem reports the new item.
        // A null handler makes the click do nothing, but a null item is still passed on to
        // onItemClick.
        VendorSearchListener handler = this.handler;
        VendorSearchItemEntity item = this.item;
        if (handler != null) {
            handler.onItemClick(item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x4L): all
    flag mapping end*/
}
