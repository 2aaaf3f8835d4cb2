/*
 * Holds typed references to the views of a screen whose root is a CoordinatorLayout, and builds
 * them through the static bind method. bind looks up each required child by its ViewIds constant
 * in a fixed order. It wraps three of those children (cards, form, templateDropdown) in their own
 * binding classes. The holder is constructed only once every lookup has succeeded; otherwise the
 * first missing view aborts with a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.di2.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public final class ActivityFormBinding {
  public final CoordinatorLayout rootLayout;
  public final SwitchCardsBinding cards;

  public final ConnectionErrorView connectionError;

  public final CorporateLoadingView loadingView;

  public final ImageView coverImage;

  public final EventInfoBinding form;

  public final ScrollView scrollView;

  public final MaterialButton send;

  public final MaterialCardView submitContainer;

  public final TemplateCardBinding templateDropdown;

  public final MaterialToolbar toolbar;
  public final TextView uploadPhoto;

  /**
   * Stores each argument as given and checks none for null; bind is the path that ensures every
   * one was found, so direct callers take on that duty.
   */
  public ActivityFormBinding(
      CoordinatorLayout rootLayout,
      SwitchCardsBinding cardsBinding,
      ConnectionErrorView connectionError,
      CorporateLoadingView loadingView,
      ImageView coverImage,
      EventInfoBinding formBinding,
      ScrollView scrollView,
      MaterialButton sendButton,
      MaterialCardView submitContainer,
      TemplateCardBinding dropdownBinding,
      MaterialToolbar toolbar,
      TextView uploadPhoto) {
    this.rootLayout = rootLayout;
    this.cards = cardsBinding;
    this.connectionError = connectionError;
    this.loadingView = loadingView;
    this.coverImage = coverImage;
    this.form = formBinding;
    this.scrollView = scrollView;
    this.send = sendButton;
    this.submitContainer = submitContainer;
    this.templateDropdown = dropdownBinding;
    this.toolbar = toolbar;
    this.uploadPhoto = uploadPhoto;
  }

  /**
   * Returns the same object that bind received as rootView, cast to CoordinatorLayout.
   */
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Searches rootView and its descendants with findViewById. id is reassigned before each lookup,
   * so when a lookup returns null and control breaks out of the labelled block, id still holds the
   * ID that failed. For example, if the scroll view is absent, cards through form were found, id
   * equals ViewIds.scroll and the message names that resource.
   */
  public static ActivityFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.cards;
      View cards = rootView.findViewById(id);
      if (cards == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the later lookups
      // run.
      SwitchCardsBinding cardsBinding = SwitchCardsBinding.bind(cards);

      id = ViewIds.ceError;
      ConnectionErrorView connectionError = rootView.findViewById(id);
      if (connectionError == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      CorporateLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.form;
      View form = rootView.findViewById(id);
      if (form == null) {
        break missingId;
      }
      EventInfoBinding formBinding = EventInfoBinding.bind(form);

      id = ViewIds.scroll;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.send;
      MaterialButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.submit_container;
      MaterialCardView submitContainer = rootView.findViewById(id);
      if (submitContainer == null) {
        break missingId;
      }

      id = ViewIds.templateDropdown;
      View templateDropdown = rootView.findViewById(id);
      if (templateDropdown == null) {
        break missingId;
      }
      TemplateCardBinding dropdownBinding = TemplateCardBinding.bind(templateDropdown);

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.uploadPhoto;
      TextView uploadPhoto = rootView.findViewById(id);
      if (uploadPhoto == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a CoordinatorLayout
      // fails with ClassCastException instead of the missing-view error.
      return new ActivityFormBinding((CoordinatorLayout) rootView, cardsBinding, connectionError,
          loadingView, coverImage, formBinding, scrollView, sendButton, submitContainer,
          dropdownBinding, toolbar, uploadPhoto);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name,
    // and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
