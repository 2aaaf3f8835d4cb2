/*
 * Cover image result that carries only an image string, declared non-null.
 */
package net.wellavik.data.network.models.homescreen

data class UpdateCoverImageResponse(
    val img: String
)
