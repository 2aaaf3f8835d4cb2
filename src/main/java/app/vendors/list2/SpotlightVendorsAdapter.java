/*
 * Shows spotlight vendor cards in a RecyclerView. The item count and each vendor are fetched from
 * the VendorProfileView presenter by position whenever needed, never stored here. Each
 * SpotlightViewHolder looks up its views once. It binds photo, name, stars and review count, sends
 * card taps to the vendor page and sends the pricing button to presenter tracking. A null
 * presenter gives zero items and turns binds and clicks into no-ops.
 */
package app.vendors.list2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

import com.squareup.picasso.Callback;

import app.vendors.list.VendorProfileView;

import net.wellavik.data.network.models.vendors.ProvidersSpotlightVendor;
import net.wellavik.launcher.MainApplication;
import net.wellavik.launcher.commons.widgets.FlexibleRatingBar;
import net.wellavik.launcher.presentation.core.view.WWImageView;

public class SpotlightVendorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public VendorProfileView presenter;

    public SpotlightVendorsAdapter(VendorProfileView presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpotlightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_vendor_spotlights_child, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SpotlightViewHolder) holder).bindVendor(position);
    }

    @Override
    public int getItemCount() {
        if (presenter == null) {
            return 0;
        } else {
            return presenter.getSpotlightCount();
        }
    }

    public class SpotlightViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView numReviewsView;
        public TextView nameView;
        public WWImageView photoView;
        public FlexibleRatingBar ratingBar;

        /**
         * View lookup and click listeners happen once per holder. Clicks read getAdapterPosition
         * when they fire, so they follow the holder's current position across rebinds.
         */
        public SpotlightViewHolder(View itemView) {
            super(itemView);
            bindViews();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (presenter != null) {
                // The vendor is looked up again at click time; a null vendor makes the tap do
                // nothing.
                ProvidersSpotlightVendor vendor = presenter.getSpotlightVendor(getAdapterPosition());
                if (vendor != null) {
                    presenter.openVendorPage(vendor.getUrl());
                }
            }
        }

        public void bindVendor(int position) {
            if (presenter != null) {
                // Unlike onClick, this assumes the presenter returns a non-null vendor for a bound
                // position.
                ProvidersSpotlightVendor vendor = presenter.getSpotlightVendor(position);
                // Made visible up front so that a recycled holder hidden by an earlier failed load
                // shows again. It is hidden on load error or when there is no photo URL.
                photoView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(vendor.getMainPhoto())) {
                    photoView.loadImageWithCallback(vendor.getMainPhoto(), new Callback() {

                        @Override
                        public void onError() { photoView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            photoView.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    photoView.setVisibility(View.GONE);
                }
                nameView.setText(vendor.getCompanyName());
                if (vendor.getReviews() != null) {
                    // Stars appear only when the vendor allows them and the ratio is above zero.
                    if (vendor.getReviews().getShowStarsInResultsList() && vendor.getReviews().getReviewsRatio() > 0) {
                        ratingBar.setVisibility(View.VISIBLE);
                        // The listener is cleared before setRating, so setting the value during
                        // binding notifies no change listener.
                        ratingBar.setOnRatingBarChangeListener(null);
                        ratingBar.setRating(ratingFor(vendor));
                    } else {
                        ratingBar.setVisibility(View.GONE);
                    }

                    // The count is shown only when reviews are visible and the count is non-empty
                    // and not "0". A non-numeric count throws NumberFormatException and hides the
                    // view.
                    if (vendor.getReviews().getReviewsVisibleForVendor() && !TextUtils.isEmpty(vendor.getReviews().getNumReviews()) && !"0".equals(vendor.getReviews().getNumReviews())) {
                        try {
                            String reviews = vendor.getReviews().getNumReviews();
                            int quantity = Integer.parseInt(reviews);
                            String numReviews = MainApplication.getAppContext()
                                    .getResources()
                                    .getQuantityString(R.plurals.vendor_reviews, quantity, quantity);
                            numReviewsView.setVisibility(View.VISIBLE);
                            numReviewsView.setText(String.format(numReviews, reviews));
                        } catch (NumberFormatException ex) {
                            numReviewsView.setVisibility(View.GONE);
                        }
                    }else{
                        numReviewsView.setVisibility(View.GONE);
                    }
                } else {
                    ratingBar.setVisibility(View.GONE);
                    numReviewsView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The ratio is a percentage scaled to five stars. For example, 80 gives 80 * 5 / 100 = 4.0
         * stars. A missing vendor or missing reviews give 0.
         */
        public final float ratingFor(ProvidersSpotlightVendor vendor) {
            if (vendor == null) return 0;
            if (vendor.getReviews() == null) return 0;
            return vendor.getReviews().getReviewsRatio() * 5 / 100f;
        }

        /**
         * Sends the vendor's button URL and tracking parameters to the presenter for the row at
         * its current adapter position.
         */
        public final void onPricingClick() {
            if (presenter != null) {
                ProvidersSpotlightVendor vendor = presenter.getSpotlightVendor(getAdapterPosition());
                if (vendor != null) {
                    presenter.onTrackingClick(vendor.getButtonUrl(),
                            vendor.getTrackingParams());
                }
            }
        }

        public final void bindViews() {
            photoView = itemView.findViewById(R.id.ivSpotlight);
            nameView = itemView.findViewById(R.id.vendorNameSpotlight);
            ratingBar = itemView.findViewById(R.id.ratingBarSpotlight);
            numReviewsView = itemView.findViewById(R.id.numReviewsSpotlight);

            // Registered once per holder, like the card click, so rebinding does not stack
            // listeners.
            itemView.findViewById(R.id.tvRequestPricing).setOnClickListener(v -> onPricingClick());
        }
    }
}
