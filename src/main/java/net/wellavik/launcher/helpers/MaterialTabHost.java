package net.wellavik.launcher.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar of the main screen: one tab per entry (icon over title, in the entry's color);
 * the selected tab is drawn opaque, the others faded.
 */
public class MaterialTabHost extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private final List<TextView> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int selected = -1;
    private int spacing = 0;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void addTab(int title, int icon, int color) {
        final int position = tabs.size();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(11);
        tab.setTextColor(ContextCompat.getColor(getContext(), color));
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tab.setOnClickListener(v -> selectTab(position));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        refreshTab(position);
    }

    /**
     * Selects the tab as a tap on it does.
     */
    public void selectTab(int position) {
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    public void setSelectedTab(int position) {
        int previous = selected;
        selected = position;
        refreshTab(previous);
        refreshTab(position);
    }

    public int getSelectedTab() {
        return selected;
    }

    /**
     * A tab that is a view of its own (the in-app browser's buttons), beside the others; spacing is kept
     * on each side.
     */
    public void addTab(View tab) {
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        params.setMargins(spacing, 0, spacing, 0);
        addView(tab, params);
    }

    public void clearTabs() {
        removeAllViews();
        tabs.clear();
        selected = -1;
    }

    /** The space (px) on each side of the tabs added from now on. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void refreshTab(int position) {
        if (position >= 0 && position < tabs.size()) {
            View tab = tabs.get(position);
            tab.setAlpha(position == selected ? 1f : 0.5f);
        }
    }
}
