package app.editprofile.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.styles.BR;
import app.core.launcher.home.generated.callback.ClickListener;
import app.core.launcher.home.generated.callback.ClickListener.ClickHandler;
import app.homescreen.vendorsearch.ui.VendorSearchAdapter.VendorSearchListener;
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity;

/**
 * Binds a vendor search row: the name and town texts plus a click on the whole container that
 * reports the item to the handler.
 */
public class VendorSearchItemCellBinding extends VendorSearchItemBinding implements ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.g_2 sIncludes = null;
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

    public VendorSearchItemCellBinding(@androidx.annotation.NonNull d.l.e_2 bindingComponent, @androidx.annotation.NonNull View root) {
        // Three binding slots: container, nameText, townText. There are no id-only views, hence
        // sViewsWithIds is null.
        this(bindingComponent, root, C(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public VendorSearchItemCellBinding(d.l.e_2 bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because item and handler are plain values, not observed holders. So
        // E() never reports a change.
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.townText = (TextView) bindings[2];
        this.townText.setTag(null);
        N(root);
        // listeners
        itemClickListener = new ClickListener(this, 1);
        z();
    }

    @Override
    public void z() {
        synchronized(this) {
                // 0x4 is the all flag, covering both the listener and the text blocks in l().
                mDirtyFlags = 0x4L;
        }
        I();
    }

    @Override
    public boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean P(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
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
            // Flag 1 (0x2) triggers the name and town rebind in l().
            mDirtyFlags |= 0x2L;
        }
        c(BR.item);
        super.I();
    }
    public void setHandler(@androidx.annotation.Nullable VendorSearchListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Flag 0 (0x1) is in no mask in l(), so a new handler rebinds nothing. handleClick
            // reads the current handler when a click happens.
            mDirtyFlags |= 0x1L;
        }
        c(BR.handler);
        super.I();
    }

    @Override
    public void l() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VendorSearchItemEntity item = this.item;
        String itemName = null;
        String itemTown = null;

        // 0x6 covers item and all. A null item leaves both texts set to null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.town
                itemTown = item.getTown();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
			d.l.m.d_2.c(this.nameText, itemName);
			d.l.m.d_2.c(this.townText, itemTown);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View view) {
        // There is a single listener, so sourceId is not checked. The item is passed as is, even
        // when null, while a null handler drops the click.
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
