/*
 * Holds typed references to the photo, the placeholder and three text views of one disposition
 * item under a FrameLayout root. There is no inflate here: bind receives a view inflated
 * elsewhere, such as the itemDisposition container that VendorListItemExpandedBinding passes in.
 * bind checks the five children in a fixed order and throws for the first missing one, naming its
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

import net.wellavik.launcher.presentation.core.view.WWImageView;

public final class DispositionItemBinding {
  public final FrameLayout rootView;

  public final WWImageView ivPhotoDisposition;

  public final ImageView ivPlaceholderDisposition;

  public final TextView tvNameDisposition;

  public final TextView tvSectorLocationDisposition;

  public final TextView tvSnippetDisposition;

  public DispositionItemBinding(FrameLayout rootView,
      WWImageView ivPhotoDisposition, ImageView ivPlaceholderDisposition,
      TextView tvNameDisposition, TextView tvSectorLocationDisposition,
      TextView tvSnippetDisposition) {
    this.rootView = rootView;
    this.ivPhotoDisposition = ivPhotoDisposition;
    this.ivPlaceholderDisposition = ivPlaceholderDisposition;
    this.tvNameDisposition = tvNameDisposition;
    this.tvSectorLocationDisposition = tvSectorLocationDisposition;
    this.tvSnippetDisposition = tvSnippetDisposition;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DispositionItemBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.ivPhotoDisposition;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // rather than giving null.
      WWImageView ivPhotoDisposition = rootView.findViewById(id);
      if (ivPhotoDisposition == null) {
        break missingId;
      }

      id = R.id.ivPlaceholderDisposition;
      ImageView ivPlaceholderDisposition = rootView.findViewById(id);
      if (ivPlaceholderDisposition == null) {
        break missingId;
      }

      id = R.id.tvNameDisposition;
      TextView tvNameDisposition = rootView.findViewById(id);
      if (tvNameDisposition == null) {
        break missingId;
      }

      id = R.id.tvSectorLocationDisposition;
      TextView tvSectorLocationDisposition = rootView.findViewById(id);
      if (tvSectorLocationDisposition == null) {
        break missingId;
      }

      id = R.id.tvSnippetDisposition;
      TextView tvSnippetDisposition = rootView.findViewById(id);
      if (tvSnippetDisposition == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of another class fails here with
      // ClassCastException even when every child was found.
      return new DispositionItemBinding((FrameLayout) rootView, ivPhotoDisposition,
          ivPlaceholderDisposition, tvNameDisposition, tvSectorLocationDisposition,
          tvSnippetDisposition);
    }
    // Reached only through a break, so id holds the last id tried; for example, when the photo and
    // placeholder exist but the name view does not, the message names R.id.tvNameDisposition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
