/*
 * Binds filter sections and their items to the expandable list, creating group rows and item rows
 * from two layouts. Each item row receives the presenter so it can report taps. A group row's
 * secondary text comes from the first of its items whose current flag is true, and the group
 * holder then decides whether to show that text.
 */
package filters.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.casamentos.launcher.R;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import net.wellavik.launcher.providers.model.ProvidersFilterSection;
import filters.presentation.FiltersPresenter;

import net.wellavik.launcher.commons.entities.ProvidersFilter;

public class FiltersAdapter extends ExpandableRecyclerViewAdapter<FilterGroupViewHolder, FilterItemViewHolder> {
    public final FiltersPresenter presenter;

    public FiltersAdapter(FiltersPresenter presenter, List<? extends ExpandableGroup> fg) {
        super(fg);
        this.presenter = presenter;
    }

    @Override
    public void onBindChildViewHolder(FilterItemViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Children are bound only under non-placeholder ProvidersFilterSection groups. The
        // placeholder is built with no items, so it normally has no children.
        final boolean hasGroup = group instanceof ProvidersFilterSection && !((ProvidersFilterSection) group).isSelected();
        if (hasGroup) {
            final ProvidersFilter child = (ProvidersFilter) group.getItems().get(childIndex);
            // Marks the final child as last: with three items, childIndex 2 gives 3 - 1 == 2.
            holder.bind(child, group.getItemCount() - 1 == childIndex);
        }
    }

    @Override
    public void onBindGroupViewHolder(FilterGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        String text = null;
        try {
            // The loop stops at the first current item. If none is current, text stays null and
            // the sector line is hidden.
            for (Object groupItem : group.getItems()) {
                ProvidersFilter subItem = (ProvidersFilter) groupItem;
                if (subItem.getCurrent() != null && subItem.getCurrent()) {
                    text = subItem.getName();
                    break;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Groups passed here must be ProvidersFilterSection instances; otherwise this cast throws.
        holder.bindGroup((ProvidersFilterSection) group, text);
    }

    @Override
    public FilterItemViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filters_item_list_filter, viewGroup, false);
        return new FilterItemViewHolder(presenter, view);
    }

    @Override
    public FilterGroupViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filters_item_list_group_filter, viewGroup, false);
        return new FilterGroupViewHolder(view);
    }

}
