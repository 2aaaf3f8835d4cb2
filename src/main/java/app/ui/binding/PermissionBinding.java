/*
 * Binds the permission screen layout, exposing two buttons and a GIF view from a root
 * ConstraintLayout. inflate creates the view from the layout and calls bind. bind requires five
 * ids, including a title and a subtitle, and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.casamentos.launcher.R;

import pl.droidsonroids.gif.GifImageView;

public final class PermissionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dismiss;

  @NonNull
  public final AppCompatButton enable;

  @NonNull
  public final GifImageView gifImageView;

  public PermissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton dismiss,
      @NonNull AppCompatButton enable, @NonNull GifImageView gifImageView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.enable = enable;
    this.gifImageView = gifImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false with a parent lets the inflater apply parent's layout params, while
    // the flag below decides whether the view is attached.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run dismiss, enable, gifImageView, subtitle, title, so when several views are
    // absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.dismiss;
      AppCompatButton dismiss = rootView.findViewById(id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.enable;
      AppCompatButton enable = rootView.findViewById(id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = rootView.findViewById(id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrongly typed root that is also
      // missing a child reports the missing id, not a ClassCastException.
      return new PermissionBinding((ConstraintLayout) rootView, dismiss, enable, gifImageView,
          subtitle, title);
    }
    // With only subtitle absent, id holds R.id.subtitle at the break and the message ends with
    // ":id/subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
