/*
 * Re-exports five string resource ids from the launcher's R class as constants, so the state views
 * in this package can use them without referring to that R class.
 */
package net.talrolor.design.ui;

import br.com.casamentos.launcher.R;

/**
 * String ids of the shared state views (connection error).
 */
public final class StringIds {

    public static final int alert_message_connectivity = R.string.alert_message_connectivity;
    public static final int api_error_connection_subtitle = R.string.api_error_connection_subtitle;
    public static final int api_error_connection_title = R.string.api_error_connection_title;
    public static final int hsc_error_caption = R.string.hsc_error_caption;
    public static final int subtitle_action_bar_connectivity = R.string.subtitle_action_bar_connectivity;
}
