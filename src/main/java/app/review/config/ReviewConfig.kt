package app.review.config

/**
 * Holds fixed review-dialog settings behind getters: a rating-bar tag, step-two size as ratios of
 * screen width and height, the animation duration in milliseconds, and the preference key for the
 * done-review marker.
 */
object ReviewConfig {
    // Tags
    private const val tagRatingBar = "TAG_RATING_BAR"

    // Dimension Ratios
    private const val widthRatio = 0.8f
    private const val heightRatio = 0.7f

    // Duration
    private const val delayMillis = 300

    // Key marking that the review was done
    private const val hasDoneReviewKey = "HAS_DONE_REVIEW"

    fun getTagRatingBar(): String {
        return tagRatingBar
    }

    fun getWidthRatio(): Float {
        return widthRatio
    }

    fun getHeightRatio(): Float {
        return heightRatio
    }

    fun getDelayMillis(): Int {
        return delayMillis
    }

    fun getHasDoneReviewKey(): String {
        return hasDoneReviewKey
    }
}
