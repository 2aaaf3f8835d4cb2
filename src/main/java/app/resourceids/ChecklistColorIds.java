/*
 * Four colour resource ids from R; each is an id to resolve with Resources.getColor, not an ARGB
 * colour value.
 */
package app.resourceids;

import br.com.casamentos.launcher.R;

/**
 * Colour ids of the checklist rows.
 */
public final class ChecklistColorIds {

    public static final int checklist_task_overdue_text_color = R.color.checklist_task_overdue_text_color;
    public static final int color_accent_super_light = R.color.color_accent_super_light;
    public static final int light_gray = R.color.light_gray;
    public static final int white = R.color.white;
}
