/*
 * Holds a single nullable URL read from the remote response.
 */
package net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model

data class RemoteSearchVendorAddedEntity(val url: String?)
