/*
 * Presentation model of an alert; a missing appearanceDelay stays null.
 */
package net.wellavik.launcher.presentation.homescreen.model.alert

data class Alert(
    val type: String,
    val title: String,
    val subtitle: String,
    val url: String,
    val appearanceDelay: Long?
)
