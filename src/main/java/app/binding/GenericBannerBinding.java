/*
 * Binds a banner card whose MaterialCardView root holds a main image, a description image, and
 * title, description and submit texts. inflate creates the banner and passes it to bind. bind
 * resolves five children by id, and also exposes the root card itself as the field root. A missing
 * child raises a NullPointerException naming its id, in the order the lookups run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class GenericBannerBinding {
  @NonNull
  public final ImageView ivDescriptionImage;

  @NonNull
  public final ImageView ivImage;

  /**
   * This is the very object passed to bind as rootView, cast to MaterialCardView, not a child
   * found by id.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView tvBannerGenericSubmit;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public GenericBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivDescriptionImage, @NonNull ImageView ivImage,
      @NonNull MaterialCardView root, @NonNull TextView tvBannerGenericSubmit,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.ivDescriptionImage = ivDescriptionImage;
    this.ivImage = ivImage;
    this.root = root;
    this.tvBannerGenericSubmit = tvBannerGenericSubmit;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static GenericBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the banner card itself, which bind needs as its root.
    View root = inflater.inflate(LayoutIds.view_banner_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      id = ViewIds.ivDescriptionImage;
      ImageView ivDescriptionImage = rootView.findViewById(id);
      if (ivDescriptionImage == null) {
        break missingId;
      }

      id = ViewIds.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // This cast runs before the last three lookups. A root that is not a MaterialCardView
      // therefore throws ClassCastException even if a later child is also missing.
      MaterialCardView root = (MaterialCardView) rootView;

      id = ViewIds.tvBannerGenericSubmit;
      TextView tvBannerGenericSubmit = rootView.findViewById(id);
      if (tvBannerGenericSubmit == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first constructor argument and root refer to
      // the same card.
      return new GenericBannerBinding((MaterialCardView) rootView, ivDescriptionImage, ivImage, root,
          tvBannerGenericSubmit, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
