/*
 * Feeds an autocomplete drop-down with suggestion rows, each showing a display string and a count
 * formatted for the app's locale. setSuggestions copies the new list, asks the owning
 * SuggestSearchView to size the drop-down to the row count, and then refreshes the view. getCount
 * and getItem read only that copied list. Tapping a row passes its model to the ProvidersView
 * callbacks, and touching a row hides the keyboard first.
 */
package app.vendors.categories.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.vendors.list.ProvidersView;
import n.a.h.v.format.NumberFormatter;
import app.ui.util.KeyboardUtils;

import net.wellavik.data.network.models.vendors.ProvidersSuggest;
import net.wellavik.launcher.MainApplication;

public class SuggestAdapter extends ArrayAdapter<ProvidersSuggest> {

    public LayoutInflater inflater;

    /**
     * Backs getCount, getItem and getView. The ArrayAdapter's own item list stays empty, because
     * the constructor passes super no objects.
     */
    public List<ProvidersSuggest> suggestions = new ArrayList<>();

    public ProvidersView searchCallbacks;
    public SuggestSearchView presenter;

    public SuggestAdapter(ProvidersView callbacks, SuggestSearchView presenter) {
        super(callbacks.getViewContext(), 0);
        this.searchCallbacks = callbacks;
        this.presenter = presenter;
        inflater = LayoutInflater.from(getContext());
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public ProvidersSuggest getItem(int index) {
        // An out-of-range index yields null instead of throwing. With 3 suggestions, both -1 and 3
        // return null.
        return index < 0 || index > suggestions.size() - 1 ? null : suggestions.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_suggest, parent, false);
        }
        // This reads the list directly, so position must be below getCount().
        final ProvidersSuggest suggestModel = suggestions.get(position);
        bindSuggestRowCompat(suggestModel,
                convertView.findViewById(R.id.tvResult),
                convertView.findViewById(R.id.tvCount));

        convertView.setOnClickListener(v -> {
            try {
                if (null != searchCallbacks) {
                    searchCallbacks.onSuggestSelected(suggestModel);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });

        // Returning true consumes the long press, so it does not also act as a click.
        convertView.setOnLongClickListener(v -> {
            return true;
        });

        // Returning false lets the touch continue, so the click listener above still fires after
        // the keyboard is hidden.
        convertView.setOnTouchListener((v, me) -> {
            KeyboardUtils.hideKeyboard(searchCallbacks.getViewContext());
            return false;
        });

        return convertView;
    }

    public final void bindSuggestRowCompat(ProvidersSuggest item, TextView tvResult, TextView tvCount) {
        bindSuggestRow(item, tvResult, tvCount);
    }

    public final void bindSuggestRow(ProvidersSuggest item, TextView tvResult, TextView tvCount) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getDisplay())) {
                tvResult.setText(item.getDisplay());
            } else {
                tvResult.setText("");
            }
            // The counter must parse as a number. For example, "1200" becomes 1200.0 and is
            // formatted as a whole number with a Locale built from the app's language and country
            // string resources.
            if (null != item.getCounter() && !TextUtils.isEmpty(item.getCounter())) {
                final String lang = MainApplication.getAppContext().getResources().getString(R.string.locale_language);
                final String country = MainApplication.getAppContext().getResources().getString(R.string.locale_country);
                final Locale locale = new Locale(lang, country);
                tvCount.setText(NumberFormatter.formatWholeNumber(Double.valueOf(item.getCounter()).doubleValue(), locale));
            } else {
                tvCount.setText("");
            }

            // Suggestions of type "vendor" are drawn in the light font and every other type in
            // bold, so the two kinds can be told apart.
            if (TextUtils.equals(item.getType(), "vendor")) {
                tvResult.setTypeface(ResourcesCompat.getFont(MainApplication.getAppContext(), R.font.proximanovalight));
            } else {
                tvResult.setTypeface(ResourcesCompat.getFont(MainApplication.getAppContext(), R.font.proximanovabold));
            }
        } else {
            tvResult.setText("");
            tvCount.setText("");
        }
    }

    public void setSuggestions(List<ProvidersSuggest> models) {
        this.suggestions = new ArrayList<>(models);
        // The wanted height is the row count times the row dimension. For example, 4 suggestions
        // at 48 px give 192 px, which adjustDropDownHeight then caps to the space on screen.
        final int adaptHeight = (int) (this.suggestions.size() * MainApplication.getAppContext().getResources().getDimension(R.dimen.vendors_city_height));
        presenter.adjustDropDownHeight(adaptHeight);

        notifyDataSetChanged();
    }
}
