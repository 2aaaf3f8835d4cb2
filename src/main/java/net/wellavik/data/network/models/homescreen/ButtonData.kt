/*
 * Button text and url, both required non-null strings.
 */
package net.wellavik.data.network.models.homescreen

data class ButtonData(
    val text: String,
    val url: String
)
