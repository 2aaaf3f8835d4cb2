/*
 * Binds a layout rooted in a CoordinatorLayout that shows a cover image, names, date, event,
 * location, message, website link and two action buttons, plus error and loading views. bind
 * resolves seventeen child views by ID in a fixed order and throws on the first one absent, naming
 * its resource. Otherwise it casts the root and passes everything to the constructor. The
 * constructor stores the root and fifteen of the views; the inner constraint layout and the submit
 * card are required by bind but not kept. getRoot returns the stored root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.di2.ViewIds;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public final class WeddingInfoBinding {
  /**
   * Kept so getRoot can return it; it is the view that every lookup in bind searched.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton confirmAssistance;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView couplesNames;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConnectionErrorView error;

  @NonNull
  public final TextView event;

  @NonNull
  public final CorporateLoadingView loading;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton sendToYourGuests;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout websiteContainer;

  @NonNull
  public final TextView weddingUrl;

  /**
   * The parameters follow the lookup order in bind. constraintLayout and submitContainer are
   * accepted but not assigned, so nothing reads them after construction.
   */
  public WeddingInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backButton,
      @NonNull MaterialButton confirmAssistance, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout content, @NonNull TextView couplesNames,
      @NonNull ImageView coverImage, @NonNull TextView date,
      @NonNull ConnectionErrorView error, @NonNull TextView event,
      @NonNull CorporateLoadingView loading, @NonNull TextView location,
      @NonNull TextView message, @NonNull MaterialButton sendToYourGuests,
      @NonNull MaterialCardView submitContainer, @NonNull TextView title,
      @NonNull LinearLayout websiteContainer, @NonNull TextView weddingUrl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmAssistance = confirmAssistance;
    this.content = content;
    this.couplesNames = couplesNames;
    this.coverImage = coverImage;
    this.date = date;
    this.error = error;
    this.event = event;
    this.loading = loading;
    this.location = location;
    this.message = message;
    this.sendToYourGuests = sendToYourGuests;
    this.title = title;
    this.websiteContainer = websiteContainer;
    this.weddingUrl = weddingUrl;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeddingInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The sequence is alphabetical by ID name, and the exception reports whichever missing view
    // comes first in it. For example, with both date and weddingUrl absent, the message names
    // date.
    missingId: {
      id = ViewIds.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.confirmAssistance;
      MaterialButton confirmAssistance = rootView.findViewById(id);
      if (confirmAssistance == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      // Fetched only to prove it exists: a layout without this inner ConstraintLayout cannot be
      // bound, even though the binding never exposes it.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.couplesNames;
      TextView couplesNames = rootView.findViewById(id);
      if (couplesNames == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.error;
      ConnectionErrorView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = ViewIds.event;
      TextView event = rootView.findViewById(id);
      if (event == null) {
        break missingId;
      }

      id = ViewIds.loading;
      CorporateLoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = ViewIds.message;
      // Here message is a plain TextView, while RsvpWebsiteBinding reads the same ViewIds.message
      // as a StaticInputView. The expected class is decided by each binding, not by the shared ID.
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.sendToYourGuests;
      MaterialButton sendToYourGuests = rootView.findViewById(id);
      if (sendToYourGuests == null) {
        break missingId;
      }

      id = ViewIds.submit_container;
      // Like constraintLayout, this view is required for bind to succeed but is not stored.
      MaterialCardView submitContainer = rootView.findViewById(id);
      if (submitContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.websiteContainer;
      LinearLayout websiteContainer = rootView.findViewById(id);
      if (websiteContainer == null) {
        break missingId;
      }

      id = ViewIds.weddingUrl;
      TextView weddingUrl = rootView.findViewById(id);
      if (weddingUrl == null) {
        break missingId;
      }

      // The root cast happens last, after all seventeen lookups. A root that is not a
      // CoordinatorLayout therefore surfaces as ClassCastException only when every child was
      // found.
      return new WeddingInfoBinding((CoordinatorLayout) rootView, backButton, confirmAssistance,
          constraintLayout, content, couplesNames, coverImage, date, error, event, loading,
          location, message, sendToYourGuests, submitContainer, title, websiteContainer,
          weddingUrl);
    }
    // The break leaves id at the failed lookup, and getResourceName converts it to its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
