/*
 * Holds named int constants; hsc_days, hsc_hours, hsc_minutes and hsc_seconds are blank finals set
 * in the static block, so, unlike the other five, they are read at run time and are not
 * compile-time constants.
 */
package app.styles;

public final class StringResources {

    public static final int guest_list_analytics_guest_count = 2131755008;
    public static final int guest_list_import_contacts_title = 2131755009;
    public static final int hsc_days;
    public static final int hsc_hours;
    public static final int hsc_minutes;
    public static final int hsc_pending_messages = 2131755013;
    public static final int hsc_seconds;
    public static final int mtrl_badge_content_description = 2131755015;
    public static final int vendor_reviews = 2131755016;

    static {
        hsc_days = 2131755010;
        hsc_hours = 2131755011;
        hsc_minutes = 2131755012;
        hsc_seconds = 2131755014;
    }
}
