/*
 * Renders one filter row under a group and sends taps to the presenter. bind sets the name, a
 * formatted count, the check mark from the item's current flag, and a background chosen by whether
 * the row is the last in its group.
 */
package filters.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.casamentos.launcher.R;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.Locale;

import filters.presentation.FiltersPresenter;

import net.wellavik.launcher.commons.entities.ProvidersFilter;

public class FilterItemViewHolder extends ChildViewHolder {
    public TextView nameView;
    public TextView countView;
    public View checkView;
    public final View root;

    public final FiltersPresenter presenter;


    public FilterItemViewHolder(FiltersPresenter presenter, View itemView) {
        super(itemView);
        findViews();
        this.root = itemView;
        this.presenter = presenter;
    }

    public void bind(ProvidersFilter item, boolean isLast) {
        setClickListener(item);
        setName(item.getName());
        setCount(String.valueOf(item.getCount()));
        // A null current flag is shown as unchecked.
        setChecked(item.getCurrent() != null && item.getCurrent() ? item.getCurrent() : false);
        updateBackground(isLast);
    }

    public final void setClickListener(final ProvidersFilter item) {
        // A tap marks this item as current and checks it, then the presenter passes the item to
        // the view's onFilterChanged. Other items in the group keep their own flags.
        root.setOnClickListener((View v) -> {
            item.setCurrent(true);
            setChecked(true);
            presenter.onFilterSelected(item);
        });
    }

    public final void findViews() {
        nameView = itemView.findViewById(R.id.item_filter_tv_name);
        countView = itemView.findViewById(R.id.item_filter_tv_count);
        checkView = itemView.findViewById(R.id.item_filter_ic_check);
    }

    public final void updateBackground(boolean isLast) {
        // The last child gets the variant whose bottom corners are rounded.
        root.setBackground(ContextCompat.getDrawable(root.getContext(),
                isLast ? R.drawable.shape_rounded_border_no_top : R.drawable.shape_border_no_top));
    }

    public final void setChecked(boolean checked) {
        checkView.setSelected(checked);
    }

    public final void setName(String name) {
        nameView.setText(name);
    }

    /**
     * Shows counts above zero with locale grouping; for example, 1234 becomes "1,234" in an
     * English locale. Zero or negative counts leave the text blank. A string that cannot be parsed
     * throws NumberFormatException, which the catch turns into a blank count.
     */
    public final void setCount(String textCount) {
        try {
            int resultCount = Integer.valueOf(textCount);
            if (resultCount > 0) {
                textCount = TextUtils.isEmpty(textCount) ? "" :
                        String.format(Locale.getDefault(), "%,d", resultCount);
                countView.setText(textCount);
            } else {
                countView.setText("");
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            countView.setText("");
        }
    }

}
