/*
 * Alert with a type, title, subtitle and url; only appearanceDelay may be null.
 */
package net.wellavik.data.network.models.homescreen

data class AlertData(
    val type: String,
    val title: String,
    val subtitle: String,
    val url: String,
    val appearanceDelay: Long?
)
