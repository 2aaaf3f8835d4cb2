/*
 * Binds an avatar-style pair, a shapeable image and an online indicator image, under a
 * ConstraintLayout root. It offers bind but no inflate, so it only wraps a view hierarchy created
 * elsewhere. bind resolves the image first and reports the first missing id by name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.di2.ViewIds;

public final class OnlineImageBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView online;

  public OnlineImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ImageView online) {
    this.image = image;
    this.online = online;
  }

  @NonNull
  public static OnlineImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      id = ViewIds.image;
      ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.online;
      ImageView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the root passed to bind to be that type, even though
      // only the two children are stored.
      return new OnlineImageBinding((ConstraintLayout) rootView, image, online);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
