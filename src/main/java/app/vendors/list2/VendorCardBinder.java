/*
 * Binds one vendor list row whose layout holds six alternative sub-layouts: disposition header,
 * pin-location header, suggest button, suggest-near title, suggest-near item and the expanded
 * vendor card. bind picks one of them by a fixed priority and calls the matching show method,
 * which makes that sub-layout visible and hides the other five. It then fills the chosen
 * sub-layout from the vendor model. Clicks go back through VendorProfileView, either to open a
 * search deeplink or to report a tracking click. The constructor builds a ProvidersComponent from
 * the application component and hands this binder to its onSelected.
 */
package app.vendors.list2;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;

import br.com.casamentos.launcher.R;

import com.squareup.picasso.Callback;

import app.vendors.list.VendorProfileView;
import app.tracking.AnalyticsTracker;
import app.share.DisplayUtils;
import analytics.MediaUtils;
import app.ui.binding.VendorListItemExpandedBinding;

import net.wellavik.data.network.models.vendors.ProvidersSuggestButton;
import net.wellavik.data.network.models.vendors.ProvidersSuggestNearItem;
import net.wellavik.data.network.models.vendors.ProvidersVendor;
import net.wellavik.launcher.MainApplication;

public class VendorCardBinder {

    public VendorListItemExpandedBinding binding;
    /**
     * Translucent black ribbon background, parsed once in the constructor and reused by every
     * outstanding tier in bindDetails.
     */
    public int pennonColor;
    /**
     * Assigned from outside through VendorCardListenerSetter.setListener.
     */
    public AnalyticsTracker listener;

    public VendorCardBinder(VendorListItemExpandedBinding binding) {
        this.pennonColor = Color.parseColor("#88000000");
        this.binding = binding;

        // The binder passes itself to onSelected only after binding and pennonColor are assigned,
        // so whatever that call does sees a populated instance.
        ProvidersComponent.Builder builder = ProvidersComponent.builder();
        builder.setPresenter(MainApplication.getAppContext().getComponent());
        builder.build().onSelected(this);
    }

    /**
     * The anonymous Picasso callbacks in bindHeader and bindDetails reach the row's binding
     * through this accessor.
     */
    public static VendorListItemExpandedBinding getBinding(VendorCardBinder binder) {
        return binder.binding;
    }

    /**
     * Branch order sets the priority. Take a vendor whose disposition is false, whose pin text is
     * empty and whose suggest button is valid: it gets the suggest-button layout even if it also
     * has a suggest-near title. A null vendor leaves the row untouched. Any Throwable during
     * binding is printed and swallowed, so a row can stay partly bound.
     */
    public void bind(final ProvidersVendor vendor, final VendorProfileView view) {
        if (vendor != null) {
            try {
                // getDisposition returns a Boolean. The null check comes first so that a missing
                // value falls through to the next case instead of failing on unboxing.
                if (vendor.getDisposition() != null && vendor.getDisposition()) {
                    showDispositionLayout();
                    bindHeader(vendor);
                } else if (!TextUtils.isEmpty(vendor.getPinLocationText())) {
                    showPinLocationLayout();
                    bindPinLocation(vendor);
                } else if (ProvidersSuggestButton.Companion.isValid(vendor.getSuggestButton())) {
                    showSuggestButtonLayout();
                    bindSuggestButton(vendor.getSuggestButton(), view);
                } else if (!TextUtils.isEmpty(vendor.getSuggestNearTitle())) {
                    showSuggestNearTitleLayout();
                    bindSuggestNearTitle(vendor.getSuggestNearTitle());
                } else if (ProvidersSuggestNearItem.Companion.isValid(vendor.getSuggestNearItem())) {
                    showSuggestNearItemLayout();
                    bindSuggestNearItem(vendor.getSuggestNearItem(), view);
                } else {
                    showVendorLayout();
                    bindDetails(vendor, view);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the disposition header with name, summary, a category/location line and the main
     * photo.
     */
    public final void bindHeader(ProvidersVendor vendor) {
        binding.itemDisposition.tvNameDisposition.setText(vendor.getCompanyName());

        // Builds "Category · Town, Province". The province is added only when a town exists.
        // Example: category "Photographers", town "Lisbon" and province "Lisboa" give
        // "Photographers · Lisbon, Lisboa". With no town the result is just "Photographers", even
        // if a province is set.
        String categoryTownUf = "";

        if (!TextUtils.isEmpty(vendor.getCategoryName())) {
            categoryTownUf += vendor.getCategoryName();
        }

        if (!TextUtils.isEmpty(vendor.getTownName())) {
            categoryTownUf = !TextUtils.isEmpty(categoryTownUf) ? categoryTownUf + " · " + vendor.getTownName() : vendor.getTownName();

            if (!TextUtils.isEmpty(vendor.getProvinceName())) {
                categoryTownUf = !TextUtils.isEmpty(categoryTownUf) ? categoryTownUf + ", " + vendor.getProvinceName()
                        : vendor.getProvinceName();
            }
        }

        binding.itemDisposition.tvSectorLocationDisposition.setText(categoryTownUf);
        binding.itemDisposition.tvSnippetDisposition.setText(vendor.getCompanySummary());
        // The photo is made visible before loading, so a recycled row whose earlier load failed
        // can show again. onError hides it. With an empty photo URL no load is requested and the
        // view stays visible.
        binding.itemDisposition.ivPhotoDisposition.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(vendor.getMainPhoto())) {
            binding.itemDisposition.ivPhotoDisposition.loadImageWithCallback(vendor.getMainPhoto(), new Callback() {
                @Override public void onSuccess() {
                    getBinding(VendorCardBinder.this).itemDisposition.ivPhotoDisposition.setVisibility(View.VISIBLE);
                }

                @Override public void onError() {
                    getBinding(VendorCardBinder.this).itemDisposition.ivPhotoDisposition.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Every section sets both its visible and its gone state, so a recycled row never keeps state
     * from the previous vendor. The margin step at the end reads visibilities set earlier in this
     * method, so it must stay last.
     */
    public final void bindDetails(final ProvidersVendor vendor, final VendorProfileView view) {
        //outstanding
        if (TextUtils.isEmpty(vendor.getOutstanding())) {
            binding.itemExpanded.tvRibbon.setVisibility(View.GONE);
        } else {
            // The match ignores case, using the default locale: featured shows PRO, silver shows
            // FEATURED, top shows SPOTLIGHT. Any other value hides the ribbon.
            if ("featured".equals(vendor.getOutstanding().toLowerCase())) {
                binding.itemExpanded.tvRibbon.setText("PRO");
                binding.itemExpanded.tvRibbon.setTextColor(Color.WHITE);
                binding.itemExpanded.tvRibbon.setPennonColor(pennonColor);
                binding.itemExpanded.tvRibbon.setVisibility(View.VISIBLE);
            } else if ("silver".equals(vendor.getOutstanding().toLowerCase())) {
                binding.itemExpanded.tvRibbon.setText("FEATURED");
                binding.itemExpanded.tvRibbon.setTextColor(Color.WHITE);
                binding.itemExpanded.tvRibbon.setPennonColor(pennonColor);
                binding.itemExpanded.tvRibbon.setVisibility(View.VISIBLE);
            } else if ("top".equals(vendor.getOutstanding().toLowerCase())) {
                binding.itemExpanded.tvRibbon.setText("SPOTLIGHT");
                binding.itemExpanded.tvRibbon.setTextColor(Color.WHITE);
                binding.itemExpanded.tvRibbon.setPennonColor(pennonColor);
                binding.itemExpanded.tvRibbon.setVisibility(View.VISIBLE);
            } else {
                binding.itemExpanded.tvRibbon.setVisibility(View.GONE);
            }
        }

        //discount
        if (vendor.getDiscount() != null && vendor.getDiscount() > 0) {
            // A null, zero or negative discount hides the badge. A discount of 15 is shown as
            // "-15%".
            binding.itemExpanded.tvDiscount.setText("-" + vendor.getDiscount() + "%");
            binding.itemExpanded.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            binding.itemExpanded.tvDiscount.setVisibility(View.GONE);
        }

        //promotions
        if (vendor.getNumPromos() == null) {
            binding.itemExpanded.tvPromos.setVisibility(View.GONE);
        } else {
            // A count of 1 uses the singular string resource and any other nonzero count uses the
            // plural one. Both are formatted with the count, so 3 fills the plural template with
            // 3.
            if (vendor.getNumPromos() == 0) {
                binding.itemExpanded.tvPromos.setVisibility(View.GONE);
            } else if (vendor.getNumPromos() == 1) {
                binding.itemExpanded.tvPromos.setText(String.format(binding.getRoot().getContext().getString(R.string.num_promotion), vendor.getNumPromos()));
                binding.itemExpanded.tvPromos.setVisibility(View.VISIBLE);
            } else {
                binding.itemExpanded.tvPromos.setText(String.format(binding.getRoot().getContext().getString(R.string.num_promotions), vendor.getNumPromos()));
                binding.itemExpanded.tvPromos.setVisibility(View.VISIBLE);
            }
        }

        //numPhotos
        if (vendor.getNumPhotos() != null && vendor.getNumPhotos() > 0) {
            binding.itemExpanded.tvNumPhotos.setText(String.valueOf(vendor.getNumPhotos()));
            binding.itemExpanded.containerIconPhotos.setVisibility(View.VISIBLE);
        } else {
            binding.itemExpanded.containerIconPhotos.setVisibility(View.GONE);
        }

        //numVideos
        if (vendor.getNumVideos() != null && vendor.getNumVideos() > 0) {
            binding.itemExpanded.tvNumVideos.setText(String.valueOf(vendor.getNumVideos()));
            binding.itemExpanded.containerVideos.setVisibility(View.VISIBLE);
        } else {
            binding.itemExpanded.containerVideos.setVisibility(View.GONE);
        }

        //num3DTours
        if (vendor.getNum3DTours() != null && vendor.getNum3DTours() > 0) {
            // Only the presence of 3D tours is shown here; their count is not displayed.
            binding.itemExpanded.container360.setVisibility(View.VISIBLE);
        } else {
            binding.itemExpanded.container360.setVisibility(View.GONE);
        }

        //companyName
        binding.itemExpanded.tvVendorName.setText(vendor.getCompanyName());

        //stars
        //numReviews
        if (vendor.getReviews() != null) {
            // A ratio of 0 or less hides the stars. The listener is cleared before setRating so
            // that setting the rating from code fires no leftover listener. The stars come from
            // computeRating.
            if (vendor.getReviews().getReviewsRatio() > 0) {
                binding.itemExpanded.ratingBar.setVisibility(View.VISIBLE);
                binding.itemExpanded.ratingBar.setOnRatingBarChangeListener(null);
                binding.itemExpanded.ratingBar.setRating(computeRating(vendor));
            } else {
                binding.itemExpanded.ratingBar.setVisibility(View.GONE);
            }

            // The review count is shown only when the vendor allows it and the count text is
            // neither empty nor "0". Text that does not parse as an int hides the count through
            // the catch below.
            if (vendor.getReviews().getReviewsVisibleForVendor() &&
                    !TextUtils.isEmpty(vendor.getReviews().getNumReviews()) &&
                    !"0".equals(vendor.getReviews().getNumReviews())) {
                try {
                    String numReviewsString = vendor.getReviews().getNumReviews();
                    int numReviews = Integer.parseInt(numReviewsString);
                    // The plural form is chosen from the parsed int. The resulting template is
                    // then formatted again with the original string. For "12", the plural form for
                    // 12 is picked and filled with "12".
                    String numReviewsText =
                            MainApplication.getAppContext().getResources().getQuantityString(R.plurals.vendor_reviews, numReviews, numReviews);
                    binding.itemExpanded.numReviews.setVisibility(View.VISIBLE);
                    binding.itemExpanded.numReviews.setText(String.format(numReviewsText, numReviewsString));
                } catch (NumberFormatException e) {
                    binding.itemExpanded.numReviews.setVisibility(View.GONE);
                }
            } else {
                binding.itemExpanded.numReviews.setVisibility(View.GONE);
            }
        } else {
            binding.itemExpanded.ratingBar.setVisibility(View.GONE);
            binding.itemExpanded.numReviews.setVisibility(View.GONE);
        }

        // ProvidersVendor Categories
        binding.itemExpanded.containerReviews.post(() -> {
            String categoryTownUf = "";

            if (!TextUtils.isEmpty(vendor.getCategoryName())) {
                categoryTownUf = vendor.getCategoryName();
            }

            if (!TextUtils.isEmpty(vendor.getTownName())) {
                categoryTownUf = !TextUtils.isEmpty(categoryTownUf) ? categoryTownUf + " · " + vendor.getTownName() : vendor.getTownName();

                if (!TextUtils.isEmpty(vendor.getProvinceName())) {
                    categoryTownUf = !TextUtils.isEmpty(categoryTownUf) ? categoryTownUf + ", " + vendor.getProvinceName()
                            : vendor.getProvinceName();
                }
            }

            if (!TextUtils.isEmpty(categoryTownUf)) {

                // The " · " separator is added only when the reviews block has width. Example: a
                // width of 180px gives " · Photographers · Lisbon, Lisboa", with the first line
                // indented 180px. A width of 0 gives no prefix and no indent.
                categoryTownUf = (binding.itemExpanded.containerReviews.getWidth() > 0 ? " · " + categoryTownUf : categoryTownUf);

                LeadingMarginSpan.Standard spanTxt =
                        new LeadingMarginSpan.Standard(binding.itemExpanded.containerReviews.getWidth(), 0);

                Spannable spannable = new SpannableString(categoryTownUf);
                spannable.setSpan(spanTxt, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.itemExpanded.tvSectorLocation.setText(spannable);
                binding.itemExpanded.tvSectorLocation.setVisibility(View.VISIBLE);
            } else {
                binding.itemExpanded.tvSectorLocation.setVisibility(View.GONE);
            }
        });

        //companySummary
        if (TextUtils.isEmpty(vendor.getCompanySummary())) {
            binding.itemExpanded.tvVendorSnippet.setVisibility(View.GONE);
        } else {
            binding.itemExpanded.tvVendorSnippet.setVisibility(View.VISIBLE);
            binding.itemExpanded.tvVendorSnippet.setText(vendor.getCompanySummary());
        }

        //guests
        if (TextUtils.isEmpty(vendor.getGuests())) {
            binding.itemExpanded.containerGuests.setVisibility(View.GONE);
        } else {
            binding.itemExpanded.containerGuests.setVisibility(View.VISIBLE);
            binding.itemExpanded.tvGuests.setText(vendor.getGuests());
        }

        //price
        if (TextUtils.isEmpty(vendor.getPrice())) {
            binding.itemExpanded.containerPrice.setVisibility(View.GONE);
        } else {
            binding.itemExpanded.containerPrice.setVisibility(View.VISIBLE);
            // The section is shown or hidden on getPrice alone. The label comes from
            // getPriceString and the value from getPrice.
            binding.itemExpanded.priceLabel.setText(vendor.getPriceString());
            binding.itemExpanded.tvPrice.setText(vendor.getPrice());
        }

        //button
        binding.itemExpanded.btnMoreInfo.setOnClickListener(view1 -> view.onTrackingClick(vendor.getButtonUrl(), vendor.getTrackingParams()));

        //image
        binding.itemExpanded.ivVendorPhoto.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(vendor.getMainPhoto())) {
            binding.itemExpanded.ivVendorPhoto.loadImageWithCallback(vendor.getMainPhoto(), new Callback() {
                @Override public void onSuccess() {
                    getBinding(VendorCardBinder.this).itemExpanded.ivVendorPhoto.setVisibility(View.VISIBLE);
                }

                @Override public void onError() {
                    getBinding(VendorCardBinder.this).itemExpanded.ivVendorPhoto.setVisibility(View.GONE);
                }
            });
        }

        //availability
        if (vendor.getAvailability() == null) {
            binding.itemExpanded.containerDates.setVisibility(View.GONE);
        } else {
            binding.itemExpanded.containerDates.setVisibility(View.VISIBLE);

            // A checked calendar icon appears when at least one date is available. A null or zero
            // count gets the plain calendar, and the label is shown either way.
            if (vendor.getAvailability().getNumDatesAvailables() != null &&
                    vendor.getAvailability().getNumDatesAvailables() > 0) {
                binding.itemExpanded.ivDates.setImageResource(R.drawable.calendar_checked);
            } else {
                binding.itemExpanded.ivDates.setImageResource(R.drawable.calendar);
            }

            binding.itemExpanded.tvDates.setText(vendor.getAvailability().getLabel());
        }

        //margin
        int margin = DisplayUtils.dpToPx(12.0F);
        margin =
                (binding.itemExpanded.containerGuests.getVisibility() == View.VISIBLE || binding.itemExpanded.containerPrice.getVisibility() == View.VISIBLE ||
                        binding.itemExpanded.containerDates.getVisibility() == View.VISIBLE
                ) ? margin : 0;

        // The cast requires containerInfo's parent to be a LinearLayout. Any other parent throws
        // ClassCastException, which bind catches.
        LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) binding.itemExpanded.containerInfo.getLayoutParams();
        containerParams.setMargins(0, margin, 0, 0);
        binding.itemExpanded.containerInfo.setLayoutParams(containerParams);
    }

    /**
     * Appends the counter in parentheses when present. For example, title "See more" and counter
     * "24" give "See more (24)". A null button leaves the sub-layout as it was.
     */
    public final void bindSuggestButton(ProvidersSuggestButton suggestButton, VendorProfileView view) {
        if (suggestButton != null) {
            String btnText = suggestButton.getTitle();
            if (!TextUtils.isEmpty(suggestButton.getCounter())) {
                btnText += (" (" + suggestButton.getCounter() + ")");
            }
            binding.itemSuggestButton.btnSuggestButton.setText(btnText);
            // The URL is read when the click happens. The search opens only when a view exists and
            // the URL is non-empty.
            binding.itemSuggestButton.btnSuggestButton.setOnClickListener(view1 -> {
                String deeplink = suggestButton.getUrl();
                if (view != null && !TextUtils.isEmpty(deeplink)) {
                    view.openSearch(deeplink);
                }
            });
        }
    }

    public final void bindPinLocation(ProvidersVendor vendor) {
        binding.itemSuggestHeader.tvSuggestHeader.setText(vendor.getPinLocationText());

        // Resolves the icon name from the model to a drawable id. An id of 0 means no drawable was
        // found, and the image view then keeps its previous image.
        int iconId = MediaUtils.getDrawableResId(MainApplication.getAppContext(), vendor.getPinLocationIcon());
        if (iconId != 0) {
            binding.itemSuggestHeader.ivSuggestHeader.setImageResource(iconId);
        }
    }

    public final void bindSuggestNearTitle(String items) {
        binding.itemSuggestNearTitle.nearTitle.setText(items);
    }

    public final void bindSuggestNearItem(ProvidersSuggestNearItem item, VendorProfileView view) {
        if (item != null) {
            String txt = item.getTitle();
            txt = (txt != null) ? txt : "";

            // The whole title is styled grey4 at normal size. A null title becomes an empty
            // string, so the span ranges stay valid.
            Spannable spannable = new SpannableString(txt);
            spannable.setSpan(new ForegroundColorSpan(MainApplication.getAppContext().getResources().getColor(R.color.color_grey4)),
                    0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(1f), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The counter is appended after four spaces and the spannable is rebuilt, so the
            // result carries only the counter's spans. Example: title "Lisbon" and counter "32"
            // give "Lisbon    32", with grey3 and 0.8 size over positions 10 to 12.
            if (!TextUtils.isEmpty(item.getCounter())) {
                String counterTxt = item.getCounter();
                txt += ("    " + counterTxt);

                spannable = new SpannableString(txt);
                spannable.setSpan(new ForegroundColorSpan(MainApplication.getAppContext().getResources().getColor(R.color.color_grey3)),
                        txt.length() - counterTxt.length(), txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(0.8f), txt.length() - counterTxt.length(), txt.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            binding.itemSuggestNearItem.nearValue.setText(spannable);
            binding.itemSuggestNearItem.getRoot().setOnClickListener(v -> {
                String deeplink = item.getUrl();
                if (view != null && !TextUtils.isEmpty(deeplink)) {
                    view.openSearch(deeplink);
                }
            });
        }
    }

    /**
     * Converts a percentage ratio to stars on a 0–5 scale. The cast to float happens before the
     * arithmetic, so 90 gives 4.5 and 95 gives 4.75. A null vendor or null reviews gives 0.
     */
    public final float computeRating(ProvidersVendor vendor) {
        if (vendor == null) {
            return 0;
        }

        if (vendor.getReviews() == null) {
            return 0;
        }

        return (float) vendor.getReviews().getReviewsRatio() * 5 / 100;
    }

    /**
     * Each show method sets all six sub-layouts explicitly. A new sub-layout has to be added to
     * every one of them, or a recycled row may show two sub-layouts at once.
     */
    public final void showDispositionLayout() {
        binding.itemExpanded.getRoot().setVisibility(View.GONE);
        binding.itemDisposition.getRoot().setVisibility(View.VISIBLE);
        binding.itemSuggestHeader.getRoot().setVisibility(View.GONE);
        binding.itemSuggestButton.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearTitle.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearItem.getRoot().setVisibility(View.GONE);
    }

    public final void showVendorLayout() {
        binding.itemExpanded.getRoot().setVisibility(View.VISIBLE);
        binding.itemDisposition.getRoot().setVisibility(View.GONE);
        binding.itemSuggestHeader.getRoot().setVisibility(View.GONE);
        binding.itemSuggestButton.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearTitle.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearItem.getRoot().setVisibility(View.GONE);
    }

    public final void showSuggestButtonLayout() {
        binding.itemExpanded.getRoot().setVisibility(View.GONE);
        binding.itemDisposition.getRoot().setVisibility(View.GONE);
        binding.itemSuggestHeader.getRoot().setVisibility(View.GONE);
        binding.itemSuggestButton.getRoot().setVisibility(View.VISIBLE);
        binding.itemSuggestNearTitle.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearItem.getRoot().setVisibility(View.GONE);
    }

    public final void showPinLocationLayout() {
        binding.itemExpanded.getRoot().setVisibility(View.GONE);
        binding.itemDisposition.getRoot().setVisibility(View.GONE);
        binding.itemSuggestHeader.getRoot().setVisibility(View.VISIBLE);
        binding.itemSuggestButton.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearTitle.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearItem.getRoot().setVisibility(View.GONE);
    }

    public final void showSuggestNearItemLayout() {
        binding.itemExpanded.getRoot().setVisibility(View.GONE);
        binding.itemDisposition.getRoot().setVisibility(View.GONE);
        binding.itemSuggestHeader.getRoot().setVisibility(View.GONE);
        binding.itemSuggestButton.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearTitle.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearItem.getRoot().setVisibility(View.VISIBLE);
    }

    public final void showSuggestNearTitleLayout() {
        binding.itemExpanded.getRoot().setVisibility(View.GONE);
        binding.itemDisposition.getRoot().setVisibility(View.GONE);
        binding.itemSuggestHeader.getRoot().setVisibility(View.GONE);
        binding.itemSuggestButton.getRoot().setVisibility(View.GONE);
        binding.itemSuggestNearTitle.getRoot().setVisibility(View.VISIBLE);
        binding.itemSuggestNearItem.getRoot().setVisibility(View.GONE);
    }
}
