package n.a.e.b.tracking

/**
 * Carries the same five tracking fields as the click entity, but no vendor, href, thumb or origin
 * zone.
 */
data class TrackShowEntity(
    /**
     * Tracking C param
     */
    private val dataTrackC: String?,

    /**
     * Tracking A param
     */
    private val dataTrackA: String?,

    /**
     * Tracking L param
     */
    private val dataTrackL: String?,

    /**
     * Tracking V param
     */
    private val dataTrackV: Int?,

    /**
     * Tracking Ni param
     */
    private val dataTrackNi: Int?,

    ) : TrackEntity(
    dataTrackC,
    dataTrackA,
    dataTrackL,
    dataTrackV,
    dataTrackNi
) {
    /**
     * Read-only getters over the private constructor fields.
     */
    val trackC get() = dataTrackC
    val trackA get() = dataTrackA
    val trackL get() = dataTrackL
    val trackV get() = dataTrackV
    val trackNi get() = dataTrackNi
}
