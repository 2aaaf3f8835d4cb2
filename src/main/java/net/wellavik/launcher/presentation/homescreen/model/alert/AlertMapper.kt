/*
 * Extension property that copies every AlertData field one to one into an Alert, building a new
 * object on each read.
 */
package net.wellavik.launcher.presentation.homescreen.model.alert

import net.wellavik.data.network.models.homescreen.AlertData

val AlertData.map
    get() = Alert(
        type = type,
        title = title,
        subtitle = subtitle,
        url = url,
        appearanceDelay = appearanceDelay
    )
