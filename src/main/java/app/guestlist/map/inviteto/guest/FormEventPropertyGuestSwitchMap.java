/*
 * Holds four lookup tables, each filled once when the class initializes: the second is keyed by
 * Guest.Status ordinal and the other three by FormEventProperty.Type ordinal.
 */
package app.guestlist.map.inviteto.guest;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest;
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormEventProperty;

public final class FormEventPropertyGuestSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[FormEventProperty.Type.values().length];
    public static final int[] $EnumSwitchMapping$1 = new int[Guest.Status.values().length];
    public static final int[] $EnumSwitchMapping$2 = new int[FormEventProperty.Type.values().length];
    public static final int[] $EnumSwitchMapping$3 = new int[FormEventProperty.Type.values().length];

    static {
        $EnumSwitchMapping$0[FormEventProperty.Type.ATTENDANCE.ordinal()] = 1;
        $EnumSwitchMapping$0[FormEventProperty.Type.TABLE.ordinal()] = 2;
        $EnumSwitchMapping$0[FormEventProperty.Type.MENU.ordinal()] = 3;
        $EnumSwitchMapping$0[FormEventProperty.Type.LIST.ordinal()] = 4;

        // PENDING is not set, so only ATTENDING (1) and DECLINED (2) read nonzero; PENDING and any
        // other status read 0.
        $EnumSwitchMapping$1[Guest.Status.ATTENDING.ordinal()] = 1;
        $EnumSwitchMapping$1[Guest.Status.DECLINED.ordinal()] = 2;

        // This table has the same four types as the first but with MENU and TABLE swapped, so here
        // MENU is 2 and TABLE is 3.
        $EnumSwitchMapping$2[FormEventProperty.Type.ATTENDANCE.ordinal()] = 1;
        $EnumSwitchMapping$2[FormEventProperty.Type.MENU.ordinal()] = 2;
        $EnumSwitchMapping$2[FormEventProperty.Type.TABLE.ordinal()] = 3;
        $EnumSwitchMapping$2[FormEventProperty.Type.LIST.ordinal()] = 4;

        // Only ATTENDANCE reads 1 in this table.
        $EnumSwitchMapping$3[FormEventProperty.Type.ATTENDANCE.ordinal()] = 1;

    }
}
