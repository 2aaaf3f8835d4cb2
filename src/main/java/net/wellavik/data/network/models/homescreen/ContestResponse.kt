/*
 * Contest content where every field is nullable, including the LinkData button and the
 * BackgroundData background.
 */
package net.wellavik.data.network.models.homescreen

data class ContestResponse(
    val title: String?,
    val highlighted: String?,
    val description: String?,
    val button: LinkData?,
    val background: BackgroundData?
)
