/*
 * Wraps the saved-vendor card layout, whose MaterialCardView root holds a single required
 * VendorInfoView. inflate creates the layout unattached, adds it to parent when asked and
 * delegates to bind. bind looks up viv_vendor and either returns the binding or throws a
 * NullPointerException carrying that id's resource name.
 */
package app.planner.tasks.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import net.wellavik.planner.multi.checklist.presentation.views.VendorInfoView;

import app.resourceids.AppLayouts;
import app.di2.ViewIds;

public final class SavedVendorBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final VendorInfoView vendorInfo;

  public SavedVendorBinding(@NonNull MaterialCardView rootView,
      @NonNull VendorInfoView vendorInfo) {
    this.rootView = rootView;
    this.vendorInfo = vendorInfo;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the card itself, which the cast in bind
    // relies on.
    View root = inflater.inflate(AppLayouts.view_saved_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedVendorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.viv_vendor;
      VendorInfoView vendorInfo = (VendorInfoView) rootView.findViewById(id);
      if (vendorInfo == null) {
        break missingId;
      }

      // With only one lookup, reaching here means viv_vendor was found.
      return new SavedVendorBinding((MaterialCardView) rootView, vendorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
