/*
 * Numbers Guest.Status constants as PENDING = 1, ATTENDING = 2, DECLINED = 3 in an ordinal-indexed
 * array, an order different from GuestRsvpStatusSwitchMap's table.
 */
package app.guestlist.map.gueststatus.primary;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest;

public final class GuestStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Guest.Status.values().length];

    static {
        $EnumSwitchMapping$0[Guest.Status.PENDING.ordinal()] = 1;
        $EnumSwitchMapping$0[Guest.Status.ATTENDING.ordinal()] = 2;
        $EnumSwitchMapping$0[Guest.Status.DECLINED.ordinal()] = 3;

    }
}
