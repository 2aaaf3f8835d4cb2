package n.a.e.b.tracking

/**
 * Passes its first five fields up to TrackEntity; equals, hashCode and copy cover all nine,
 * including vendor, href, thumb and zone.
 */
data class TrackClickEntity(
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

    /**
     * VendorId param
     */
    private val dataVendorId: String?,

    /**
     * Href param
     */
    private val dataHref: String?,

    /**
     * ThumbId string
     */
    private val dataThumbId: String?,

    /**
     * Origin Zone string
     */
    private val dataOriginZone: String?,

    ) : TrackEntity(
    dataTrackC,
    dataTrackA,
    dataTrackL,
    dataTrackV,
    dataTrackNi,
) {
    /**
     * The constructor fields are private, so callers read them only through these getters, never
     * by the data-prefixed names.
     */
    val trackC get() = dataTrackC
    val trackA get() = dataTrackA
    val trackL get() = dataTrackL
    val trackV get() = dataTrackV
    val trackNi get() = dataTrackNi
    val vendorId get() = dataVendorId
    val href get() = dataHref
    val thumbId get() = dataThumbId
    val originZone get() = dataOriginZone
}
