/*
 * Binds the one-view footer row of the search results. executeBindings attaches a single click
 * listener to the container on the first bind. A click calls handler.onLoadMore when a handler has
 * been set. setHandler only stores the handler and requests no rebind, because the listener reads
 * the field at click time.
 */
package app.editprofile.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.ClickListener;
import app.homescreen.vendorsearch.ui.VendorSearchAdapter.VendorSearchListener;
import app.styles.BR;

/**
 * The last row of the vendor search results (item_vendor_search_footer): "add it yourself",
 * which asks the handler for more (onLoadMore).
 */
public class VendorSearchFooterBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    public final View container;
    public VendorSearchListener handler;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 1.
     */
    private long dirtyFlags = -1L;

    public VendorSearchFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Only the container view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private VendorSearchFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (View) bindings[0];
        container.setTag(null);
        setRootTag(root);
        // Source id 1 is never checked, since this binding has a single click source.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void setHandler(VendorSearchListener handler) {
        this.handler = handler;
        notifyPropertyChanged(BR.handler);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.handler) {
            setHandler((VendorSearchListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so the listener is attached on the first bind and
        // not on later passes.
        if ((flags & 1L) != 0L) {
            container.setOnClickListener(clickListener);
        }
    }

    @Override
    public void handleClick(int sourceId, View view) {
        // A click before setHandler is ignored.
        if (handler != null) {
            handler.onLoadMore();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
