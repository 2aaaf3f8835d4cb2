/*
 * Binds a layout whose root is itself a RecyclerView and exposes it twice: as rootView, through
 * getRoot, and as selectorList. No child lookup is done, so the only failures are a null root or a
 * root of another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.LayoutIds;

public final class SimpleSelectorBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView selectorList;

  public SimpleSelectorBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView selectorList) {
    this.rootView = rootView;
    this.selectorList = selectorList;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_simple_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSelectorBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming the parameter, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so selectorList and rootView always end up as the same object.
    RecyclerView selectorList = (RecyclerView) rootView;

    return new SimpleSelectorBinding((RecyclerView) rootView, selectorList);
  }
}
