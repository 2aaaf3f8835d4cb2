package app.filters.model;

/**
 * Switch mappings for {@link FilterSection.Visibility} values.
 */
public final class VisibilityMappings {
    /**
     * Indexed by Visibility ordinal. The four listed constants map to 1 to 4, and any other stays
     * 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FilterSection.Visibility.values().length];

    static {
        $EnumSwitchMapping$0[FilterSection.Visibility.VISIBLE.ordinal()] = 1;
        $EnumSwitchMapping$0[FilterSection.Visibility.INVISIBLE.ordinal()] = 2;
        $EnumSwitchMapping$0[FilterSection.Visibility.ALWAYS_VISIBLE.ordinal()] = 3;
        $EnumSwitchMapping$0[FilterSection.Visibility.VISIBLE_WHEN_EMPTY.ordinal()] = 4;
    }
}
