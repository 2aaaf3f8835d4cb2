package net.wellavik.data.network.models.homescreen

/**
 * The signed-in user of tools/main: name, avatar, role, unread messages and the user menu.
 */
data class UserData(
    val isLogged: Boolean,
    val name: String,
    val profileUrl: String,
    val avatar: AvatarData?,
    val rol: String,
    val numMessages: Int,
    val urlMessages: String,
    val menu: List<MenuData>?
)
