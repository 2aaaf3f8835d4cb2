/*
 * Extension property that copies each AvatarEntity field unchanged into a new Avatar on every
 * access.
 */
package net.wellavik.launcher.presentation.homescreen.model.avatar

import net.wellavik.domain.homescreen.avatar.model.AvatarEntity

val AvatarEntity.map: Avatar
    get() = Avatar(
        name = name,
        initial = initial,
        userId = userId,
        colorHex = colorHex,
        urlPhoto = urlPhoto
    )
