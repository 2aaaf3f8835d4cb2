/*
 * Binds the deal card layout, a MaterialCardView root holding a check view, an image, description,
 * footer and title texts, and an action area. inflate creates the card from the layout resource
 * and passes it to bind. bind resolves eight children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Six of those children are kept as
 * fields; the separator and the image container only have to be present for bind to succeed.
 */
package app.binding;


import app.styles.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import net.wellavik.planner.ui.views.check.CheckView;

import app.di2.ViewIds;

public final class DealCardBinding {
  @NonNull
  public final CheckView cvDealCheck;

  @NonNull
  public final ImageView ivDealImage;

  @NonNull
  public final TextView tvDealDescription;

  @NonNull
  public final TextView tvDealFooter;

  @NonNull
  public final TextView tvDealTitle;

  @NonNull
  public final ConstraintLayout vDealAction;

  public DealCardBinding(@NonNull MaterialCardView rootView, @NonNull CheckView cvDealCheck,
      @NonNull ImageView ivDealImage, @NonNull View separator,
      @NonNull TextView tvDealDescription, @NonNull TextView tvDealFooter,
      @NonNull TextView tvDealTitle, @NonNull ConstraintLayout vDealAction,
      @NonNull FrameLayout vDealImageContainer) {
    this.cvDealCheck = cvDealCheck;
    this.ivDealImage = ivDealImage;
    this.tvDealDescription = tvDealDescription;
    this.tvDealFooter = tvDealFooter;
    this.tvDealTitle = tvDealTitle;
    this.vDealAction = vDealAction;
  }

  @NonNull
  public static DealCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that this call returns the card itself rather than
    // parent. It is then added by hand when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_deal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      id = ViewIds.cvDealCheck;
      CheckView cvDealCheck = rootView.findViewById(id);
      if (cvDealCheck == null) {
        break missingId;
      }

      id = ViewIds.ivDealImage;
      ImageView ivDealImage = rootView.findViewById(id);
      if (ivDealImage == null) {
        break missingId;
      }

      // The separator must resolve as well, or bind stops here and reports its id.
      id = ViewIds.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.tvDealDescription;
      TextView tvDealDescription = rootView.findViewById(id);
      if (tvDealDescription == null) {
        break missingId;
      }

      id = ViewIds.tvDealFooter;
      TextView tvDealFooter = rootView.findViewById(id);
      if (tvDealFooter == null) {
        break missingId;
      }

      id = ViewIds.tvDealTitle;
      TextView tvDealTitle = rootView.findViewById(id);
      if (tvDealTitle == null) {
        break missingId;
      }

      id = ViewIds.vDealAction;
      ConstraintLayout vDealAction = rootView.findViewById(id);
      if (vDealAction == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all eight ids resolved under
      // rootView.
      id = ViewIds.vDealImageContainer;
      FrameLayout vDealImageContainer = rootView.findViewById(id);
      if (vDealImageContainer == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new DealCardBinding((MaterialCardView) rootView, cvDealCheck, ivDealImage, separator,
          tvDealDescription, tvDealFooter, tvDealTitle, vDealAction, vDealImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
