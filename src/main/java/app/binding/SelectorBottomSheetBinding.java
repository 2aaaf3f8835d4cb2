/*
 * Binds a bottom-sheet selector screen with a CoordinatorLayout root. Its children are a
 * connection-error view, a loading view, the list RecyclerView, cancel and title texts, a title
 * separator, and a fullscreen view. Unlike most bindings here, it keeps the root and returns it
 * through getRoot. inflate creates the sheet and passes it to bind. bind resolves seven children
 * in a fixed order and reports the first one missing by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public final class SelectorBottomSheetBinding {
  /**
   * This is the same object bind received, cast, so getRoot returns the view the layout was
   * inflated into.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConnectionErrorView ceError;

  @NonNull
  public final CorporateLoadingView clLoading;

  @NonNull
  public final RecyclerView rvBottomSheetSelectorList;

  @NonNull
  public final TextView tvBottomSheetSelectorCancel;

  @NonNull
  public final TextView tvBottomSheetSelectorTitle;

  @NonNull
  public final View viewFullscreen;

  public SelectorBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConnectionErrorView ceError, @NonNull CorporateLoadingView clLoading,
      @NonNull RecyclerView rvBottomSheetSelectorList,
      @NonNull TextView tvBottomSheetSelectorCancel,
      @NonNull TextView tvBottomSheetSelectorTitle,
      @NonNull View vBottomSheetSelectorTitleSeparator, @NonNull View viewFullscreen) {
    this.rootView = rootView;
    this.ceError = ceError;
    this.clLoading = clLoading;
    this.rvBottomSheetSelectorList = rvBottomSheetSelectorList;
    this.tvBottomSheetSelectorCancel = tvBottomSheetSelectorCancel;
    this.tvBottomSheetSelectorTitle = tvBottomSheetSelectorTitle;
    this.viewFullscreen = viewFullscreen;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the CoordinatorLayout that bind and getRoot rely on,
    // rather than parent.
    View root = inflater.inflate(LayoutIds.fragment_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      // The error and loading views are looked up first, so if the error view is missing that is
      // what is reported.
      id = ViewIds.ceError;
      ConnectionErrorView ceError = rootView.findViewById(id);
      if (ceError == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      CorporateLoadingView clLoading = rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = ViewIds.rvBottomSheetSelectorList;
      RecyclerView rvBottomSheetSelectorList = rootView.findViewById(id);
      if (rvBottomSheetSelectorList == null) {
        break missingId;
      }

      id = ViewIds.tvBottomSheetSelectorCancel;
      TextView tvBottomSheetSelectorCancel = rootView.findViewById(id);
      if (tvBottomSheetSelectorCancel == null) {
        break missingId;
      }

      id = ViewIds.tvBottomSheetSelectorTitle;
      TextView tvBottomSheetSelectorTitle = rootView.findViewById(id);
      if (tvBottomSheetSelectorTitle == null) {
        break missingId;
      }

      // The title separator must be present for bind to succeed. Its id is reported here if it is
      // missing.
      id = ViewIds.vBottomSheetSelectorTitleSeparator;
      View vBottomSheetSelectorTitleSeparator = rootView.findViewById(id);
      if (vBottomSheetSelectorTitleSeparator == null) {
        break missingId;
      }

      // The id constant is named differently from the field it fills. Renaming either one means
      // changing this lookup.
      id = ViewIds.view_fullscreen;
      View viewFullscreen = rootView.findViewById(id);
      if (viewFullscreen == null) {
        break missingId;
      }

      // All seven children and the cast root go to the constructor, which stores the root and six
      // of the children.
      return new SelectorBottomSheetBinding((CoordinatorLayout) rootView, ceError, clLoading,
          rvBottomSheetSelectorList, tvBottomSheetSelectorCancel, tvBottomSheetSelectorTitle,
          vBottomSheetSelectorTitleSeparator, viewFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
