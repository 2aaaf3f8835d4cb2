/*
 * Binds a video preview layout with a play icon and a screenshot image under a ConstraintLayout
 * root. bind requires both ivPlay and ivScreenshot; the constructor takes the cast root but
 * assigns only the two images, and there is no getRoot, so callers keep the root themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.casamentos.launcher.R;

public final class VideoPreviewBinding {
  public final ImageView ivPlay;

  public final ImageView ivScreenshot;

  public VideoPreviewBinding(ConstraintLayout rootView, ImageView ivPlay,
      ImageView ivScreenshot) {
    this.ivPlay = ivPlay;
    this.ivScreenshot = ivScreenshot;
  }

  public static VideoPreviewBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivScreenshot;
      ImageView ivScreenshot = rootView.findViewById(id);
      if (ivScreenshot == null) {
        break missingId;
      }

      // The cast still requires a ConstraintLayout root, even though the constructor does not keep
      // the root.
      return new VideoPreviewBinding((ConstraintLayout) rootView, ivPlay, ivScreenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
