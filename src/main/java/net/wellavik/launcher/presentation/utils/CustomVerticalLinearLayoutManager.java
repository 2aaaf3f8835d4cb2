/*
 * A LinearLayoutManager fixed to vertical orientation with items in normal, non-reversed order,
 * built from only a context.
 */
package net.wellavik.launcher.presentation.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomVerticalLinearLayoutManager extends LinearLayoutManager {

    public CustomVerticalLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
