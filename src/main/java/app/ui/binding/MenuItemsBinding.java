/*
 * Binds a layout whose root is a LinearLayout containing one required expandable list with id
 * R.id.menuItems. If the list is absent, bind throws NullPointerException naming that id.
 * Otherwise it returns a binding that exposes the root and the list as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import br.com.casamentos.launcher.R;

import net.wellavik.launcher.helpers.AnimatedExpandableListView;

public final class MenuItemsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnimatedExpandableListView menuItems;

  public MenuItemsBinding(@NonNull LinearLayout rootView, @NonNull AnimatedExpandableListView menuItems,
      @NonNull LinearLayout rootView1) {
    this.menuItems = menuItems;
    this.rootView = rootView1;
  }

  @NonNull
  public static MenuItemsBinding bind(@NonNull View rootView) {
    int id = R.id.menuItems;
    AnimatedExpandableListView menuItems = rootView.findViewById(id);
    if (menuItems == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Cast after the list check, so a missing list is reported before a wrong root type could
    // raise ClassCastException.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new MenuItemsBinding((LinearLayout) rootView, menuItems, rootView1);
  }
}
