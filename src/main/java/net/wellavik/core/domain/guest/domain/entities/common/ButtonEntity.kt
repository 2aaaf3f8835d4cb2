/*
 * Button with a title and target url, both empty strings unless given.
 */
package net.wellavik.core.domain.guest.domain.entities.common

data class ButtonEntity(
    val title: String = "",
    val url: String = ""
)
