/*
 * Inflates the external_tab_menu layout into a LinearLayout and keeps its imageView. The create
 * factory returns an instance that starts disabled.
 */
package app.tabs.menu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.casamentos.launcher.R;

public class ExternalTabMenuView extends LinearLayout {
    public ImageView imageView;

    public ExternalTabMenuView(Context context) {
        super(context);
        inflateLayout();
    }

    public final void inflateLayout() {
        inflate(getContext(), R.layout.external_tab_menu, this);
        this.imageView = findViewById(R.id.imageView);

    }

    public ImageView getImageView() {
        return imageView;
    }

    public static ExternalTabMenuView create(Context context) {
        ExternalTabMenuView view = new ExternalTabMenuView(context);

        // Only this view's enabled flag is cleared; setEnabled does not change the child views.
        view.setEnabled(false);
        return view;
    }
}
