/*
 * Holds a button's title and target URL, both nullable.
 */
package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.common

data class RemoteButtonEntity(
    val title: String? = null,
    val url: String? = null
)
