/*
 * Binds a caption card, a MaterialCardView root holding body and title texts. inflate creates the
 * card and passes it to bind. bind looks up the body first and then the title, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class WebsiteCaptionBinding {
  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  public WebsiteCaptionBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvBody,
      @NonNull TextView tvTitle) {
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WebsiteCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the caption card itself, since attaching to parent is handled separately below.
    View root = inflater.inflate(LayoutIds.view_website_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebsiteCaptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      id = ViewIds.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws after both lookups succeed.
      return new WebsiteCaptionBinding((MaterialCardView) rootView, tvBody, tvTitle);
    }
    // If only the title is missing, id holds ViewIds.tvTitle and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
