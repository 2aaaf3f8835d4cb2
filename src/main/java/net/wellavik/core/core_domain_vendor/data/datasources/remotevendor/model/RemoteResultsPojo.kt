/*
 * Generic wrapper whose single results field carries a payload of type T.
 */
package net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model

data class RemoteResultsPojo<T>(val results: T)
