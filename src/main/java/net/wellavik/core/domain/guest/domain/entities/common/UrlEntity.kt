/*
 * Wraps a single url string, empty by default, compared by value as a data class.
 */
package net.wellavik.core.domain.guest.domain.entities.common

data class UrlEntity(
    val url: String = ""
)
