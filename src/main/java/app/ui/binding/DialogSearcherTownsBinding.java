/*
 * Wraps the views of the dialog_searcher_towns layout in typed final fields, so callers reach the
 * search field, loading bar, close area, list and delete text without repeated lookups. Callers
 * either build the layout through inflate, which then calls bind, or pass an already inflated root
 * straight to bind. bind looks up each required child by id and throws at the first one it cannot
 * find, so a binding that is built never holds a null child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

public final class DialogSearcherTownsBinding {
  /**
   * The inflated root, returned by getRoot; bind casts its argument to RelativeLayout, so the
   * layout's root must be that class or a ClassCastException is thrown.
   */
  public final RelativeLayout rootView;

  public final EditText etWhere;

  public final ProgressBar pbLoading;

  public final RelativeLayout rlClose;

  public final RecyclerView rvList;

  public final TextView tvDelete;

  public DialogSearcherTownsBinding(RelativeLayout rootView, EditText etWhere,
      ProgressBar pbLoading, RelativeLayout rlClose,
      RecyclerView rvList, TextView tvDelete) {
    this.rootView = rootView;
    this.etWhere = etWhere;
    this.pbLoading = pbLoading;
    this.rlClose = rlClose;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogSearcherTownsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching; the view is
    // added by hand afterwards, so a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_searcher_towns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSearcherTownsBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.etWhere;
      EditText etWhere = rootView.findViewById(id);
      if (etWhere == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new DialogSearcherTownsBinding((RelativeLayout) rootView, etWhere, pbLoading, rlClose,
          rvList, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
