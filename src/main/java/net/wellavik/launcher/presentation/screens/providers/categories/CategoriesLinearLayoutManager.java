/*
 * Lays out a list vertically with sticky headers. Callers can switch off vertical scrolling with
 * setScrollEnabled, and it ignores requests to scroll a child rectangle into view.
 */
package net.wellavik.launcher.presentation.screens.providers.categories;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jay.widget.StickyHeadersLinearLayoutManager;

public class CategoriesLinearLayoutManager extends StickyHeadersLinearLayoutManager {

    public boolean scrollEnabled = true;

    public CategoriesLinearLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and the parent class to allow it.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Returning false means focus changes and child rectangle requests never scroll the list.
        return false;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
