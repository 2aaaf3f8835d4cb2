/*
 * Binds the loading-state layout, a RelativeLayout root containing a container and a GIF image
 * view. inflate creates the layout and passes it to bind. bind requires both children, reports a
 * missing one by name, and keeps only the GIF view as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.droidsonroids.gif.GifImageView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class LoadingStateBinding {
  @NonNull
  public final GifImageView ivGif;

  public LoadingStateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull GifImageView ivGif, @NonNull RelativeLayout rootLayout) {
    this.ivGif = ivGif;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's return value is the loading root itself, because it is not attached here.
    View root = inflater.inflate(LayoutIds.state_loading_corporate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      // The container must exist under the root, or bind stops before looking for the GIF.
      id = ViewIds.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.ivGif;
      GifImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      // The root cast is done once, and the same RelativeLayout object is passed as both the first
      // and the last constructor argument.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new LoadingStateBinding(rootLayout, container, ivGif, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
