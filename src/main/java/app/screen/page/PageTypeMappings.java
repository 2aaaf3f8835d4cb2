/*
 * Maps three FilterChildType constants, FAQS, PRICE and CAPACITY, to case numbers 1 to 3 by
 * ordinal, and any other constant of that enum reads 0. The table is filled once, at class
 * initialization.
 */
package app.screen.page;

import app.filters.model.FilterExpandedChild;
import app.filters.model.FilterExpandedGroup;


/**
 * Switch mappings for {@link FilterExpandedChild.FilterChildType} values.
 */
public final class PageTypeMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FilterExpandedChild.FilterChildType.values().length];

    static {
        $EnumSwitchMapping$0[FilterExpandedChild.FilterChildType.FAQS.ordinal()] = 1;
        $EnumSwitchMapping$0[FilterExpandedChild.FilterChildType.PRICE.ordinal()] = 2;
        $EnumSwitchMapping$0[FilterExpandedChild.FilterChildType.CAPACITY.ordinal()] = 3;
    }
}
