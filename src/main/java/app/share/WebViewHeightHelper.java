package app.share;

import android.view.ViewGroup;

import app.tabs.menu.AppBarController;

/**
 * Sizes the web view of a tab for its bars: while the page fits on the screen (shouldHide), the web view takes
 * the height left beside the collapsed bar, so the page does not scroll the bars away; otherwise it fills its
 * parent and scrolls under them.
 */
public class WebViewHeightHelper {

    public void update(AppBarController controller, boolean shouldHide) {
        if (controller.host == null) return;
        int height = shouldHide
                ? controller.computeAvailableHeight() - (int) controller.getCollapsedHeight()
                : ViewGroup.LayoutParams.MATCH_PARENT;
        controller.host.setWebViewHeight(height);
    }
}
