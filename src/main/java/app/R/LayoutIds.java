/*
 * Exposes the launcher's layout resource ids for the guest list screens as plain int constants, so
 * code can name them through this class instead of the launcher's R class.
 */
package app.R;

import br.com.casamentos.launcher.R;

/**
 * Layout resources of the guest list screens, as the code names them.
 */
public final class LayoutIds {
    public static final int bottom_sheet_add_guest_options = R.layout.bottom_sheet_add_guest_options;
    public static final int bottom_sheet_guest_list_onboarding = R.layout.bottom_sheet_guest_list_onboarding;
    public static final int bottom_sheet_guest_status = R.layout.bottom_sheet_guest_status;
    public static final int bottom_sheet_pending_form = R.layout.bottom_sheet_pending_form;
    public static final int view_holder_guest_event = R.layout.view_holder_guest_event;
    public static final int view_holder_guest_event_add = R.layout.view_holder_guest_event_add;

    /**
     * The private constructor keeps the class a holder of constants only, with no instances.
     */
    private LayoutIds() {
    }
}
