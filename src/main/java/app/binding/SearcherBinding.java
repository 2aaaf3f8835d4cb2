/*
 * Binds the searcher layout, a LinearLayout holding a text input, a back image and a RecyclerView,
 * to typed fields. inflate creates the layout and passes its root to bind, which checks the three
 * children in order and throws naming the first one missing. The root is exposed both as rootView
 * and as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

public final class SearcherBinding {
    public final LinearLayout rootView;
    public final EditText input;
    public final ImageView back;
    public final LinearLayout content;
    public final RecyclerView list;

    public SearcherBinding(LinearLayout rootView2, EditText input2, ImageView back2, LinearLayout content2, RecyclerView list2) {
        this.rootView = rootView2;
        this.input = input2;
        this.back = back2;
        this.content = content2;
        this.list = list2;
    }

    /**
     * The root cast to LinearLayout happens between the back image and list lookups, so a root of
     * the wrong type throws ClassCastException before the list is checked. Because the cast does
     * not assign id, id still holds rvSearcherList or an earlier ID when the message is built.
     */
    public static SearcherBinding bind(View view) {
        int id = ViewIds.etSearcherInput;
        EditText input = (EditText) view.findViewById(id);
        if (input != null) {
            id = ViewIds.ivSearcherBack;
            ImageView back = (ImageView) view.findViewById(id);
            if (back != null) {
                LinearLayout content = (LinearLayout) view;
                id = ViewIds.rvSearcherList;
                RecyclerView list = (RecyclerView) view.findViewById(id);
                if (list != null) {
                    // The same root object fills both rootView and content, so the two fields
                    // always point to one view.
                    return new SearcherBinding(content, input, back, content, list);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached so bind can check the root first; it is added to parent only when
     * requested, which then needs a non-null parent.
     */
    public static SearcherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_searcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root cast in bind; it is the same object as content.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
