/*
 * Wraps ExpandableListView so groups open and close through expandGroupAnimated and
 * collapseGroupAnimated, and makes adapters supply children only through getRealChildView and
 * getRealChildrenCount. The adapter's final getChildView and getChildrenCount pass every call
 * straight to those two, so the list shows exactly the views and counts the subclass returns.
 */
package net.wellavik.launcher.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * The side menu's expandable list. Groups open and close through expandGroupAnimated and
 * collapseGroupAnimated; the adapter gives its children as "real" child views and counts.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes true as the animate argument of ExpandableListView.expandGroup; returns false when
     * the group was already expanded.
     */
    public boolean expandGroupAnimated(int groupPosition) {
        return expandGroup(groupPosition, true);
    }

    /**
     * Returns false when the group was already collapsed.
     */
    public boolean collapseGroupAnimated(int groupPosition) {
        return collapseGroup(groupPosition);
    }

    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * Final so a subclass cannot override it; the subclass implements getRealChildView
         * instead.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
