/*
 * Binds the static counter input layout, a LinearLayout with a counter EditText, minus and plus
 * images and a title, to typed fields named after their view IDs. inflate creates the layout and
 * passes its root to bind. bind checks the four children in order and builds the binding only when
 * all exist. Otherwise it throws NullPointerException with the resource name of the first missing
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class StaticCounterInputBinding {
    public final EditText etStaticCounterInputCounter;
    public final ImageView ivStaticCounterInputLess;
    public final ImageView ivStaticCounterInputPlus;
    public final TextView tvStaticCounterInputTitle;

    public StaticCounterInputBinding(LinearLayout rootView, EditText counter2, ImageView less2, ImageView plus2, TextView title2) {
        this.etStaticCounterInputCounter = counter2;
        this.ivStaticCounterInputLess = less2;
        this.ivStaticCounterInputPlus = plus2;
        this.tvStaticCounterInputTitle = title2;
    }

    /**
     * id is set just before each lookup and nothing else changes it, so on a null result it still
     * holds the failing ID. With the plus image missing, for example, counter and less are found,
     * id becomes ivStaticCounterInputPlus, and that name appears in the message.
     */
    public static StaticCounterInputBinding bind(View view) {
        int id = ViewIds.etStaticCounterInputCounter;
        EditText counter = (EditText) view.findViewById(id);
        if (counter != null) {
            id = ViewIds.ivStaticCounterInputLess;
            ImageView less = (ImageView) view.findViewById(id);
            if (less != null) {
                id = ViewIds.ivStaticCounterInputPlus;
                ImageView plus = (ImageView) view.findViewById(id);
                if (plus != null) {
                    id = ViewIds.tvStaticCounterInputTitle;
                    TextView title = (TextView) view.findViewById(id);
                    if (title != null) {
                        // The root is cast to LinearLayout only at this point, so a wrongly typed
                        // root fails with ClassCastException after every child was found.
                        return new StaticCounterInputBinding((LinearLayout) view, counter, less, plus, title);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without attaching so bind sees the root before it joins a parent; addView runs only
     * when requested and then needs a non-null parent.
     */
    public static StaticCounterInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_static_counter_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
