/*
 * Holds main info where isMarried, titleString and hasToShowInitPlanner are required and every
 * other field, weddingDate included, may be null.
 */
package net.wellavik.data.network.models.homescreen

data class MainInfoData(
    val isMarried: Boolean,
    val titleString: String,
    val weddingDate: Long?,
    val backgroundPhoto: String?,
    val avatarOwner: AvatarData?,
    val avatarPartner: AvatarData?,
    val alerts: List<AlertData>?,
    val venueName: String?,
    val website: WebsiteData?,
    val pendingMessages: PendingMessageData?,
    val hasToShowInitPlanner: Boolean
)
