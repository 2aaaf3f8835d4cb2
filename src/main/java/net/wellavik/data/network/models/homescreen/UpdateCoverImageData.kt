/*
 * Wraps the cover image upload result; the response field is nullable.
 */
package net.wellavik.data.network.models.homescreen

data class UpdateCoverImageData(
    val response: UpdateCoverImageResponse?
)
