/*
 * Maps NativeScreen constants, by their ordinal, to the small integers 1 to 4 used as switch case
 * keys.
 */
package app.core.legacy.ui.navigation;

import n.a.h.v.format.NativeScreen;

/**
 * Switch table from NativeScreen constants to case indices.
 */
public final class NativeSectionMappings {

    /**
     * Sized to NativeScreen.values().length, so every ordinal is a valid index. Any constant not
     * set below keeps Java's default of 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[NativeScreen.values().length];

    static {
        // For example, reading this array at NATIVE_CHAT's ordinal yields 3, while a NativeScreen
        // constant outside these four yields 0.
        $EnumSwitchMapping$0[NativeScreen.NATIVE_ONBOARDING.ordinal()] = 1;
        $EnumSwitchMapping$0[NativeScreen.NATIVE_VENDORS.ordinal()] = 2;
        $EnumSwitchMapping$0[NativeScreen.NATIVE_CHAT.ordinal()] = 3;
        $EnumSwitchMapping$0[NativeScreen.NATIVE_HOME.ordinal()] = 4;
    }
}
