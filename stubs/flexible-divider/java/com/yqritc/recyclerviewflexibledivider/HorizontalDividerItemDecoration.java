// Stand-in for recyclerview-flexibledivider (no registry serves it): draws the theme's list divider under each row, inset by the MarginProvider's margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final Drawable divider;
    private final MarginProvider marginProvider;

    private HorizontalDividerItemDecoration(Builder builder) {
        TypedArray a = builder.context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        marginProvider = builder.marginProvider;
    }

    private int height() {
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves divider space under every row, the last one included, and onDraw draws there
        // too; the library leaves the last row without a divider unless showLastDivider is set on
        // its builder.
        outRect.set(0, 0, 0, height());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            int left = parent.getPaddingLeft() + (marginProvider == null ? 0 : marginProvider.dividerLeftMargin(position, parent));
            int right = parent.getWidth() - parent.getPaddingRight() - (marginProvider == null ? 0 : marginProvider.dividerRightMargin(position, parent));
            int top = child.getBottom() + (int) child.getTranslationY();
            divider.setBounds(left, top, right, top + height());
            divider.draw(c);
        }
    }

    public static class Builder {
        private final Context context;
        private MarginProvider marginProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder marginProvider(MarginProvider provider) {
            this.marginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
