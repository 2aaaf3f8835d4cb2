/*
 * Holds a spotlighted vendor read from JSON; Gson maps the keys idEmpresa, nombreEmpresa and
 * fotoPrincipal onto renamed properties, while the rest keep their own names.
 */
package net.wellavik.data.network.models.vendors

import com.google.gson.annotations.SerializedName

data class ProvidersSpotlightVendor(

    @SerializedName("idEmpresa")
    var companyId: String? = null,

    @SerializedName("nombreEmpresa")
    var companyName: String? = null,

    var url: String? = null,

    var buttonUrl: String? = null,

    @SerializedName("fotoPrincipal")
    var mainPhoto: String? = null,

    var trackingParams: ProvidersTrackingParams? = null,

    var reviews: ProvidersVendorReview? = null
)
