/*
 * Builds four lookup tables that turn enum constants into small numbers: three keyed by
 * EventDetailViewType ordinal and one keyed by AddGuestOption ordinal. Each array is sized from
 * values().length, so every ordinal is a valid index. The static block fills them once, on class
 * initialization, and any constant not assigned keeps Java's default 0.
 */
package app.guestlist.eventdetail;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.AddGuestOption;
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailViewType;

public final class EventDetailViewTypeMenuMap {
    public static final int[] $EnumSwitchMapping$0 = new int[EventDetailViewType.values().length];
    public static final int[] $EnumSwitchMapping$1 = new int[EventDetailViewType.values().length];
    public static final int[] $EnumSwitchMapping$2 = new int[EventDetailViewType.values().length];
    public static final int[] $EnumSwitchMapping$3 = new int[AddGuestOption.values().length];

    static {
        $EnumSwitchMapping$0[EventDetailViewType.MENU.ordinal()] = 1;
        $EnumSwitchMapping$0[EventDetailViewType.SEATING_CHART.ordinal()] = 2;
        $EnumSwitchMapping$0[EventDetailViewType.LISTS.ordinal()] = 3;

        // Only this table numbers GROUPS (2); in the first and third tables, which hold identical
        // entries, GROUPS reads 0.
        $EnumSwitchMapping$1[EventDetailViewType.SEATING_CHART.ordinal()] = 1;
        $EnumSwitchMapping$1[EventDetailViewType.GROUPS.ordinal()] = 2;
        $EnumSwitchMapping$1[EventDetailViewType.LISTS.ordinal()] = 3;
        $EnumSwitchMapping$1[EventDetailViewType.MENU.ordinal()] = 4;

        $EnumSwitchMapping$2[EventDetailViewType.MENU.ordinal()] = 1;
        $EnumSwitchMapping$2[EventDetailViewType.SEATING_CHART.ordinal()] = 2;
        $EnumSwitchMapping$2[EventDetailViewType.LISTS.ordinal()] = 3;

        // This table is sized by AddGuestOption, so it must be indexed only with AddGuestOption
        // ordinals.
        $EnumSwitchMapping$3[AddGuestOption.MANUALLY.ordinal()] = 1;
        $EnumSwitchMapping$3[AddGuestOption.IMPORT_CONTACT.ordinal()] = 2;
        $EnumSwitchMapping$3[AddGuestOption.SEND_LINK.ordinal()] = 3;

    }
}
