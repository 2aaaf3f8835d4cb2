/*
 * Five boxed Float scale factors: zero, half, one, two and thirty.
 */
package app.share;

public final class ScaleConstants {

    public static final Float scaleZero = 0F;
    public static final Float scaleHalf = 0.5F;
    public static final Float scaleFull = 1F;
    public static final Float scaleDouble = 2F;
    public static final Float scaleThirty = 30F;
}
