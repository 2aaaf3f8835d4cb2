/*
 * Lists vendors between one header row and one footer row. Row 0 is the header, the last row is
 * the footer, and every other row shows vendor position - 1 from the presenter. Vendor data is
 * fetched on each bind. Binding the last vendor asks the presenter for the next page, and the
 * footer shows pagination.
 */
package app.vendors.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

import app.vendors.list.VendorProfileView;
import app.ui.binding.VendorListItemExpandedBinding;

import net.wellavik.data.network.models.vendors.ProvidersVendor;

public class VendorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListAdapterContract {
    public VendorsAdapter(VendorProfileView presenter) {
        this.presenter = presenter;
    }

    public VendorProfileView presenter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, with 3 vendors there are 5 rows: 0 is the header, 1 to 3 show vendors 0 to
        // 2, and 4 is the footer. With no vendors, row 1 is already the footer.
        if (position == 0) {
            ((HeaderViewHolder) holder).bind();
        } else if (position == getItemCount() - 1) {
            ((FooterViewHolder) holder).bind();
        } else {
            int corr = position - 1;
            ((VendorViewHolder) holder).bind(corr);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // These view types must match getItemViewType: 0 header, 2 footer, anything else a vendor
        // card.
        if (viewType == 0) {
            return new HeaderViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_vendor_header_expanded, parent, false));
        } else if (viewType == 2) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_vendor_footer, parent, false));
        } else {
            return new VendorViewHolder(VendorListItemExpandedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public int getItemCount() {
        if (presenter == null) {
            return 0;
        } else {

            // Two extra rows for the header and footer. A null presenter gives no rows at all.
            return presenter.getVendorCount() + 2;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;// type header
        } else if (position == getItemCount() - 1) {
            return 2; // type footer
        } else {
            return 1; // type vendor
        }
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return this;
    }

    public final ProvidersVendor findVendor(int adapterPosition) {
        // Null when no presenter is attached; otherwise whatever the presenter returns for that
        // vendor index.
        return presenter == null ? null : presenter.getVendor(adapterPosition);
    }

    @Override
    public void refresh() {
        // Notifies only the footer row, so the pagination state redraws without rebinding any
        // vendor card.
        notifyItemChanged(getItemCount() - 1);
    }

    public final void checkLastPosition(int position) {
        // Reaching the last vendor loads the next page
        if (position == presenter.getVendorCount() - 1) {
            presenter.onLoadMore();
        }
    }

    @Override
    public void release() {
        notifyDataSetChanged();
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public PaginationViewHolder card;

        public FooterViewHolder(View itemView) {
            super(itemView);
            card = new PaginationViewHolder(itemView);
        }

        public void bind() {
            card.bindPagination(presenter);
        }
    }

    public class VendorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public VendorCardBinder card;

        public VendorViewHolder(VendorListItemExpandedBinding binding) {
            super(binding.getRoot());
            this.card = new VendorCardBinder(binding);
            itemView.setOnClickListener(this);

        }


        /**
         * position is already the vendor index, because onBindViewHolder subtracted the header
         * row.
         */
        public void bind(int position) {
            ProvidersVendor vendor = findVendor(position);
            card.bind(vendor, presenter);
            checkLastPosition(position);
        }

        @Override
        public void onClick(View v) {
            presenter.setCityViewLoading(false);
            // Passes the raw adapter position, which counts the header row, unlike the shifted
            // index used in bind.
            presenter.onVendorClick(getAdapterPosition());
        }
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public CitySearchView card;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Created once per header holder; bind only updates its company count.
            card = new CitySearchView(presenter, itemView);
        }

        public void bind() {
            // Any Throwable while updating the count is printed and not rethrown.
            try {
                card.updateCompanyCount(presenter.getTotalItems());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
