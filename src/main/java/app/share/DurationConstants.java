/*
 * Four boxed Float durations, from 1000 down to 150; the code states no unit.
 */
package app.share;

public final class DurationConstants {

    public static final Float durationLong = 1000F;
    public static final Float durationMedium = 750F;
    public static final Float durationShort = 500F;
    public static final Float durationMinimal = 150F;
}
