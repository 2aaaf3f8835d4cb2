/*
 * Numbers Guest.Status constants in the order ATTENDING = 1, PENDING = 2, DECLINED = 3, using an
 * array indexed by ordinal; any other status reads 0.
 */
package app.guestlist.map.guestrsvp;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest;

public final class GuestRsvpStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Guest.Status.values().length];

    static {
        $EnumSwitchMapping$0[Guest.Status.ATTENDING.ordinal()] = 1;
        $EnumSwitchMapping$0[Guest.Status.PENDING.ordinal()] = 2;
        $EnumSwitchMapping$0[Guest.Status.DECLINED.ordinal()] = 3;

    }
}
