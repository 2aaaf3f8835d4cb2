/*
 * Lazily adds a CorporateLoadingView to a bound FrameLayout and toggles its visibility.
 * bindContainer must run before the first showLoading, because that call adds the view to
 * container.
 */
package app.ui.base2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import net.wellavik.planner.ui.views.loading.CorporateLoadingView;

public class BaseActivity extends AppCompatActivity {

    public View loadingView = null;
    public FrameLayout container;

    public void bindContainer(ViewGroup content, FrameLayout container) {
        this.container = container;
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates and adds the view only on the first call; later calls just make it visible again, so
     * repeated calls never stack loading views.
     */
    public void showLoading() {
        if (loadingView == null) {
            loadingView = new CorporateLoadingView(this);
            container.addView(loadingView);
        }
        loadingView.setVisibility(View.VISIBLE);
    }
}
