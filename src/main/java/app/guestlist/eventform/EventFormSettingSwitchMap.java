/*
 * Gives TRACK_MEALS, CREATE_SEATING_CHART and CREATE_LISTS the numbers 1, 2 and 3 in an array
 * indexed by EventFormSetting ordinal; any other constant reads 0.
 */
package app.guestlist.eventform;

import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting;

public final class EventFormSettingSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[EventFormSetting.values().length];

    static {
        $EnumSwitchMapping$0[EventFormSetting.TRACK_MEALS.ordinal()] = 1;
        $EnumSwitchMapping$0[EventFormSetting.CREATE_SEATING_CHART.ordinal()] = 2;
        $EnumSwitchMapping$0[EventFormSetting.CREATE_LISTS.ordinal()] = 3;

    }
}
