package app.filters.browser;

import app.core.main.ui.filters.vendors.page.model.FilterItem;
import app.core.main.ui.filters.vendors.page.model.FilterSection;

/** Switch mappings for {@link FilterItem.ViewType} and {@link FilterSection.FieldType} values. */
public final class FieldTypeMappings {
    /**
     * Indexed by ViewType ordinal, giving case numbers 1 to 7. A constant added later stays 0
     * until it is listed here.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FilterItem.ViewType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[FilterItem.ViewType.NONE.ordinal()] = 1;
        $EnumSwitchMapping$0[FilterItem.ViewType.HEADER.ordinal()] = 2;
        $EnumSwitchMapping$0[FilterItem.ViewType.DEFAULT.ordinal()] = 3;
        $EnumSwitchMapping$0[FilterItem.ViewType.LOCATION.ordinal()] = 4;
        $EnumSwitchMapping$0[FilterItem.ViewType.CALENDAR.ordinal()] = 5;
        $EnumSwitchMapping$0[FilterItem.ViewType.CITIES.ordinal()] = 6;
        $EnumSwitchMapping$0[FilterItem.ViewType.BROWSER.ordinal()] = 7;
        // This table is sized from FieldType rather than ViewType because FieldType ordinals index
        // it, and the two enums can differ in length.
        $EnumSwitchMapping$1 = new int[FilterSection.FieldType.values().length];
        $EnumSwitchMapping$1[FilterSection.FieldType.NONE.ordinal()] = 1;
        $EnumSwitchMapping$1[FilterSection.FieldType.CHECK_BOX.ordinal()] = 2;
        $EnumSwitchMapping$1[FilterSection.FieldType.CALENDAR.ordinal()] = 3;
        $EnumSwitchMapping$1[FilterSection.FieldType.LOCATION_SEARCH_BOX.ordinal()] = 4;
        $EnumSwitchMapping$1[FilterSection.FieldType.URL.ordinal()] = 5;
        $EnumSwitchMapping$1[FilterSection.FieldType.NO_RESULTS.ordinal()] = 6;
    }
}
