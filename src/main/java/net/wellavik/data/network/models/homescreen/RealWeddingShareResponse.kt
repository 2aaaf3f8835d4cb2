package net.wellavik.data.network.models.homescreen

/**
 * Modelos de datos para los widgets del HomeScreen.
 */

data class RealWeddingShareResponse(
    val title: String?,
    val description: String?,
    val button: LinkData?
)
