/*
 * Maps each EventDetailViewType constant to a number from 1 to 5 through an ordinal-indexed array,
 * filled once in the static block; any constant left out reads as 0.
 */
package app.guestlist.eventdetail.view;

import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailViewType;

public final class EventDetailViewTypeGroupsMap {
    public static final int[] $EnumSwitchMapping$0 = new int[EventDetailViewType.values().length];

    static {
        $EnumSwitchMapping$0[EventDetailViewType.GROUPS.ordinal()] = 1;
        $EnumSwitchMapping$0[EventDetailViewType.ATTENDANCE.ordinal()] = 2;
        $EnumSwitchMapping$0[EventDetailViewType.MENU.ordinal()] = 3;
        $EnumSwitchMapping$0[EventDetailViewType.SEATING_CHART.ordinal()] = 4;
        $EnumSwitchMapping$0[EventDetailViewType.LISTS.ordinal()] = 5;

    }
}
