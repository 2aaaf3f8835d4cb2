/*
 * Binds the analytics screen. bind looks up seven views under a FrameLayout root in a fixed order,
 * then hands them to the constructor, which stores each one under its ID-based name. The root is
 * cast but not stored, and no getRoot is offered. A missing view stops the search and raises a
 * NullPointerException that names the ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import net.wellavik.planner.multi.guestlist.presentation.views.AnalyticsHeaderView;
import net.wellavik.planner.multi.guestlist.presentation.views.AnalyticsSectionView;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

import app.di2.ViewIds;

public final class AnalyticsBinding {
  public final AnalyticsHeaderView ahvHeader;

  public final AnalyticsSectionView asvAge;

  public final AnalyticsSectionView asvGroup;

  public final AnalyticsSectionView asvMenu;

  public final ConnectionErrorView ceError;

  public final CorporateLoadingView clLoading;

  public final NestedScrollView svContent;

  public AnalyticsBinding(FrameLayout rootView, AnalyticsHeaderView ahvHeader,
      AnalyticsSectionView asvAge, AnalyticsSectionView asvGroup, AnalyticsSectionView asvMenu,
      ConnectionErrorView ceError, CorporateLoadingView clLoading, NestedScrollView svContent) {
    this.ahvHeader = ahvHeader;
    this.asvAge = asvAge;
    this.asvGroup = asvGroup;
    this.asvMenu = asvMenu;
    this.ceError = ceError;
    this.clLoading = clLoading;
    this.svContent = svContent;
  }

  public static AnalyticsBinding bind(View rootView) {
    int id;
    // Setting id before each findViewById means a break leaves the failing ID in id. For example,
    // a layout lacking the menu section breaks with id equal to ViewIds.asv_menu, and ce_error,
    // cl_loading and sv_content are never searched.
    missingId: {
      id = ViewIds.ahv_header;
      AnalyticsHeaderView ahvHeader = (AnalyticsHeaderView) rootView.findViewById(id);
      if (ahvHeader == null) {
        break missingId;
      }

      id = ViewIds.asv_age;
      // asv_age, asv_group and asv_menu are three separate IDs of the same view type; each is
      // searched on its own, so all three must exist in the layout.
      AnalyticsSectionView asvAge = (AnalyticsSectionView) rootView.findViewById(id);
      if (asvAge == null) {
        break missingId;
      }

      id = ViewIds.asv_group;
      AnalyticsSectionView asvGroup = (AnalyticsSectionView) rootView.findViewById(id);
      if (asvGroup == null) {
        break missingId;
      }

      id = ViewIds.asv_menu;
      AnalyticsSectionView asvMenu = (AnalyticsSectionView) rootView.findViewById(id);
      if (asvMenu == null) {
        break missingId;
      }

      id = ViewIds.ce_error;
      ConnectionErrorView ceError = (ConnectionErrorView) rootView.findViewById(id);
      if (ceError == null) {
        break missingId;
      }

      // ViewIds.cl_loading is the same constant that AddTableBinding and
      // ContactSelectionBottomSheetBinding look up. Each layout must carry its own view with this
      // ID.
      id = ViewIds.cl_loading;
      CorporateLoadingView clLoading = (CorporateLoadingView) rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = ViewIds.sv_content;
      NestedScrollView svContent = (NestedScrollView) rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must itself be a FrameLayout, or
      // the cast throws ClassCastException.
      return new AnalyticsBinding((FrameLayout) rootView, ahvHeader, asvAge, asvGroup, asvMenu,
          ceError, clLoading, svContent);
    }
    // Resolves the failed ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
