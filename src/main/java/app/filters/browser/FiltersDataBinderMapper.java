/*
 * Maps the extended filter page's two data-bound layouts to their generated binding classes.
 * getDataBinder confirms the inflated root's tag through check before building a binding, and
 * getLayoutId turns such a tag back into a layout id. Unknown layouts give null and unknown tags
 * give 0, and the multi-root and BR-name lookups always answer null.
 */
package app.filters.browser;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editprofile.ui.FiltersExpandedFragmentBinding;
import app.editprofile.ui.VendorBrowserItemBinding;
import br.com.casamentos.launcher.R;

/**
 * The data-bound layouts of the extended vendor filters (the page and the vendor browser's rows), for
 * DataBindingUtil next to the app's other mappers. A layout's root carries the tag "layout/<name>_0".
 */
public class FiltersDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_filters_expanded) {
            check(view, "fragment_filters_expanded");
            return new FiltersExpandedFragmentBinding(component, view);
        }
        if (layoutId == R.layout.item_vendor_browser) {
            check(view, "item_vendor_browser");
            return new VendorBrowserItemBinding(component, view);
        }
        return null;
    }

    private static void check(View view, String name) {
        Object tag = view.getTag();
        // The tag has to match exactly: for item_vendor_browser the root must carry
        // "layout/item_vendor_browser_0", and a null or different tag throws instead of building a
        // binding.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_filters_expanded_0".equals(tag)) return R.layout.fragment_filters_expanded;
        if ("layout/item_vendor_browser_0".equals(tag)) return R.layout.item_vendor_browser;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
