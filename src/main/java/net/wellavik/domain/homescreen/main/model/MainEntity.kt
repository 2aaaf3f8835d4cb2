package net.wellavik.domain.homescreen.main.model

import net.wellavik.data.base.TrackingInfo
import net.wellavik.data.network.models.homescreen.AlertData
import net.wellavik.domain.homescreen.avatar.model.AvatarEntity
import org.threeten.bp.LocalDateTime

/**
 * The home header and its cards, as MainMapper builds them from tools/main.
 */
data class MainEntity(
    val isLogged: Boolean,
    val name: String,
    val profileUrl: String,
    val avatar: AvatarEntity?,
    val userRole: String,
    val numMessages: Int,
    val urlMessages: String,
    val title: String,
    val weddingDate: LocalDateTime?,
    val backgroundPhoto: String?,
    val avatarOwner: AvatarEntity?,
    val avatarPartner: AvatarEntity?,
    val venueName: String?,
    val website: WebsiteEntity?,
    val menu: List<MenuEntity>?,
    val sections: List<String>,
    val deals: MainDealsEntity?,
    val alerts: List<AlertData>?,
    val pendingMessages: PendingMessageEntity?,
    val trackingInfo: TrackingInfo?,
    val hasToShowInitPlanner: Boolean
)
