/*
 * Shows one vendor search result or a no-results row. bind chooses between them using the vendor's
 * clickable flag. A clickable vendor shows its logo, name and town, and a tap goes to
 * presenter.selectVendor. Any other vendor shows only the empty-state view.
 */
package filters.ui;

import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import filters.presentation.FiltersPresenter;

import net.wellavik.data.network.models.vendors.ProvidersVendor;
import net.wellavik.launcher.presentation.core.view.WWImageView;

public class VendorViewHolder extends ChildViewHolder {
    public WWImageView logoView;
    public TextView nameView;
    public TextView townView;
    public TextView emptyView;
    public final View root;
    public final FiltersPresenter presenter;

    public VendorViewHolder(FiltersPresenter presenter, View itemView) {
        super(itemView);
        findViews();
        this.root = itemView;
        this.presenter = presenter;
    }

    public void bind(final ProvidersVendor vendor) {
        // A null clickable flag counts as false, so such a vendor is rendered as the no-results
        // row.
        if (vendor.getClickable() != null && vendor.getClickable()) {
            setClickListener(vendor);
            loadLogo(vendor.getLogo());
            setName(vendor.getCompanyName());
            setTown(vendor.getTownName());
            showResults();
        } else {
            // Holders are reused, so the listener is removed here; otherwise a row previously
            // bound to a clickable vendor would still react to taps.
            root.setOnClickListener(null);
            showNoResults();
        }
    }

    public final void setClickListener(final ProvidersVendor vendor) {
        root.setOnClickListener((View v) -> presenter.selectVendor(vendor));
    }

    public final void findViews() {
        logoView = itemView.findViewById(R.id.item_vendor_iv_logo);
        nameView = itemView.findViewById(R.id.item_vendor_tv_name);
        townView = itemView.findViewById(R.id.item_vendor_tv_town);
        emptyView = itemView.findViewById(R.id.tvNoResults);
    }

    public final void loadLogo(String logoUrl) {
        // A logo load starts only when the string matches the Android web URL pattern; otherwise
        // no load is started.
        if (logoUrl != null && Patterns.WEB_URL.matcher(logoUrl).matches()) {
            logoView.loadImage(logoUrl);
        }
    }

    public final void setName(String name) {
        nameView.setText(name);
    }

    public final void setTown(String town) {
        townView.setText(town);
    }

    public final void showNoResults() {
        // INVISIBLE rather than GONE keeps the hidden views' space, so the no-results row keeps
        // the same layout size as a result row.
        logoView.setVisibility(View.INVISIBLE);
        nameView.setVisibility(View.INVISIBLE);
        townView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public final void showResults() {
        logoView.setVisibility(View.VISIBLE);
        nameView.setVisibility(View.VISIBLE);
        townView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
    }

}
