/*
 * Menu item value that falls back to id -1 and an empty name when built without arguments.
 */
package net.wellavik.core.domain.guest.domain.entities

data class MenuItemEntity(
    val id: Int = -1,
    val name: String = ""
)
