/*
 * Renders a group row of the expandable filter list. The selected placeholder section shows only a
 * header. Any other section shows its name, the name of its current item and an arrow. The
 * GroupViewHolder hooks expand() and collapse() rotate the arrow over 300 ms and swap the row
 * background. bindSector uses the same routines with zero duration, so the arrow reflects the
 * bound data at once.
 */
package filters.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.casamentos.launcher.R;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import net.wellavik.launcher.providers.model.ProvidersFilterSection;

import net.wellavik.launcher.commons.entities.ProvidersFilter;

public class FilterGroupViewHolder extends GroupViewHolder {

    public FrameLayout groupContainer;
    public TextView nameView;
    public TextView sectorView;
    public View arrowView;
    public TextView headerView;


    public FilterGroupViewHolder(View itemView) {
        super(itemView);
        findViews();
    }

    /**
     * Whether the row is a header or a group depends only on the section's selected flag, which
     * mapFilters sets on the placeholder alone.
     */
    public void bindGroup(ProvidersFilterSection data, String text) {
        if (data.isSelected()) {
            groupContainer.setVisibility(View.GONE);
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
            groupContainer.setVisibility(View.VISIBLE);
            setGroupName(data.getName());
            bindSector(data, text);
        }
    }

    public final void findViews() {
        groupContainer = itemView.findViewById(R.id.containerGroup);
        nameView = itemView.findViewById(R.id.item_filter_group_tv_name);
        sectorView = itemView.findViewById(R.id.item_filter_group_tv_sector);
        arrowView = itemView.findViewById(R.id.item_filter_group_ic_arrow);
        headerView = itemView.findViewById(R.id.tvHeader);
    }

    public final void setGroupName(String groupName) {
        nameView.setText(groupName);
    }

    @Override
    public void expand() {
        expandGroup(false);
    }

    @Override
    public void collapse() {
        collapseGroup(false);
    }

    /**
     * Turns the arrow from 180 back to 0 degrees around its own centre. The collapsed arrow sits
     * at 0 degrees and the expanded one at 180.
     */
    public final void collapseGroup(boolean skipAnimation) {
        itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_rounded_border));
        float from = 180;
        float to = 0;
        float pivotXValue = 0.5f;
        float pivotYValue = 0.5f;
        Animation rotateAnimation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, pivotXValue,
                Animation.RELATIVE_TO_SELF, pivotYValue);

        // A zero duration sets the final angle immediately when a row is bound, with no visible
        // spin.
        rotateAnimation.setDuration(skipAnimation ? 0 : 300);
        // Keeps the arrow at the end angle after the animation finishes; without it, the view
        // returns to its layout rotation.
        rotateAnimation.setFillAfter(true);
        arrowView.startAnimation(rotateAnimation);
    }

    public final void expandGroup(boolean skipAnimation) {
        // Uses the top-rounded background while the row is expanded and the fully rounded one
        // while collapsed.
        itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_rounded_top_border));
        float from = 0;
        float to = 180;
        float pivotXValue = 0.5f;
        float pivotYValue = 0.5f;
        Animation rotateAnimation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, pivotXValue,
                Animation.RELATIVE_TO_SELF, pivotYValue);

        rotateAnimation.setDuration(skipAnimation ? 0 : 300);
        rotateAnimation.setFillAfter(true);
        arrowView.startAnimation(rotateAnimation);
    }

    /**
     * Decides whether to show the current item's name under the group name. Example: with items
     * "All", "A" and "B", a current "All" matches the first item, so the text is hidden and the
     * arrow is collapsed. A current "B" is shown and the arrow points to 180 degrees. This changes
     * only the arrow and the text, not the list's expansion state.
     */
    public final void bindSector(ProvidersFilterSection filterSection, String selectedText) {
        if (filterSection != null && filterSection.getItems() != null && filterSection.getItems().size() > 0) {
            ProvidersFilter item = filterSection.getItems().get(0);
            if (item != null && item.getName() != null && item.getName().equals(selectedText)) {
                selectedText = null;
            }
        }
        // A null or empty text, including one cleared above, hides the sector line.
        if (!TextUtils.isEmpty(selectedText)) {
            sectorView.setVisibility(View.VISIBLE);
            sectorView.setText(selectedText);
            expandGroup(true);
        } else {
            sectorView.setVisibility(View.GONE);
            collapseGroup(true);
        }
    }


}
