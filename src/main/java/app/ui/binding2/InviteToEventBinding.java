/*
 * Binds a LinearLayout root to a title FormSwitcherView, four KeyValueHorizontalView rows, four
 * nested LinearLayouts and a separator view. bind resolves each of these by its ViewIds constant
 * and stops at the first absent one with a NullPointerException naming its resource. Otherwise it
 * passes them all to the constructor, which stores them unchanged in public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.di2.ViewIds;

import net.wellavik.planner.ui.views.formswitcher.FormSwitcherView;
import net.wellavik.planner.ui.views.keyvaluehorizontal.KeyValueHorizontalView;

public final class InviteToEventBinding {
  public final LinearLayout rootLayout;
  public final FormSwitcherView formSwitcher;

  public final KeyValueHorizontalView attendanceRow;

  public final KeyValueHorizontalView listRow;

  public final KeyValueHorizontalView menuRow;

  public final KeyValueHorizontalView tableRow;

  public final LinearLayout contentLayout;
  public final LinearLayout listLayout;

  public final LinearLayout menuLayout;

  public final LinearLayout propertiesLayout;

  public final LinearLayout tableLayout;

  public final View separatorView;

  public InviteToEventBinding(
      LinearLayout rootLayout,
      FormSwitcherView formSwitcher,
      KeyValueHorizontalView attendanceRow,
      KeyValueHorizontalView listRow,
      KeyValueHorizontalView menuRow,
      KeyValueHorizontalView tableRow,
      LinearLayout contentLayout,
      LinearLayout listLayout,
      LinearLayout menuLayout,
      LinearLayout propertiesLayout,
      LinearLayout tableLayout,
      View separatorView) {
    this.rootLayout = rootLayout;
    this.formSwitcher = formSwitcher;
    this.attendanceRow = attendanceRow;
    this.listRow = listRow;
    this.menuRow = menuRow;
    this.tableRow = tableRow;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.menuLayout = menuLayout;
    this.propertiesLayout = propertiesLayout;
    this.tableLayout = tableLayout;
    this.separatorView = separatorView;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Lookups run in field order, and id is updated before each one so the exception names the first
   * missing view. For instance, if kv_invite_to_event_menu is absent, the title, attendance and
   * list rows have already been found, and the message reports the menu ID.
   */
  public static InviteToEventBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.fsv_invite_to_event_title;
      FormSwitcherView formSwitcher = rootView.findViewById(id);
      if (formSwitcher == null) {
        break missingId;
      }

      id = ViewIds.kv_invite_to_event_attendance;
      KeyValueHorizontalView attendanceRow = rootView.findViewById(id);
      if (attendanceRow == null) {
        break missingId;
      }

      id = ViewIds.kv_invite_to_event_list;
      KeyValueHorizontalView listRow = rootView.findViewById(id);
      if (listRow == null) {
        break missingId;
      }

      id = ViewIds.kv_invite_to_event_menu;
      KeyValueHorizontalView menuRow = rootView.findViewById(id);
      if (menuRow == null) {
        break missingId;
      }

      id = ViewIds.kv_invite_to_event_table;
      KeyValueHorizontalView tableRow = rootView.findViewById(id);
      if (tableRow == null) {
        break missingId;
      }

      // The cast sits between the row lookups and the layout lookups. A root that is not a
      // LinearLayout but holds the first five views therefore throws ClassCastException here,
      // before the remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.ll_invite_to_event_list;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_invite_to_event_menu;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_invite_to_event_properties;
      LinearLayout propertiesLayout = rootView.findViewById(id);
      if (propertiesLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_invite_to_event_table;
      LinearLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = ViewIds.v_invite_to_event_separator;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      // The root is passed twice, so rootLayout and contentLayout end up referring to the same
      // LinearLayout.
      return new InviteToEventBinding((LinearLayout) rootView, formSwitcher, attendanceRow,
          listRow, menuRow, tableRow, rootLayout, listLayout, menuLayout, propertiesLayout,
          tableLayout, separatorView);
    }
    // Only a break reaches here; getResourceName resolves id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
