/*
 * Declares nine int constants for plurals resources, with consecutive values from 2131755008 to
 * 2131755016. Being static final primitives initialised with literals, they are compile-time
 * constants, so a caller holds a copied value and must be rebuilt if one changes.
 */
package app.R;

/**
 * Plurals resource ids.
 */
public final class GuestListIds {
    public static final int guest_list_analytics_guest_count = 2131755008;
    public static final int guest_list_import_contacts_title = 2131755009;
    public static final int hsc_days = 2131755010;
    public static final int hsc_hours = 2131755011;
    public static final int hsc_minutes = 2131755012;
    public static final int hsc_pending_messages = 2131755013;
    public static final int hsc_seconds = 2131755014;
    public static final int mtrl_badge_content_description = 2131755015;
    public static final int vendor_reviews = 2131755016;
}
