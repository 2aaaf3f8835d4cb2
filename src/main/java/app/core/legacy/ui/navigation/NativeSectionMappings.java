package app.core.legacy.ui.navigation;

import app.core.common.navigation.screens.model.NativeSection;

/**
 * Switch table from NativeSection constants to case indices.
 */
public final class NativeSectionMappings {

    /**
     * Indexed by ordinal. Constants not listed below stay 0, so a switch on them reaches default.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[NativeSection.values().length];

    static {
        // Case numbers start at 1 because 0 marks an unmapped constant.
        $EnumSwitchMapping$0[NativeSection.NATIVE_ONBOARDING.ordinal()] = 1;
        $EnumSwitchMapping$0[NativeSection.NATIVE_VENDORS.ordinal()] = 2;
        $EnumSwitchMapping$0[NativeSection.NATIVE_CHAT.ordinal()] = 3;
        $EnumSwitchMapping$0[NativeSection.NATIVE_HOME.ordinal()] = 4;
    }
}
