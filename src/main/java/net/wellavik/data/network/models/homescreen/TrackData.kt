/*
 * Shared parent of the show and click tracking models; its constructor parameters are not stored
 * as properties.
 */
package net.wellavik.data.network.models.homescreen

open class TrackData(
	dataTrackC: String?,
	dataTrackA: String?,
	dataTrackL: String?,
	dataTrackV: Int?,
	dataTrackNi: Int?
)
