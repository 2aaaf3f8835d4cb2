package app.guest.manage.form;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest;

/**
 * Maps each guest status ordinal to its case index for switches over {@link Guest.Status}.
 */
public final class GuestStatusSwitchMap {
    public static final int[] statusMapping = new int[Guest.Status.values().length];

    static {
        // Case indexes start at 1, so any status not listed keeps 0 and hits no case.
        statusMapping[Guest.Status.NONE.ordinal()] = 1;
        statusMapping[Guest.Status.ATTENDING.ordinal()] = 2;
        statusMapping[Guest.Status.DECLINED.ordinal()] = 3;
    }
}
