/*
 * Binds a card layout whose root is a MaterialCardView and exposes four of its children as final
 * fields: a check view, a content row, and title and subtitle texts. Callers either call inflate,
 * which creates the layout and passes its root to bind, or call bind on a view that was already
 * inflated. bind looks up each child by id in a fixed order and throws a NullPointerException that
 * names the first id it cannot find. A binding object is therefore only built when every required
 * child was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import net.wellavik.planner.ui.views.check.CheckView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class CheckCardBinding {
  @NonNull
  public final CheckView ivCheck;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public CheckCardBinding(@NonNull MaterialCardView rootView, @NonNull CheckView ivCheck,
      @NonNull LinearLayout llContent, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.ivCheck = ivCheck;
    this.llContent = llContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CheckCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated card as the return value, while parent still supplies
    // layout params. With true, the inflater would return parent itself, and bind would search the
    // wrong view. When attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(LayoutIds.view_check_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    // Lookups run in this order, so when two views are missing only the earlier one is reported.
    missingId: {
      id = ViewIds.ivCheck;
      CheckView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a MaterialCardView throws
      // ClassCastException, but only after every lookup has succeeded.
      return new CheckCardBinding((MaterialCardView) rootView, ivCheck, llContent, tvSubtitle,
          tvTitle);
    }
    // id still holds the id that failed. For example, if the subtitle lookup fails, id is
    // ViewIds.tvSubtitle, and getResourceName turns that number into the resource's readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
