/*
 * Sets horizontal gaps between items from their adapter position; the top and bottom offsets are
 * always zero.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;

    public SpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);

        outRect.top = 0;
        outRect.bottom = 0;

        // The first position and position spanCount - 1 get no horizontal offset.
        if (position == 0 || position == spanCount - 1) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // Example with spacing 16: position 1 gets left 16 and right 8, and position 2 gets
            // left 8 and right 16. With spacing 15, integer division gives 7 for the half gap.
            if (position % 2 == 1) {
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing;
            }
        }
    }
}
