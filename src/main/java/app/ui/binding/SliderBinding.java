/*
 * Binds the slider layout: a ViewPager plus a budget row with call and request buttons, under a
 * root RelativeLayout. inflate builds the view and passes it to bind, which checks four ids in
 * order and throws with the name of the first one absent. On success every field refers to a view
 * in the same tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import br.com.casamentos.launcher.R;

public final class SliderBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout budgetLayout;

  @NonNull
  public final ImageButton callVendor;

  @NonNull
  public final AppCompatButton requestBudget;

  @NonNull
  public final ViewPager viewPager;

  public SliderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout budgetLayout,
      @NonNull ImageButton callVendor, @NonNull AppCompatButton requestBudget,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.budgetLayout = budgetLayout;
    this.callVendor = callVendor;
    this.requestBudget = requestBudget;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps parent's layout params; the explicit addView below attaches the
    // view only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is budgetLayout, callVendor, requestBudget, viewPager, and id is rewritten before
    // each lookup, so the break carries the id just tried.
    missingId: {
      id = R.id.budgetLayout;
      LinearLayout budgetLayout = rootView.findViewById(id);
      if (budgetLayout == null) {
        break missingId;
      }

      id = R.id.callVendor;
      ImageButton callVendor = rootView.findViewById(id);
      if (callVendor == null) {
        break missingId;
      }

      id = R.id.requestBudget;
      AppCompatButton requestBudget = rootView.findViewById(id);
      if (requestBudget == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes last, after every child has been found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new SliderBinding((RelativeLayout) rootView, budgetLayout, callVendor, requestBudget,
          viewPager);
    }
    // For example, with only viewPager absent, the first three lookups pass and the message ends
    // with ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
