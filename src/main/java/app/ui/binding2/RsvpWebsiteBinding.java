/*
 * Binds a layout rooted in a CoordinatorLayout, exposing its error, loading, message, two check
 * cards and toolbar views. bind looks up seven views in a fixed order and throws, naming the first
 * missing ID. When all seven are found, it builds the binding. The recommended text view must
 * exist but is not stored, and the root is neither stored nor exposed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import net.wellavik.planner.ui.views.checkcard.CheckCardView;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;
import net.wellavik.planner.ui.views.staticinputview.StaticInputView;

import app.di2.ViewIds;

public final class RsvpWebsiteBinding {
  @NonNull
  public final ConnectionErrorView error;

  @NonNull
  public final CorporateLoadingView loading;

  @NonNull
  public final StaticInputView message;

  @NonNull
  public final CheckCardView requestRsvp;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CheckCardView weddingWebsite;

  /**
   * Accepts recommended and the root without storing either; the six remaining views become final
   * fields.
   */
  public RsvpWebsiteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConnectionErrorView error, @NonNull CorporateLoadingView loading,
      @NonNull StaticInputView message, @NonNull TextView recommended,
      @NonNull CheckCardView requestRsvp, @NonNull MaterialToolbar toolbar,
      @NonNull CheckCardView weddingWebsite) {
    this.error = error;
    this.loading = loading;
    this.message = message;
    this.requestRsvp = requestRsvp;
    this.toolbar = toolbar;
    this.weddingWebsite = weddingWebsite;
  }

  @NonNull
  public static RsvpWebsiteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookup order is error, loading, message, recommended, request_rsvp, toolbar,
    // wedding_website. If, say, both loading and toolbar are absent, the exception names loading.
    missingId: {
      id = ViewIds.error;
      ConnectionErrorView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = ViewIds.loading;
      CorporateLoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.message;
      // message is typed as StaticInputView here, not TextView. The assignment casts whatever view
      // carries this ID, so a view of another class fails with ClassCastException rather than with
      // the missing-view message.
      StaticInputView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.recommended;
      TextView recommended = rootView.findViewById(id);
      if (recommended == null) {
        break missingId;
      }

      id = ViewIds.request_rsvp;
      CheckCardView requestRsvp = rootView.findViewById(id);
      if (requestRsvp == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.wedding_website;
      CheckCardView weddingWebsite = rootView.findViewById(id);
      if (weddingWebsite == null) {
        break missingId;
      }

      return new RsvpWebsiteBinding((CoordinatorLayout) rootView, error, loading, message,
          recommended, requestRsvp, toolbar, weddingWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
