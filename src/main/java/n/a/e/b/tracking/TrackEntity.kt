package n.a.e.b.tracking

/**
 * Parameters have no val, so this base stores nothing; subclasses keep and expose the values.
 */
open class TrackEntity(

    /**
     * Tracking C param
     */
    dataTrackC: String?,

    /**
     * Tracking A param
     */
    dataTrackA: String?,

    /**
     * Tracking L param
     */
    dataTrackL: String?,

    /**
     * Tracking V param
     */
    dataTrackV: Int?,

    /**
     * Tracking Ni param
     */
    dataTrackNi: Int?,

)
