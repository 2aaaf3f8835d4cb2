/*
 * Holds the banner payloads a remote task can carry, one subclass of the sealed type per kind, so
 * a when over them can cover every kind.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model

import net.wellavik.libraries.base.classes.Link

/**
 * The kinds of banner a task can carry (RemoteBannerEntity holds at most one). Fields stay null when
 * their JSON key is missing.
 */
sealed class RemoteBannerTypeEntity {
    data class Generic(
        val title: String?,
        val subtitle: String?,
        val subtitleImage: String?,
        val image: Link?,
        val button: Link?
    ) : RemoteBannerTypeEntity()

    data class Accommodation(
        val title: String?,
        val subtitle: String?,
        val zipCode: String?,
        val checkIn: String?,
        val checkOut: String?,
        val button: Link?
    ) : RemoteBannerTypeEntity()

    data class Website(val title: String?, val imageUrl: String?, val button: Link?) : RemoteBannerTypeEntity()

    data class Button(val title: String?, val url: String?) : RemoteBannerTypeEntity()

    /**
     * deals is null when its key is missing and empty when the server sends no offers.
     */
    data class Deals(val title: String?, val link: Link?, val deals: List<RemoteDealEntity>?) : RemoteBannerTypeEntity()

    /**
     * An offer inside Deals, not a banner kind of its own: it does not extend the sealed class.
     */
    data class RemoteDealEntity(
        val dealId: Int?,
        val title: String?,
        val description: String?,
        val imageUrl: String?,
        val isChecked: Boolean?
    )
}
