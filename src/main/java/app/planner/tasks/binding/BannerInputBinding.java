/*
 * Binds the banner input layout's two required children, an EditText and its title TextView, into
 * final fields. inflate creates the view from the layout without attaching, adds it to parent when
 * asked, then calls bind. bind checks the input first, then the title, and throws with the missing
 * view's resource name. No field keeps the root view.
 */
package app.planner.tasks.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resourceids.AppLayouts;
import app.di2.ViewIds;

public final class BannerInputBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView inputTitle;

  public BannerInputBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView inputTitle) {
    this.input = input;
    this.inputTitle = inputTitle;
  }

  @NonNull
  public static BannerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.view_banner_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.etInput;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.tvInputTitle;
      TextView inputTitle = (TextView) rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root type fails with
      // ClassCastException.
      return new BannerInputBinding((LinearLayout) rootView, input, inputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
