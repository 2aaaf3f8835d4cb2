package net.wellavik.launcher.presentation.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.ViewCompat;

/**
 * After the default handling of each nested pre-scroll and scroll, non-touch (type 1) scrolls are
 * passed to ViewCompat.stopNestedScroll with the target. Touch scrolls are left unchanged.
 */
public class FixBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public FixBottomSheetBehavior() {}
    public FixBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        // The superclass runs first, so the sheet has already moved before the non-touch check.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNonTouch(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollIfNonTouch(dyUnconsumed, child, target, type);
    }

    // Type 1 is a non-touch (fling) nested scroll
    public final void stopNestedScrollIfNonTouch(int consumedDy, V child, View target, int type) {
        if (type == 1) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }

}
