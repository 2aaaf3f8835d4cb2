/*
 * Holds the pagination footer of a vendor list. The constructor looks up the container and the
 * progress bar once. bindPagination then tints the spinner with the accent color and shows the
 * footer only when the profile view reports that no more pages can be loaded.
 */
package app.vendors.list2;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import br.com.casamentos.launcher.R;

import androidx.core.content.ContextCompat;

import app.vendors.list.VendorProfileView;

import net.wellavik.launcher.MainApplication;

public class PaginationViewHolder {

    public FrameLayout paginationContainer;
    public ProgressBar loadingIndicator;

    public PaginationViewHolder(View view) {
        findViews(view);
    }

    /**
     * Any Throwable is caught and printed, so a null view or a view id missing from the layout
     * leaves the footer's visibility as it was.
     */
    public void bindPagination(VendorProfileView view) {
        try {
            loadingIndicator.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(MainApplication.getAppContext(), R.color.color_accent), PorterDuff.Mode.SRC_IN);

            if (view.canLoadMore()) {
                paginationContainer.setVisibility(View.GONE);
            } else {
                paginationContainer.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Either field becomes null when the inflated layout lacks that id, which bindPagination then
     * absorbs in its catch.
     */
    public final void findViews(View view) {
        paginationContainer = view.findViewById(R.id.containerPagination);
        loadingIndicator = view.findViewById(R.id.paginationLoading);
    }
}
