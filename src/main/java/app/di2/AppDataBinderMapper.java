/*
 * Supplies layout-to-binding lookups for data binding: both binding methods look up the layout id
 * in layoutIds, demand a view tag when a positive entry exists, and return null on every path,
 * while a() lists two further mappers to consult.
 */
package app.di2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.main.ui.UiDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends d.l.c_2 {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public ViewDataBinding b(d.l.e_2 component, View view, int layoutId) {
  	// SparseIntArray.get returns 0 for an id with no entry, so an unregistered layout skips the
  	// tag check.
  	int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public ViewDataBinding c(d.l.e_2 component, View[] views, int layoutId) {
    // An empty or null view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public List<d.l.c_2> a() {
    ArrayList<d.l.c_2> result = new ArrayList<d.l.c_2>(2);
    result.add(new d.l.n.b.a());
    result.add(new UiDataBinderMapper());
    return result;
  }
}
