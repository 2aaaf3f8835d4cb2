package app.cover.sheet;

/**
 * Switch mappings for {@link ImageKind} values.
 */
public final class ImageKindMappings {
    /**
     * Each table is indexed by an ImageKind ordinal and holds a case number from 1 to 3. Sizing
     * from values() gives every constant a slot, so no index can overflow.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ImageKind.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;

    static {
        // Any constant not listed keeps the int default of 0, which matches no numbered case. All
        // seven tables use the same numbering but are filled separately, so editing one leaves the
        // others unchanged.
        $EnumSwitchMapping$0[ImageKind.COVER.ordinal()] = 1;
        $EnumSwitchMapping$0[ImageKind.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$0[ImageKind.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[ImageKind.values().length];
        $EnumSwitchMapping$1[ImageKind.COVER.ordinal()] = 1;
        $EnumSwitchMapping$1[ImageKind.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$1[ImageKind.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[ImageKind.values().length];
        $EnumSwitchMapping$2[ImageKind.COVER.ordinal()] = 1;
        $EnumSwitchMapping$2[ImageKind.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$2[ImageKind.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$3 = new int[ImageKind.values().length];
        $EnumSwitchMapping$3[ImageKind.COVER.ordinal()] = 1;
        $EnumSwitchMapping$3[ImageKind.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$3[ImageKind.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$4 = new int[ImageKind.values().length];
        $EnumSwitchMapping$4[ImageKind.COVER.ordinal()] = 1;
        $EnumSwitchMapping$4[ImageKind.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$4[ImageKind.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$5 = new int[ImageKind.values().length];
        $EnumSwitchMapping$5[ImageKind.COVER.ordinal()] = 1;
        $EnumSwitchMapping$5[ImageKind.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$5[ImageKind.PARTNER_AVATAR.ordinal()] = 3;
        $EnumSwitchMapping$6 = new int[ImageKind.values().length];
        $EnumSwitchMapping$6[ImageKind.COVER.ordinal()] = 1;
        $EnumSwitchMapping$6[ImageKind.USER_AVATAR.ordinal()] = 2;
        $EnumSwitchMapping$6[ImageKind.PARTNER_AVATAR.ordinal()] = 3;
    }
}
