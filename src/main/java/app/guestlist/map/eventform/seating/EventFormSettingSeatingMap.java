/*
 * Keeps two EventFormSetting tables that agree on CREATE_SEATING_CHART = 1 and TRACK_MEALS = 2 and
 * differ only in CREATE_LISTS.
 */
package app.guestlist.map.eventform.seating;

import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting;

public final class EventFormSettingSeatingMap {
    public static final int[] $EnumSwitchMapping$0 = new int[EventFormSetting.values().length];
    public static final int[] $EnumSwitchMapping$1 = new int[EventFormSetting.values().length];

    static {
        // CREATE_LISTS is not set here, so it reads 0 in this array, while the second array gives
        // it 3.
        $EnumSwitchMapping$0[EventFormSetting.CREATE_SEATING_CHART.ordinal()] = 1;
        $EnumSwitchMapping$0[EventFormSetting.TRACK_MEALS.ordinal()] = 2;

        $EnumSwitchMapping$1[EventFormSetting.CREATE_SEATING_CHART.ordinal()] = 1;
        $EnumSwitchMapping$1[EventFormSetting.TRACK_MEALS.ordinal()] = 2;
        $EnumSwitchMapping$1[EventFormSetting.CREATE_LISTS.ordinal()] = 3;

    }
}
