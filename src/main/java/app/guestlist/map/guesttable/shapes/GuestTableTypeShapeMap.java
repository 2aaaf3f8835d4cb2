/*
 * Numbers four GuestTable.Type shapes 1 to 4 in an ordinal-indexed array; GENERIC is not listed,
 * so here it reads 0, unlike in GuestTableTypeGenericMap.
 */
package app.guestlist.map.guesttable.shapes;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable;

public final class GuestTableTypeShapeMap {
    public static final int[] $EnumSwitchMapping$0 = new int[GuestTable.Type.values().length];

    static {
        $EnumSwitchMapping$0[GuestTable.Type.ROUND.ordinal()] = 1;
        $EnumSwitchMapping$0[GuestTable.Type.SQUARE.ordinal()] = 2;
        $EnumSwitchMapping$0[GuestTable.Type.RECTANGULAR.ordinal()] = 3;
        $EnumSwitchMapping$0[GuestTable.Type.RECTANGULAR_ONE_SIDE.ordinal()] = 4;

    }
}
