/*
 * Builds two lookup tables, indexed by ordinal, that turn a filter group's visual type and a
 * filter child's visual type into case numbers for a switch. The first table numbers seven group
 * kinds from 1 to 7, NONE through BROWSER. The second numbers six child kinds from 1 to 6, NONE
 * through NO_RESULTS. Both tables are filled once, during class initialization.
 */
package app.filters.browser;

import app.filters.model.FilterExpandedChild;
import app.filters.model.FilterExpandedGroup;


/** Switch mappings for {@link FilterExpandedGroup.GroupVisualType} and {@link FilterExpandedChild.FilterChildVisualType} values. */
public final class FieldTypeMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FilterExpandedGroup.GroupVisualType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Case numbers follow the order of this list, not the ordinals, so CALENDAR gets 5
        // wherever it sits in GroupVisualType. Any constant not listed reads 0.
        $EnumSwitchMapping$0[FilterExpandedGroup.GroupVisualType.NONE.ordinal()] = 1;
        $EnumSwitchMapping$0[FilterExpandedGroup.GroupVisualType.HEADER.ordinal()] = 2;
        $EnumSwitchMapping$0[FilterExpandedGroup.GroupVisualType.DEFAULT.ordinal()] = 3;
        $EnumSwitchMapping$0[FilterExpandedGroup.GroupVisualType.LOCATION.ordinal()] = 4;
        $EnumSwitchMapping$0[FilterExpandedGroup.GroupVisualType.CALENDAR.ordinal()] = 5;
        $EnumSwitchMapping$0[FilterExpandedGroup.GroupVisualType.CITIES.ordinal()] = 6;
        $EnumSwitchMapping$0[FilterExpandedGroup.GroupVisualType.BROWSER.ordinal()] = 7;
        // FilterChildVisualType is a separate enum from GroupVisualType, so its CALENDAR maps to 3
        // here while the group table gives the group CALENDAR 5.
        $EnumSwitchMapping$1 = new int[FilterExpandedChild.FilterChildVisualType.values().length];
        $EnumSwitchMapping$1[FilterExpandedChild.FilterChildVisualType.NONE.ordinal()] = 1;
        $EnumSwitchMapping$1[FilterExpandedChild.FilterChildVisualType.CHECK_BOX.ordinal()] = 2;
        $EnumSwitchMapping$1[FilterExpandedChild.FilterChildVisualType.CALENDAR.ordinal()] = 3;
        $EnumSwitchMapping$1[FilterExpandedChild.FilterChildVisualType.LOCATION_SEARCH_BOX.ordinal()] = 4;
        $EnumSwitchMapping$1[FilterExpandedChild.FilterChildVisualType.URL.ordinal()] = 5;
        $EnumSwitchMapping$1[FilterExpandedChild.FilterChildVisualType.NO_RESULTS.ordinal()] = 6;
    }
}
