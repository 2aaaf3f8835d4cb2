/*
 * Pair of nullable title and URL strings describing a remote link.
 */
package net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model

data class RemoteLinkEntity(
    val title: String?,
    val url: String?
)
