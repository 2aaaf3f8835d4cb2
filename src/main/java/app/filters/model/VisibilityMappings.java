/*
 * Maps four FilterChildVisibility constants to case numbers 1 to 4 by ordinal; for example,
 * ALWAYS_VISIBLE reads 3. The table is filled once, at class initialization.
 */
package app.filters.model;

/**
 * Switch mappings for {@link FilterExpandedChild.FilterChildVisibility} values.
 */
public final class VisibilityMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FilterExpandedChild.FilterChildVisibility.values().length];

    static {
        // Any visibility constant not listed below keeps the default 0.
        $EnumSwitchMapping$0[FilterExpandedChild.FilterChildVisibility.VISIBLE.ordinal()] = 1;
        $EnumSwitchMapping$0[FilterExpandedChild.FilterChildVisibility.INVISIBLE.ordinal()] = 2;
        $EnumSwitchMapping$0[FilterExpandedChild.FilterChildVisibility.ALWAYS_VISIBLE.ordinal()] = 3;
        $EnumSwitchMapping$0[FilterExpandedChild.FilterChildVisibility.VISIBLE_WHEN_EMPTY.ordinal()] = 4;
    }
}
