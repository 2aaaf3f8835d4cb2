/*
 * Holds the same Guest.Status numbering as GuestStatusSwitchMap (PENDING = 1, ATTENDING = 2,
 * DECLINED = 3), but in its own separate ordinal-indexed array.
 */
package app.guestlist.map.gueststatus.secondary;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest;

public final class GuestStatusOrderMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Guest.Status.values().length];

    static {
        $EnumSwitchMapping$0[Guest.Status.PENDING.ordinal()] = 1;
        $EnumSwitchMapping$0[Guest.Status.ATTENDING.ordinal()] = 2;
        $EnumSwitchMapping$0[Guest.Status.DECLINED.ordinal()] = 3;

    }
}
