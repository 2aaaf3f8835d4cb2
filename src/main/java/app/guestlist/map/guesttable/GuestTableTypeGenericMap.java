/*
 * Only GENERIC gets a nonzero entry (1); every other GuestTable.Type constant reads 0 from this
 * ordinal-indexed array.
 */
package app.guestlist.map.guesttable;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable;

public final class GuestTableTypeGenericMap {
    public static final int[] $EnumSwitchMapping$0 = new int[GuestTable.Type.values().length];

    static {
        $EnumSwitchMapping$0[GuestTable.Type.GENERIC.ordinal()] = 1;
    }
}
