/*
 * Declares menu entry ids as public int constants. Being static final literals, their values are
 * compiled into any code that reads them.
 */
package app.R;

/**
 * Menu resource ids.
 */
public final class ActionIds {
    public static final int close = 2131623936;
    public static final int crop_image_menu = 2131623937;
    public static final int dialog_next = 2131623938;
    public static final int dialog_send = 2131623939;
    public static final int search_and_add_guest = 2131623945;
}
