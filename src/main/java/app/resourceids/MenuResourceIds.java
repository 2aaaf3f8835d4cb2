/*
 * Holds int ids for six menus.
 */
package app.resourceids;

/**
 * Menu resource IDs.
 */
public final class MenuResourceIds {
    public static final int close = 2131623936;
    public static final int crop_image_menu = 2131623937;
    /**
     * This field, related_vendor and task_detail are set in the static block, so none of them is a
     * compile-time constant or usable as a switch case label.
     */
    public static final int related_expense;
    public static final int related_vendor;
    public static final int search_and_create_task = 2131623946;
    public static final int task_detail;

    static {
        related_expense = 2131623943;
        related_vendor = 2131623944;
        task_detail = 2131623948;
    }
}
