/*
 * Holds resource IDs as compile-time constants, which Java inlines into every class that reads
 * them.
 */
package app.inbox.res;

public final class ResourceIds {

    public static final int
        com_google_android_gms_fonts_certs = 0x7f030000,
        com_google_android_gms_fonts_certs_dev = 0x7f030001,
        com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int inbox_attachments_dialog_menu = 0x7f030003;

}
