package app.review.config

import java.util.concurrent.TimeUnit

/**
 * Defines two fixed review schedules. LongPolicy defaults to 7 and 90 days, and ShortPolicy to 2
 * and 2 days, converted to milliseconds with TimeUnit; for example, 7 days is 604,800,000 ms.
 */
sealed class ReviewPolicy {
    /**
     * The first interval
     *
     * Measurements are in milliseconds
     */
    abstract val firstIntervalMillis: Long

    /**
     * The second interval
     *
     * Measurements are in milliseconds
     */
    abstract val secondIntervalMillis: Long

    /**
     * Declared read-only here, but both subclasses override it as var, so it can be changed only
     * through the concrete type.
     */
    abstract val count: Int

    class LongPolicy(
            override val firstIntervalMillis: Long = TimeUnit.DAYS.toMillis(7),
            override val secondIntervalMillis: Long = TimeUnit.DAYS.toMillis(90),
            override var count: Int = 8
    ) : ReviewPolicy()

    class ShortPolicy(
            override val firstIntervalMillis: Long = TimeUnit.DAYS.toMillis(2),
            override val secondIntervalMillis: Long = TimeUnit.DAYS.toMillis(2),
            override var count: Int = 10
    ) : ReviewPolicy()
}
