/*
 * Builds six tables keyed by FormEventProperty.Type ordinal, each numbering a different subset of
 * ATTENDANCE, TABLE, MENU and LIST, starting from 1. All six are sized by values().length and
 * filled once in the static block. A constant that a table leaves out reads 0 in that table.
 */
package app.guestlist.map.inviteto;

import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormEventProperty;

public final class FormEventPropertyTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[FormEventProperty.Type.values().length];
    public static final int[] $EnumSwitchMapping$1 = new int[FormEventProperty.Type.values().length];
    public static final int[] $EnumSwitchMapping$2 = new int[FormEventProperty.Type.values().length];
    public static final int[] $EnumSwitchMapping$3 = new int[FormEventProperty.Type.values().length];
    public static final int[] $EnumSwitchMapping$4 = new int[FormEventProperty.Type.values().length];
    public static final int[] $EnumSwitchMapping$5 = new int[FormEventProperty.Type.values().length];

    static {
        // Only TABLE is set, so ATTENDANCE, MENU and LIST all read 0 here.
        $EnumSwitchMapping$0[FormEventProperty.Type.TABLE.ordinal()] = 1;

        $EnumSwitchMapping$1[FormEventProperty.Type.MENU.ordinal()] = 1;
        $EnumSwitchMapping$1[FormEventProperty.Type.LIST.ordinal()] = 2;

        // This is the only table here that numbers all four listed types, in the order ATTENDANCE,
        // TABLE, MENU, LIST.
        $EnumSwitchMapping$2[FormEventProperty.Type.ATTENDANCE.ordinal()] = 1;
        $EnumSwitchMapping$2[FormEventProperty.Type.TABLE.ordinal()] = 2;
        $EnumSwitchMapping$2[FormEventProperty.Type.MENU.ordinal()] = 3;
        $EnumSwitchMapping$2[FormEventProperty.Type.LIST.ordinal()] = 4;

        $EnumSwitchMapping$3[FormEventProperty.Type.TABLE.ordinal()] = 1;
        $EnumSwitchMapping$3[FormEventProperty.Type.MENU.ordinal()] = 2;
        $EnumSwitchMapping$3[FormEventProperty.Type.LIST.ordinal()] = 3;

        $EnumSwitchMapping$4[FormEventProperty.Type.MENU.ordinal()] = 1;
        $EnumSwitchMapping$4[FormEventProperty.Type.LIST.ordinal()] = 2;

        // Mirrors the first table, but for ATTENDANCE alone.
        $EnumSwitchMapping$5[FormEventProperty.Type.ATTENDANCE.ordinal()] = 1;

    }
}
