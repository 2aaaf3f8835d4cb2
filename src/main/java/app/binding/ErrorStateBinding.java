/*
 * Binds the error-state layout, whose root is a RelativeLayout, and exposes its retry button,
 * heart image, message text and title text. inflate creates the layout and passes it to bind, or
 * bind can be called directly on an inflated view. bind resolves eight children in a fixed order,
 * from the retry button to the title. The first id that findViewById cannot locate beneath the
 * root is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class ErrorStateBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public ErrorStateBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnRetry,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout containerRetryHeart,
      @NonNull ImageView ivHeart, @NonNull ImageView ivIcon, @NonNull View separator,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.btnRetry = btnRetry;
    this.ivHeart = ivHeart;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated error view itself, because attachment is done separately by addView.
    View root = inflater.inflate(LayoutIds.state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      id = ViewIds.btnRetry;
      AppCompatButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // container, containerRetryHeart, ivIcon and separator are all required here, even though
      // only four of the views found become fields.
      id = ViewIds.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.containerRetryHeart;
      RelativeLayout containerRetryHeart = rootView.findViewById(id);
      if (containerRetryHeart == null) {
        break missingId;
      }

      id = ViewIds.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout means this binding only accepts error layouts whose outermost
      // element is a RelativeLayout.
      return new ErrorStateBinding((RelativeLayout) rootView, btnRetry, container,
          containerRetryHeart, ivHeart, ivIcon, separator, tvMessage, tvTitle);
    }
    // The message names the id that broke the block. For example, a layout lacking only ivIcon
    // fails on the fifth lookup and names ViewIds.ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
