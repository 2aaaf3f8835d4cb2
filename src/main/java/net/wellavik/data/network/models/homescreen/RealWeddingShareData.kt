/*
 * Wraps a single nullable RealWeddingShareResponse, so a missing response stays null.
 */
package net.wellavik.data.network.models.homescreen

data class RealWeddingShareData(
    val response: RealWeddingShareResponse?
)
