/*
 * Wraps one nullable URL, which callers must pass because it has no default.
 */
package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.common

data class RemoteUrlEntity(
    val url: String?
)
