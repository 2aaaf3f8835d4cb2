/*
 * Holds int ids for six fonts.
 */
package app.resourceids;

/**
 * Font resource IDs.
 */
public final class FontResourceIds {
    public static final int merriweatherbold = 2131296256;
    public static final int proximanovabold = 2131296257;
    /**
     * This value is set in the static block, so it is not a compile-time constant and cannot be
     * used as a switch case label.
     */
    public static final int proximanovacondextrabold;
    public static final int proximanovalight = 2131296259;
    public static final int proximanovaregular = 2131296260;
    public static final int proximanovasemibold = 2131296261;

    static {
        proximanovacondextrabold = 2131296258;
    }
}
