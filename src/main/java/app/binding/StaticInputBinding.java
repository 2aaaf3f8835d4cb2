/*
 * Binds a labelled text input row, a LinearLayout root holding an emoji-capable edit text, error
 * and title texts, and a separator. inflate creates the row and passes it to bind. bind resolves
 * the four children in order, from the input to the separator, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatEditText;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class StaticInputBinding {
  @NonNull
  public final EmojiAppCompatEditText etInput;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator;

  public StaticInputBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatEditText etInput, @NonNull TextView tvError,
      @NonNull TextView tvTitle, @NonNull View vSeparator) {
    this.etInput = etInput;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @NonNull
  public static StaticInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the row itself rather than parent, because attaching, if requested, happens
    // afterwards through addView.
    View root = inflater.inflate(LayoutIds.view_static_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      id = ViewIds.etInput;
      EmojiAppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // The error text view must exist even if it stays empty, or bind fails here.
      id = ViewIds.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups have succeeded.
      return new StaticInputBinding((LinearLayout) rootView, etInput, tvError, tvTitle, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
