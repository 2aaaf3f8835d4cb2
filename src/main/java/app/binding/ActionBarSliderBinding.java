/*
 * Binds the views of the slider action bar layout to typed fields so callers need no further
 * lookups. Callers either pass an already inflated root to bind or let inflate build the layout
 * first, and both routes end in bind. bind checks every required child before it constructs the
 * object, so a binding it returns holds no null view. Only the back image, subtitle and title are
 * kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

public final class ActionBarSliderBinding {
    public final ImageView backImage;
    public final TextView subtitleText;
    public final TextView titleText;

    public ActionBarSliderBinding(FrameLayout rootView2, ImageView backImage2, ProgressBar progressBar, FrameLayout rootLayout, TextView subtitleText2, TextView titleText2, View centerHorizontal) {
        this.backImage = backImage2;
        this.subtitleText = subtitleText2;
        this.titleText = titleText2;
    }

    /**
     * Looks children up one at a time and overwrites id before each lookup, so when one returns
     * null the nested checks fall through with id still naming that view. The root is cast to
     * FrameLayout rather than looked up, so a root of another type fails with ClassCastException.
     */
    public static ActionBarSliderBinding bind(View view) {
        int id = R.id.backImage;
        ImageView backImage = (ImageView) view.findViewById(id);
        if (backImage != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(id);
            if (progressBar != null) {
                FrameLayout rootLayout = (FrameLayout) view;
                id = R.id.subtitleText;
                TextView subtitleText = (TextView) view.findViewById(id);
                if (subtitleText != null) {
                    id = R.id.titleText;
                    TextView titleText = (TextView) view.findViewById(id);
                    if (titleText != null) {
                        id = R.id.vCenterHorizontal;
                        View centerHorizontal = view.findViewById(id);
                        if (centerHorizontal != null) {
                            return new ActionBarSliderBinding(rootLayout, backImage, progressBar, rootLayout, subtitleText, titleText, centerHorizontal);
                        }
                    }
                }
            }
        }
        // getResourceName returns package, type and entry, so a missing title gives a message
        // ending in its titleText entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached and adds the root only when asked; parent must then be non-null or addView
     * throws.
     */
    public static ActionBarSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_bar_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
