/*
 * An auto-complete text view that filters at any text length, including empty text. Every setText
 * call passes through sanitizeQuery, which blanks certain internal values and two localized
 * labels. A back key release while the popup is showing also tells the city listener to dismiss
 * its results.
 */
package net.wellavik.launcher.presentation.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import br.com.casamentos.launcher.R;

import app.vendors.list.CitiesView;

public class InstantAutoComplete extends AppCompatAutoCompleteTextView {
    /**
     * May stay null, in which case the back key only gets the default handling.
     */
    public CitiesView citySearchBoxListener;

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        citySearchBoxListener = null;
    }

    /**
     * Always true, so filtering runs even with no characters typed.
     */
    @Override
    public boolean enoughToFilter() { return true; }

    /**
     * Returns null for null input, and an empty string for text that starts with ProvidersCity( or
     * ProvidersSuggest( or that equals either localized label; any other text is returned
     * unchanged.
     */
    public final String sanitizeQuery(CharSequence text){
        CharSequence query = text;

        if (query == null)
            return  null;

        String textString = query.toString();

        if(query.toString().startsWith("ProvidersCity("))
            textString = "";

        if (query.toString().startsWith("ProvidersSuggest("))
            textString = "";

        String removeFilters = getContext().getString(R.string.remove_filters);
        if (removeFilters.equals(query.toString()))
            textString = "";

        String osmCurrentPosition = getContext().getString(R.string.near_to_me);
        if (osmCurrentPosition.equals(query.toString()))
            textString = "";

        return  textString;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
      // Acts only on the key release, and the default handling below still runs afterwards.
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
        if (isPopupShowing() && citySearchBoxListener != null)
          citySearchBoxListener.dismissResults();
      }
      return super.onKeyPreIme(keyCode, event);
    }

    public void setCitySearchBoxListener(CitiesView listener){ citySearchBoxListener = listener; }

    @Override
    public void setText(CharSequence text, boolean filter) {
        // Both setText overloads are sanitized, so the blanked values never reach the field
        // whichever path sets the text.
        super.setText(sanitizeQuery(text), filter);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(sanitizeQuery(text), type);
    }

}
