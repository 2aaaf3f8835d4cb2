/*
 * Binds a seen indicator image and a timestamp text under a LinearLayout root. Only bind is
 * offered, so the caller supplies an already inflated view. The seen icon is looked up before the
 * timestamp, and the first one missing is reported by its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.di2.ViewIds;

public final class SeenTimestampBinding {
  @NonNull
  public final AppCompatImageView seen;

  @NonNull
  public final AppCompatTextView timestamp;

  public SeenTimestampBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView seen,
      @NonNull AppCompatTextView timestamp) {
    this.seen = seen;
    this.timestamp = timestamp;
  }

  @NonNull
  public static SeenTimestampBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      id = ViewIds.seen;
      AppCompatImageView seen = rootView.findViewById(id);
      if (seen == null) {
        break missingId;
      }

      id = ViewIds.timestamp;
      AppCompatTextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout fails this cast with ClassCastException, after both
      // children were found.
      return new SeenTimestampBinding((LinearLayout) rootView, seen, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
