/*
 * Gson maps the JSON keys idEmpresa, nombreEmpresa and nombrePoblacion onto these properties; each
 * is nullable, so absent keys become null.
 */
package net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model

import com.google.gson.annotations.SerializedName

data class RemoteSearchVendorItemEntity(
    @SerializedName("idEmpresa")
    val companyId: String?,
    @SerializedName("nombreEmpresa")
    val name: String?,
    @SerializedName("nombrePoblacion")
    val location: String?
)
