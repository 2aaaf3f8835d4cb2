/*
 * Holds seven lookup tables that turn a CoverImageType constant into a small case number, so a
 * switch can branch on an int instead of on the enum itself. The static initializer builds the
 * tables one after another, and every table gets the same mapping: COVER to 1, USER_AVATAR to 2
 * and PARTNER_AVATAR to 3. The tables are filled once, when the class is first initialized, and
 * are shared through public fields that nothing in this class writes again.
 */
package app.cover.sheet;

/**
 * Switch mappings for {@link CoverImageType} values.
 */
public final class ImageKindMappings {
    /**
     * Each table is indexed by a CoverImageType ordinal and holds a case number from 1 to 3. Sizing
     * from values() gives every constant a slot, so no index can overflow.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CoverImageType.values().length];
    /**
     * These tables are left unassigned here so that the static block below can set each final
     * field exactly once. Each one gets its own new array there, so no two tables share storage.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;

    static {
        // A lookup reads table[constant.ordinal()], so looking up USER_AVATAR returns 2. Any other
        // CoverImageType constant keeps the int array default of 0.
        $EnumSwitchMapping$0[CoverImageType.COVER.ordinal()] = 1;
        $EnumSwitchMapping$0[CoverImageType.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$0[CoverImageType.PARTNER_AVATAR.ordinal()] = 3;
        // This table is sized afresh from values(), which returns a new array on every call, so
        // its length also follows the enum's constant count.
        $EnumSwitchMapping$1 = new int[CoverImageType.values().length];
        $EnumSwitchMapping$1[CoverImageType.COVER.ordinal()] = 1;
        $EnumSwitchMapping$1[CoverImageType.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$1[CoverImageType.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[CoverImageType.values().length];
        $EnumSwitchMapping$2[CoverImageType.COVER.ordinal()] = 1;
        $EnumSwitchMapping$2[CoverImageType.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$2[CoverImageType.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$3 = new int[CoverImageType.values().length];
        $EnumSwitchMapping$3[CoverImageType.COVER.ordinal()] = 1;
        $EnumSwitchMapping$3[CoverImageType.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$3[CoverImageType.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$4 = new int[CoverImageType.values().length];
        $EnumSwitchMapping$4[CoverImageType.COVER.ordinal()] = 1;
        $EnumSwitchMapping$4[CoverImageType.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$4[CoverImageType.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$5 = new int[CoverImageType.values().length];
        $EnumSwitchMapping$5[CoverImageType.COVER.ordinal()] = 1;
        $EnumSwitchMapping$5[CoverImageType.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$5[CoverImageType.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$6 = new int[CoverImageType.values().length];
        $EnumSwitchMapping$6[CoverImageType.COVER.ordinal()] = 1;
        $EnumSwitchMapping$6[CoverImageType.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$6[CoverImageType.PARTNER_AVATAR.ordinal()] = 3;
    }
}
