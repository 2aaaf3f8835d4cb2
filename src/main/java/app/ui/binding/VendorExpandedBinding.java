/*
 * Binds the expanded vendor card: photo and placeholder, name, location and snippet, rating bar
 * with review count, the price, discount, promo, dates and guest blocks, media counters and the
 * more-info button, all under a ConstraintLayout root. bind checks thirty child ids in a fixed
 * order and only then builds the binding, so one absent view anywhere in the card makes the whole
 * bind fail with a NullPointerException naming that view. Four of the views found, datesLabel,
 * guestsIcon, guestsLabel and priceIcon, go to the constructor but into no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.casamentos.launcher.R;

import net.wellavik.launcher.commons.widgets.FlexibleRatingBar;
import net.wellavik.launcher.commons.widgets.PennonView;
import net.wellavik.launcher.presentation.core.view.WWImageView;
import net.wellavik.launcher.views.custom.EllipsizingTextView;

public final class VendorExpandedBinding {
  /**
   * Root of the card; bind casts its argument to ConstraintLayout, the same class used for the
   * dates, guests and price blocks.
   */
  public final ConstraintLayout rootView;

  public final AppCompatButton btnMoreInfo;

  public final LinearLayout container360;

  public final ConstraintLayout containerDates;

  public final ConstraintLayout containerGuests;

  public final LinearLayout containerIconPhotos;

  public final LinearLayout containerInfo;

  public final ConstraintLayout containerPrice;

  public final LinearLayout containerReviews;

  public final LinearLayout containerVideos;

  public final ImageView ivDates;

  public final ImageView ivPlaceholder;

  /**
   * This and the other app-specific types below, FlexibleRatingBar, PennonView and
   * EllipsizingTextView, must match the classes declared in the layout, since each lookup's result
   * is cast to the field's type.
   */
  public final WWImageView ivVendorPhoto;

  public final TextView numReviews;

  public final TextView priceLabel;

  public final FlexibleRatingBar ratingBar;

  public final TextView tvDates;

  public final TextView tvDiscount;

  public final TextView tvGuests;

  public final TextView tvNumPhotos;

  public final TextView tvNumVideos;

  public final TextView tvPrice;

  public final TextView tvPromos;

  /**
   * Declared as PennonView; the lookup for R.id.tvRibbon must resolve to that class, not to a
   * TextView.
   */
  public final PennonView tvRibbon;

  public final TextView tvSectorLocation;

  public final TextView tvVendorName;

  public final EllipsizingTextView tvVendorSnippet;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id; adding a view means adding
   * a parameter here, a field, an assignment and a lookup block in bind, all in matching
   * positions.
   */
  public VendorExpandedBinding(ConstraintLayout rootView,
      AppCompatButton btnMoreInfo, LinearLayout container360,
      ConstraintLayout containerDates, ConstraintLayout containerGuests,
      LinearLayout containerIconPhotos, LinearLayout containerInfo,
      ConstraintLayout containerPrice, LinearLayout containerReviews,
      LinearLayout containerVideos, TextView datesLabel,
      ImageView guestsIcon, TextView guestsLabel, ImageView ivDates,
      ImageView ivPlaceholder, WWImageView ivVendorPhoto,
      TextView numReviews, ImageView priceIcon, TextView priceLabel,
      FlexibleRatingBar ratingBar, TextView tvDates,
      TextView tvDiscount, TextView tvGuests, TextView tvNumPhotos,
      TextView tvNumVideos, TextView tvPrice, TextView tvPromos,
      PennonView tvRibbon, TextView tvSectorLocation,
      TextView tvVendorName, EllipsizingTextView tvVendorSnippet) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.container360 = container360;
    this.containerDates = containerDates;
    this.containerGuests = containerGuests;
    this.containerIconPhotos = containerIconPhotos;
    this.containerInfo = containerInfo;
    this.containerPrice = containerPrice;
    this.containerReviews = containerReviews;
    this.containerVideos = containerVideos;
    this.ivDates = ivDates;
    this.ivPlaceholder = ivPlaceholder;
    this.ivVendorPhoto = ivVendorPhoto;
    this.numReviews = numReviews;
    this.priceLabel = priceLabel;
    this.ratingBar = ratingBar;
    this.tvDates = tvDates;
    this.tvDiscount = tvDiscount;
    this.tvGuests = tvGuests;
    this.tvNumPhotos = tvNumPhotos;
    this.tvNumVideos = tvNumVideos;
    this.tvPrice = tvPrice;
    this.tvPromos = tvPromos;
    this.tvRibbon = tvRibbon;
    this.tvSectorLocation = tvSectorLocation;
    this.tvVendorName = tvVendorName;
    this.tvVendorSnippet = tvVendorSnippet;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VendorExpandedBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      // If, say, btnMoreInfo exists but container360 does not, the break at the next check leaves
      // id equal to R.id.container360, the message names that resource, and no later view is
      // looked up.
      id = R.id.btnMoreInfo;
      AppCompatButton btnMoreInfo = rootView.findViewById(id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.container360;
      LinearLayout container360 = rootView.findViewById(id);
      if (container360 == null) {
        break missingId;
      }

      id = R.id.containerDates;
      ConstraintLayout containerDates = rootView.findViewById(id);
      if (containerDates == null) {
        break missingId;
      }

      id = R.id.containerGuests;
      ConstraintLayout containerGuests = rootView.findViewById(id);
      if (containerGuests == null) {
        break missingId;
      }

      id = R.id.containerIconPhotos;
      LinearLayout containerIconPhotos = rootView.findViewById(id);
      if (containerIconPhotos == null) {
        break missingId;
      }

      id = R.id.containerInfo;
      LinearLayout containerInfo = rootView.findViewById(id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.containerPrice;
      ConstraintLayout containerPrice = rootView.findViewById(id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.containerReviews;
      LinearLayout containerReviews = rootView.findViewById(id);
      if (containerReviews == null) {
        break missingId;
      }

      id = R.id.containerVideos;
      LinearLayout containerVideos = rootView.findViewById(id);
      if (containerVideos == null) {
        break missingId;
      }

      // This view, guestsIcon, guestsLabel and priceIcon are required even though no field exposes
      // them; removing any of them from the layout makes bind throw.
      id = R.id.datesLabel;
      TextView datesLabel = rootView.findViewById(id);
      if (datesLabel == null) {
        break missingId;
      }

      id = R.id.guestsIcon;
      ImageView guestsIcon = rootView.findViewById(id);
      if (guestsIcon == null) {
        break missingId;
      }

      id = R.id.guestsLabel;
      TextView guestsLabel = rootView.findViewById(id);
      if (guestsLabel == null) {
        break missingId;
      }

      id = R.id.ivDates;
      ImageView ivDates = rootView.findViewById(id);
      if (ivDates == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivVendorPhoto;
      WWImageView ivVendorPhoto = rootView.findViewById(id);
      if (ivVendorPhoto == null) {
        break missingId;
      }

      id = R.id.numReviews;
      TextView numReviews = rootView.findViewById(id);
      if (numReviews == null) {
        break missingId;
      }

      id = R.id.priceIcon;
      ImageView priceIcon = rootView.findViewById(id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // FlexibleRatingBar comes from the app's widgets package, so a plain RatingBar under this id
      // would fail the cast at this assignment.
      FlexibleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = rootView.findViewById(id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGuests;
      TextView tvGuests = rootView.findViewById(id);
      if (tvGuests == null) {
        break missingId;
      }

      id = R.id.tvNumPhotos;
      TextView tvNumPhotos = rootView.findViewById(id);
      if (tvNumPhotos == null) {
        break missingId;
      }

      id = R.id.tvNumVideos;
      TextView tvNumVideos = rootView.findViewById(id);
      if (tvNumVideos == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPromos;
      TextView tvPromos = rootView.findViewById(id);
      if (tvPromos == null) {
        break missingId;
      }

      id = R.id.tvRibbon;
      // The field type is PennonView, so the view under this id must be that class for the
      // assignment to succeed.
      PennonView tvRibbon = rootView.findViewById(id);
      if (tvRibbon == null) {
        break missingId;
      }

      id = R.id.tvSectorLocation;
      TextView tvSectorLocation = rootView.findViewById(id);
      if (tvSectorLocation == null) {
        break missingId;
      }

      id = R.id.tvVendorName;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.tvVendorSnippet;
      // Last lookup; control reaches the constructor call below only when all thirty checks have
      // passed.
      EllipsizingTextView tvVendorSnippet = rootView.findViewById(id);
      if (tvVendorSnippet == null) {
        break missingId;
      }

      // Arguments are positional and many share the type TextView or ImageView, so swapping two of
      // them still compiles but binds the wrong view to a field; keep this list in step with the
      // constructor's parameters.
      return new VendorExpandedBinding((ConstraintLayout) rootView, btnMoreInfo, container360,
          containerDates, containerGuests, containerIconPhotos, containerInfo, containerPrice,
          containerReviews, containerVideos, datesLabel, guestsIcon, guestsLabel, ivDates,
          ivPlaceholder, ivVendorPhoto, numReviews, priceIcon, priceLabel, ratingBar, tvDates,
          tvDiscount, tvGuests, tvNumPhotos, tvNumVideos, tvPrice, tvPromos, tvRibbon,
          tvSectorLocation, tvVendorName, tvVendorSnippet);
    }
    // Turns the failing id, for example R.id.tvPromos, into its full resource name for the
    // exception text; the exception is unchecked and not caught in this class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
