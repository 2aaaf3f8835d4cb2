/*
 * Collects the floating controls of the home screen: the pusher badge, bubble and rounded image,
 * the snackbar frame, the floating action button with its center text, the button row and the tab
 * host. bind looks up all eight children in declaration order under the given root and stops at
 * the first absent one. The constructor accepts the root ConstraintLayout but assigns only the
 * child views, and the class has no inflate or getRoot, so whoever calls bind keeps its own
 * reference to the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.casamentos.launcher.R;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

import net.wellavik.launcher.helpers.MaterialTabHost;

public final class HomeFloatingBinding {
  public final TextView badgePusher;

  public final BubbleTextView bubblePusher;

  public final FrameLayout flBottomSnackBar;

  public final FloatingActionButton floatingActionButton;

  public final TextView floatingCenterTextView;

  public final RelativeLayout rlFloatingButtons;

  public final RoundedImageView roundedImageViewPusher;

  public final MaterialTabHost tabhost;

  /**
   * bind casts its argument to ConstraintLayout before passing it here, so binding a root of any
   * other class throws ClassCastException before this constructor runs.
   */
  public HomeFloatingBinding(ConstraintLayout rootView, TextView badgePusher,
      BubbleTextView bubblePusher, FrameLayout flBottomSnackBar,
      FloatingActionButton floatingActionButton,
      TextView floatingCenterTextView, RelativeLayout rlFloatingButtons,
      RoundedImageView roundedImageViewPusher, MaterialTabHost tabhost) {
    this.badgePusher = badgePusher;
    this.bubblePusher = bubblePusher;
    this.flBottomSnackBar = flBottomSnackBar;
    this.floatingActionButton = floatingActionButton;
    this.floatingCenterTextView = floatingCenterTextView;
    this.rlFloatingButtons = rlFloatingButtons;
    this.roundedImageViewPusher = roundedImageViewPusher;
    this.tabhost = tabhost;
  }

  public static HomeFloatingBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      // Lookups run in this order; when several views are missing, the exception names only the
      // first, here badgePusher, and later ids are never checked.
      id = R.id.badgePusher;
      TextView badgePusher = rootView.findViewById(id);
      if (badgePusher == null) {
        break missingId;
      }

      id = R.id.bubblePusher;
      BubbleTextView bubblePusher = rootView.findViewById(id);
      if (bubblePusher == null) {
        break missingId;
      }

      id = R.id.flBottomSnackBar;
      FrameLayout flBottomSnackBar = rootView.findViewById(id);
      if (flBottomSnackBar == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floatingCenterTextView;
      TextView floatingCenterTextView = rootView.findViewById(id);
      if (floatingCenterTextView == null) {
        break missingId;
      }

      id = R.id.rlFloatingButtons;
      RelativeLayout rlFloatingButtons = rootView.findViewById(id);
      if (rlFloatingButtons == null) {
        break missingId;
      }

      id = R.id.roundedImageViewPusher;
      RoundedImageView roundedImageViewPusher = rootView.findViewById(id);
      if (roundedImageViewPusher == null) {
        break missingId;
      }

      id = R.id.tabhost;
      // MaterialTabHost is the app's own class; the view under R.id.tabhost must be that class or
      // a subclass for this assignment to succeed.
      MaterialTabHost tabhost = rootView.findViewById(id);
      if (tabhost == null) {
        break missingId;
      }

      return new HomeFloatingBinding((ConstraintLayout) rootView, badgePusher, bubblePusher,
          flBottomSnackBar, floatingActionButton, floatingCenterTextView, rlFloatingButtons,
          roundedImageViewPusher, tabhost);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
