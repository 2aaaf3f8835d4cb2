/*
 * Banner content of a button, image URL, subtitle and title, each empty by default.
 */
package net.wellavik.core.domain.guest.domain.entities.common

data class BannerEntity(
    val button: ButtonEntity = ButtonEntity(),
    val imageUrl: String = "",
    val subtitle: String = "",
    val title: String = ""
)
