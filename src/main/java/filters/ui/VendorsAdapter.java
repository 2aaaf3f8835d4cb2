/*
 * Feeds vendor rows to a plain RecyclerView from a list, creating one VendorViewHolder per row and
 * binding it by position. When there are no results and tracked is false, a single non-clickable
 * placeholder becomes the only row.
 */
package filters.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

import java.util.ArrayList;
import java.util.List;

import filters.presentation.FiltersPresenter;

import net.wellavik.data.network.models.vendors.ProvidersVendor;
import net.wellavik.launcher.MainApplication;

public class VendorsAdapter extends RecyclerView.Adapter<VendorViewHolder> {

    public List<ProvidersVendor> vendors = new ArrayList<>();
    public final FiltersPresenter presenter;

    public VendorsAdapter(FiltersPresenter presenter, List<ProvidersVendor> result, boolean tracked) {
        this.presenter = presenter;
        // The caller's list is used as is, not copied, so the placeholder is inserted into that
        // same list. An empty list passed with tracked false must therefore be mutable.
        this.vendors = result != null ? result : new ArrayList<>();
        // Add a placeholder item when there are no results
        if ((result == null
                || result.isEmpty())
                && !tracked) {
            addNoResultsVendor();
        }
    }

    public final void addNoResultsVendor() {
        final ProvidersVendor item = new ProvidersVendor();
        // Non-clickable, so VendorViewHolder renders it with the empty-state view and attaches no
        // tap listener.
        item.setClickable(false);
        item.setCompanyName(MainApplication.getAppContext().getString(R.string.cities_no_coincidences));
        vendors.add(0, item);
    }

    @Override
    public VendorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filters_item_list_vendor, parent, false);
        return new VendorViewHolder(presenter, view);
    }

    @Override
    public void onBindViewHolder(VendorViewHolder holder, int position) {
        holder.bind(vendors.get(position));
    }

    @Override
    public int getItemCount() {
        return vendors.size();
    }


}
