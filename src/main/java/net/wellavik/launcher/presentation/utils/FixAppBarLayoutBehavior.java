/*
 * Extends the app bar's coordinator behavior so that a fling-driven nested scroll stops as soon as
 * the app bar reaches either end. Both nested scroll callbacks first let the superclass move the
 * bar, then pass a vertical delta to fixScrollState. The pre-scroll pass gives the full dy. The
 * scroll pass gives only the part the scrolling child left unconsumed.
 */
package net.wellavik.launcher.presentation.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.ViewCompat;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * Constructor with attributes, used when the behavior is named from a layout file.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        fixScrollState(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                  int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        fixScrollState(dyUnconsumed, child, target, type);
    }

    public final void fixScrollState(int dy,
                                AppBarLayout child, View target, int type) {
        // type 1 is a non-touch (fling) scroll
        if (type == 1) {
            int topAndBottomOffset = getTopAndBottomOffset();
            // An offset of 0 means fully expanded, and minus the total scroll range means fully
            // collapsed. Example: with a range of 200, an offset of -200 and a dy of 30, the
            // downward fling is stopped; a dy of -30 at offset 0 is stopped too.
            if ((dy < 0 && topAndBottomOffset == 0) || (dy > 0 && topAndBottomOffset == -child.getTotalScrollRange())) {
                // the fling reached the fully expanded or fully collapsed state
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
