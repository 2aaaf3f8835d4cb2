/*
 * Binds a reject list item. bind looks up four views under a ConstraintLayout root in a fixed
 * order and constructs the binding only when all are present. The binding holds the root, the
 * reject image and the title. A missing ID stops the search and raises a NullPointerException
 * naming it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class RejectItemBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivReject;

  public final TextView title;

  public RejectItemBinding(ConstraintLayout rootView, View bottomSeparator, ImageView ivReject,
      LinearLayout llItem, TextView title) {
    this.rootView = rootView;
    this.ivReject = ivReject;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RejectItemBinding bind(View rootView) {
    int id;
    // id is written before each search, so a break leaves it naming the missing view. For example,
    // a missing ll_item leaves id as ViewIds.ll_item, and title is not searched.
    missingId: {
      id = ViewIds.bottom_separator;
      View bottomSeparator = rootView.findViewById(id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = ViewIds.iv_reject;
      ImageView ivReject = (ImageView) rootView.findViewById(id);
      if (ivReject == null) {
        break missingId;
      }

      id = ViewIds.ll_item;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new RejectItemBinding((ConstraintLayout) rootView, bottomSeparator, ivReject, llItem,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
