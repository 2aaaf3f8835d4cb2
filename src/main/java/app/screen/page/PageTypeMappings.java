package app.screen.page;

import app.core.main.ui.filters.vendors.page.model.FilterSection;

/**
 * Switch mappings for {@link FilterSection.SectionType} values.
 */
public final class PageTypeMappings {
    /**
     * Indexed by SectionType ordinal. FAQS, PRICE and CAPACITY map to 1 to 3, and any other
     * constant stays 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FilterSection.SectionType.values().length];

    static {
        $EnumSwitchMapping$0[FilterSection.SectionType.FAQS.ordinal()] = 1;
        $EnumSwitchMapping$0[FilterSection.SectionType.PRICE.ordinal()] = 2;
        $EnumSwitchMapping$0[FilterSection.SectionType.CAPACITY.ordinal()] = 3;
    }
}
