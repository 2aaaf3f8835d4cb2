/*
 * Holds four fixed, consecutive integer resource IDs as public constants that other code can
 * reference directly.
 */
package app.res.ids;

public final class ResourceIds {
    public static final int com_google_android_gms_fonts_certs = 2130903040;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
    public static final int inbox_attachments_dialog_menu = 2130903043;
}
