/*
 * Binds a profile form. bind looks up twelve views under a CoordinatorLayout root, always in the
 * same order. When all twelve are found, the constructor keeps the root, the cancel and save text
 * views, the path text view, four input views and the error and loading views. The first ID not
 * found ends the search with a NullPointerException that names it. getRoot returns the root given
 * to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;
import net.wellavik.planner.ui.views.staticinputview.StaticInputView;

import app.di2.ViewIds;

public final class ProfileFormBinding {
  public final CoordinatorLayout rootView;

  public final TextView cancel;

  public final StaticInputView date;

  /**
   * Connection error view found under ViewIds.error.
   */
  public final ConnectionErrorView errorView;

  /**
   * Loading view found under ViewIds.loading.
   */
  public final CorporateLoadingView loadingView;

  public final StaticInputView partnerName;

  public final TextView path;

  public final TextView save;

  public final StaticInputView url;

  public final StaticInputView userName;

  /**
   * Only error and loading are renamed, to errorView and loadingView. The other stored fields keep
   * the same name as their ID constant.
   */
  public ProfileFormBinding(CoordinatorLayout rootView, TextView cancel, StaticInputView date,
      ConnectionErrorView error, CorporateLoadingView loading, TextView message,
      StaticInputView partnerName, TextView path, TextView save, View separator, TextView title,
      StaticInputView url, StaticInputView userName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.date = date;
    this.errorView = error;
    this.loadingView = loading;
    this.partnerName = partnerName;
    this.path = path;
    this.save = save;
    this.url = url;
    this.userName = userName;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ProfileFormBinding bind(View rootView) {
    int id;
    // Because id is assigned before every lookup, a break leaves it holding the failed ID. For
    // example, a form without partnerName breaks with id equal to ViewIds.partnerName, and path,
    // save, separator, title, url and userName are not searched.
    missingId: {
      id = ViewIds.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = ViewIds.date;
      StaticInputView date = (StaticInputView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.error;
      ConnectionErrorView error = (ConnectionErrorView) rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = ViewIds.loading;
      CorporateLoadingView loading = (CorporateLoadingView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.partnerName;
      StaticInputView partnerName = (StaticInputView) rootView.findViewById(id);
      if (partnerName == null) {
        break missingId;
      }

      id = ViewIds.path;
      TextView path = (TextView) rootView.findViewById(id);
      if (path == null) {
        break missingId;
      }

      id = ViewIds.save;
      TextView save = (TextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // ViewIds.title is the same constant ActionItemBinding, RejectItemBinding, SwitchItemBinding
      // and TitleBinding search, so each of those layouts carries a view with this ID.
      id = ViewIds.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.url;
      StaticInputView url = (StaticInputView) rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      id = ViewIds.userName;
      StaticInputView userName = (StaticInputView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All twelve views were found. The root must be a CoordinatorLayout, or the cast throws
      // ClassCastException.
      return new ProfileFormBinding((CoordinatorLayout) rootView, cancel, date, error, loading,
          message, partnerName, path, save, separator, title, url, userName);
    }
    // Resolves the failed ID into a resource name so the message identifies which form view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
